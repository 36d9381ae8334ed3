/*
 * Shows a web landing page for a credit request behind a loading dialog and decides where the
 * request card, the login button and intercepted web links lead. onCreate reads intent extras,
 * then, when an access token is stored, either sets claroScore at once (extras carry a code, phone
 * or the validate-status origin) or calls creditUtils to validate credit acceptance. A success or
 * a 412 from that call chains into checkClaroScore, which sets claroScore or shows a dialog.
 * next() is the shared entry point: without a token it opens login, and with one it only navigates
 * once claroScore is true. Back and the toolbar icon both go home, clearing the stack.
 */
package com.melvirel.claroshop.ui.credito.solicitudcredito

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityLandingSolicitudCreditoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

/**
 * Hilt generates the Hilt_ base class, and the injected fields below can be used once
 * super.onCreate has run.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class LandingSolicitudCreditoActivity: Hilt_LandingSolicitudCreditoActivity() {

    private val binding: ActivityLandingSolicitudCreditoBinding by lazy {
        ActivityLandingSolicitudCreditoBinding.inflate(layoutInflater)
    }
    /**
     * Comes from the extras or from the credit-accept response. A positive value makes
     * validateAccessToken skip the network check.
     */
    private var code = 0
    private var telefono = ""
    private var tipo = 0
    /**
     * -1 means the caller passed no origin view.
     */
    private var viewComing :Int = -1
    /**
     * Created in initUi and dismissed in onPageFinished, so initUi must run before any page
     * finishes loading.
     */
    private lateinit var loading: Dialog
    /**
     * Gates next(): while it is false, a logged-in user's tap does nothing, for example while
     * checks are pending or after an error dialog.
     */
    private var claroScore = false
    private var tieneCredito = ""

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    @Inject
    lateinit var creditUtils: ICreditUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // getExtras must come first because validateAccessToken, called from initUi, reads code,
        // telefono and viewComing.
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras(){
        code = intent.getIntExtra("code",0)
        telefono = intent.getStringExtra("telefonoTerminacion") ?: ""
        viewComing = intent.getIntExtra("viewComing", -1)
    }

    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        loading.show()
        initToolbar()
        validateAccessToken()
        initWebView()
        // The login button is visible only when no token is stored.
        if (preferencesManager.getStringPrefVal("access_token").isEmpty()){
            binding.btnLogin.show()

        }else{
            binding.btnLogin.show(false)
        }
    }

    private fun initToolbar(){
        binding.toolbarLandingCredit.tvTitle.text = "Crédito Claroshop"

        binding.toolbarLandingCredit.imgBack.setOnClickListener {
            Router.goHome(this, clearStack = true, finish = true)
        }
    }

    private fun initListeners(){

        binding.cvInitRequest.setOnClickListener {
            next()
        }

        binding.btnLogin.setOnClickListener {
            next()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Router.goHome(this@LandingSolicitudCreditoActivity, clearStack = true, finish = true)
            }
        })
    }


    /**
     * Example: with a token, code=0, telefono="" and viewComing=-1, creditAccept runs. With a
     * token and code=412 from the extras, claroScore becomes true without a request. Without a
     * token nothing happens and claroScore stays false.
     */
    fun validateAccessToken() {

        val datoToken = preferencesManager.getStringPrefVal("access_token").length
        if (datoToken > 0 ){
            if(code > 0 || telefono.isNotEmpty() || viewComing == RouterCredito.VIEW_COMING_VALIDATE_STATUS ){
                claroScore = true
            }else{
                creditAccept()
            }
        }
    }

    fun next(){

        if (preferencesManager.getStringPrefVal("access_token").isEmpty()){
            Router.goSSOLoginViewComing(this, 6)
        }else{
            // Without claroScore the tap is ignored silently, with no message.
            if(claroScore)
                RouterCredito.goToSinCreditoInicio(this, code, telefono)
        }
    }

    private fun creditAccept() {

        // Observing is tied to this activity's lifecycle. The result is destructured by position:
        // code, status, and the JSON body as the fifth component.
        creditUtils.getValidateCreditAccept().observe(this) { result ->
            val (code, status, _, _, json) = result
            when (status) {
                NetworkResponse.Status.SUCCESS -> {
                    // Assigns the field, which the destructured local code shadows.
                    this.code = code
                    checkClaroScore()
                }

                NetworkResponse.Status.ERROR -> {
                    // A 412 response carries the user's mobile number in "data"
                    if (code == 412) {
                        try {
                            val data = json?.getJSONObject("data")
                            // If json is null, the safe call gives null and toString() stores the
                            // text "null" in telefono.
                            this.telefono = data?.getString("mobile").toString()
                            this.code = code
                            checkClaroScore()

                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }


    private fun checkClaroScore() {
        // A non-empty idUser is required. Otherwise the else branch logs the missing values and
        // shows a dialog instead of querying.
        val num = preferencesManager.getStringPrefVal("idUser")
        if (!num.isNullOrEmpty()){
            creditUtils.getClaroScore("0", 1).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.SUCCESS -> {
                        try {
                            val data = response.data?.string()
                            // getString and getInt throw when a key is missing. The catch records
                            // the exception and leaves claroScore unchanged.
                            val json = convertToObject(data)
                            tieneCredito = json.getString("tieneCredito")
                            tipo = json.getInt("tipo")

                            // Example: tieneCredito "No" with tipo 3 sets claroScore. Tipo 1 or 2,
                            // or any other tieneCredito value, shows the error dialog instead.
                            if (tieneCredito == "No" && tipo != 1 && tipo != 2)
                                claroScore = true
                            else
                                showDialogErrorNotification(json)

                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }

                    NetworkResponse.Status.ERROR -> {
                        val error = response.error
                        handleErrorRequest(error)
                    }

                    else -> {  }
                }
            }
        }else{
            // The token is logged only as "***", or as an empty string when absent, so its value
            // never reaches the crash log.
            val error = preferencesManager.getStringPrefVal("idUser") +":"+  preferencesManager.getStringPrefVal("name") +":"+ (if (preferencesManager.getStringPrefVal("access_token").isEmpty()) "" else "***")
            FirebaseCrashlytics.getInstance().log("Parametros claroscore(1) en LandingSC vacios $error")
            FirebaseCrashlytics.getInstance().recordException(Exception("Algunos valores para evalucación claroscore(1) en LandingSC vacios"))
            Dialogos.showDialogSimple(this, "","Datos incorrectos, si el error persiste vuelva a iniciar sesión.", false)
        }
    }

    private fun showDialogErrorNotification(data: JSONObject){
        // Handles two response shapes: notificacion with mensaje1 and mensaje2, or leyenda1 and
        // leyenda2 with an empty title. A missing key throws into the caller's catch.
        if (data.has("notificacion")){
            val notification= data.getString("notificacion")
            val messageOne = data.getString("mensaje1")
            val messageTwo = data.getString("mensaje2")
            Dialogos.showDialogErrorFull(this, notification, messageOne, messageTwo)
        }else{
            val messageOne = data.getString("leyenda1")
            val messageTwo = data.getString("leyenda2")
            Dialogos.showDialogErrorFull(this, "", messageOne, messageTwo)
        }
    }

    private fun handleErrorRequest(error: JSONObject?) {
        // Starts with the default text so the catch block still has something to show. codMen
        // takes precedence over sMensaje.
        var message = "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde"
        try {
            if (error != null && error.has("codMen")) {
                message = error.getString("codMen")
                Dialogos.showError(this, message)
            } else if (error != null && error.has("sMensaje")) {
                message = error.getString("sMensaje")
                Dialogos.showError(this, message)
            } else {
                Dialogos.showError(this, "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde")
            }
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Dialogos.showError(this, message)
        }
    }

    fun initWebView() {
        // The page needs JavaScript and DOM storage enabled.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = MyWebViewClient()
        binding.webView.loadUrl("https://www.claroshop.com/credito-claroshop/beneficios")
    }


    inner class MyWebViewClient : WebViewClient() {

        /**
         * Returning true for every URL means the WebView never follows a link itself, so every
         * navigation is decided here.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

            // Only the first path segment is compared. For example, a URL whose path is
            // /credito-claroshop/comenzar-solicitud gives "credito-claroshop" and then triggers
            // next().
            val path = Uri.parse(url).pathSegments.firstOrNull() ?: ""

            if (path == "credito-claroshop") {
                if (url.contains("comenzar-solicitud") || url.contains("consultar-saldo")) {
                    next()
                }else{
                    RouterAction.validateUrl(this@LandingSolicitudCreditoActivity, url, view, preferencesManager)
                }
            } else {
                // tel: and whatsapp: links are handed to an external app. If no app can handle
                // them, the exception is recorded instead of crashing.
                if (url.startsWith("tel:")|| url.startsWith("whatsapp:")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }else{
                    // A link containing "menu-mas" closes this screen rather than routing.
                    if (url.contains("menu-mas")){
                        finish()
                    }else{
                    RouterAction.validateUrl(this@LandingSolicitudCreditoActivity, url, view, preferencesManager)
                    }
                }
            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The WebView and the request card become visible as soon as any page starts loading.
            binding.webView.show()
            binding.lyInitRequest.show()


        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Dismisses the dialog shown in initUi. Later page loads call dismiss again on the
            // same dialog.
            loading.dismiss()

        }
    }
}
