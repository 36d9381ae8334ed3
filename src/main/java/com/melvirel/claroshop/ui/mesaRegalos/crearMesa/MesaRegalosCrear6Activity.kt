/*
 * Runs the last step of creating a gift table. It loads guest-count ranges through the view model
 * and lets the user pick one from a list dialog. It also requires the terms switch to be on, then
 * submits the table object received through the intent and routes home on success. The ranges
 * array is filled by the fetch observer and read twice by the picker: once to build labels and
 * once to map the tapped position back to a range id.
 */
package com.melvirel.claroshop.ui.mesaRegalos.crearMesa

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMesaRegalosCrear6Binding
import com.melvirel.claroshop.databinding.DialogFilterLikeListNewHeaderBinding
import com.melvirel.claroshop.models.CrearMesaRegalos
import com.melvirel.claroshop.router.RouterMesaRegalos
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter
import com.melvirel.claroshop.ui.mesaRegalos.crearMesa.viewModels.CrearMesaRegalosViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONArray

@AndroidEntryPoint(AppCompatActivity::class)
class MesaRegalosCrear6Activity : Hilt_MesaRegalosCrear6Activity() {
    private lateinit var binding: ActivityMesaRegalosCrear6Binding
    private lateinit var loading: AlertDialog
    private val vm: CrearMesaRegalosViewModel by viewModels()
    private lateinit var mesa: CrearMesaRegalos
    private lateinit var customSnack: CustomSnack
    private var textCount = "6 de 6"
    /**
     * Starts empty, so opening the picker before the fetch succeeds shows an empty list instead of
     * failing.
     */
    private var rangos: JSONArray = JSONArray()
    /**
     * An empty value means no range has been chosen yet; the submit handler uses this as its
     * validation check.
     */
    private var idRange = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMesaRegalosCrear6Binding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        // The cast throws if the extra is absent or of another type, and every later step reads
        // mesa, so this must run before init.
        mesa = intent.getSerializableExtra("mesa") as CrearMesaRegalos
        textCount = intent.getStringExtra("textCount") ?: textCount
    }

    fun init() {
        binding.toolbar.tvTitle.setText("Crear mesa")
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // Created before getNumInvitados so that the first LOADING status already has a dialog to
        // show.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this,binding.root)
        // Placeholder text that stays until openInvitados writes the chosen range label over it.
        binding.edFecha.setText("No. de invitados")
        setTerms()
        getNumInvitados()
    }

    fun getNumInvitados() {
        vm.getNumInvitados().observe(this) {
            when(it.status) {
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Only code 200 is parsed; any other code reported as SUCCESS just closes the
                    // loader and leaves rangos empty.
                    if (it.code == 200) {
                        it.data?.let {
                            val result = convertToObject(it.string())
                            // A missing or non-array "data" field is caught and recorded in
                            // Crashlytics, and rangos keeps its previous value; convertToObject
                            // runs outside this try.
                            try {
                                val invitados = result.getJSONArray("data")
                                loadData(invitados)
                            } catch (e: Throwable) {
                                e.printStackTrace()
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }

                else -> {}
            }
        }
    }

    fun loadData(data: JSONArray) {
        rangos = data
    }

    fun showError() {
        customSnack.showMessage("Inténtalo más tarde", 0)
    }


    private fun setTerms() {
        val text = "Acepto Términos y condiciones"
        val ss1 = SpannableString(text)
        // Opens the contract of the selected plan
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Plan id "2" selects one contract and every other value selects the second,
                // including an empty or unknown id.
                val url = if (mesa.idPlan == "2") "https://files.shop.example/mesa_regalos/contratos/PLAN_VIRTUAL.pdf" else "https://files.shop.example/mesa_regalos/contratos/PLAN_LO_QUIERO.pdf"
                Utils.downloadPDF(WebView(this@MesaRegalosCrear6Activity),url)
            }
        }
        // Range 7..29 covers "Términos y condiciones"
        ss1.setSpan(clickableSpan1, 7, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(this, R.color.bluish)
            ), 7, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.terms.text = ss1
        binding.terms.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Takes a View parameter but ignores it; the labels are rebuilt from rangos on every call.
     */
    fun openInvitados(view: View) {
        val lista = ArrayList<String>()

        for (i in 0 until rangos.length()) {
            val rango = rangos.getJSONObject(i)
            val min = rango.getString("minimum")
            val max = rango.getString("maximum")
            // For ranges {1,50} and {51,100} this yields "1 - 50 " and "51 - 100 +"; only the last
            // entry gets the "+" marking it as open-ended.
            lista.add("$min - $max ${if (i == rangos.length() -1) "+" else ""}")
        }

        val context = this
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val b = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(b.root)
        b.tvTitle.text = "Rango"
        val adapter = TestAdapter(context, lista)
        b.listView.adapter = adapter
        // The same position indexes lista and rangos, which works because lista was built in array
        // order.
        b.listView.setOnItemClickListener { _, _, position, _ ->
            adapter.setSelectedIndex(position)
            dialog.dismiss()
            val text = lista[position]
            binding.edFecha.setText(text)
            // getString throws if the selected range has no "id" field.
            idRange = rangos.getJSONObject(position).getString("id")
        }
        dialog.show()
    }

    fun crearMesa(view: View) {
        // The range is checked before the terms switch, so a missing range is reported first;
        // clearing the error afterwards removes any earlier message.
        if (idRange == "") {
            binding.txtInputFecha.isErrorEnabled = true
            binding.txtInputFecha.error = "Selecciona un rango"
        } else {
            binding.txtInputFecha.isErrorEnabled = false
            binding.txtInputFecha.error = ""
            if (!binding.switchTerminos.isChecked) {
                customSnack.showMessage("Es necesario que aceptes los términos", 0)
            } else {
                crearMesa()
            }
        }
    }



    fun crearMesa() {
        // Writes the chosen range into the table object just before it is sent.
        mesa.guestRange = idRange
        vm.createMesa(mesa).observe(this) {
            when(it.status) {
                NetworkResponse.Status.LOADING -> { loading.show() }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // Success is taken from the status alone; unlike the range fetch, the response
                    // code is not checked here.
                    RouterMesaRegalos.goHomeMesas(this,true)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    showError()
                }

                else -> {}
            }
        }
    }
}
