/*
 * Runs a browser single sign-on in two launches of this activity. The first launch records the
 * navigation and result flags in BaseApplication and LinkGenericValue. It then saves the login
 * URL's state, opens that URL in a Custom Tab and finishes. A later launch carrying a "deepLink"
 * extra reads the code and state from the link's fragment and passes the code to LoginViewModel
 * only if the state matches. The response_ssoGetTokens observer stores the tokens and fetches the
 * user, and goNext then returns RESULT_OK or hands off to RouterLogin, while any error shows a
 * dialog that clears data and returns to login.
 */
package com.melvirel.claroshop.ui.login

import android.app.Dialog
import android.content.ComponentName
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.configuration.MainFunctions
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityAuthenticatedBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ProductSelectedTienda
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.deepLinks.LinkGenericValue
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.emarsys.Emarsys
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class AuthenticatedActivity : Hilt_AuthenticatedActivity(),  InterfaceDialog.InterfaceDialogSimple {

    /**
     * The view model belongs to this activity instance, and the finish() after opening the tab
     * discards it. Anything the relaunch needs therefore travels through BaseApplication,
     * LinkGenericValue or the preferences.
     */
    private val vmLogin: LoginViewModel by viewModels()

    private lateinit var binding: ActivityAuthenticatedBinding
    private var urlSSO = ""
    private var genericValue = ""
    private var deepLink = ""
    /**
     * Assigned in onCreate before init, either from the extra or from LinkGenericValue, so goNext
     * always finds it set.
     */
    private lateinit var productSelected: ProductSelectedTienda

    /**
     * Both are written only by mConnection's callbacks, and they stay null until the service has
     * connected.
     */
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsSession: CustomTabsSession? = null

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var creditUtils: ICreditUtils

    @Inject
    lateinit var apiRepository: ApiRepository


    private var viewComingOnResult = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra becomes "". An empty deepLink selects the path that opens the login page
        // in init; any other value selects the code path.
        urlSSO = intent.getStringExtra("url") ?: ""
        genericValue = intent.getStringExtra("genericValue") ?: ""
        deepLink = intent.getStringExtra("deepLink") ?: ""

        // Only a launch that carries the extra overwrites the global, so the relaunch keeps the
        // first launch's value.
        if (intent.hasExtra("viewComing")) {
            BaseApplication.viewComing = intent.getIntExtra("viewComing", 0)
        }
        // The global is written only while it is 0, so the first nonzero value stays even if a
        // later launch sends a different one.
        if(BaseApplication.viewComingOnResult == 0) {
            BaseApplication.viewComingOnResult = intent.getIntExtra("viewComingOnResult", 0)
        }
        // Once onResult is true it is not reset here, and goNext uses it to decide between
        // returning a result and routing.
        if (!BaseApplication.onResult) {
            BaseApplication.onResult = intent.getBooleanExtra("onResult", false)
            if (BaseApplication.onResult) BaseApplication.resultOk = RESULT_OK
        }
        // The first launch stores its value, empty too, so an earlier sign-in's value is not used
        // again; the relaunch that brings the code has none and leaves it. goNext reads it back.
        if (intent.hasExtra("genericValue")) {
            LinkGenericValue.genericValue = genericValue
        }

        // The extra is cast without a check, so a value of another type throws ClassCastException.
        // With no extra (the relaunch that brings the code), the one of the first launch is used.
        productSelected = if (intent.extras?.containsKey("productSelected") == true) {
            (intent.getSerializableExtra("productSelected") as ProductSelectedTienda).also { LinkGenericValue.productSelected = it }
        } else {
            LinkGenericValue.productSelected
        }
        binding = ActivityAuthenticatedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The observer is registered before init so it is in place when getCodeUrl hands over the
        // code.
        initObservers()
        init()
    }

    fun init() {
        if (deepLink == "") {
            // The state that the login page is opened with is kept (in the preferences, so that a
            // process restarted while the browser is open still has it) to check the one that the
            // redirect brings back.
            preferencesManager.setStringPrefVal("sso_state", Uri.parse(urlSSO).getQueryParameter("state").orEmpty())
            // The state is stored before the tab opens so it is already saved when the redirect
            // returns. A login URL without a state query stores "", and getCodeUrl then never
            // requests tokens.
            initChrmoCustomTab()
        } else {
            getCodeUrl(deepLink)
        }
    }

    fun initChrmoCustomTab() {
        // Binding is asynchronous: mConnection's callback sets the client and session later. The
        // launch below does not wait for it, and the builder accepts a null session.
        CustomTabsClient.bindCustomTabsService(this, "com.android.chrome", mConnection)
        launchCustomTabWithHeaders(urlSSO, getCustomHeaders())
    }

    fun launchCustomTabWithHeaders(url: String, headers: Map<String, String>?) {
        // The session is whatever mConnection has stored at this moment, possibly null.
        val builder = CustomTabsIntent.Builder(customTabsSession)
        val customTabsIntent = builder.build()

        // Añadir headers personalizados como extras del intent
        headers?.forEach {
            // Each map entry becomes a plain extra on the Custom Tab's intent, keyed by the header
            // name.
            customTabsIntent.intent.putExtra(it.key, it.value)
        }

        customTabsIntent.launchUrl(this, Uri.parse(url))
        // The activity finishes while the browser shows the page. The sign-in continues only when
        // the activity is started again with the "deepLink" extra.
        finish()
    }

    private fun getCustomHeaders(): Map<String, String> {
        // The device model from Build.MODEL is placed inside the parentheses of the User-Agent
        // value.
        return mapOf(
            "User-Agent" to "GS ClaroShop App/v14.6 (${Build.MODEL})",
        )
    }

    fun initObservers() {
        // getTokens posts the code to vmLogin.ssoGetTokens, and this observer handles the outcome
        // on response_ssoGetTokens.
        vmLogin.response_ssoGetTokens.observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    val jsonResponse = convertToObject(it.data?.string())
                    // getString throws JSONException if either token is missing, and nothing in
                    // this observer catches it.
                    vmLogin.saveAccessAndRefreshToken(jsonResponse.getString("access_token"), jsonResponse.getString("refresh_token"))
                    // Tokens are saved first so that the Firebase token call, the address fetch
                    // and getUserData can use them.
                    MainFunctions.sentTokenFirebaseLogin(preferencesManager, apiRepository)
                    (application as BaseApplication).getDirecciones()
                    getUserData()
                }
                NetworkResponse.Status.ERROR -> {
                    showError()
                }
                NetworkResponse.Status.LOADING -> {
                    // The spinner is shown while the token request is in progress.
                    binding.loading.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }

    // Conexión al servicio de Custom Tabs
    private val mConnection = object : CustomTabsServiceConnection() {
        override fun onCustomTabsServiceConnected(
            name: ComponentName,
            client: CustomTabsClient
        ) {
            customTabsClient = client
            // warmup is called with 0L as its flags argument. The session is then created with a
            // callback that overrides nothing.
            customTabsClient?.warmup(0L)
            customTabsSession = customTabsClient?.newSession(CustomTabsCallback())!!
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Clearing both fields makes later tab launches build without a session instead of
            // using a dead one.
            customTabsClient = null
            customTabsSession = null
        }
    }

    private fun getTokens(code_url: String) {
        vmLogin.ssoGetTokens.value = code_url
    }

    fun trackLogin() {
        TagueoModel.singularLogin()
        TagueoModel.tagueoAnalitycs(this,
            "login",
            TagueoModel.tagueoCustomString("metodo_de_login", "correo"))
        // The id is read from the "idUser" preference, not from the user-info response.
        FirebaseAnalytics.getInstance(this).setUserId(preferencesManager.getStringPrefVal("idUser"))
        FirebaseAnalytics.getInstance(this).setUserProperty("user_id_claroshop", preferencesManager.getStringPrefVal("idUser"))
    }

    private fun getUserData() {
       // Each call subscribes to a new LiveData returned by getUserInfo, and its SUCCESS branch is
       // where the sign-in finishes.
       vmLogin.getUserInfo().observe(this){
            when(it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    val jsonResponse = convertToObject(it.data?.string())
                    val dataJson = jsonResponse.getJSONObject("data")
                    val email = dataJson.getString("email")
                    vmLogin.saveUser(
                        idUser = dataJson.getString("id"),
                        name = dataJson.getString("name"),
                        last_name = dataJson.getString("last_name"),
                        second_last_name = dataJson.getString("second_last_name"),
                        gender = dataJson.getString("gender"),
                        birthday = dataJson.getString("birthday"),
                        email = email,
                        idCarrito = Utils.md5(email),
                        sesionToken = dataJson.getString("session_token")
                    )
                    // The push token is taken from the "token_firebase" preference and registered
                    // before the contact is set.
                    Emarsys.getPush().setPushToken(preferencesManager.getStringPrefVal("token_firebase"))
                    Emarsys.setContact(20164, dataJson.getString("id"))

                    (application as BaseApplication).getFuncionesAsyncronas()
                    trackLogin()
                    // A new random UUID is stored for each sign-in, together with the time it was
                    // made.
                    setUUIDChatLogin()
                    // goNext runs last, after the user, analytics and chat id have been stored,
                    // because it may finish the activity or leave it.
                    goNext()
                }
                NetworkResponse.Status.ERROR -> showError()
                else -> {}
            }
        }
    }

    private fun setUUIDChatLogin() {
        val uuid = UUID.randomUUID().toString()
        preferencesManager.setStringPrefVal("uuid_user", uuid)
        // The timestamp is epoch milliseconds from System.currentTimeMillis, stored as a long next
        // to the UUID.
        preferencesManager.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
    }

     private fun getDirecciones(){
         vmLogin.getDirecciones().observe(this){
             when(it.status){
                 NetworkResponse.Status.SUCCESS -> {
                     val dataObject = convertToObject(it.data?.string()).getJSONObject("data")
                     if(dataObject.has("address")) {
                         vmLogin.saveDireccionPredeterminada(dataObject.getJSONArray("address"))
                         getListCredit()
                     }
                 }
                 NetworkResponse.Status.ERROR -> goNext()
                 else -> {}
             }
         }
     }

    private fun getListCredit(){
        creditUtils.getListCredit().observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        handleGetListResponse(it.code, convertToObject(it.data?.string()))
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        goNext()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    try {
                        if(it.error != null) {
                            handleGetListResponse(it.code, it.error)
                        }
                        goNext()
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        goNext()
                    }
                }
                else -> {}
            }
        }
    }

    private fun getCreditoResume(endingcard: String, nointernet: String){
        creditUtils.getCreditResume(endingcard, nointernet).observe(this){
            val code =  it.code

            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        if(it.data!!.isNotEmpty()) handleResponseCreditResume(code, it.data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        goNext()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)
                    goNext()
                }
                else -> {}
            }
        }
    }

    private fun getValidateCreditAccept(){
        creditUtils.getValidateCreditAccept().observe(this){
            when(it.status){
                NetworkResponse.Status.SUCCESS -> {
                    preferencesManager.setBooleanPrefVal("credit_accept", true)
                    goNext()
                }
                NetworkResponse.Status.ERROR -> goNext()
                else -> {}
            }
        }
    }

    private fun goNext(){
        // When the caller asked for a result, the success flag and RESULT_OK are set and the
        // activity closes without routing.
        if(BaseApplication.onResult){
            BaseApplication.onResultSuccess = true
            setResult(RESULT_OK)
            finish()
        }else {
            // The value is read back from LinkGenericValue because the relaunch that brings the
            // code has no "genericValue" extra; the first launch stored it.
            genericValue = LinkGenericValue.genericValue
            RouterLogin.validateTogo(this, BaseApplication.viewComing, productSelected, genericValue)
        }
    }

    private fun showError(){
        // Preferences go through RouterLogin before the dialog appears. The dialog has an empty
        // title, one button and this activity as its listener.
        RouterLogin.validatePreferenceBeforeClear(preferencesManager)
        Dialogos.showGeneralDialog(this, "", "Int\u00e9ntalo m\u00e1s tarde", false, "Entendido", "", 0, this, JSONObject())
    }

    private fun getCodeUrl(url: String) {
        // The code is read from the URL fragment. If there is no "code" entry, or the fragment's
        // state is not the one that this sign-in opened the login page with (a code that another
        // sign-in produced), no token request is made and nothing is shown.
        val fragment = SSOUtilsActions.parseUrlFragment(Uri.parse(url).encodedFragment.orEmpty())
        // A missing "code" key gives null, and then the let block does not run.
        val codeUrl = fragment["code"]
        val sentState = preferencesManager.getStringPrefVal("sso_state")
        // For example, with "abc" stored and a fragment giving state "abc" and code "xyz",
        // getTokens("xyz") runs. If the fragment's state is "abd", or nothing is stored, no
        // request is made.
        if (sentState.isNotEmpty() && fragment["state"] == sentState) codeUrl?.let { getTokens(it) }
    }
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog's JSON, type and view arguments are ignored. Any click dismisses it, clears
        // the stored data and opens login.
        dialog.dismiss()
        RouterLogin.clearDataAndGoLogin(this, preferencesManager)
    }


    private fun handleGetListResponse(code: Int, jsonResponse: JSONObject) {
        when (code) {
            200 -> {
                val ctaNva = jsonResponse.getString("cta_nva")
                val endingcard = ctaNva.takeLast(4)
                val nointernet = jsonResponse.getString("noInternet")
                val tipo = jsonResponse.getString("tipo")
                val tipoInt = tipo.trim().toInt()
                val cupon = jsonResponse.getString("cupon")

                preferencesManager.setIntPrefVal("tipe_available", tipoInt)
                preferencesManager.setStringPrefVal("card_ending", endingcard)
                preferencesManager.setStringPrefVal("no_internet", nointernet)
                preferencesManager.setStringPrefVal("cupon_credito", cupon)

                getCreditoResume(endingcard, nointernet)
            }
            400 -> {
                if (jsonResponse.has("codMen")) {
                    val codMen = jsonResponse.getString("codMen")

                    if (codMen.contains("ERR003")) {
                        preferencesManager.setBooleanPrefVal("formularioCreditoClaroshop", true)
                    } else {
                        preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)
                    }
                    creditUtils.setValuesForWidgetHome(jsonResponse)
                }else{
                    preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)
                }
            }
            else -> {
                preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)
            }
        }
    }

    private fun handleResponseCreditResume(code: Int, response: List<ModelCreditUtils>){
        if(code == 200){
            preferencesManager.setBooleanPrefVal("haveCreditCS", true)
            creditUtils.setCreditAvailable(response[0].creditAvailable.orZero())

            preferencesManager.setDoublePrefVal("credit_imit", response[0].creditLimit.orZero())
            getValidateCreditAccept()
        }
    }

    override fun onBackPressed() {
        // Back first moves through the layout's webView history. If there is none, it goes home
        // with a cleared stack when this activity is the root of its task, as after a deep-link
        // launch; otherwise it uses the default behaviour.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (this.isTaskRoot) {
            // Si esta activity es la raíz de la tarea, vuelve al inicio
            Router.goHome(this, clearStack = true)
        } else {
            super.onBackPressed()
        }
    }
}
