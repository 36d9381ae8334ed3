/*
 * Sends the identity-scan requests of the credit application. Each request is wrapped by
 * dataAccess into a LiveData of NetworkResponse that the caller observes. Each request is
 * authorized with the access_token stored in preferences as a Bearer header, and two of them
 * identify the user by the stored idUser.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

@HiltViewModel
class EscanearIDViewModel @Inject constructor(
    private val api: ApiRepository,
    private val preference: SharedPreferencesManager
) : ViewModel() {

    fun getToken(): LiveData<NetworkResponse<ResponseBody>> {
        // externalId is read when getToken is called, while the access token is read later, when
        // dataAccess runs the block.
        val externalId = preference.getStringPrefVal("idUser")
        return dataAccess {
            api.post(
                "https://api.shop.example/credito-claro-shop-incode/central-credito/"
                        + "Cards/GenerarToken?externalID=${externalId}&Tienda=00576",
                createRequestBody(JSONObject()),
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
    }

    /**
     * tokenOCR comes from the caller and is sent as the Token query parameter, while the stored
     * access token only authorizes the call.
     */
    fun getOCR(tokenOCR: String): LiveData<NetworkResponse<ResponseBody>> {
        val token = preference.getStringPrefVal("access_token")
        return dataAccess {
            api.get("https://api.shop.example/credito-claro-shop-incode/" + "obtenerOCR?Token=${tokenOCR}",
                "Bearer $token"
            )
        }
    }

    /**
     * Posts an empty JSON object, so the user id in the query string is the only data sent to the
     * request-block endpoint.
     */
    fun setError(): LiveData<NetworkResponse<ResponseBody>> {
        val externalId = preference.getStringPrefVal("idUser")
        return dataAccess {
            api.post(
                "https://api.shop.example/sol-claro/solicitudes-claro/v1/"
                        + "request-block?externalId=${externalId}",
                createRequestBody(JSONObject()),
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
    }
}
