/*
 * Sends the device's push token to the server's push-notification endpoint, using the access token
 * and push token kept in preferences. Both public entry points read preferences, check that the
 * needed values are non-empty and then call sendToken. sendToken builds a JSON body with both
 * tokens and posts it in a background coroutine. Nothing here writes either token back to
 * preferences.
 */
package com.melvirel.claroshop.configuration

import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class MainFunctions {

    companion object{

        /**
         * Sends nothing if either token is empty, or if the new token equals the stored one (for
         * example, a new "abc" with a stored "abc").
         */
        fun sendTokenFirebaseToServer(token: String, preferences: SharedPreferencesManager, apiRepository: ApiRepository) {
            val access_token  : String =  preferences.getStringPrefVal("access_token")
            if (token != ""  && access_token != "") {
                // Only send when the token differs from the one already stored
                if(token!=preferences.getStringPrefVal("token_firebase")){
                    sendToken(access_token, token, apiRepository)
                }
            }
        }

        /**
         * Resends the stored push token without comparing it to anything, whenever both stored
         * values are non-empty.
         */
        fun sentTokenFirebaseLogin(preferences: SharedPreferencesManager, apiRepository: ApiRepository) {
            val access_token  : String =  preferences.getStringPrefVal("access_token")
            val token_firebase  : String =  preferences.getStringPrefVal("token_firebase")
            if (token_firebase != ""  && access_token != "") {
                sendToken(access_token, token_firebase, apiRepository)
            }
        }

        @OptIn(DelicateCoroutinesApi::class)
        fun sendToken(accessToken: String, token: String, apiRepository: ApiRepository) {
            val jsonObjectParam = JSONObject()
            jsonObjectParam.put("firebase_token", token)
            jsonObjectParam.put("session_token", accessToken)

            // GlobalScope.launch returns at once, so the caller never receives the post result.
            GlobalScope.launch {
                apiRepository.post("app/v1/push-notification", jsonObjectParam.createRequestBody(), "Bearer $accessToken")
            }
        }
    }
}
