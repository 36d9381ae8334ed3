/*
 * Wraps four Telmex endpoints of the API repository. Each one returns the LiveData that dataAccess
 * builds around a single GET or POST call. Every call reads the stored access_token from
 * SharedPreferencesManager and sends it as a Bearer header, and the validation call also puts the
 * token in the query string. JSON payloads become request bodies through createRequestBody. The
 * methods share no state beyond the injected repository and preferences, and the class enforces no
 * order between them.
 */
package com.melvirel.claroshop.ui.miCuenta.telmex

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
class DatosTelmexViewModel  @Inject constructor(private val api: ApiRepository,
                                                private val preferencesManager: SharedPreferencesManager,
) : ViewModel() {
    fun validateUserTelmex(): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.get(
            url = "app/v1/telmex/validation-user?token=${preferencesManager.getStringPrefVal("access_token")}",
            accessToken = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
        )
    }

    fun telmexLogin(datasToSend: JSONObject): LiveData<NetworkResponse<ResponseBody>> {

        // The token is read once, when telmexLogin is called. The other methods read it inside the
        // block passed to dataAccess.
        val token = preferencesManager.getStringPrefVal("access_token")
        return dataAccess {
            api.post(
                requestBody = datasToSend.createRequestBody(),
                url = "app/v1/telmex/login",
                accessToken="Bearer $token"
            )
        }
    }


    /** Sends the questionnaire's answers ({phone, answers}); the answer holds the line they set. */
    fun sendAnswersTelmex(datasToSend: JSONObject): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        api.post(
            requestBody = datasToSend.createRequestBody(),
            url = "app/v1/telmex/questions",
            accessToken = "Bearer ${preferencesManager.getStringPrefVal("access_token")}"
        )
    }

    fun checkQuestionTelmex(phone:String): LiveData<NetworkResponse<ResponseBody>> {
       return dataAccess {
            api.get(
                url = "app/v1/telmex/questions?phone=$phone",
                accessToken="Bearer ${preferencesManager.getStringPrefVal("access_token")}"
            )
        }
    }
}
