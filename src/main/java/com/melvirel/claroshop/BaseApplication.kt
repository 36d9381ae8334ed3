/*
 * Sets up the application process: onCreate starts third-party SDKs, schedules access-token
 * renewal, loads remote configuration and registers push and analytics identifiers. Most start-up
 * steps are wrapped so one failure is only recorded and the rest still run. The remote
 * configuration drives two chains: a version check that can open the update or maintenance screen,
 * and a credit lookup that runs card list, then card summary, then acceptance. Each step of that
 * lookup is a GlobalScope coroutine that writes its results to SharedPreferencesManager. Token
 * renewal loops through SSOUtils.SSORefresh: success reschedules before the next expiry, and
 * failure retries after expiry with a growing delay.
 */
package com.melvirel.claroshop

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.akamai.botman.CYFMonitor
import com.melvirel.claroshop.configuration.InitConfiguration
import com.melvirel.claroshop.configuration.MainFunctions
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.peticionesAsyncronas.PeticionesAsyncronas
import com.melvirel.claroshop.ui.SplashActivity
import com.melvirel.claroshop.ui.actionsActivity.ActualizarActivity
import com.melvirel.claroshop.ui.actionsActivity.MantenimientoActivity
import com.melvirel.claroshop.utils.Constants
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.sso.RefreshTokenTask
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.emarsys.Emarsys
import com.emarsys.config.EmarsysConfig
import com.emarsys.mobileengage.api.event.EventHandler
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.telrofen.welcome_sdk.IncodeWelcome
import com.instana.android.Instana
import com.instana.android.core.InstanaConfig
import dagger.hilt.android.HiltAndroidApp
import java.io.IOException
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import java.util.Timer
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements EventHandler so push clicks registered in initEmarsys arrive in handleEvent, and
 * SSOUtils.SSORefresh so token refresh results come back to onSuccesSsoRefresh and
 * onFailSsoRefresh.
 */
@HiltAndroidApp(Application::class)
class BaseApplication: Hilt_BaseApplication(), EventHandler, SSOUtils.SSORefresh {
    /**
     * Filled in by Hilt during super.onCreate(), so these are usable only from that point of
     * onCreate onward.
     */
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    @Inject lateinit var apiRepository: ApiRepository

    /**
     * Invoked only in setConfigResume after a successful card summary, which runs inside a
     * GlobalScope coroutine, so OnFinishAction is not called on the main thread.
     */
    private var callback: BaseApplicationInterface? = null

    /**
     * Lets a caller registered through setCallBack learn that the credit summary has been saved to
     * preferences.
     */
    interface BaseApplicationInterface {
        fun OnFinishAction()
    }

    override fun on401SsoRefresh() {
        super.on401SsoRefresh()
    }

    companion object {
        /**
         * Values stored under the "statusVersionCodeApp" preference by validateVersionCodeApp,
         * forceAct, mantenimientoAct and the reset in onCreate.
         */
        const val STATUS_NORMAL = 0
        const val STATUS_ACTUALIZAR = 1
        const val STATUS_MANTENIMIENTO = 2
        var isPushFromEmarsys = false
        var userIdANonymous = ""
        /**
         * Number of consecutive refresh failures; onFailSsoRefresh stops retrying once it passes
         * 2, and onSuccesSsoRefresh sets it back to 0.
         */
        var countErrorSSO = 0
        var viewComing = 0
        var viewComingOnResult = 0
        var resultOk = 0
        var onResult = false
        var onResultSuccess = false
        var objQuickAccess: JSONArray = JSONArray()
        var closeActualizarCintillo = false

        /**
         * Resets only the SSO navigation fields; isPushFromEmarsys, countErrorSSO, objQuickAccess
         * and the other flags keep their values.
         */
        fun clearSsoNavigationPersist(){
            onResult = false
            onResultSuccess = false
            resultOk = 0
            viewComing = 0
            viewComingOnResult = 0
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first so SplashActivity holds the preferences before any later step, such as a push
        // click in handleEvent, reaches it.
        SplashActivity.setPreferencesManager(preferencesManager)
        registerGetActivity()
        initUserAnonymous()
        // Clears a stored update or maintenance status once this build, 14.6, is newer than the
        // version that stored it; for example, a stored 14.5 is reset to STATUS_NORMAL, while a
        // stored 14.6 is kept.
        var statusVersionCodeApp = preferencesManager.getIntPrefVal("statusVersionCodeApp")
        val versionActualizar = preferencesManager.getDoublePrefVal("versionActualizar")
        if(statusVersionCodeApp != STATUS_NORMAL && "14.6".toDouble() > versionActualizar){
            statusVersionCodeApp = STATUS_NORMAL
            preferencesManager.setIntPrefVal("statusVersionCodeApp", statusVersionCodeApp)
        }
        // Each initialiser has its own try block, so a failure is printed and sent to Crashlytics
        // while the following steps still run.
        try {
            initEmarsys()

        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            // Uses the token already saved from a previous session; nothing is scheduled when no
            // token is stored.
            validateTokenRefresh(false)
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            CYFMonitor.initialize(this)
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            initConfig()
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            initInstana()
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            initIncode()
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            // Only catches errors thrown while launching the coroutine; errors from the lookup
            // itself are swallowed in getAdId.
            getAdvertisingId()
        }catch (ex:Exception){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

        // These last calls are not wrapped, so an exception thrown here propagates out of
        // onCreate.
        createNotificationChannels()
        getTokenFirebase()
        getFirebaseID()
        setUserIdAnalitycs()
        setUUID()

    }
    private fun setUUID() {
        try {
            // Keeps one identifier per two-hour window: the same value is reused until 120 minutes
            // have passed since "timestamp_uuid" was written.
            val uuidAnterior = preferencesManager.getStringPrefVal("uuid_user")

            if (uuidAnterior.isNullOrEmpty()) {
                // Primer uso, generamos y guardamos por primera vez
                val nuevoUUID = UUID.randomUUID().toString()
                preferencesManager.setStringPrefVal("uuid_user", nuevoUUID)
                preferencesManager.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
                Log.d("UUID", nuevoUUID)
            } else {
                val nuevoUUID = UUID.randomUUID().toString()
                val timestampAnterior = preferencesManager.getLongPrefVal("timestamp_uuid")

                // For example, with a value saved at 10:00, a launch at 11:59 gives 119 and keeps
                // it, while a launch at 12:00 gives 120 and replaces it.
                val diferenciaMinutos = Utils.differenceInMinutes(timestampAnterior, System.currentTimeMillis())

                Log.d("UUID_C", preferencesManager.getStringPrefVal("uuid_user"))
                if (diferenciaMinutos >= 120) {
                    // Actualiza solo si han pasado al menos 2 horas
                    preferencesManager.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
                    preferencesManager.setStringPrefVal("uuid_user", nuevoUUID)
                }

            }
        } catch (e:Exception) {
            // On any error a fresh identifier and timestamp are written, so "uuid_user" is still
            // set after this method returns.
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            val nuevoUUID = UUID.randomUUID().toString()
            preferencesManager.setStringPrefVal("uuid_user", nuevoUUID)
            preferencesManager.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
        }
    }



    /**
     * Only one callback is held; a later call replaces the earlier one.
     */
    fun setCallBack(callback: BaseApplicationInterface){
        this.callback = callback
    }

    private fun registerGetActivity(){
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun getFuncionesAsyncronas(){
        getPedidos()
        getUltimosVisto()
    }

    fun getPedidosTimer(){
        // Runs on the main thread four seconds after the call; each call queues its own separate
        // request.
        Handler(Looper.getMainLooper()).postDelayed({
            getPedidos()
        }, 4000)
    }

    fun getPedidos(){
        // A new PeticionesAsyncronas is built for each call, so no state is shared between these
        // requests.
        val peticiones = PeticionesAsyncronas(this, preferencesManager, apiRepository)
        peticiones.getPedidos()
    }

    fun getUltimosVisto(){
        val peticiones = PeticionesAsyncronas(this, preferencesManager, apiRepository)
        peticiones.getUltimosVisto()
    }

    private fun getFirebaseID(){
        try {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            // The listener runs asynchronously, so "firebaseInstanceId" is written some time after
            // onCreate returns, and it is set to an empty string when the task fails.
            mFirebaseAnalytics.appInstanceId.addOnCompleteListener(OnCompleteListener { task ->
                if (task.isSuccessful) {
                    // A null result would be stored as the text "null" by the string template
                    // below.
                    val id = task.result
                    Log.d("tokenID", "$id")
                    preferencesManager.setStringPrefVal("firebaseInstanceId","$id")
                } else {
                    preferencesManager.setStringPrefVal("firebaseInstanceId","")
                }
            })
        }catch (ex :Exception){
            preferencesManager.setStringPrefVal("firebaseInstanceId","")
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }

    }

    fun initUserAnonymous(){
        // A new value is generated on every process start and is not saved to preferences.
        userIdANonymous = "an-"+ Utils.generarCodigoAlfanumerico()
    }

    fun setUserIdAnalitycs(){
        // The analytics user property is set only when a user id is stored, so an anonymous
        // session leaves it untouched.
        if(preferencesManager.getStringPrefVal("idUser") != ""){
            FirebaseAnalytics.getInstance(this).setUserProperty("user_id_claroshop", preferencesManager.getStringPrefVal("idUser"))
        }
    }

    // Programa la renovación del token 20 minutos antes de su expiración, o después de ella si el intento anterior falló
    @Throws(ParseException::class, JSONException::class)
    fun validateTokenRefresh(isFail : Boolean){
        // Both onCreate and the refresh callbacks call this; an empty stored token skips
        // scheduling entirely.
        val token: String = preferencesManager.getStringPrefVal("access_token")
        if (token != ""){
            val jwt = SSOUtils.decoded(token)
            // The second JWT segment is the payload, and its "exp" claim holds the expiry in epoch
            // seconds.
            val body = JSONObject(SSOUtils.getJsonJwt(jwt[1]))
            val access_time = body.getString("exp")
            if(access_time != ""){
                // A new Timer is created on every call, so each success or failure schedules one
                // more RefreshTokenTask.
                val timer = Timer()
                val instantAtoken = Instant.ofEpochSecond(access_time.toLong())
                // Normal case: with an expiry at 10:00 the task is scheduled for 09:40.
                var newTime = instantAtoken.minus(20, ChronoUnit.MINUTES)
                if(isFail){
                    // The failure delay is shared and grows by 5 minutes on each failure: starting
                    // from 0, retries fall at 10:05, then 10:10, then 10:15 past a 10:00 expiry.
                    // It is not reset to 0 anywhere in this class.
                    Constants.TIME_FAIL_REFRESH = Constants.TIME_FAIL_REFRESH + 5
                    newTime = instantAtoken.plus(Constants.TIME_FAIL_REFRESH, ChronoUnit.MINUTES)
                }
                val dt1 = Date.from(instantAtoken)
                val dt2 = Date.from(newTime)
                val format: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                format.timeZone = TimeZone.getDefault()
                // Formats and parses back in the default time zone, which drops the milliseconds
                // but keeps the same moment.
                val date: Date = SimpleDateFormat("dd-MM-yyyy HH:mm:ss").parse(format.format(dt2))
                Log.d("TokenTask", "validateTokenRefresh: access_time ${format.format(dt1)}")
                Log.d("TokenTask", "validateTokenRefresh: newTime ${date}")
                // A java.util.Timer runs a task scheduled for a time already past at once, so a
                // token that expires in under 20 minutes is refreshed immediately.
                timer.schedule(
                    RefreshTokenTask(applicationContext, preferencesManager, apiRepository),
                    date
                )
            }
        }
    }

    fun getDirecciones(){
        // Recording the time here lets checkTimeRequestListCredit skip the next credit lookup from
        // setConfig until enough time has passed.
        preferencesManager.setStringPrefVal("timestamp_getList",System.currentTimeMillis().toString())
        getListCredit()
        GlobalScope.launch {
            val urlAddress = "app/v1/address"
            val token = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            val response = apiRepository.get(urlAddress, token)

            if (response.status == NetworkResponse.Status.SUCCESS) {
                try {
                    val config = convertToObject(response.data?.string())
                    val data = config.getJSONObject("data");
                    // Saves a default address only when the response has an "address" array;
                    // otherwise the stored address is left as it was.
                    if(data.has("address")){
                        val jsonArrayAdress = data.getJSONArray("address")
                        saveDireccionPredeterminada(jsonArrayAdress)
                    }
                }catch (ex: Throwable) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    @Throws(JSONException::class)
    fun saveDireccionPredeterminada(data: JSONArray){
        // Only the first address is used; an empty array leaves every stored value unchanged.
        if(data.length() > 0){
            val direccion = data.getJSONObject(0);
            val id = direccion.getString("id");
            var nombre = direccion.getString("nombre");
            var municipio = direccion.getString("calle");
            var cp = direccion.getString("codigoPostal");
            // When "calle" is empty, the full "direccion" text is stored as the street instead.
            if(municipio == ""){
                municipio = direccion.getString("direccion");
            }
            val nombreArray = nombre.split(" ").toTypedArray()
            // Keeps only the first word of the name; for example, "Oficina Norte" with postal code
            // 12345 becomes "Enviar a Oficina - CP 12345".
            nombre = String.format("Enviar a %s - CP %s",nombreArray[0],cp );
            preferencesManager.setStringPrefVal("idDireccionPredeterminada",id);
            preferencesManager.setStringPrefVal("direccionPredeterminada",nombre);
            preferencesManager.setStringPrefVal("cp",cp);
            preferencesManager.setStringPrefVal("calle",municipio);
        }
    }

    private fun initConfig(){
        // Local defaults are loaded first so the app has configuration values before the remote
        // request returns.
        InitConfiguration().firstLoad(preferencesManager)
        GlobalScope.launch {
            val urlConfig = "https://api.shop.example/management/configuration?front=true"
            val response = apiRepository.simpleGet(urlConfig)
            if (response.status == NetworkResponse.Status.SUCCESS) {
                try {
                    val config = convertToObject(response.data?.string())
                    val data = config.getJSONObject("data");
                    // A missing "data" key throws a JSONException here, which is caught below, so
                    // the update or maintenance check is skipped and the stored status stays as it
                    // was.
                    setConfig(data)
                }catch (ex: Throwable) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }else {
                // When the configuration request fails, the status is set to normal so the app is
                // not held on the update or maintenance screen.
                preferencesManager.setIntPrefVal("statusVersionCodeApp", STATUS_NORMAL)
            }
        }
    }

    @Throws(JSONException::class)
    private fun setConfig(data: JSONObject){
        InitConfiguration().initConfig(preferencesManager,data)
        // The version check runs before the credit lookup, and that order also holds when it opens
        // the update or maintenance screen.
        validateVersionCodeApp(data)
        val token = preferencesManager.getStringPrefVal("access_token")
        if(!token.isNullOrEmpty()){
            val timestampLastReq = preferencesManager.getStringPrefVal("timestamp_getList")
            // With no saved timestamp the lookup runs without writing one; only the timed branch
            // below records the time.
            if(timestampLastReq.isNullOrEmpty()){
                // The lookup runs only when this call returns false; a true result skips the
                // credit request entirely.
                if(!SSOUtils.validateTokenAccessGenerateNew(preferencesManager)){
                    getListCredit()
                }
            }else{
                if(checkTimeRequestListCredit()){
                    preferencesManager.setStringPrefVal("timestamp_getList",System.currentTimeMillis().toString())
                    if(!SSOUtils.validateTokenAccessGenerateNew(preferencesManager)){
                        getListCredit()
                    }
                }
            }
        }
    }

    private fun checkTimeRequestListCredit(): Boolean {
        // Called only when the saved value is not empty; any text that is not a number throws
        // here, and initConfig catches it.
        val timestampReq = preferencesManager.getStringPrefVal("timestamp_getList").toLong()
        var response = false
        val difference = Utils.difareceBetweenDate(timestampReq, System.currentTimeMillis());
        // A difference of 1 or more unit of Utils.difareceBetweenDate allows a new credit request.
        if(difference >= 1){
            response = true
        }
        return response
    }

    private fun getListCredit(){
        GlobalScope.launch {
            // On success the card list feeds setConfigListCredit, which starts the card summary
            // request.
            val urlListCredit =  "https://api.shop.example/credito-sears/v1/cards-claro-shop"
            val token = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            val response = apiRepository.get(urlListCredit, token)

            if (response.status == NetworkResponse.Status.SUCCESS) {
                try {
                    val config = convertToObject(response.data?.string())
                    setConfigListCredit(config)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }else{
                try {
                    // A failed response can still carry credit flags in its error object: "si" in
                    // any letter case stores true, and any other value stores false.
                    if(response?.error != null && response.error!!.has("soli_incompleta")){
                        val creditRequestIncomplete = response.error!!.getString("soli_incompleta")
                        if(creditRequestIncomplete.lowercase() == "si"){
                            // When a key is absent from the error object, the stored flag for that
                            // key is left unchanged.
                            preferencesManager.setBooleanPrefVal("creditRequestIncomplete",true)
                        }else{
                            preferencesManager.setBooleanPrefVal("creditRequestIncomplete",false)
                        }
                    }

                    if(response?.error != null && response!!.error!!.has("lista_negra")){
                        val creditBlackList = response!!.error!!.getString("lista_negra")
                        if(creditBlackList.lowercase() == "si"){
                            preferencesManager.setBooleanPrefVal("creditBlackList",true)
                        }else{
                            preferencesManager.setBooleanPrefVal("creditBlackList",false)
                        }
                    }

                    if(response?.error != null && response!!.error!!.has("dias_abandono_solicitud")){
                        try {
                            // A value that is not a number stores 0 instead.
                            val daysLastRequest = response!!.error!!.getString("dias_abandono_solicitud").toString().toInt()
                            preferencesManager.setIntPrefVal("daysLastRequest",daysLastRequest)
                        }catch (ex:Exception){
                            preferencesManager.setIntPrefVal("daysLastRequest",0)
                            ex.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(ex)
                        }
                    }
                }catch (ex:Exception){
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    private fun setConfigListCredit(config: JSONObject) {
        try {
            // Keeps the last four characters; for example, "1234567890" becomes "7890", and a
            // value shorter than four is kept whole.
            var cta_nva = config.getString("cta_nva")
            cta_nva = cta_nva.takeLast(4)
            val no_internet = config.getString("noInternet")
            val cupon = config.getString("cupon")
            val tipo = config.getString("tipo").trim().toString()
            preferencesManager.setStringPrefVal("cupon_credito",cupon)
            // The coupon is stored before this conversion, so a "tipo" that is not a number leaves
            // "cupon_credito" updated but the later values and the summary request skipped.
            preferencesManager.setIntPrefVal("tipe_available",tipo.toInt())
            preferencesManager.setStringPrefVal("card_ending",cta_nva)
            preferencesManager.setStringPrefVal("no_internet",no_internet)
            getResumeCredit(cta_nva, no_internet)
        }catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun getResumeCredit(cardEnding: String, noInternet: String) {
        GlobalScope.launch {
            // Both the card ending and the NoInternet value from the card list go into the path
            // and query of this request.
            val urlResume = "https://api.shop.example/credito-sears/v1/cards/${cardEnding}?NoInternet=${noInternet}"
            val token = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            val response = apiRepository.get(urlResume, token)
            if (response.status == NetworkResponse.Status.SUCCESS) {
                try {
                    // The NumberFormatException from a non-numeric amount in setConfigResume is
                    // not caught there, so it is handled by this catch.
                    setConfigResume(response as NetworkResponse<ResponseBody>)
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    private fun setConfigResume(response: NetworkResponse<ResponseBody>) {
        try {
            val statusCode = response.code;
            if (response.data != null) {

                // Reading the body consumes it, so it is read once here into a string.
                val config = response.data!!.string()
                try {
                    // Only a JSON array answered with status 200 is used, and only its first
                    // element; any other body is ignored.
                    if (config.startsWith("[")) {
                        val jsonArray = JSONArray(config)
                        if (statusCode == 200) {
                            val resultCS = jsonArray.getJSONObject(0)
                            val creditAvailable = resultCS.getString("credit_available")
                            val creditLimit = resultCS.getString("credit_imit")
                            preferencesManager.setBooleanPrefVal("haveCreditCS", true)
                            preferencesManager.setDoublePrefVal(
                                "credit_available",
                                creditAvailable.toDouble()
                            )
                            preferencesManager.setDoublePrefVal("credit_imit", creditLimit.toDouble())
                            preferencesManager.setBooleanPrefVal("verifyWidgetCredit", true)
                            // Notifies the registered callback only after the amounts and flags
                            // are saved, so it can read them from preferences.
                            callback?.OnFinishAction()
                            Log.d("datos", "getCreditAvailable: $jsonArray")
                            getCreditAvailable()
                        }
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }
    }

    private fun getCreditAvailable(){
        GlobalScope.launch {
            // The access token is sent twice, both in the query string and in the Authorization
            // header.
            val url = "app/v1/claroshop-credit?token=${preferencesManager.getStringPrefVal("access_token")}"
            val token = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            val response = apiRepository.get(url, token)

            if (response.status == NetworkResponse.Status.SUCCESS) {
                // Only a successful response writes these flags; a failed one leaves both as they
                // were.
                preferencesManager.setBooleanPrefVal("credit_accept", true)
                preferencesManager.setBooleanPrefVal("login_error_credit_cs", false)
            }
        }
    }

    @Throws(JSONException::class)
    private fun validateVersionCodeApp(data:JSONObject){
        // The values in the lists are compared for exact equality with this build's version
        // number.
        val currentVE = "14.6".toDouble()
        val upgrade = data.getJSONObject("upgrade");
        val textDialog = upgrade.getJSONArray("features");
        val textFeatures = textDialog.toString();
        preferencesManager.setStringPrefVal("arrayText", textFeatures)
        val version_upgrade = data.getJSONArray("app_version_force");
        val version_down = data.getJSONArray("app_version_down");
        // The force list is checked first, so a version listed in both lists opens the update
        // screen; for example, with force [14.5, 14.6] this build calls forceAct and returns.
        for (i in 0 until version_upgrade.length()) {
            if (version_upgrade.getDouble(i) == currentVE) {
                forceAct(textDialog);
                return;
            }
        }
        for (i in 0 until version_down.length()) {
            if (version_down.getDouble(i) == currentVE) {
                mantenimientoAct();
                return;
            }
        }
        // Reached only when no entry in either list matches.
        preferencesManager.setIntPrefVal("statusVersionCodeApp", STATUS_NORMAL)
    }

    private fun forceAct(arrayText:JSONArray) {
        // Saving the status together with 14.6 lets onCreate clear it once a newer build is
        // installed.
        preferencesManager.setIntPrefVal("statusVersionCodeApp", STATUS_ACTUALIZAR)
        preferencesManager.setDoublePrefVal("versionActualizar", "14.6".toDouble())
        val intent = Intent(this, ActualizarActivity::class.java)
        intent.putExtra("arrayText", arrayText.toString())
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the Application
        // context and not from an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun mantenimientoAct() {
        preferencesManager.setIntPrefVal("statusVersionCodeApp", STATUS_MANTENIMIENTO)
        preferencesManager.setDoublePrefVal("versionActualizar", "14.6".toDouble())
        val intent = Intent(this, MantenimientoActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun initIncode(){
        IncodeWelcome.Builder(this, "https://saas-api.incodesmile.com/0/").build()
    }

    private fun initInstana(){
        val config = InstanaConfig(
            "YOUR_INSTANA_KEY",
            "https://eum-orange-saas.instana.io/mobile",
        )
        // User details are read from preferences at start-up, so they reflect the last stored
        // session and are not updated after a later login in this class.
        Instana.setup(this, config)

        val idCustomer = preferencesManager.getStringPrefVal("idUser")
        val customerName = preferencesManager.getStringPrefVal("name")
        val customerEmail = preferencesManager.getStringPrefVal("email")
        Instana.setUserId(idCustomer)
        Instana.setUserName(customerName)
        Instana.setUserEmail(customerEmail)
        Instana.getMeta().put("userId", idCustomer)
        Instana.getMeta().put("userEmail", customerEmail)
        Instana.getMeta().put("postalCode", preferencesManager.getStringPrefVal("cp"))

    }

    fun initEmarsys(){
        val emarsysConfig = EmarsysConfig(this, "YOUR_EMARSYS_APP_CODE", "YOUR_EMARSYS_MERCHANT_ID")
        Emarsys.setup(emarsysConfig)
        // Routes push notification clicks to handleEvent on this object.
        Emarsys.getPush().setNotificationEventHandler(this)
    }

    fun getTokenFirebase(){
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(
                        "firebase_token",
                        "Fetching FCM registration token failed",
                        task.exception
                    )
                    return@addOnCompleteListener
                }
                val token = task.result
                sendEmarsysFirebaseToken(token)
            }
    }
    fun sendEmarsysFirebaseToken(token: String) {
        // The same token is sent to the server, stored under "token_firebase" and handed to the
        // push SDK, in that order.
        MainFunctions.sendTokenFirebaseToServer(token, preferencesManager, apiRepository);
        preferencesManager.setStringPrefVal("token_firebase", token)
        Log.d("datos", "sendEmarsysFirebaseToken: $token")
        Emarsys.getPush().setPushToken(token)
    }

    private fun createNotificationChannels() {
        // The channel's description is "emarsys push", which ties it to the push SDK set up in
        // initEmarsys.
        createNotificationChannel("com.melvirel.claroshop.notify", "claro_chanel", "emarsys push", NotificationManager.IMPORTANCE_HIGH)
    }

    private fun getAdvertisingId(){
        GlobalScope.launch {
            // Runs off the main thread, as the advertising ID client requires; the value is stored
            // when the lookup finishes, after onCreate has returned.
            val aid = getAdId()
            preferencesManager.setStringPrefVal("advertisingID", "$aid");
        }

    }

    private suspend fun getAdId(): String {
        return withContext(Dispatchers.Default) {
            var adInfo: AdvertisingIdClient.Info
            var mAdvertisingID = ""
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
                // Any failure or a null id leaves the empty string, so "advertisingID" is stored
                // as empty.
                mAdvertisingID = adInfo.id ?: ""
            } catch (e: Exception) {
            }
            mAdvertisingID
        }
    }

    private fun createNotificationChannel(id: String, name: String, description: String, importance: Int) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationChannel = NotificationChannel(id, name, importance)
        notificationChannel.description = description
        notificationManager.createNotificationChannel(notificationChannel)
    }
   override fun handleEvent(context: Context, eventName: String, payload: JSONObject?) {
       // Only payloads that carry "click_action" are handled; any other event is ignored.
       if(payload != null && payload.has("click_action")){
            isPushFromEmarsys = true
            val intentUri = payload.getString("click_action")
            // Passes the current activity and the preferences to SplashActivity before it routes
            // the URL.
            SplashActivity.setterActivityAndPreferences(SplashActivity.getActivity(), preferencesManager)
            TagueoKeys.tagueoClick(this,"push_notification_cs",TagueoModel.tagueoCustomString("url", intentUri))
            SplashActivity.goValidateUrl(intentUri)
        }
    }

    override fun onSuccesSsoRefresh() {
        // A success resets the failure count and schedules the next refresh for 20 minutes before
        // the new token expires.
        countErrorSSO = 0
        try {
            validateTokenRefresh(false)
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    override fun onFailSsoRefresh(code: Int) {
        try {
            // Retries while the count is 0, 1 or 2, raising it to 3; a fourth failure in a row
            // schedules no further refresh.
            if(countErrorSSO <= 2){
                countErrorSSO = countErrorSSO + 1
                validateTokenRefresh(true)
            }
        }catch (ex:Throwable){
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun getCostoEnvio(): Double {
        // Returns whatever minimum shipping price was last saved under "min_shipping_price".
        return preferencesManager.getDoublePrefVal("min_shipping_price")
    }

}
