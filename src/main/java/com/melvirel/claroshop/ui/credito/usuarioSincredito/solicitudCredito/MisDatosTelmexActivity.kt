/*
 * Runs the credit-application step where the user signs in with a ten-digit phone and a password
 * for Mi Telmex, or skips it. Typing in either field toggles the validate button, and validate
 * re-checks the fields before calling telmexLogin. A successful login chains into checkPhone, and
 * handleResponseCheckPhone turns that reply into an error dialog or the OTP screen carrying the
 * telmex flag. The loading dialog is shown by the login request and dismissed only by an error or
 * by checkPhone's result, so checkPhone must follow telmexLogin. Intent extras code and endPhone
 * are forwarded to the OTP and start screens.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityMisDatosTelmexBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels.TelmexViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class MisDatosTelmexActivity : Hilt_MisDatosTelmexActivity(), InterfaceDialog.InterfaceDialogSimple {

    private val binding by lazy { ActivityMisDatosTelmexBinding.inflate(layoutInflater) }
    private var code: Int = 0
    /**
     * Filled from the intent; because of toString(), a missing extra becomes the text "null", not
     * an empty string.
     */
    private var endPhone = ""
    /**
     * Set only from the respws field of a 200 checkPhone reply and passed to the OTP screen.
     */
    private var telmex: Boolean = false
    private val vm: TelmexViewModel by viewModels()
    /**
     * Assigned in initUi, so initUi must run before any login request touches it.
     */
    private lateinit var loading: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "sccs_3")

        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        code = intent.getIntExtra("code", 0)
        endPhone = intent.getStringExtra("endPhone").toString()
    }
    fun initUi() {
        initToolbar()
        loading = Dialogos.showLoadingCredit(this)
        binding.tvSubtitle.text = Html.fromHtml(
            "Ingresa tus datos de <b>Mi Telmex</b>, esto puede ayudar a la aprobación de tu crédito",
            Html.FROM_HTML_MODE_LEGACY
        )
        // The length test comes before validarMovilPhone and && stops early, so first() never sees
        // empty text; "5555555555" keeps the button disabled.
        binding.txtInputTelefono.editText?.onChange { text ->
            binding.btnValidar.isEnabled = orZero(binding.txtInputPassword.editText?.text?.length) > 0 && text.length == 10 && validarMovilPhone(
                text
            )
        }
        // Here the password needs at least 8 characters, while the phone listener only needs a
        // non-empty password, so the button state follows whichever field changed last.
        binding.txtInputPassword.editText?.onChange { text ->
            binding.btnValidar.isEnabled =
                orZero(text.length) > 7 && binding.txtInputTelefono.editText?.text?.length == 10 && validarMovilPhone(
                    binding.txtInputTelefono.editText?.text.toString()
                )
        }

    }

    private fun initListeners() {
        // Enabled from the start, so it replaces the default back behaviour: it opens the credit
        // start screen with the same code and endPhone, then closes this one.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    RouterCredito.goToSinCreditoInicio(this@MisDatosTelmexActivity, code, endPhone)
                    finish()
                }
            }
        )
    }

    fun initToolbar() {
        binding.toolbarCreditTelmex.determinateBar.setProgress(15)
        binding.toolbarCreditTelmex.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(this, "sccs_3_3")
            // Going through the dispatcher makes the toolbar arrow run the same callback as the
            // system back button.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    fun validate(view: View) {
        val idPass = binding.edPassword.text.toString().trim()
        val idTel = binding.edTelefono.text.toString().trim()

        var flag = false

        // Any phone of 10 or more characters after trimming passes here; the one-repeated-digit
        // rule is applied only by the typing listeners.
        if (idTel != "" && idTel.length >= 10) {
            flag = false
            binding.txtInputTelefono.isErrorEnabled = false
            binding.txtInputTelefono.error = ""
        } else {
            flag = true
            binding.txtInputTelefono.isErrorEnabled = true
            binding.txtInputTelefono.error =
                "Faltan dígitos. El teléfono debe tener diez dígitos."
        }

        // Both fields are checked on every call, so both error messages can show at once; flag
        // ends true if either fails.
        if (idPass == "" || idPass.length < 6) {
            flag = true
            binding.txtInputPassword.isErrorEnabled = true
            binding.txtInputPassword.error = "Mínimo 6 caracteres."
        } else {
            binding.txtInputPassword.isErrorEnabled = false
            binding.txtInputPassword.error = ""
        }

        if (!flag) {
            TagueoKeys.tagueoClick(this, "sccs_3_1")
            telmexLogin(idTel, idPass)
        }
    }


    fun telmexLogin(telefono:String, pass:String) {
        val pars = JSONObject()
        pars.put("phone", telefono)
        pars.put("password", pass)
        vm.telmexLogin(pars).observe(this){ res ->
            when(res.status){
                // SUCCESS does not dismiss the dialog; checkPhone's result does.
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> checkPhone(telefono)
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // An error without a JSON body goes straight to the general error screen.
                    res.error?.let { validateError(res.code, it) } ?: Router.goGeneralError(this, true)
                }
                else -> {}
            }
        }
    }
    fun checkPhone(telefono:String) {
        vm.checkPhone(telefono).observe(this) { res ->
            when(res.status){
                // Nothing to do: the dialog shown by the login request is still up.
                NetworkResponse.Status.LOADING -> { }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    // A body that cannot be read or parsed, or a missing key, is only recorded;
                    // the user stays on this screen with no message.
                    try {
                        val str = res.data?.string()
                        handleResponseCheckPhone(res.code, str.convertToObject())
                    } catch (e : Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // Error bodies go through the same handler as successes, keyed by the HTTP
                    // code.
                    res.error?.let {
                        handleResponseCheckPhone(res.code, it)
                    } ?: run {
                        Dialogos.showError(this, res.code.toString())
                    }
                }
                else -> {}
            }
        }
    }
    private fun handleResponseCheckPhone(code: Int, json: JSONObject) {
        when (code) {
            200 -> {
                // A 200 can still carry codMen "400": with codigo "X" a dialog shows "X"; without
                // codigo nothing is shown.
                if(json.getString("codMen")=="400") {
                    if (json.has("codigo")) {
                        Dialogos.showError(this, json.getString("codigo"))
                    }
                } else {
                    // getBoolean throws if respws is absent or not boolean-like.
                    telmex = json.getBoolean("respws")
                    RouterCredito.goOtp(this, this.code, endPhone = endPhone , telmex = telmex)
                }
            }
            400 ->
            {
                // For a 400 the order is a non-empty codMen, then codigo, then the generic
                // message.
                if(json.has("codMen")){
                    if(json.getString("codMen").isNotEmpty())
                    {
                        Dialogos.showError(this, json.getString("codMen"))
                    }
                    else
                    {
                        if(json.has("codigo")){
                            Dialogos.showError(this, json.getString("codigo"))
                        }else{
                            Dialogos.showError(this, "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde")
                        }
                    }
                }
                else{
                    Dialogos.showError(this, "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde")
                }
            }
            else -> {
                Dialogos.showError(this, "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde")
            }
        }
    }
    /**
     * Shows data.telmexDescription in a single-button dialog that reports back to clickViewDialog;
     * any other shape, or a parse exception, opens the general error screen.
     */
    fun validateError(code: Int, error: JSONObject) {
        try {
            if (error.has("data")) {
                val data = error.getJSONObject("data")
                if (data.has("telmexDescription")) {
                    val texto = data.getString("telmexDescription")
                    Dialogos.showGeneralDialog(this, "", texto, false, "Aceptar", "", 0, this, JSONObject())
                } else {
                    Router.goGeneralError(this, true)
                }
            } else {
                Router.goGeneralError(this, true)
            }
        } catch (e: Exception) {
            Router.goGeneralError(this, true)
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog only closes, leaving the user on this screen to retry.
        dialog.dismiss()
    }

    fun noTengoTelmex(view: View) {
        TagueoKeys.tagueoClick(this, "sccs_3_2")
        // Skipping omits the telmex argument, so the OTP screen gets whatever default goOtp uses.
        RouterCredito.goOtp(this, code, endPhone = endPhone)

    }

    // A number made of one repeated digit is not accepted
    fun validarMovilPhone(movil: String): Boolean {
        // first() throws on empty text, so callers must check the length beforehand; "5512345678"
        // returns true.
        val first = movil.first()
        return movil.any { !it.equals(first) }
    }


}
