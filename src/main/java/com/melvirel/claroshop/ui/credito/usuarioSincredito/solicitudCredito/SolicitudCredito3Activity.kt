/*
 * Runs the step of the credit application that asks three yes/no questions about existing card,
 * bank and car credit, then asks the server to generate a NIP. The radio click handlers and
 * onResume write "SI" or "NO" into three string fields, and "" means unanswered. next →
 * validateForm shows an error for each empty answer, and only when all are filled does siguiente
 * add them to the form JSON received from the previous step. generar then observes the view
 * model's NIP call, and validateResponse either routes to NIP creation with the returned nip and
 * minutes or retries once before showing an error dialog.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivitySolicitudCredito3Binding
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioSincredito.CreditoValidateStatusViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class SolicitudCredito3Activity : Hilt_SolicitudCredito3Activity() {
    //region [ Variables ]
    private val binding: ActivitySolicitudCredito3Binding by lazy { ActivitySolicitudCredito3Binding.inflate(layoutInflater) }
    /**
     * Starts empty and is replaced by the "formulario" extra; siguiente adds the three answers and
     * go forwards the whole object.
     */
    private var formulario: JSONObject = JSONObject()
    /**
     * These three fields hold "" until an answer is picked, then "SI" or "NO"; validateForm treats
     * "" as missing.
     */
    private var tarjeta = ""
    private var bancario = ""
    private var automotriz = ""
    /**
     * nip and minutos are filled only from a 200 response, just before go sends them on.
     */
    private var nip = ""
    private var minutos = 0
    /**
     * Set on the first non-200 response so that failure triggers exactly one retry and later ones
     * show an error.
     */
    private var dosVeces = false
    /**
     * Created in initUi during onCreate; generar uses it, so no request may start before onCreate
     * finishes.
     */
    private lateinit var loading: Dialog

    //region [ Atributos ]
    private val vm: CreditoValidateStatusViewModel by viewModels()
    //endregion

    //region [ Estado del activity ]
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "sccs_20")
        getExtras()
        initUi()
    }
    //endregion

    //region [ Datos recibidos ]
    private fun getExtras() {
        try {
            if (intent.hasExtra("formulario")) {
                // A JSONException from a malformed extra is only printed, and formulario keeps its
                // empty value.
                formulario = JSONObject(intent.getStringExtra("formulario"))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    //endregion

    //region [ Datos por defecto ]
    private fun initUi() {
        // The dialog is built here but only shown once the request reports LOADING.
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
        setDatas()
    }
    //endregion

    private fun setDatas() {
        // Tapping the linked words records a click tag and opens the terms page in the app's web
        // view.
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                TagueoKeys.tagueoClick(this@SolicitudCredito3Activity, "sccs_20_1")
                val url = "https://www.tienda-en-linea.example/contrato-credito"
                Router.goWebviewLanding(this@SolicitudCredito3Activity, url,
                    false, 0,
                    "Términos y Condiciones", false, false)
            }
        }

        val texto = "Al continuar acepto los Términos y Condiciones y cláusula de medios electrónicos tales como NIP."
        val ss = SpannableString(texto)
        val secc = "Términos y Condiciones"
        // The span covers the first occurrence: "Al continuar acepto los " is 24 characters and
        // the section is 22, so startCar = 24 and endCar = 46.
        val startCar = texto.indexOf(secc)
        val endCar = startCar + secc.length
        val fcsBlue = ForegroundColorSpan(resources.getColor(R.color.bluish))
        // EXCLUSIVE_EXCLUSIVE keeps the link and color from spreading to text inserted at either
        // edge.
        ss.setSpan(clickableSpan, startCar, endCar, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(fcsBlue, startCar, endCar, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTerminos.text = ss
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        binding.tvTerminos.movementMethod = LinkMovementMethod.getInstance()
    }

    //region [ Toolbar ]
    private fun initToolbar() {
        // Fixed progress value for this step of the application flow.
        binding.toolbarCreditRequest.determinateBar.progress = 85

        binding.toolbarCreditRequest.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(this, "sccs_20_3")
            finish()
        }
    }
    //endregion

    //region [ Acciones ]
    fun goBack(view: View) = finish()

    fun next(view: View) = validateForm()

    /**
     * Only a button that is now checked updates the answer, so unchecked events cannot clear it;
     * the same pattern repeats for the bank and car groups.
     */
    fun tarjetaCLick(view: View) {
        val checked = (view as RadioButton).isChecked
        when (view.getId()) {
            R.id.radio_s -> {
                if (checked) tarjeta = "SI"
            }
            R.id.radio_n -> {
                if (checked) tarjeta = "NO"
            }
        }
    }

    fun bancarioCLick(view: View) {
        val checked = (view as RadioButton).isChecked
        when (view.getId()) {
            R.id.radio_s_bancario -> {
                if (checked) bancario = "SI"
            }
            R.id.radio_n_bancario -> {
                if (checked) bancario = "NO"
            }
        }
    }

    fun automotrizCLick(view: View) {
        val checked = (view as RadioButton).isChecked
        when (view.getId()) {
            R.id.radio_s_automotriz -> {
                if (checked) automotriz = "SI"
            }
            R.id.radio_n_automotriz -> {
                if (checked) automotriz = "NO"
            }
        }
    }
    //endregion

    private fun validateForm() {
        Utils.hideKeyboard(this)
        // isOk becomes true when any answer is missing; siguiente runs only if it stays false.
        var isOk = false
        // All three checks run without an early return, so every missing answer shows its error at
        // once, and answered ones hide a previous error.
        if (tarjeta == "") {
            isOk = true
            binding.errorTarjeta.setVisibility(View.VISIBLE)
        } else {
            binding.errorTarjeta.setVisibility(View.GONE)
        }
        if (bancario == "") {
            isOk = true
            binding.errorCreditoBancario.setVisibility(View.VISIBLE)
        } else {
            binding.errorCreditoBancario.setVisibility(View.GONE)
        }
        if (automotriz == "") {
            isOk = true
            binding.errorCreditoAutomotriz.setVisibility(View.VISIBLE)
        } else {
            binding.errorCreditoAutomotriz.setVisibility(View.GONE)
        }
        if (!isOk) siguiente()
    }

    private fun siguiente() {
        TagueoKeys.tagueoClick(this, "sccs_20_2")
        TagueoKeys.tagueoFacebook(this, "sccs_info_historial_credito")
        try {
            // Existing keys with these names are overwritten, so pressing next again replaces
            // earlier answers.
            formulario.put("STarjeta", tarjeta)
            formulario.put("SHipotecario", bancario)
            formulario.put("SAutomotriz", automotriz)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        generar()
    }

    private fun generar() {
        try {


            val nipRequest = JSONObject()
            // Asks the server to generate a NIP; validateResponse handles the result.
            nipRequest.put("tipo", "GENERAR")
            vm.validateNip(nipRequest)

                .observe(this) { response ->
                    when (response.status) {
                        NetworkResponse.Status.LOADING -> {
                            loading.show()
                        }
                        NetworkResponse.Status.SUCCESS -> {
                            loading.dismiss()
                            try {
                                // The body is parsed into JSON and checked with the HTTP code; a
                                // parse failure is recorded without showing a dialog.
                                val json = convertToObject(response.data?.string())
                                validateResponse(json, response.code)
                            } catch (e: Exception) {
                                handleResponseException(e)
                            }
                        }
                        NetworkResponse.Status.ERROR -> {
                            loading.dismiss()

                            // A JSON error body goes through the same code-based handling; without
                            // one, the code alone is shown as the error.
                            response.error?.let {
                                validateResponse(it, response.code)
                            } ?: Dialogos.showError(this, response.code.toString())
                        }
                    }
                }
        } catch (e: java.lang.Exception) {
            // Hides the loader if building or sending the request throws.
            loading.dismiss()
        }
    }

    private fun validateResponse(json: JSONObject, code: Int) {
        val mensaje = "Inténtalo más tarde"
        try {
            // Only 200 counts as success; a missing "timeRefresh" or "nip" key throws and shows
            // the default message through handleResponseException.
            if (code == 200) {
                minutos = json.getInt("timeRefresh")
                nip = json.getString("nip")
                go()
            } else {
                // First failure: dosVeces is false, so it is set and generar runs again. Second
                // failure: the server's "codMen" is shown, or the default text. dosVeces is never
                // reset, so any later failure goes straight to the dialog.
                if (dosVeces) {
                    var codMen = mensaje
                    if (json.has("codMen")) codMen = json.getString("codMen")
                    Dialogos.showError(this, codMen)
                } else {
                    dosVeces = true
                    generar()
                }
            }
        } catch (e: java.lang.Exception) {
            handleResponseException(e, mensaje)
        }
    }

    private fun go() {
        // Passes the completed form, the generated NIP and the refresh minutes to the NIP creation
        // screen.
        RouterCredito.goToCrearNip(this, formulario, nip, minutos)
    }

    override fun onResume() {
        super.onResume()
        // Fields restart as "" when the activity is recreated while the radio buttons can keep
        // their checked state, so answers are rebuilt from the buttons on every resume.
        validateChecked()
    }

    private fun validateChecked() {

        // Within each pair the later line wins, so if both were checked the answer would be "NO".
        if (binding.radioS.isChecked) tarjeta = "SI"
        if (binding.radioN.isChecked) tarjeta = "NO"
        if (binding.radioSBancario.isChecked) bancario = "SI"
        if (binding.radioNBancario.isChecked) bancario = "NO"
        if (binding.radioSAutomotriz.isChecked) automotriz = "SI"
        if (binding.radioNAutomotriz.isChecked) automotriz = "NO"
    }

    /**
     * With the default empty message the exception is only printed and sent to Crashlytics, and no
     * dialog appears.
     */
    private fun handleResponseException(exception: Exception, message: String = "") {
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        if (message.isNotEmpty()) {
            Dialogos.showError(this, message)
        }
    }
}
