/*
 * Renews SSO tokens with an OpenID Connect refresh_token grant and reads the stored JWTs to decide
 * when renewal is due. One ssoRefresh overload observes the result of dataAccess, shows a loading
 * dialog if asked, and reports through SsoRefreshViewAction. The other overload calls the API
 * inside a GlobalScope coroutine and reports through SSORefresh. On success, both store the new
 * tokens through saveTokens before calling back. Companion helpers split a JWT, decode its payload
 * and compare its exp or iat claim with the current time.
 */
package com.melvirel.claroshop.utils.sso

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MyLifecycleOwner
import com.melvirel.claroshop.utils.Constants
import com.melvirel.claroshop.utils.Dialogos
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class SSOUtils(val context: Context, val preferencesManager: SharedPreferencesManager, val api:ApiRepository) {

    /**
     * Set only by initLoading; the view-action ssoRefresh calls initLoading first, so the observer
     * can use the dialog safely.
     */
    lateinit var loading:AlertDialog

    fun initLoading(activity:Activity){
        loading = Dialogos.showLoading(activity)
    }

    /**
     * The dialog is always created, but it is shown and dismissed only when loadingCondition is
     * true; context must be an Activity or the cast below throws.
     */
    fun ssoRefresh(ssoRefreshViewAction: SsoRefreshViewAction,
                   loadingCondition:Boolean = false){
        initLoading(activity = context as Activity)
        val data = dataAccess {
            val refreshToken = preferencesManager.getStringPrefVal("refresh_token")

            api.postGetTokenRefreshSSO(
                "https://sso.example/auth/realms/store/protocol/openid-connect/token",
                refreshToken,
                "refresh_token",
                "CLIENT_ID",
                "storeapp://www.store.example/authenticated"
            )
        }

        // The observer switches on the response status; each branch closes the dialog first when
        // loadingCondition enabled it.
        data.observe(MyLifecycleOwner(),{ networkResponse ->
            when (networkResponse.status) {
                NetworkResponse.Status.LOADING -> {
                    if(loadingCondition) {
                        loading.show()
                    }
                }
                NetworkResponse.Status.SUCCESS -> {
                    if(loadingCondition) {
                        loading.dismiss()
                    }
                    // Tokens are stored before the success callback runs, so the callback already
                    // reads the new values from preferences.
                    val found = networkResponse.data?.string().convertToObject()
                    saveTokens(found)
                    ssoRefreshViewAction.onSuccesSsoRefreshViewAction()

                }
                NetworkResponse.Status.ERROR -> {
                    if(loadingCondition) {
                        loading.dismiss()
                    }
                    when (networkResponse.code) {
                        // A 400 whose body has error "invalid_grant" goes to
                        // on401SsoRefreshViewAction; any other 400 goes to
                        // onFailSsoRefreshViewAction with code 400.
                        400 -> {
                            // An expired or revoked refresh token is handled like a 401
                            val temp =  networkResponse.error
                            if(temp!=null
                                && temp.has("error")
                                && temp.getString("error")=="invalid_grant"){
                                    ssoRefreshViewAction.on401SsoRefreshViewAction()

                                }else{
                                ssoRefreshViewAction.onFailSsoRefreshViewAction(networkResponse.code)
                                // Ends only this observer call; no work follows it in the lambda.
                                return@observe
                            }
                        }
                        401 -> {
                            ssoRefreshViewAction.on401SsoRefreshViewAction()
                        }
                        else -> {

                        ssoRefreshViewAction.onFailSsoRefreshViewAction(networkResponse.code)
                        }
                    }

                }
            }
        })
    }

    /**
     * No dialog and no observer: the request runs on GlobalScope's default dispatcher, so
     * callbacks run off the main thread; on401SsoRefresh is never called here.
     */
    fun ssoRefresh(ssoRefresh: SSORefresh){

        GlobalScope.launch {
            val refreshToken = preferencesManager.getStringPrefVal("refresh_token")



            val networkResponse = api.postGetTokenRefreshSSO(
                "https://sso.example/auth/realms/store/protocol/openid-connect/token",
                refreshToken,
                "refresh_token",
                "CLIENT_ID",
                "storeapp://www.store.example/authenticated"
            )

            // Statuses other than SUCCESS and ERROR, such as LOADING, fall into the empty else
            // branch and are ignored.
            when (networkResponse.status) {
                NetworkResponse.Status.SUCCESS -> {
                    val found = networkResponse.data?.string().convertToObject()
                    saveTokens(found)
                    ssoRefresh.onSuccesSsoRefresh()

                }
                NetworkResponse.Status.ERROR -> {
                    // 400 and 401 are not reported to the caller
                    when (networkResponse.code) {
                        400 -> {}
                        401 -> {}
                        else -> {
                            ssoRefresh.onFailSsoRefresh(networkResponse.code)
                        }
                    }

                }
                else -> {}
            }
        }
    }



    /**
     * Writes nothing unless both token fields are present; a successful write also resets
     * Constants.TIME_FAIL_REFRESH to 0.
     */
    @Throws(JSONException::class)
    fun saveTokens(json:JSONObject){
        if(json.has("access_token") && json.has("refresh_token")) {
            val access = json.getString("access_token")
            val refresh = json.getString("refresh_token")

            preferencesManager.setStringPrefVal("access_token", access)
            preferencesManager.setStringPrefVal("refresh_token", refresh)
            Constants.TIME_FAIL_REFRESH = 0
        }
    }

    companion object{



        /**
         * Splits on a literal dot, so a JWT header.payload.signature gives three parts and index 1
         * is the payload; a token with no dot has no index 1.
         */
        fun decoded(JWTEncoded: String): Array<String> {
            return JWTEncoded.split("\\.".toRegex())
                .toTypedArray()

        }

        fun getJsonJwt(strEncoded:String):String{
            // URL_SAFE matches the Base64url alphabet of JWT segments; the result is the payload's
            // JSON text.
            val decodedBytes: ByteArray = Base64.decode(strEncoded, Base64.URL_SAFE)
            return String(decodedBytes, Charsets.UTF_8)
        }

        // True once the refresh token is within 20 minutes of its expiry
        @Throws(JSONException::class)
        fun validateTokenTimeRefresh(preference: SharedPreferencesManager):Boolean{
            val value =preference.getStringPrefVal("refresh_token")
            return if(value!="") {
                val split = decoded(value)
                val jsom = JSONObject(getJsonJwt(split[1]))
                val tempValue = jsom.getString("exp")

                // The check is true once now passes exp minus 20 minutes; for example, exp 10000
                // gives a threshold of 8800, so true from second 8801.
                Instant.ofEpochSecond(tempValue.toLong()).minus(20,ChronoUnit.MINUTES).isBefore(getCurrentTimeEpoc())

            }else{
                false
            }
        }
        

        /**
         * Applies the same 20-minute expiry test to the access token; an empty stored token
         * returns false.
         */
        fun validateTokenAccessGenerateNew(preference: SharedPreferencesManager):Boolean{
            val value =preference.getStringPrefVal("access_token")
            return if(value!="") {
                val split = decoded(value)
                val jsom = JSONObject(getJsonJwt(split[1]))
                val tempValue = jsom.getString("exp")

                Instant.ofEpochSecond(tempValue.toLong()).minus(20,ChronoUnit.MINUTES).isBefore(getCurrentTimeEpoc())

            }else{
                false
            }
        }

        @Throws(JSONException::class)
        fun validateTokenTimeAccess(preference: SharedPreferencesManager):Pair<Boolean,Long>{
            val value =preference.getStringPrefVal("access_token")
            return if(value!="") {
                val split = decoded(value)
                val jsom = JSONObject(getJsonJwt(split[1]))
                val tempValue = jsom.getString("iat")

                // The elapsed time is in milliseconds despite the variable name; for example, iat
                // 60 seconds ago gives 60000.
                val seconds = Instant.ofEpochSecond(tempValue.toLong()).until(
                getCurrentTimeEpoc(),ChronoUnit.MILLIS)

                // A positive gap returns it plus 500 ms, so iat 60 seconds ago gives (true,
                // 60500); an iat now or in the future gives (false, 0).
                if(seconds>0){
                    Pair(true,seconds+500)
                }else{
                    Pair(false,0)
                }


            }else{
                // An empty access token is logged to Crashlytics and recorded as a non-fatal
                // exception before returning (false, 0).
                val ex = Exception("access_token_error")
                FirebaseCrashlytics.getInstance().log("El accesstoken esta vació")
                FirebaseCrashlytics.getInstance().recordException(ex)
                Pair(false,0)
            }
        }

        /**
         * All of the expiry checks take the current time from this one method.
         */
        fun getCurrentTimeEpoc():Instant {
            return Instant.now()
        }
    }

    /**
     * on401SsoRefresh has a default empty body, so implementers may omit it.
     */
    interface SSORefresh{
        fun onSuccesSsoRefresh()
        fun onFailSsoRefresh(code:Int)
        fun on401SsoRefresh(){}

    }

    /**
     * Implementers must provide all three callbacks; the 401 callback also covers a 400
     * "invalid_grant" response.
     */
    interface SsoRefreshViewAction{
        @Throws(JSONException::class)
        fun onSuccesSsoRefreshViewAction()
        fun onFailSsoRefreshViewAction(code:Int)
        fun on401SsoRefreshViewAction()
    }
}
