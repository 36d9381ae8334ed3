/*
 * Edits a saved credit card: it reads a card token from the intent, asks the view model for the
 * card's details, and fills the form with a masked number, the holder's name and the expiry. Once
 * data arrives it builds month and year picker dialogs, which openFecha shows on demand. validate
 * checks the fields and expiry before nextActivity packs them into a ModelCreditCard and routes
 * on. The fields mes and anio carry the picked values from the dialogs to validate and
 * nextActivity, and the pickers stay null until a successful load.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tc

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTarjetaCreditoEditarBinding
import com.melvirel.claroshop.databinding.DialogFilterLikeListNewHeaderBinding
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.adapters.TestAdapter
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoGuardadasViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.Calendar

@AndroidEntryPoint(AppCompatActivity::class)
class CajaTarjetaCreditoEditarActivity : Hilt_CajaTarjetaCreditoEditarActivity() {

    private lateinit var binding: ActivityCajaTarjetaCreditoEditarBinding
    private lateinit var loading: AlertDialog
    private lateinit var customSnack: CustomSnack

    private val vmFormas: CajaFormasPagoGuardadasViewModel by viewModels()

    /**
     * Read from the intent with a default of 0; only the value 10 selects the alternate route in
     * nextActivity.
     */
    private var viewComing = 0
    private var tokenTc: String = ""

    /**
     * Holds the two-digit month prefix, such as "03", taken from the picker label.
     */
    private var mes: String = ""
    private var anio: String = ""
    /**
     * Zero-based index into the month list, so an expiracion_mes of "03" gives 2.
     */
    private var _mes = 0
    private var _anio = 0
    private var dialogMes: Dialog? = null
    private var dialogAnio: Dialog? = null

    private var _card_number = ""
    private var _card_name = ""
    private var card = ModelCreditCard()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaTarjetaCreditoEditarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before init, because init calls getTcInfo, which needs tokenTc.
        getDataIntent()
        init()
    }

    fun init() {
        binding.toolbar.tvTitle.text = "Editar tarjeta"
        // Created before getTcInfo subscribes, since the LOADING branch calls show on it.
        loading = Dialogos.showLoading(this)
        customSnack = CustomSnack(this, binding.root)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        getTcInfo()
    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        tokenTc = intent.getStringExtra("tokenTc").orEmpty()

    }

    fun getTcInfo() {
        vmFormas.getTcInfo(tokenTc).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    // A SUCCESS with any code other than 200 is treated as an error.
                    if (response.code == 200) {
                        loading.dismiss()
                        response.data?.let {
                            // Reads the body as text, parses it and takes data.tarjeta;
                            // getJSONObject throws if either key is absent.
                            val obj = it.string().convertToObject().getJSONObject("data").getJSONObject("tarjeta")
                            setDatosTarjeta(obj)
                        }
                    } else {
                        showError()
                    }

                }
                NetworkResponse.Status.ERROR -> {
                    showError()
                }
                else -> {}
            }
        }
    }

    private fun setDatosTarjeta(obj: JSONObject) {
        // toInt throws on a non-numeric value; a month of "12" becomes index 11.
        _mes = obj.getString("expiracion_mes").toInt() - 1
        _anio = obj.getString("expiracion_anio").toInt()

        // Keeps the year exactly as received, which validate later widens to four digits.
        anio = "$_anio"

        val terminacion = obj.getString("terminacion")
        val nombreTarjetahabiente = obj.getString("nombre")

        // Only the last digits are known; validate reads this masked text into _card_number, and
        // nextActivity sends it as pan.
        binding.edNumTarjeta.setText("**** **** **** $terminacion")
        binding.edNombre.setText(nombreTarjetahabiente)
        binding.edAnio.setText("$_anio")

        dialogMesDialog()
        dialogAnioDialog()
    }

    //-----------------------------Mes--------------------------------
    private fun dialogMesDialog() {
        val filterList = ArrayList<String>()
        filterList.add("01 - Enero")
        filterList.add("02 - Febrero")
        filterList.add("03 - Marzo")
        filterList.add("04 - Abril")
        filterList.add("05 - Mayo")
        filterList.add("06 - Junio")
        filterList.add("07 - Julio")
        filterList.add("08 - Agosto")
        filterList.add("09 - Septiembre")
        filterList.add("10 - Octubre")
        filterList.add("11 - Noviembre")
        filterList.add("12 - Diciembre")

        // An _mes outside 0..11 would throw an index error here.
        binding.edMes.setText(filterList[_mes])
        // Splitting "03 - Marzo" on spaces and taking the first piece yields "03".
        mes = filterList[_mes].split(" ")[0]

        val dialog = Dialog(this)
        dialogMes = dialog

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.text = "Mes"
        val adapter = TestAdapter(this, filterList)
        dialogBinding.listView.adapter = adapter
        adapter.setSelectedIndex(_mes)
        dialogBinding.listView.setOnItemClickListener { _, _, position, _ ->
            adapter.setSelectedIndex(position)
            // dialogMes was assigned this dialog above, so the non-null assertion holds.
            dialogMes!!.dismiss()
            binding.edMes.setText(filterList[position])
            mes = filterList[position].split(" ")[0]
        }
    }

    //----------------------------Año----------------------------------
    private fun dialogAnioDialog() {
        // Stays 0, which highlights the current year, when _anio matches none of the next ten
        // years; a two-digit year such as 29 never equals a four-digit one.
        var pos = 0
        val filterList = ArrayList<String>()
        val currentYear: Int = Calendar.getInstance().get(Calendar.YEAR)

        filterList.add("$currentYear")

        // The list holds eleven years: the current one plus ten more.
        for (i in 1..10) {
            val nextYear = currentYear + i
            filterList.add("$nextYear")
            if (nextYear == _anio) {
                pos = i
            }
        }

        val dialog = Dialog(this)
        dialogAnio = dialog

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogFilterLikeListNewHeaderBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        dialogBinding.tvTitle.text = "Año"
        val adapter = TestAdapter(this, filterList)
        dialogBinding.listView.adapter = adapter
        adapter.setSelectedIndex(pos)
        dialogBinding.listView.setOnItemClickListener { _, _, position, _ ->
            adapter.setSelectedIndex(position)
            dialogAnio!!.dismiss()
            binding.edAnio.setText(filterList[position])
            anio = filterList[position]
        }
    }

    fun openFecha(view: View) {
        // Before the card loads, both dialogs are null and a tap shows nothing.
        when (view.id) {
            R.id.ed_mes -> {
                dialogMes?.show()
            }
            R.id.ed_anio -> {
                dialogAnio?.show()
            }
        }
    }

    fun validate(view: View) {
        _card_number = binding.edNumTarjeta.text.toString().trim()
        _card_name = binding.edNombre.text.toString().trim()

        // Here true means a problem was found, so the code only proceeds while it stays false.
        var validStatus = false

        validStatus = Utils.validateEmptyTextInputEditText(
            this@CajaTarjetaCreditoEditarActivity, arrayOf(
                _card_number,
                _card_name,
                mes,
                anio
            ),
            arrayOf(
                binding.txtInputNumTarjeta,
                binding.txtInputNombre,
                binding.txtInputMes,
                binding.txtInputAnio
            ), false
        )

        // Splits on single spaces: "Ana Lopez Ruiz" gives 3 and passes, "Ana Lopez" gives 2 and
        // fails; doubled spaces add empty pieces that count toward 3.
        if (_card_name.split(" ").size < 3) {
            binding.txtInputNombre.isErrorEnabled = true
            binding.txtInputNombre.error = "El nombre completo debe tener al menos un nombre y 2 apellidos"
            validStatus = true
        }

        if (!validStatus) {
            // Calendar.MONTH is zero-based, hence the +1 below: in May it is 4, so "04" this year
            // is refused and "05" is accepted.
            val mesActual = Calendar.getInstance().get(Calendar.MONTH)
            val mesSelected = mes.toInt()

            val anioActual = Calendar.getInstance().get(Calendar.YEAR)
            // The stored card keeps its year in two digits ("29"); the picker gives four.
            val anioSelected = anio.toInt().let { if (it < 100) it + 2000 else it }

            // A past year is refused, the current year is checked month by month, and later years
            // accept any month.
            if ((mesSelected < (mesActual + 1) && anioSelected == anioActual) || anioSelected < anioActual) {
                binding.txtInputMes.isErrorEnabled = true
                binding.txtInputMes.error = "El mes es incorrecto"
                validStatus = true
            } else {
                // Clears an earlier month error so a corrected value no longer shows the message.
                binding.txtInputMes.isErrorEnabled = false
                binding.txtInputMes.error = null
            }

            if (!validStatus) {
                nextActivity()
            }
        }
    }

    fun nextActivity() {
        // pan receives the masked number from the form, not a full card number.
        card.pan = _card_number
        card.nombre = _card_name
        card.expiracion_mes = mes
        card.expiracion_anio = anio
        card.tokenTC = tokenTc

        // A viewComing of 10 goes to the add-address route and passes 10 along; any other value
        // takes the general route, and both routes pass 1.
        when (viewComing) {
            10 -> {
                Router.goTarjetaCreditoDireccionAdd(this, 1, card, viewComingCurretActivity = 10)
            }
            else -> {
                Router.goTarjetaCreditoDireccion(this, 1, card)
            }
        }
    }

    fun showError() {
        // Dismissed first so the loading dialog does not stay over the error message.
        loading.dismiss()
        customSnack.showMessage("Inténtalo más tarde", 0)
    }
}
