/*
 * Runs the order cancellation and refund requests and exposes each reply as LiveData of
 * NetworkResponse. A token is fetched with getAccessToken, and the caller then stores it with
 * saveTokenAyudaDinamica under TOKEN_ALIAS. Every later request reads that stored value and sends
 * it as a Bearer header, so the token must be saved before those calls. Most methods build a JSON
 * body and hand one repository call to dataAccess. updateCancel instead runs its own loop of PUT
 * requests and reports the confirmed subset.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.cancelaciones.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class ViewModelCancel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * Shared-preferences key that saveTokenAyudaDinamica writes and every authorized request
     * reads; getAccessToken does not write it, so the caller must pass the token here itself.
     */
    private val TOKEN_ALIAS = "tokenAyudaDinamica"

    fun getAccessToken(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            // idUser is read inside the block, so it is taken when dataAccess runs the request
            // rather than when this method is called.
            val idUser = sharedPreferencesManager.idUser
            api.postGetTokensDinamicHelp(
                "https://api.tienda.example/auth/oauth/client_credentials/access_token", "client_credentials", idUser, "YOUR_APP_ID")
        }
    }

    fun saveTokenAyudaDinamica(tokenDinamichelp: String) {
        sharedPreferencesManager.setStringPrefVal(TOKEN_ALIAS, tokenDinamichelp)
    }

    /**
     * The body is built right away from the arguments, but the stored token is read inside the
     * block, so it is the value present when the request runs.
     */
    fun getOrderDetail(orderNumber: String, idRelation: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject().apply {
            put("orderNumber", orderNumber)
            put("idRelation", idRelation)
        }
        return dataAccess {
            val body = jsonToSend.createRequestBody()
            api.post(
                "https://api.tienda.example/PostOrderDetail", body, "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
            )
        }
    }

    fun getReasonCancellation(): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.get("https://api.tienda.example/reasonsCancellation/cancel",
                "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
            )
        }
    }

    /**
     * A getter, not a stored LiveData: each read of banksInfo creates a new LiveData and a new
     * GET, so reading it twice sends two requests.
     */
    val banksInfo: LiveData<NetworkResponse<ResponseBody>> get() {
        return dataAccess {
            api.get("https://api.tienda.example/getBanks",
                        "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}")
        }
    }

    /**
     * The parameter fullname is sent under the key "fullName", and relationId ties the refund data
     * to one order relation.
     */
    fun sendInfoRefound(relationId: String, fullname: String, clabe: String, bankName: String, rfc: String, curp: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject().apply {
            put("rfc", rfc)
            put("curp", curp)
            put("clabe", clabe)
            put("fullName", fullname)
            put("relationId", relationId)
            put("bankName", bankName)
        }
        return dataAccess {
            val body = jsonToSend.createRequestBody()
            api.post("https://api.tienda.example/checkRefundForm",
                body,
                "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}")
        }
    }



    /**
     * reasonSelected is sent as a number under "reason", the same key that sendCancel and
     * sendCancelSingle use.
     */
    fun initCancel(
                reasonSelected: Int,
                relationId: String, orderNumber: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject().apply {
            put("orderNumber", orderNumber)
            put("reason", reasonSelected)
            put("relationId", relationId)
            put("phone", "")
        }
        return dataAccess {
            val body = jsonToSend.createRequestBody()
            api.post(
                "https://api.tienda.example/initCancel",
                body,
                "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
            )
        }
    }

    /**
     * Emits loading first, then one success with code 200 carrying only the entries the server
     * confirmed, or one error with code 500 if an exception escapes. For example, if three entries
     * are sent and only the first and third are confirmed, the success holds two entries, and the
     * dropped one is not reported as an error.
     */
    fun updateCancel(arrayListToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>, newReason: Int): LiveData<NetworkResponse<ArrayList<ModelAyudaDinamicaDatosInitCancel>>> {
        return liveData(context = viewModelScope.coroutineContext + Dispatchers.IO) {
            val results = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
            emit(NetworkResponse.loading(null))
            try {
                // The whole list is processed before this single success is emitted, so observers
                // see no progress for each entry.
                emit(NetworkResponse.success(200, updateCancelDeffered(arrayListToUpdate, newReason), null))
            } catch (e: Exception) {
                emit(NetworkResponse.error(500, "", null, null))
            }
        }
    }

    // Sends one update per entry and keeps only those the server confirmed as successful.
    private suspend fun updateCancelDeffered(arrayListImageProduct: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
                                             newReason: Int): ArrayList<ModelAyudaDinamicaDatosInitCancel> {
        // Requests run one after another, so the total time grows with the list size.
        return withContext(Dispatchers.IO) {
            val response = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
            for (data in arrayListImageProduct) {
                val responseCall = sendDataToUpdate(data, newReason)
                // Any status other than SUCCESS drops that entry without logging, and the loop
                // goes on.
                if (responseCall.status === NetworkResponse.Status.SUCCESS) {
                    try {
                        val gson = Gson()
                        // The body stream is read once here. A null or unparsable body fails
                        // inside this try, so that entry is dropped and recorded without stopping
                        // the loop.
                        val obj = gson.fromJson(responseCall.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                        // The comparison is made against true, so a missing success flag counts as
                        // not confirmed.
                        if (obj.success == true) {
                            response.add(data)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            return@withContext response
        }
    }

    /**
     * Each PUT carries only the entry's id and the shared new reason, so every entry in one
     * updateCancel call gets the same reason.
     */
    private suspend fun sendDataToUpdate(dataToUpdate: ModelAyudaDinamicaDatosInitCancel, newReason: Int): NetworkResponse<ResponseBody> {
        val obj = JSONObject().apply {
            put("id", dataToUpdate.id)
            put("reason", newReason)
        }
        return api.put(
            "https://api.tienda.example/updateCancel",
            obj.createRequestBody(),
            "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
        )
    }

    /**
     * Cancels the whole order because no relationId is sent. idUser is read when the body is
     * built, at call time, not when the request runs.
     */
    fun sendCancel(
        reasonCancellation: Int,
        orderNumber: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject().apply {
            put("userId", sharedPreferencesManager.idUser)
            put("orderNumber", orderNumber)
            put("reason", reasonCancellation)
        }
        return dataAccess {
            val body = jsonToSend.createRequestBody()
            api.post(
                "https://api.tienda.example/cancelComplete",
                body,
                "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
            )
        }
    }

    /**
     * Same as sendCancel but adds relationId and posts to a different endpoint, which limits the
     * cancellation to one relation of the order.
     */
    fun sendCancelSingle(
        reasonCancellation: Int,
        orderNumber: String,
        relationId: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject().apply {
            put("userId", sharedPreferencesManager.idUser)
            put("orderNumber", orderNumber)
            put("relationId", relationId)
            put("reason", reasonCancellation)
        }
        return dataAccess {
            val body = jsonToSend.createRequestBody()
            api.post(
                "https://api.tienda.example/cancel",
                body,
                "Bearer ${sharedPreferencesManager.getStringPrefVal(TOKEN_ALIAS)}"
            )
        }
    }

}
