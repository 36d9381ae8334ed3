/*
 * Shows a form that adds a store card, or edits a saved one, and sends it to the backend through
 * two view models. onCreate reads the intent extras, then init picks the mode. When viewComing is
 * 7, the number field is locked and getTcSearsInfo fills the form from the card fetched with
 * tokenTc. Otherwise, text listeners classify the number by its first two digits and restyle the
 * card preview. validate checks the fields and calls addTarjeta, whose returned id is passed to
 * setEstatus before routing on, with typeTc, idTarjetaEdit and one loading dialog carrying state
 * between these steps.
 */
package com.melvirel.claroshop.ui.caja.formasPago.tarjetaSears

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaTarjetaSearsAddBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaFormasPagoGuardadasViewModel
import com.melvirel.claroshop.ui.caja.formasPago.viewModels.CajaTarjetaCreditoViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.facebook.appevents.AppEventsConstants
import com.facebook.appevents.AppEventsLogger
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * The activity extends the Hilt-generated base named in the annotation, so its members are set up
 * through Hilt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaTarjetaSearsAddActivity : Hilt_CajaTarjetaSearsAddActivity(), InterfaceDialog.InterfaceDialogSimple {
    /**
     * Selects the mode: 7 is the edit branch wherever it is tested (init, validate, addTarjeta),
     * and any other value, including the default 0, takes the add branch.
     */
    private var viewComing = 0
    private var viewComingCurretActivity = 0
    private lateinit var binding: ActivityCajaTarjetaSearsAddBinding
    private val vmFormas: CajaFormasPagoGuardadasViewModel by viewModels()
    private val vmTC: CajaTarjetaCreditoViewModel by viewModels()
    /**
     * Used only to fetch the saved card in edit mode; it becomes an empty string when the extra is
     * absent.
     */
    private var tokenTc = ""
    /**
     * Sent as "tipo". It stays "0" until the number listener matches a prefix, and in edit mode it
     * is overwritten with the server's "tipo".
     */
    private var typeTc = "0"
    /**
     * One dialog is shared by all requests; addTarjeta leaves it showing when it chains into
     * setEstatus, which dismisses it.
     */
    private lateinit var loading: AlertDialog
    /**
     * Set by setDatosTarjeta and sent as "id" only in edit mode.
     */
    var idTarjetaEdit = ""
    /**
     * Built from the fetched card as mes, " / ", anio.
     */
    var vencimiento = ""
    lateinit var logger: AppEventsLogger
    private lateinit var customSnack: CustomSnack
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaTarjetaSearsAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before init, because init branches on viewComing and getTcSearsInfo reads
        // tokenTc.
        getDataIntent()
        init()
    }

    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        viewComingCurretActivity = intent.getIntExtra("viewComingCurretActivity", 0)
        tokenTc = intent.getStringExtra("tokenTc") ?: ""
    }

    fun init() {
        // loading, logger and customSnack are lateinit and are used by every observer and by
        // showError, so they are created before any request starts.
        loading = Dialogos.showLoading(this)
        logger = AppEventsLogger.newLogger(this)
        customSnack = CustomSnack(this, binding.getRoot())
        binding.toolbar.imgBack.setOnClickListener { finish() }
        // In edit mode no listeners are installed, so the preview does not follow the fields, and
        // the number field cannot take focus, which keeps the loaded masked number as it is.
        if (viewComing == 7) {
            binding.toolbar.tvTitle.setText("Editar tarjeta")
            UtilsFunctions.show(binding.cardContainer, false)
            binding.edNumTarjeta.isCursorVisible = false
            binding.edNumTarjeta.isFocusable = false
            binding.edNumTarjeta.isClickable = false
            getTcSearsInfo()
        } else {
            initListeners()
            binding.toolbar.tvTitle.setText("Agregar tarjeta")
        }
    }

    fun initListeners() {
        Utils.afterTextChanged(binding.edNumTarjeta) {
            var filteredS = ""
            var count = 1
            val length = it.length
            // Empty text resets the preview. A single character leaves the previous type and
            // styling, because checkType needs two characters.
            if (length == 0) {
                binding.cardNumber.setText("XXXX  XXXX  XXXX")
            } else if (length > 1) {
                val typePaymen = checkType(it)
                if (typePaymen == SEARS_PREFIX) {
                    // LengthFilter only limits what further edits may produce: 13 characters under
                    // SEARS_PREFIX and 12 under SANBORNS_PREFIX. An unmatched prefix keeps
                    // whichever cap was set last.
                    binding.edNumTarjeta.filters = arrayOf(InputFilter.LengthFilter(13))
                    isSears()
                } else if (typePaymen == SANBORNS_PREFIX) {
                    binding.edNumTarjeta.filters = arrayOf(InputFilter.LengthFilter(12))
                    isSanborns()
                } else {
                    noValidTC()
                }
            }
            // Adds a space after every fourth character. For example, "1234567" shows "1234 567",
            // and eight digits give "1234 5678 " with a trailing space. Empty input skips the loop
            // and keeps the placeholder.
            for (i in 0 until length) {
                filteredS += it[i].toString()
                if (count % 4 == 0) {
                    filteredS += " "
                }
                binding.cardNumber.text = filteredS
                count++
            }
        }
        Utils.afterTextChanged(binding.edNombre) {
            // Mirrors the trimmed name onto the card preview.
            binding.cardName.setText(it.trim().toString())
        }
    }

    private fun isSears() {
        typeTc = SEARS_PREFIX
        binding.icBanco.setImageResource(R.drawable.ic_sears_white)
        // Both card types use the same gradient; only the logo differs.
        binding.cCardFront.background = ContextCompat.getDrawable(this, R.drawable.gradient_td_sears)
    }

    private fun isSanborns() {
        typeTc = SANBORNS_PREFIX
        binding.icBanco.setImageResource(R.drawable.ic_sanborns_white)
        binding.cCardFront.background = ContextCompat.getDrawable(this, R.drawable.gradient_td_sears)
    }

    private fun noValidTC() {
        typeTc = "0"
        binding.icBanco.setImageResource(android.R.color.transparent)
        // An unmatched prefix resets typeTc to "0", clears the logo and greys the preview.
        binding.cCardFront.setBackgroundColor(ContextCompat.getColor(this, R.color.brown_grey))
    }

    /**Obtiene la informacion de la TC Sears cuando se esta editando*/
    fun getTcSearsInfo() {
        // Each call returns a new LiveData, observed for the lifetime of this activity.
        val data = vmFormas.getTcSearsInfo(tokenTc)
        data.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    // A 200 dismisses loading and fills the form. If that 200 has no body, the
                    // dialog closes and the form stays empty. Any other code, or ERROR, goes to
                    // showError, which also dismisses loading.
                    if (response.code == 200) {
                        loading.dismiss()
                        response.data?.let {
                            setDatosTarjeta(convertToObject(it.string()))
                        }
                    } else {
                        showError()
                    }
                }
                Status.ERROR -> {
                    showError()
                }
            }
        }
    }

    /**Mostramos los datos de la TC que se editó*/
    private fun setDatosTarjeta(obj: JSONObject) {
        // JSONObject.getString throws when a key is missing, so the body needs all seven keys read
        // here.
        idTarjetaEdit = obj.getString("id")
        val digitos = obj.getString("digitos")
        val nombre = obj.getString("nombre")
        val apellido = obj.getString("apellido")
        val mes = obj.getString("mes")
        val anio = obj.getString("anio")
        typeTc = obj.getString("tipo")
        vencimiento = "$mes / $anio"
        // Shows only the returned digits behind a mask. In edit mode this masked text is what
        // validate later sends as "numero".
        binding.edNumTarjeta.setText("**** ***$digitos")
        binding.edNombre.setText("$nombre $apellido")
    }

    fun showError() {
        loading.dismiss()
        customSnack.showMessage("Inténtalo más tarde", 0)
    }

    fun validate(view: View) {
        var error = false
        val numTarjeta = binding.edNumTarjeta.text.toString().trim()
        val nombre = binding.edNombre.text.toString().trim()
        // The empty-field check's result is the starting flag; the length check below can only add
        // an error.
        error = Utils.validateEmptyTextInputEditText(
            this,
            arrayOf(numTarjeta, nombre),
            arrayOf(binding.txtInputNumTarjeta, binding.txtInputNombre),
            false
        )
        // In add mode, fewer than 12 characters is an error. Because of that, checkType further
        // down only sees numbers of 12 or more characters, so its two-character substring cannot
        // fail. Edit mode skips both the length and prefix checks.
        if (viewComing != 7) {
            if (numTarjeta.length < 12) {
                binding.txtInputNumTarjeta.setErrorEnabled(true)
                binding.txtInputNumTarjeta.setError("El número de tarjeta es inválido")
                error = true
            } else {
                binding.txtInputNumTarjeta.setErrorEnabled(false)
                binding.txtInputNumTarjeta.setError(null)
            }
        }
        if (!error) {
            if (viewComing != 7) {
                val typePaymen = checkType(numTarjeta)
                // The prefix is checked again on submit. An empty result means neither list
                // matched, so the error is shown and no request is sent.
                if (typePaymen != "") {
                    addTarjeta(numTarjeta, nombre)
                } else {
                    binding.txtInputNumTarjeta.setErrorEnabled(true)
                    binding.txtInputNumTarjeta.setError("Tarjeta inválida")
                }
            } else {
                addTarjeta(numTarjeta, nombre)
            }
        }
    }

    /**
     * Returns SEARS_PREFIX, SANBORNS_PREFIX or an empty string by comparing the first two
     * characters with two fixed lists. For example, "14..." matches the second list and gives
     * SANBORNS_PREFIX. The lists share no entries, so checking the first list first does not
     * change any result. Input shorter than two characters makes substring throw.
     */
    private fun checkType(numeros: String): String {
        val primerosDosDigitos = numeros.substring(0, 2)
        val prefijosSears =
            arrayOf(
                "01",
                "02",
                "05",
                "06",
                "07",
                "09",
                "10",
                "12",
                "13",
                "16",
                "17",
                "18",
                "21",
                "23",
                "24",
                "25",
                "26",
                "27",
                "30",
                "31",
                "33",
                "35",
                "37",
                "39",
                "40",
                "43",
                "44",
                "45",
                "46",
                "49",
                "50",
                "51",
                "53",
                "56",
                "59",
                "60",
                "62",
                "63",
                "66",
                "68",
                "70",
                "71",
                "73",
                "74",
                "78",
                "79",
                "80",
                "81",
                "85",
                "86",
                "87",
                "89",
                "90",
                "92",
                "94",
                "95",
                "96",
                "98"
            )
        val prefijosSanborns =
            arrayOf(
                "11",
                "14",
                "29",
                "34",
                "42",
                "47",
                "72",
                "83",
                "93",
                "97"
            )
        for (prefijo in prefijosSears) {
            if (prefijo == primerosDosDigitos) {
                return SEARS_PREFIX
            }
        }
        for (prefijo in prefijosSanborns) {
            if (prefijo == primerosDosDigitos) {
                return SANBORNS_PREFIX
            }
        }
        return ""
    }

    //SERVICIOS
    fun addTarjeta(cardNumber: String, cardName: String) {
        // The request body holds the trimmed name, the field's number text and typeTc.
        val obj = JSONObject()
        obj.put("nombre", cardName)
        obj.put("numero", cardNumber)
        obj.put("tipo", typeTc)
        // Only edit mode adds the id of the loaded card.
        if (viewComing == 7) {
            obj.put("id", idTarjetaEdit)
        }
        val data = vmTC.addTarjetaSearsToCaja(obj)
        data.observe(this) { response ->
            when (response.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    // A 200 logs a successful payment-info event before the body is read. A body
                    // with "id" chains to setEstatus while loading stays visible. Otherwise
                    // loading closes and any "message" is shown in a dialog.
                    if (response.code == 200) {
                        TagueoModel.tagueoFacebookAddPayment(
                            logger,
                            AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, true
                        )
                        response.data?.let {
                            val responseObj = convertToObject(it.string())
                            if (responseObj.has("id")) {
                                setEstatus(responseObj.getString("id"))

                            } else {
                                loading.dismiss()
                                if (responseObj.has("message")) {
                                    Dialogos.showGeneralDialog(this, "",
                                        responseObj.getString("message"), false, "Entendido",
                                        "", 0, this, JSONObject()
                                    )
                                }
                            }
                        }
                    } else {
                        // Any code other than 200 on SUCCESS logs a failed event and opens the
                        // general error screen.
                        loading.dismiss()
                        TagueoModel.tagueoFacebookAddPayment(
                            logger,
                            AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
                            false
                        )
                        Router.goGeneralError(this, true, true)
                    }
                }
                Status.ERROR -> {
                    loading.dismiss()
                    TagueoModel.tagueoFacebookAddPayment(
                        logger,
                        AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO,
                        false
                    )
                    // A 401 routes to the closed-session screen; every other error goes to the
                    // general error screen.
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else Router.goGeneralError(this, true, true)
                }
            }
        }
    }

    fun setEstatus(idTarjeta: String) {
        // Passes the id returned by addTarjeta together with fixed arguments.
        val data = vmTC.setEstatus(idTarjeta, "4384", 2)
        data.observe(this) { response ->
            when (response.status) {
                // Nothing to do here, because the dialog is still showing from addTarjeta.
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    loading.dismiss()
                    if (response.code == 200) {
                        response.data?.let {
                            // The route runs only when the body is non-null; a 200 without a body
                            // just closes the dialog and leaves this screen open.
                            Router.goPromocionesSears(this, 0, true, true, true)
                        }
                    } else {
                        Router.goGeneralError(this, true, true)
                    }
                }
                Status.ERROR -> {
                    loading.dismiss()

                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else Router.goGeneralError(this, true, true)
                }
            }
        }
    }

    /**
     * The activity is handed to Dialogos.showGeneralDialog as its listener in addTarjeta. This
     * callback only dismisses the dialog and leaves the form as it is.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * These strings are what typeTc holds and sends as "tipo", and what checkType returns.
         */
        const val SEARS_PREFIX = "sears"
        const val SANBORNS_PREFIX = "sanborns"
    }
}
