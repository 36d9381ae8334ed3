package com.melvirel.claroshop.ui.miCuenta.telmex

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityDatosTelmexBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class DatosTelmexActivity : Hilt_DatosTelmexActivity() {

    private val binding by lazy {
        ActivityDatosTelmexBinding.inflate(layoutInflater)
    }

    private lateinit var loading: AlertDialog

    /**
     * Vista desde la que se llegó a esta pantalla; se reenvía al formulario de crédito
     * 4 - al regresar se va al inicio
     */
    private var viewComing = 0

    private val vmTelmexData: DatosTelmexViewModel by viewModels()

    private var telefono = ""
    private var pass = ""

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Extras are read before setupView, because checkUserTelmex may forward viewComing to the
        // credit form right away.
        getExtras()
        setupView()
        initListeners()
    }

    /**
     * Método para obtener los extras del intent
     */
    private fun getExtras() {
        viewComing = intent.getIntExtra("viewComing", 0)
    }

    /**
     * Configuración de la vista
     * Inicializar diálogo de carga
     * Header
     * Textos a mostrar
     * Click importante
     */
    private fun setupView() {
        loading = Dialogos.showLoading(this)
        binding.header.tvTitle.text = "Ingresa tus datos Mi Telmex"
        binding.tvImportanteCuenta.text = Html.fromHtml("Ingresa con tu cuenta <b>Mi telmex</b>", Html.FROM_HTML_MODE_LEGACY)
        setclickImportante()
        
        binding.tvRestablecer.text =
            SpannableString("¿Olvidaste tu contraseña?").apply {
                // Indexes 0..25 span the whole 25-character text, so all of it is underlined. If
                // the text changes, change the end too, or setSpan throws when the end is past the
                // length.
                setSpan(UnderlineSpan(), 
                    0, 25, 0)
            }

        // This must run after the loading dialog is created, since validateUserToken may show it
        // at once.
        checkUserTelmex()
    }

    /**
     * Configuración del click en el texto "Créala aquí"
     */
    private fun setclickImportante() {
        val claseClic = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.goWebviewLanding(
                    context = this@DatosTelmexActivity,
                    url = "https://mitelmex.telmex.com/web/mitelmex-hogar/registro",
                    titleWebview = "Telmex")
            }
        }
        val content = "¿Aún no la tienes? Créala aquí"
        val web = SpannableString(content).apply {
            // Indexes 19..30 cover only "Créala aquí", the last 11 characters of the 30-character
            // text, so only that part is clickable and white.
            setSpan(claseClic, 19, 30, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(
                ForegroundColorSpan(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.white,
                        null
                    )
                ),
                19,
                30,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.tvImportante.text = web
        // Without LinkMovementMethod, taps never reach the ClickableSpan.
        binding.tvImportante.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Configuración de eventos
     * OnBackPressedCallback
     */
    private fun initListeners() {
        binding.apply {
        }

        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Coming from view 4, back goes to home instead of the previous screen.
                    if (viewComing == 4) {
                        Router.goHome(this@DatosTelmexActivity, true, true)
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * Verificación si ya se inició sesión
     */
    private fun checkUserTelmex() {
        val token = preferencesManager.getStringPrefVal("access_token")
        val prefCel =
            preferencesManager.getStringPrefVal("telefono_telmex")

        // A stored phone always sends the user straight to the form, whether or not there is a
        // token. The token only matters when no phone is stored: then the server is asked whether
        // the account is linked.
        if (token.isNotEmpty()) {
            if (prefCel.isNotEmpty()) {
                telefono = prefCel
                goFormularioCredito()
            } else {
                validateUserToken()
            }
        } else {
            if (prefCel.isNotEmpty()) {
                telefono = prefCel
                goFormularioCredito()
            } else {
                // No token and no stored phone, so the user must log in with the form.
                showMain()
            }
        }
    }

    /**
     * Mostrar el contenido principal de la vista
     */
    private fun showMain() {
        UtilsFunctions.show(binding.lyMain, true)
    }

    /**
     * Redirección al Formulario de crédito motor Telmex
     * Se guarda en SP el teléfono del usuario designado a compra con Telmex
     */
    private fun goFormularioCredito() {
        // Saving the phone lets the next visit skip login through checkUserTelmex.
        preferencesManager.setStringPrefVal(
            "telefono_telmex",
            telefono
        )
        val intent = Intent(this, FormularioCreditoTelmexActivity::class.java)
        intent.putExtra("telefono", telefono)
        intent.putExtra("viewComing", viewComing)
        startActivity(intent)
        // Finishing here keeps this screen out of the back stack, so going back from the form does
        // not return to it.
        finish()
    }

    /**
     * Validación de los campos para el inicio de sesión
     */
    fun validate(view : View) {
        telefono = binding.edTelefono.text.toString().trim()
        pass = binding.edPassword.text.toString().trim()
        var valid = false
        // Accepts any trimmed text of 10 or more characters. Longer input passes too.
        if (telefono.isNotEmpty() && telefono.length >= 10) {
            binding.txtInputTelefono.isErrorEnabled = false
            binding.txtInputTelefono.error = null
            valid = true
        } else {
            binding.txtInputTelefono.isErrorEnabled = true
            binding.txtInputTelefono.error =
                "Faltan dígitos. El teléfono debe tener diez dígitos."
        }

        // Password needs at least 8 characters after trimming. valid is reset here, so both fields
        // must pass.
        if (pass.isNotEmpty() && pass.length >= 8) {
            binding.txtInputPassword.error = null
            binding.txtInputPassword.isErrorEnabled = false
        } else {
            binding.txtInputPassword.isErrorEnabled = true
            binding.txtInputPassword.error = "Campo obligatorio."
            valid = false
        }
        // Login is requested only when both checks passed. Both error messages are updated either
        // way.
        if (valid) {
            checkValidate()
        }
    }

    /**
     * Consumo de servicio: ValidateUserTelmex
     * Valida el token que tiene el usuario
     * CASES:
     * LOADING- Se muestra una vista de carga
     * SUCCESS- Obtención de respuesta. Se entra a [handleResponseValidateUser]
     * ERROR- Cuando ocurre un error, cancela la vista de carga y se notifica en pantalla un mensaje de error
     */
    private fun validateUserToken() {
        vmTelmexData.validateUserTelmex().observe(this) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // A body that fails to parse is reported and shown as a generic error
                        // instead of crashing.
                        val response = convertToObject(it.data?.string())
                        handleResponseValidateUser(response)
                    } catch (e: Exception) {
                        handleResponseException(e)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // The error dialog shows the response's numeric code.
                    Dialogos.showError(this, it.code.toString())
                }
            }
        }
    }

    /**
     * Consumo de servicio: telmexLogin
     * Inicio de sesión con la cuenta Mi Telmex
     * CASES:
     * LOADING- Se muestra una vista de carga
     * SUCCESS- Obtención de respuesta. Se entra a [handleResponseTelmexLogin]
     * ERROR- Cuando ocurre un error, cancela la vista de carga y se notifica en pantalla un mensaje de error
     */
    private fun checkValidate() {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("phone", telefono)
            jsonObject.put("password", pass)
            vmTelmexData.telmexLogin(jsonObject).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                            val response = convertToObject(it.data?.string())
                            handleResponseTelmexLogin(response)
                        } catch (e: Exception) {
                            handleResponseException(e)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Dialogos.showError(this, it.code.toString())
                    }
                }
            }
        } catch (e: JSONException) {
            handleResponseException(e)
        }
    }

    /**
     * Manejador de respuesta del método [checkValidate]
     * @param response: respuesta del servicio
     * CASES:
     * Verifica si el phone es correcto y el user se puede loguear
     * Redirección al Formulario de crédito motor Telmex
     */

    private fun handleResponseTelmexLogin(response: JSONObject) {
        try {
            // A missing "data" object throws and ends in the generic error. A "data" without
            // "is_login" shows the retry message.
            if (response.getJSONObject("data").has("is_login")) {
                val json = response.getJSONObject("data")
                if (!json.getBoolean("is_login")) {
                    // On a failed login, the server's own message is shown.
                    Dialogos.showError(this, json.getString("message"))
                } else {
                    // After a successful login, "telmex_position" is cleared and "first_login" is
                    // set. The checks only skip writes when a flag already holds its target value.
                    if (preferencesManager.getBooleanPrefVal("telmex_position")) {
                        preferencesManager.setBooleanPrefVal(
                            "telmex_position",
                            false
                        )
                    }
                    if (!preferencesManager.getBooleanPrefVal("first_login")) {
                        preferencesManager.setBooleanPrefVal("first_login", true)
                    }
                    goFormularioCredito()
                }
            } else {
                Dialogos.showError(this, "Inténtalo más tarde")
            }
        } catch (e: Exception) {
            handleResponseException(e)
        }
    }

    /**
     * Manejador de respuesta del método [validateUserToken]
     * @param response: respuesta del servicio
     * CASES:
     *      Obtención de teléfono
     *      Redirección al Formulario de crédito motor Telmex
     */
    private fun handleResponseValidateUser(response: JSONObject) {
        try {
            val registered =
                response.getJSONObject("data").getBoolean("registered_with_tmx")
            if (registered) {
                // A linked account uses the phone from the server, not one typed by the user.
                telefono = response.getJSONObject("data").getString("phone")
                goFormularioCredito()
            } else {
                // Not linked, so the login form is shown.
                showMain()
            }
        } catch (e: Exception) {
            handleResponseException(e)
        }
    }

    //region Eventos click

    /**
     * Método para regresar
     * @param view: vista que recibió el click
     */
    fun goBack(view: View) {
        // This goes through the dispatcher so the button follows the same viewComing rule as
        // system back.
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Método para ir a la web de Mi telmex y realizar restablecimiento de contraseña
     * @param view: vista que recibió el click
     */
    fun restablecer(view: View) {
        Router.goWebviewLanding(
            this@DatosTelmexActivity,
            "https://loginsso.telmex.com/nidp/idff/sso?id=custom-telmex&sid=1&option=credential&sid=1&target=https%3A%2F%2Fmitelmex.telmex.com%2Fweb%2Fmitelmex-hogar%2Fhome",
            titleWebview = "Telmex",
        )
    }

    /**
     * Método para manejar las excepciones
     * Imprimir excepción, guardar log en Crashlytics y notificar error
     * @param exception: error arrojado
     * @param message: mensaje a mostrar en pantalla, en caso de querer personalizarlo
     */
    private fun handleResponseException(exception: Exception, message: String = "Inténtalo más tarde") {
        // The default message is used when a caller gives no custom one. Each exception is also
        // sent to Crashlytics.
        exception.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(exception)
        Dialogos.showError(this, message)
    }

    //endregion
}
