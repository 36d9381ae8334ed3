/*
 * Drives the phone-code (OTP) steps of a credit flow: asking for a code by SMS or WhatsApp,
 * checking it, accepting store credit and requesting a score evaluation. Each public method builds
 * a URL or JSON body from its arguments and values read from SharedPreferencesManager. It then
 * wraps one ApiRepository call in dataAccess and returns the resulting LiveData of
 * NetworkResponse<ResponseBody> for the screen to observe. Two backends are used: the app API gets
 * the access token as a query parameter and as a Bearer header, while the caja API gets the Bearer
 * header plus the stored csc-key.
 */
package com.melvirel.claroshop.ui.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.RouterCredito

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class OtpViewModel @Inject constructor(
    private val api: ApiRepository,
    private val handleState: SavedStateHandle,
    private val preference: SharedPreferencesManager
) : ViewModel() {

    /**
     * Only RouterCredito.CREDITO_VIEW_COMING_SOLICITUD_CREDITO selects the credit endpoint; every
     * other value, including unexpected ones, goes to the caja endpoint. The expression body
     * returns whichever branch's LiveData is produced.
     */
    fun sendSMSNotification(viewComming: Int) =
        if(viewComming == RouterCredito.CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
            sendSMSNotificationCredit()
        } else {
            sendSMSNotificationCaja()
        }

    /**
     * Uses the same routing rule as sendSMSNotification, but picks the WhatsApp variant of each
     * backend.
     */
    fun sendWhatsNotification(viewComming: Int) =
        if(viewComming == RouterCredito.CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
            sendWhatsNotificationCredit()
        } else {
            sendWhatsNotificationCaja()
        }
    private fun sendSMSNotificationCredit(): LiveData<NetworkResponse<ResponseBody>> {
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            // The access token travels twice, once in the token query parameter and once as the
            // Bearer header, and the template is fixed to registry.
            val url = "https://api.tienda.example/app/v1/sms-notification?token=${
                    token
                
            }&template=registry"
            api.get(url, "Bearer $token")
        }
    }

    private fun sendWhatsNotificationCredit(): LiveData<NetworkResponse<ResponseBody>> {
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            // Differs from the SMS request only by canal=whatsapp.
            val url = "https://api.tienda.example/app/v1/sms-notification?token=${
                    token
                
            }&canal=whatsapp&template=registry"

            api.get(url, "Bearer $token")
        }
    }

    private fun sendSMSNotificationCaja(): LiveData<NetworkResponse<ResponseBody>> {
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            // Caja requests go through getCscKey so the stored csc-key is sent with the Bearer
            // token. The URL carries no query parameters, which selects the default channel.
            val cscKey = preference.getStringPrefVal("csc-key")

            val url = "https://api.tienda.example/caja/api/sms-notification"

            api.getCscKey(url, cscKey, "Bearer $token")
        }
    }

    private fun sendWhatsNotificationCaja(): LiveData<NetworkResponse<ResponseBody>> {
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            val cscKey = preference.getStringPrefVal("csc-key")

            // The caja API selects WhatsApp with a via parameter, whereas the app API uses canal.
            val url = "https://api.tienda.example/caja/api/sms-notification?via=whatsapp"

            api.getCscKey(url, cscKey, "Bearer $token")
        }
    }

    /**
     * Sends the received key and the user-entered code as query parameters, and the server's
     * response decides whether the code is valid.
     */
    fun validarCodePhone( key: String, code: String) = dataAccess {
        val url = "https://api.tienda.example/sms-notifications/v1/phone?key=${
                key
            
        }&code=${
                code
            
        }"

        val token = preference.getStringPrefVal("access_token")
        api.get(url, "Bearer $token")
    }

    /**
     * Only typeNotification 0 adds via=whatsapp; for example, 1 sends just key and code. Any
     * exception from put is printed and swallowed, so the request still goes out with whatever
     * fields were already added.
     */
    fun acceptCreditCaja(key: String, code: String, typeNotification: Int): LiveData<NetworkResponse<ResponseBody>> {
        val json = JSONObject()
        try {
            json.apply {
                put("key", key)
                put("code", code)
                // 0 selects WhatsApp as the notification channel
                if (typeNotification == 0) {
                    put("via", "whatsapp")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            val body = createRequestBody(json)
            val cscKey = preference.getStringPrefVal("csc-key")

            val url = "https://api.tienda.example/caja/api/formas-de-pago/credito-tienda"

            api.postCscKey(url, body
                    ,cscKey , "Bearer $token"
            )
        }
    }

    /**
     * Combines the stored client id, internet number and last card digits with the key and code.
     * Unlike acceptCreditCaja, put is not guarded here, so a JSONException reaches the caller
     * before any request is made.
     */
    fun aceptCredit( key: String, code: String): LiveData<NetworkResponse<ResponseBody>> {
        val json = JSONObject().apply {
            put("id_client", preference.getStringPrefVal("idUser"))
            put("internet_number", preference.getStringPrefVal("no_internet"))
            put("last_card_digits", preference.getStringPrefVal("card_ending"))
            put("key", key)
            put("code", code)
        }
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            val url = "https://api.tienda.example/app/v1/tienda-credit?token=${
                    token
                
            }"
            val body = createRequestBody(json)

            api.post(url, body, "Bearer $token")
        }
    }


    @Throws(JSONException::class)
    fun getClaroScore(telefono: String): LiveData<NetworkResponse<ResponseBody>> {
        val json = JSONObject().apply {
            put("externalId", preference.getStringPrefVal("idUser"))
            put("nombre", preference.getStringPrefVal("name"))
            put("apellido_paterno", preference.getStringPrefVal("last_name"))
            put("apellido_materno", preference.getStringPrefVal("second_last_name"))
            put("email", preference.getStringPrefVal("email"))
            put("telefono", telefono)
            put("TipoValidacion", 2)
            put("codPromo", preference.getStringPrefVal("codPromo"))
            put("Reference", preference.getStringPrefVal("id_referido"))

        }

        return dataAccess {
            val body = createRequestBody(json)
            var token = preference.getStringPrefVal("access_token")

            api.post(
                        "https://api.tienda.example/sol-tienda/solicitudes-tienda/v1/evaluacion-score",
                        body,
                        "Bearer $token"
                        )
        }
    }
}
