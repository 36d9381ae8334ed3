/*
 * Collects a Sears gift certificate or wallet number, checks it, and submits it as a payment
 * method. Picking a type in a list dialog sets the numeric payment code, the confirmation title
 * and the error text used later. Typing the number redraws a grouped card preview. validate runs a
 * missing-type check, an empty check, a prefix pattern and then a Luhn check, and only then does
 * setMonedero post the code and number through the view model and move to the next screen based on
 * the response.
 */
package com.melvirel.claroshop.ui.caja.monedero

import android.os.Bundle
import android.text.Html
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCajaMonederoBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListNewHeaderBinding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CajaMonederoActivity : Hilt_CajaMonederoActivity() {

    /**
     * Supplies the LiveData that setMonedero observes for the submit response.
     */
    private val vm by viewModels<CajaMonederoViewModel>()
    /**
     * Zero means no type has been picked, and validate reports that as an error. The dialog sets
     * 3362 or 3360, and the value is sent as forma_pago.
     */
    private var optionSelected: Int = 0
    /**
     * Built as HTML when a type is picked, and shown only when the number fails the Luhn check.
     */
    private var errorString = ""
    /**
     * Passed to the confirmation screen after a successful submit.
     */
    private var titleFormaPago = ""

    private lateinit var binding: ActivityCajaMonederoBinding
    private lateinit var dialogSelecciona: Dialog
    /**
     * Created once in init and shown while the request is LOADING.
     */
    private lateinit var loading: AlertDialog

    lateinit var logger: AppEventsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaMonederoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    /**
     * Must run before any click handler, because showTipoPago and setMonedero use the dialog,
     * loader and logger built here.
     */
    fun init(){
        binding.toolbar.tvTitle.text = "Certificado/Monedero Sears"
        loading = Dialogos.showLoading(this)
        logger = AppEventsLogger.newLogger(this)
        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }
        listeners()
        dialogSelecciona()
    }

    fun listeners(){
        binding.txtInputMonedero.editText?.let {
            Utils.afterTextChanged(it){
                // Card preview: digits grouped in blocks of four
                var text = ""
                // The preview is rebuilt from scratch on each change. For "123456", contador
                // reaches 4 at index 3, which gives "1234 56".
                val count = it.length
                if (count > 0){
                    var contador = 1
                    for (i in 0 until count){
                        text += if (contador % 4 == 0)
                            it[i].toString() + " "
                        else
                            it[i].toString()
                        binding.viewNumber.text = text
                        contador++
                    }
                }else{
                    // An empty field restores the placeholder.
                    binding.viewNumber.text = "XXXX  XXXX  XXXX  XXXX"
                }
            }
        }
    }

    private fun dialogSelecciona(){
        val lista = ArrayList<String>()
        lista.add(" - Certificado de Regalo -")
        lista.add(" - Monedero Sears -")

        dialogSelecciona = Dialog(this)
        dialogSelecciona.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDialogSelecciona =
            DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialogSelecciona.setContentView(bindingDialogSelecciona.root)
        bindingDialogSelecciona.tvTitle.text = "Tipo de pago"
        val adapter = TestAdapter(this, lista)
        bindingDialogSelecciona.listView.adapter = adapter
        // Position 0 selects the certificate and any other position selects the wallet. The list
        // holds two entries.
        bindingDialogSelecciona.listView.setOnItemClickListener { adapterView, view, position, l ->
            adapter.selectedIndex = position
            dialogSelecciona.dismiss()
            val seleccionado = lista[position]
            if (position == 0) {
                titleFormaPago = "Certificado Sears"
                optionSelected = 3362
                errorString = "Certificado inválido <br/><br/>"
            } else {
                titleFormaPago = "Monedero Sears"
                optionSelected = 3360
                errorString = "Monedero inválido <br/><br/>"
            }
            // errorString is reassigned just above, so picking a type more than once does not pile
            // up text.
            errorString += "Por favor, valida que los datos que ingresaste sean correctos o elige otra forma de pago."
            binding.txtInputTipoPago.editText?.setText(seleccionado)
        }


    }

    /**
     * Shows the dialog built by dialogSelecciona, which requires init to have run first.
     */
    fun showTipoPago(view: View){
        dialogSelecciona.show()
    }

    /**
     * All checks run even after one fails, so every field error appears together. Any failure sets
     * error.
     */
    fun validate(view: View){
        var error = false
        if (optionSelected == 0){
            binding.txtInputTipoPago.isErrorEnabled = true
            binding.txtInputTipoPago.error = "Selecciona un tipo de pago"
            error = true
        }else{
            binding.txtInputTipoPago.error = ""
            binding.txtInputTipoPago.isErrorEnabled = false
        }

        val monedero = binding.txtInputMonedero.editText?.text.toString().trim()
        if (monedero == ""){
            binding.txtInputMonedero.isErrorEnabled = true
            binding.txtInputMonedero.error = "Campo necesario"
            error = true
        }else{
            binding.txtInputMonedero.error = ""
            binding.txtInputMonedero.isErrorEnabled = false
        }

        // The wallet pattern is also used when no type is picked. Example: "1504" followed by 12
        // digits (16 in total) passes as a wallet, but fails when the certificate type is
        // selected.
        var regex = "^(1501|1504|1508)[0-9]{12}$".toRegex()
        var textlong = "Monedero"
        if (optionSelected == 3362){
            regex = "^(1521|1522|1523)[0-9]{12}$".toRegex()
            textlong = "Certificado"
        }
        // An empty field also fails here, so its "Campo necesario" text is overwritten with the
        // "incorrecto" message.
        if (!regex.containsMatchIn(monedero)){
            binding.txtInputMonedero.isErrorEnabled = true
            binding.txtInputMonedero.error = "$textlong incorrecto"
            error = true
        }else{
            binding.txtInputMonedero.error = ""
            binding.txtInputMonedero.isErrorEnabled = false
        }

        // The Luhn check runs only after every earlier check passes. A failure shows the
        // type-specific HTML message.
        if (!error) {
            if (Utils.checkLuhn(monedero))
                setMonedero(monedero)
            else{
                binding.txtInputMonedero.isErrorEnabled = true
                binding.txtInputMonedero.error = Html.fromHtml(errorString, Html.FROM_HTML_MODE_LEGACY)
            }
        }
    }

    /**
     * Sends the selected code and the trimmed number as the JSON keys forma_pago and number.
     */
    fun setMonedero(number: String){
        val json = JSONObject()
        json.put("forma_pago", optionSelected)
        json.put("number",number)
        val data = vm.setMonederoSears(json)
        // A new observer is registered on each submit, and each status emission is handled in the
        // branches below.
        data.observe(this){
            when(it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A SUCCESS with any other code only hides the loader and stays on this
                    // screen.
                    if (it.code == 200) {
                        TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", true)
                        Router.goConfirmarPago(this,4, titleFormaPago)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    TagueoModel.tagueoFacebookAddPayment(logger, "fb_mobile_add_payment_info", false)
                    // A 401 goes to the session-closed screen, and every other error goes to the
                    // generic error screen.
                    if (it.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else {
                        Router.goGeneralError(this, true)
                    }
                }
            }
        }

    }
}
