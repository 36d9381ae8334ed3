/*
 * Sends the Telmex steps of the credit application as two calls. Each call is returned as the
 * LiveData that dataAccess builds and is authorized with the stored access_token as a Bearer
 * header.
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
class TelmexViewModel @Inject constructor(
    private val api: ApiRepository,
    private val preference: SharedPreferencesManager
): ViewModel() {

    /**
     * The caller's JSON object becomes the body as given, and the relative path leaves the full
     * address to ApiRepository.
     */
    fun telmexLogin(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.post(
            "telmex/login-onboard",
            createRequestBody(obj),
            "Bearer ${preference.getStringPrefVal("access_token")}"
        )
    }

    /**
     * The stored idUser and the given phone number travel only in the query string of a GET, so
     * the request has no body.
     */
    fun checkPhone(telefono: String): LiveData<NetworkResponse<ResponseBody>> {
        val externalId = preference.getStringPrefVal("idUser")
        return dataAccess {
            api.get(
                "https://api.shop.example/sol-claro/solicitudes-claro/v1/" + "telmex?externalId=${externalId}&telefono=${telefono}",
                "Bearer ${preference.getStringPrefVal("access_token")}"
            )
        }
    }
}
