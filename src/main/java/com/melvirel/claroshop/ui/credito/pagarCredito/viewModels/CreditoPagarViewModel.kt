/*
 * Builds the requests for the credit payment flow against the t1pagos endpoints, wrapping each
 * call in dataAccess so results arrive as LiveData of NetworkResponse. The user id, names, email,
 * card and account numbers and the bearer access token all come from SharedPreferencesManager.
 * tokenT1User is shared state: getListaCards puts it in the URL path and cuenta sends it as
 * client_id, so the caller must set it before using either.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class CreditoPagarViewModel @Inject constructor(
    private val api: ApiRepository,
    private val preference: SharedPreferencesManager
) : ViewModel() {

    /**
     * Only the caller assigns this, since nothing in the class writes it.
     */
    var tokenT1User: String = ""

    fun getToken(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.get("t1pagos/v2/clients/${preference.idUser}","Bearer ${preference.accessToken}")
    }

    @Throws(JSONException::class)
    fun registrarUsuarioT1(): LiveData<NetworkResponse<ResponseBody>> {
        val jsonObject = JSONObject().apply {
            put("id_externo", preference.idUser)
            put("nombre", preference.getStringPrefVal("name"))
            put("apellido_paterno", preference.getStringPrefVal("last_name"))
            put("apellido_materno", preference.getStringPrefVal("second_last_name"))
            put("email", preference.getStringPrefVal("email"))
            // Records the device's local time at the moment the body is built, as text from
            // getCurrentDateTime.
            put("creacion_externa", getCurrentDateTime())
        }

        return dataAccess {
            api.post("t1pagos/v2/clients",
                createRequestBody(jsonObject),
                "Bearer ${preference.accessToken}"
            )
        }
    }

    fun getListaCards(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.get("t1pagos/v2/clients/$tokenT1User/cards", "Bearer ${preference.accessToken}")
    }

    /**
     * Because this is a getter, every read builds a new JSON body and returns a new dataAccess
     * LiveData for another POST, so callers should read it once per request.
     */
    val cuenta: LiveData<NetworkResponse<ResponseBody>> get() {
        val jsonObject = JSONObject().apply {
            put("card", preference.getStringPrefVal("card_number"))
            put("account_number", preference.getStringPrefVal("account_number"))
            put("client_id", tokenT1User)
        }
        return dataAccess {
            api.post("t1pagos/v2/cards/spei-account", createRequestBody(jsonObject), "Bearer ${preference.accessToken}")
        }
    }

    fun getCurrentDateTime(): String {
        val date = Date()
        // HH gives 24-hour time, and formatting uses the device's default locale and time zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(date)
    }
}
