package com.melvirel.claroshop.ui.credito.usuarioSincredito

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.connectivity.repository.ApiT1Repository
import com.melvirel.claroshop.di.SharedPreferencesManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The credit application's last steps: the NIP the applicant creates (generated, registered and
 * validated with the credit service) and the request that accepts the credit offer.
 */
@HiltViewModel
class CreditoValidateStatusViewModel @Inject constructor(
    private val api: ApiRepository,
    private val apiT1: ApiT1Repository,
    private val preference: SharedPreferencesManager
) : ViewModel() {

    /** Response code of the last credit status check (412: the applicant must confirm the phone). */
    var statusCode = 0
        private set

    fun setStatusCode(code: Int) {
        statusCode = code
    }

    /** data.tipo is GENERAR, REGISTRO or VALIDAR; the user's id goes with it. */
    fun validateNip(data: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        data.put("externalId", preference.getStringPrefVal("idUser"))
        return dataAccess {
            api.post(
                "https://api.shop.example/sol-claro/solicitudes-claro/v1/nip",
                createRequestBody(data),
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
    }

    /** Sends the whole application form; the answer's tipo "0" means the credit was granted. */
    fun aceptarCredito(formulario: JSONObject): LiveData<NetworkResponse<ResponseBody>> =
        dataAccess {
            api.post(
                "https://api.shop.example/sol-claro/solicitudes-claro/v1/request-short",
                createRequestBody(formulario),
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
}
