/*
 * Runs a chain of startup steps from this screen. It checks the saved session tokens, reloads
 * remote configuration, fetches the user profile, saved addresses and credit data, and then hands
 * off to a deep link or to the home screen. Each step observes a LiveData request from a view
 * model or from ICreditUtils, with this activity as owner, and on success calls the next step, so
 * these callbacks set the order. Errors in the configuration or profile steps end in logOut, while
 * an ERROR status from the address or credit requests leads to goNext, so the user still enters
 * the app. Results are stored under SharedPreferencesManager keys.
 */
package com.melvirel.claroshop.ui.retrocompatibilidad

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.configuration.InitConfiguration
import com.melvirel.claroshop.configuration.MainFunctions
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityRetrocompatibilidadBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.home.HomeActivity
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.emarsys.Emarsys
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.singular.sdk.Singular
import com.singular.sdk.SingularConfig
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.ResponseBody
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * Hilt fills the three lateinit fields during super.onCreate in the generated base class, so they
 * must not be read before that call.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RetrocompatibilidadActivity: Hilt_RetrocompatibilidadActivity() {

    @Inject lateinit var apiRepository: ApiRepository
    @Inject lateinit var creditUtils: ICreditUtils
    @Inject lateinit var preferencesManager : SharedPreferencesManager

    private val vmRetrocompatibilidad: ViewModelRetrocompatibilidad by viewModels()
    private val vmLogin: LoginViewModel by viewModels()

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val bindind: ActivityRetrocompatibilidadBinding by lazy {
        ActivityRetrocompatibilidadBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindind.root)
        initUi()
        // initValidation only starts the asynchronous chain, so onCreate returns before any
        // request has finished.
        initValidation()
    }

    private fun initUi() {
        bindind.run {

        }
    }

    private fun initValidation() {
        try {
            // When validateTokenTimeRefresh returns true, the session is dropped through logOut.
            // Only a false result keeps the tokens and goes on to configuration loading.
            val validate = SSOUtils.validateTokenTimeRefresh(preferencesManager)
            if (!validate) {
                // The three token values are read before clearData wipes every stored preference
                // and are then written back, so all other stored data is discarded but these
                // tokens remain. The value read from token_user is stored again under
                // access_token.
                val tokenUser = preferencesManager.getStringPrefVal("token_user")
                val refreshToken = preferencesManager.getStringPrefVal("refresh_token")
                val tokenfirebase = preferencesManager.getStringPrefVal("token_firebase")
                preferencesManager.clearData()
                preferencesManager.setStringPrefVal("access_token", tokenUser)
                preferencesManager.setStringPrefVal("refresh_token", refreshToken)
                preferencesManager.setStringPrefVal("token_firebase", tokenfirebase)

                initConfig()
            }else{
                logOut()
            }
        }catch (e:Throwable){
            // Any throwable is reported to Crashlytics and handled like a rejected session,
            // through logOut.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            logOut()
        }
    }

    private fun initConfig() {
        InitConfiguration().firstLoad(preferencesManager)
        // Only SUCCESS and ERROR act here. Any other status is ignored by the empty else branch.
        vmRetrocompatibilidad.getConfigInfo().observe(this@RetrocompatibilidadActivity) {response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        // The body is read as a string and its data object is taken out. If the
                        // data key is missing, JSONException is thrown, caught below, and leads to
                        // logOut.
                        val config = response.data?.string().convertToObject().getJSONObject("data")
                        setConfig(config)

                    }catch (e:Throwable){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        logOut()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    logOut()
                }
                else -> {}
            }
        }
    }

    private fun setConfig(data: JSONObject){
        Log.d("RETRO", "SETDATAS")
        try {
            // The downloaded configuration is applied to the preferences. The login steps continue
            // only if this finishes without an exception.
            InitConfiguration().initConfig(preferencesManager,data)
            initLogin()
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            logOut()
        }
    }

    private fun initLogin() {
        Log.d("RETRO", "INITLOGIN")
        // The Firebase token is sent through MainFunctions without waiting for a result, and the
        // profile request starts right after.
        MainFunctions.sentTokenFirebaseLogin(preferencesManager, apiRepository)
        getUserData()
    }
    private fun getUserData() {
        vmLogin.getUserInfo().observe(this@RetrocompatibilidadActivity) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        // Each getString throws if its key is absent, so a profile missing any of
                        // these fields ends in logOut instead of a partial save.
                        val data = response.data?.string().convertToObject().getJSONObject("data")
                        // The email is passed twice, once as is and once run through Utils.md5.
                        vmLogin.saveUser(
                            data.getString("id"),
                            data.getString("name"),
                            data.getString("last_name"),
                            data.getString("second_last_name"),
                            data.getString("gender"),
                            data.getString("birthday"),
                            data.getString("email"),
                            Utils.md5(data.getString("email")),
                            data.getString("session_token")
                        )
                        // Emarsys
                        Emarsys.getPush()
                            .setPushToken(preferencesManager.getStringPrefVal("token_firebase"))
                        // The Emarsys push token comes from the token_firebase value that survived
                        // the clear step in initValidation. The contact is set with the profile's
                        // id.
                        Emarsys.setContact(20164, data.getString("id"))

                        // Tag
                        trackLogin()
                        // Addresses are requested only after saving the profile, Emarsys setup and
                        // tagging have all completed without an exception.
                        getDirecciones()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        logOut()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    logOut()
                }
                else -> {}
            }
        }
    }

    fun trackLogin() {
        TagueoModel.singularLogin()
        TagueoModel.tagueoAnalitycs(
            this,
            "login",
            TagueoModel.tagueoCustomString("metodo_de_login", "correo")
        )
        // idUser is read from preferences when this runs, which is after saveUser in getUserData.
        FirebaseAnalytics.getInstance(this).setUserId(preferencesManager.getStringPrefVal("idUser"))
        FirebaseAnalytics.getInstance(this).setUserProperty(
            "user_id_claroshop",
            preferencesManager.getStringPrefVal("idUser")
        )
    }

    private fun getDirecciones() {
        Log.d("RETRO", "GETDIRECCIONES")
        vmLogin.getDirecciones().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    val data = response.data?.string().convertToObject().getJSONObject("data")
                    // If there is no address array, nothing is saved, but the chain still moves on
                    // to the credit list.
                    if (data.has("address")) {
                        vmLogin.saveDireccionPredeterminada(data.getJSONArray("address"))
                    }
                    getListCredit()
                }
                NetworkResponse.Status.ERROR -> {
                    // An address request error skips every credit step and goes straight to
                    // goNext.
                    goNext()
                }
                else -> {}
            }
        }
    }

    private fun getListCredit() {
        Log.d("RETRO", "GETLISTCREDIT")
        creditUtils.getListCredit().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        val jsonResponse: JSONObject = response.data?.string().convertToObject()
                        // The HTTP code picks the branch in handleGetListResponse, not the status,
                        // so a SUCCESS status can still land in the 400 or default branch.
                        handleGetListResponse(response.code, jsonResponse)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        goNext()
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    try {
                        // For an ERROR status, the error body goes through the same handler. If
                        // the handler throws, for example from toInt, the goNext call below is
                        // skipped and goNext is reached from the catch instead.
                        response.error?.let { errorResponse ->
                            handleGetListResponse(response.code, errorResponse)
                        }
                        goNext()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        goNext()
                    }
                }
                else -> {}
            }
        }
    }
    /**
     * Writes the credit list response into preferences. Only the 200 branch continues the chain,
     * by calling getCreditoResume; the other branches set flags and return.
     */
    private fun handleGetListResponse(responseCode: Int, jsonResponse: JSONObject) {
        when (responseCode) {
            200 -> {
                // Only the last four characters of cta_nva are kept, so "1234567812345678" becomes
                // "5678". A string shorter than four characters is kept whole.
                val card = jsonResponse.getString("cta_nva").takeLast(4)
                val internet = jsonResponse.getString("noInternet")
                // tipo is trimmed before parsing, so " 2 " gives 2. A non-numeric value throws
                // NumberFormatException before any preference in this branch is written, because
                // all the reads come before the writes.
                val type = jsonResponse.getString("tipo").trim().toInt()
                val cupon = jsonResponse.getString("cupon")
                preferencesManager.setIntPrefVal("tipe_available", type)
                preferencesManager.setStringPrefVal("card_ending", card)
                preferencesManager.setStringPrefVal("no_internet", internet)
                preferencesManager.setStringPrefVal("cupon_credito", cupon)
                // The card ending is passed as the first argument, whose parameter is named tipo.
                getCreditoResume(card, internet)
            }

            400 -> {
                // If codMen contains ERR003 anywhere, the form flag is set. Any other code, or no
                // codMen at all, sets login_error_credit_cs.
                if (jsonResponse.has("codMen")) {
                    val codMen = jsonResponse.getString("codMen")
                    if (codMen.contains("ERR003")) {
                        preferencesManager.setBooleanPrefVal("formularioCreditoClaroshop", true)

                    } else {
                        preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)

                    }
                }else{
                    preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)

                }
                // Both 400 outcomes pass the same response to setValuesForWidgetHome.
                creditUtils.setValuesForWidgetHome(jsonResponse)
            }

            else -> {
                preferencesManager.setBooleanPrefVal("login_error_credit_cs", true)

            }
        }
    }
    private fun getCreditoResume(tipo: String, noInternet: String) {
        Log.d("RETRO", "CREDITRESUMEN")
        creditUtils.getCreditResume(tipo, noInternet).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        // data is force-unwrapped. A null value throws and reaches the catch,
                        // which continues with goNext, the same as an empty list does.
                        val responseAmount = response.data!!
                        if (responseAmount.isNotEmpty()) {
                            handleResponseCreditResume(response.code, responseAmount)
                        } else {
                            goNext()
                        }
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
    private fun handleResponseCreditResume(responseCode: Int, model: List<ModelCreditUtils>) {
        if (responseCode == 200) {
            preferencesManager.setBooleanPrefVal("haveCreditCS", true)
            // The caller passes only a non-empty list, so model[0] exists. Any further entries are
            // ignored.
            creditUtils.setCreditAvailable(UtilsFunctions.orZero(model[0].creditAvailable))
            preferencesManager.setDoublePrefVal("credit_imit",UtilsFunctions.orZero(model[0].creditLimit))

            // Credit acceptance is checked only after a 200 resume response has stored the
            // available credit and the limit.
            getValidateCreditAccept()
        } else {
            goNext()
        }
    }
    private fun getValidateCreditAccept() {
        Log.d("RETRO", "VALIDATECREDIT")
        creditUtils.getValidateCreditAccept().observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    // credit_accept is set only on SUCCESS. Both outcomes end the chain in goNext.
                    preferencesManager.setBooleanPrefVal("credit_accept", true)
                    goNext()
                }
                NetworkResponse.Status.ERROR -> {
                    goNext()
                }
                else -> {}
            }
        }
    }

    /**
     * Picks the exit path once loading is done. Facebook and Singular are started first because
     * their callbacks can open a deep link themselves. After that, a non-empty click_action extra
     * wins over the intent data URI, and the delayed home navigation runs only when neither is
     * present.
     */
    private fun goNext(){
        Log.d("RETRO", "NEXT")

        try {
            deepLinkFacebook()
            initSingular()
            if (intent.getStringExtra("click_action").orEmpty()!= "") {
                SplashActivity.goValidateUrl(intent.getStringExtra("click_action").orEmpty())
            } else if(intent.data!=null){
                SplashActivity.goValidateUrl(intent.data.toString())
            }else{
                if (!BaseApplication.isPushFromEmarsys) {
                    // The non-daemon timer waits 1200 ms. goActivity checks isPushFromEmarsys
                    // again when it fires, so a deferred Facebook or Singular link that arrives
                    // during the wait stops the home navigation.
                    Timer("Splash", false).schedule(object : TimerTask() {
                        override fun run() {
                            goActivity()
                        }
                    }, 1200)
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            logOut()
        }
    }

    private fun initSingular() {

        val config = SingularConfig("YOUR_SINGULAR_API_KEY", "YOUR_SINGULAR_SECRET")//Appi Key y Secreto
        // The preferences here are read through SplashActivity.preferencesManager, not the
        // injected preferencesManager.
        val userId = SplashActivity.preferencesManager.getStringPrefVal("idUser")
        // The custom user id and the FCM token are added only when their stored strings are
        // non-empty.
        if (userId != "") {
            config.withCustomUserId(userId)
        }
        // A non-empty Singular deep link sets isPushFromEmarsys, which stops goActivity from
        // opening the home screen, and is then routed through SplashActivity.goValidateUrl.
        config.withSingularLink(intent) { params ->
            val deeplink = params.deeplink
            if (deeplink != "") {
                //Deep link que venga de Singular
                BaseApplication.isPushFromEmarsys = true
                SplashActivity.goValidateUrl(deeplink)
            }
        }
        Singular.init(this, config)
        val token = SplashActivity.preferencesManager.getStringPrefVal("token_firebase")
        if (token != "") {
            Singular.setFCMDeviceToken(token)
        }
    }

    private fun deepLinkFacebook() {
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The deferred app link is fetched asynchronously. If one exists, it sets the same flag
        // before routing, just as the Singular link does.
        AppLinkData.fetchDeferredAppLinkData(
            this
        ) { appLinkData: AppLinkData? ->
            if (appLinkData != null) {
                BaseApplication.isPushFromEmarsys = true
                val targetUri = appLinkData.targetUri.toString()
                SplashActivity.goValidateUrl(targetUri)
            }
        }
    }
    private fun goActivity() {
        if (!BaseApplication.isPushFromEmarsys) {
            // The home screen opens and this activity finishes only when no deep link has set the
            // flag and statusVersionCodeApp is 0. Otherwise this method does nothing.
            if (SplashActivity.preferencesManager.getIntPrefVal("statusVersionCodeApp") == 0) {
                startActivity(Intent(this, HomeActivity::class.java))
                finish()
            }
        }
    }

    fun logOut() {
        // The result of the SSO logout request does not matter, because SUCCESS and ERROR both
        // clear local data. The user is signed out locally even when the server call fails.
        val response = vmLogin.ssoLogOut()
        response.observe(this) { response ->
            val (_, status) = response

            when (status) {
                NetworkResponse.Status.SUCCESS -> {
                    clearSharedData()
                }

                NetworkResponse.Status.ERROR -> {
                    clearSharedData()
                }

                else -> {
                }
            }
        }
    }

    fun clearSharedData() {
        // Wipes every preference, including the tokens that initValidation kept, before routing
        // home.
        preferencesManager.clearData()
        Router.goHome(this, true, true)
    }
}
