/*
 * Wraps the credit checkout HTTP calls: loading the order and its installment options, sending a
 * verification code by WhatsApp or SMS, checking that code, and posting the payment. Each public
 * method returns a new LiveData built by dataAccess, so callers must observe the one they get
 * back. Inside each block the access token is read from preferences and sent as a Bearer header.
 * The key given to validateCode is also what sendPayment takes as a query parameter, and
 * tokenCheckout names the same order in the order, installment and payment URLs.
 */
package com.melvirel.claroshop.ui.credito.checkout.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import okhttp3.ResponseBody
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    private val api:ApiRepository,
    private val handleState: SavedStateHandle,
    private val preference: SharedPreferencesManager
): ViewModel() {

    // GetOrderByToken
    fun getOrderCheckout(tokenCheckout: String): LiveData<NetworkResponse<ResponseBody>>{
        // The token is read inside the block, so each request uses the preference value current
        // when the block runs.
        return dataAccess {
            val url = "https://api.paygateway.example/v1/credito-claroshop/payment/$tokenCheckout"
            val token = "Bearer ${preference.accessToken}"
            api.get(url, token)
        }
    }

    fun getInstallmentsCheckout(tokenCheckout: String): LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val url = "https://api.paygateway.example/v1/credito-claroshop/installments/$tokenCheckout"
            val token = "Bearer ${preference.accessToken}"
            api.get(url, token)
        }
    }


    // 0 sends the code by WhatsApp, any other value by SMS
    fun sendNotification(typeNotification: Int):  LiveData<NetworkResponse<ResponseBody>>{
        // validateCode uses the same numbering, so callers should pass the same value to both.
        return if(typeNotification == 0){
            sendWhatsNotification();
        } else {
            sendSMSNotification();
        }
    }

    private fun sendWhatsNotification():  LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val token = "Bearer ${preference.accessToken}"
            // The request carries only the bearer token, with no phone number or order data.
            api.get("https://api.paygateway.example/v1/credito-claroshop/whatsapp/send", token)
        }
    }

    private fun sendSMSNotification():  LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val token = "Bearer ${preference.accessToken}"
            api.get("https://api.paygateway.example/v1/credito-claroshop/sms/send", token)
        }
    }

    // 0 validates against WhatsApp, any other value against SMS
    fun validateCode(key: String,code: String, typeNotification: Int):  LiveData<NetworkResponse<ResponseBody>>{
        return if(typeNotification == 0){
            validaWhatsappCode(key,code)
        } else {
            validaSMSCode(key,code)
        }
    }

    private fun validaWhatsappCode(key: String, code: String): LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            // key and code are placed into the query string as given, without URL encoding.
            val url = "https://api.paygateway.example/v1/credito-claroshop/whatsapp/validation?key=$key&code=$code"
            val token = "Bearer ${preference.accessToken}"
            api.get(url, token)
        }
    }

    private fun validaSMSCode(key: String,  code: String):  LiveData<NetworkResponse<ResponseBody>>{
        return dataAccess {
            val url = "https://api.paygateway.example/v1/credito-claroshop/sms/validation?key=$key&code=$code"
            val token = "Bearer ${preference.accessToken}"
            api.get(url, token)
        }

    }

    fun sendPayment(key: String,tokenCheckout: String, installment: Int, fingerPrint: String):  LiveData<NetworkResponse<ResponseBody>>{
        // With installment 6 and fingerprint "abc", the body is
        // {"installment":6,"device_fingerprint":"abc"}.
        val jsonToSend = JSONObject()
        jsonToSend.put("installment", installment)
        jsonToSend.put("device_fingerprint", fingerPrint)

        return dataAccess {
            // This is the same path as getOrderCheckout, but sent as a POST with the key added as
            // a query parameter.
            val url = "https://api.paygateway.example/v1/credito-claroshop/payment/$tokenCheckout?key=$key"
            val body = createRequestBody(jsonToSend)
            val token = "Bearer ${preference.accessToken}"
            api.post(url, body, token)
        }
    }

}
