/*
 * Wraps the help-desk endpoints for an order (order detail, settings, cancellation reasons, banks,
 * evidence upload, refund form, cancellation and return type) so the UI can observe each request
 * as LiveData of NetworkResponse. Plain calls go through dataAccess, while the two batch
 * operations build their own liveData blocks on Dispatchers.IO that emit loading and then success
 * or error. Every request except getAccessToken sends "Bearer " plus the preference
 * "tokenAyudaDinamica", so getAccessToken must run and its token be stored with
 * saveTokenAyudaDinamica before any other call. The user id is read from SharedPreferencesManager
 * for the token request and for sendRefound.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos.ayuda.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.melvirel.claroshop.models.ModelAyudaDinamicaUploadImages
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class ViewModelAyuda @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {

    /**
     * Starts at 200 and is exposed as mutable so observers can read or replace the value.
     */
    val minPriceRequired = MutableLiveData(200)


    /**
     * Uses the client_credentials grant with the stored user id and needs no bearer token. The
     * caller passes the returned token to saveTokenAyudaDinamica.
     */
    fun getAccessToken() = dataAccess{
        api.postGetTokensDinamicHelp(
            "https://api.shop.example/auth/oauth/client_credentials/access_token",
            "client_credentials",
            sharedPreferencesManager.getIdUser(),
            "YOUR_APP_ID"
        )
    }

    /**
     * Writes the key that every authorized request reads when it builds its Authorization header,
     * so a later save changes the token for all calls after it.
     */
    fun saveTokenAyudaDinamica(tokenDinamichelp: String) {
        sharedPreferencesManager.setStringPrefVal("tokenAyudaDinamica",tokenDinamichelp)
    }

    /**
     * Builds the JSON body before dataAccess runs, so the body holds the arguments exactly as
     * passed. The token, however, is read inside the block when the request executes.
     */
    fun getOrderDetail(orderNumber: String, idRelation: String): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject()
        jsonToSend.put("orderNumber", orderNumber)
        jsonToSend.put("idRelation", idRelation)
        return dataAccess{
            api.post(
                "https://api.shop.example/PostOrderDetail",
                jsonToSend.createRequestBody(),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
            )
        }
    }

    fun getSettings() = dataAccess {
        api.get(
            "https://api.shop.example/getSettingsApp",
            "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
        )
    }

    /**
     * This is a getter, so each access starts a new request and returns a new LiveData. Observers
     * should keep the returned instance rather than read the property again.
     */
    val reasonCancellation get() = dataAccess {
        api.get(
            "https://api.shop.example/reasonsCancellation/return",
            "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
        )
    }

    val banksInfo get() = dataAccess {
        api.get(
            "https://api.shop.example/getBanks",
            "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
        )
    }

    /**
     * Emits loading, then success with code 200 and only the images uploaded by this call. Any
     * exception from the helper becomes an error with code 500.
     */
    fun uploadArrayImages(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaUploadImages>,
        relationId: String
    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        var ref = arrayListOf<ModelAyudaDinamicaUploadImages>()
        emit(NetworkResponse.loading(null))
        try {
            // With three images where the first was already uploaded, the second succeeds and the
            // third fails, the result is [second], and the second is now marked as uploaded.
            ref = uploadImageHelperDeferred(arrayListImageProduct, relationId)
            emit(NetworkResponse.success(200,ref,null))
        }catch (e: java.lang.Exception){
            emit(NetworkResponse.error(500,"",null,null))
        }
    }

    /**
     * Uploads one image at a time, in list order, and marks each success on the caller's own
     * object. Calling again with the same list therefore sends only the images that are not yet
     * marked.
     */
    private suspend fun  uploadImageHelperDeferred(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaUploadImages>,
        relationId: String
    ) =
        withContext(Dispatchers.IO){
            val ref = arrayListOf<ModelAyudaDinamicaUploadImages>()
            arrayListImageProduct.forEach {  images ->
                if (!images.wasUpload){
                    val response = sendPhotoEvidence(images.orientation, images.file,relationId)
                    if ( response.status == NetworkResponse.Status.SUCCESS){
                        val responseObject = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaGenericResponse::class.java
                        )
                        // An image counts as uploaded only when the HTTP call succeeds and the
                        // parsed body has success true. A false or null flag leaves it unmarked
                        // and out of the result.
                        if(responseObject.success == true){
                            images.wasUpload = true
                            ref.add(images)
                        }
                    }
                }
            }
            ref
        }

    /**
     * Sends the base64 file with its orientation and relation id. The body is serialized here and
     * typed as application/json instead of going through createRequestBody.
     */
    private suspend fun sendPhotoEvidence(orientation: String, fileBase64: String, relationId: String) = api.post(
        "https://api.shop.example/saveEvidence",
        JSONObject().apply {
            this.put("file", fileBase64)
            this.put("relationId", relationId)
            this.put("orientation", orientation)
        }.toString()
            .toRequestBody("application/json".toMediaTypeOrNull()),
        "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
    )

    /**
     * The bank and identity fields go to the server as given, with no checks on format or empty
     * values.
     */
    fun sendInfoRefound(
        relationId: String,
        fullname: String,
        clabe: String,
        bankName: String,
        rfc: String,
        curp: String
    ): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject()
        jsonToSend.put("rfc", rfc)
        jsonToSend.put("curp",curp)
        jsonToSend.put("clabe", clabe)
        jsonToSend.put("fullName", fullname)
        jsonToSend.put("relationId", relationId)
        jsonToSend.put("bankName", bankName)
        return dataAccess {
            api.post(
                "https://api.shop.example/checkRefundForm" ,
                jsonToSend.createRequestBody(),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
            )
        }
    }

    /**
     * The reason goes in as an Int, and the phone is always sent as an empty string.
     */
    fun initCancel(
        reasonSelected: Int,
        relationId: String,
        orderNumber: String
    ): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject()
        jsonToSend.put("orderNumber", orderNumber)
        jsonToSend.put("reason", reasonSelected)
        jsonToSend.put("relationId", relationId)
        jsonToSend.put("phone", "")
        return dataAccess {
            api.post(
                "https://api.shop.example/initCancel",
                jsonToSend.createRequestBody(),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
            )
        }
    }

    /**
     * Follows the same loading, success or error sequence as uploadArrayImages. The success list
     * holds only the entries the server confirmed.
     */
    fun updateCancel(
        arrayListToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        newReason: Int
    ) = liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
        var responseToFront = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
        emit(NetworkResponse.loading(null))
        try {
            responseToFront = updateCancelDeffered(arrayListToUpdate, newReason)
            emit(NetworkResponse.success(200,responseToFront,null))
        }catch (e: Exception){
            emit(NetworkResponse.error(500,"",null,null))
        }
    }

    /**
     * Sends one PUT per entry in list order, and all of them use the same newReason.
     */
    private suspend fun updateCancelDeffered(
        arrayListImageProduct: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        newReason: Int
    ) =
        withContext(Dispatchers.IO){
            val ref = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
            arrayListImageProduct.forEach {  cancel ->
                val response = sendDataToUpdate(cancel,newReason)
                if ( response.status == NetworkResponse.Status.SUCCESS){
                    // A parse failure for one entry is logged to Crashlytics and the loop moves on
                    // to the next entry. Exceptions thrown by the PUT itself are not caught here
                    // and reach updateCancel's catch.
                    try {
                        val responseObject = Gson().fromJson(
                            response.data?.string(),
                            ModelAyudaDinamicaGenericResponse::class.java
                        )
                        if(responseObject.success == true){
                            ref.add(cancel)
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
            ref
        }

    /**
     * Only the entry's id and the new reason are sent.
     */
    private suspend fun sendDataToUpdate(
        dataToUpdate: ModelAyudaDinamicaDatosInitCancel,
        newReason: Int
    ) = api.put(
        "https://api.shop.example/updateCancel",
        JSONObject().apply {
            this.put("id",dataToUpdate.id)
            this.put("reason",newReason)
        }.createRequestBody(),
        "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
    )

    /**
     * Declares JSONException because each JSONObject.put here can throw it while the body is being
     * built, before any request starts.
     */
    @Throws(JSONException::class)
    fun checkReturnType(
        typeSelected: Int,
        relationId: String,
        orderNumber: String,
        externalStore: String,
        physicalStore: String
    ): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject()
        jsonToSend.put("type", typeSelected)
        jsonToSend.put("orderNumber", orderNumber)
        // each store value is sent under its own key
        jsonToSend.put("externalStore", externalStore)
        jsonToSend.put("relationId", relationId)
        jsonToSend.put("physicalStore", physicalStore)
        return dataAccess {
            api.post(
                "https://api.shop.example/returnType",
                jsonToSend.createRequestBody(),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
            )
        }
    }

    /**
     * Unlike the other bodies, this one also includes the stored user id alongside the order,
     * relation and reason.
     */
    fun sendRefound(orderNumber: String, relationId: String, reasonCancellation: Int): LiveData<NetworkResponse<ResponseBody>> {
        val jsonToSend = JSONObject()
        jsonToSend.put("userId", sharedPreferencesManager.getIdUser())
        jsonToSend.put("orderNumber", orderNumber)
        jsonToSend.put("relationId", relationId)
        jsonToSend.put("reason", reasonCancellation)
        return dataAccess{
            api.post(
                "https://api.shop.example/refund",
                jsonToSend.createRequestBody(),
                "Bearer " + sharedPreferencesManager.getStringPrefVal("tokenAyudaDinamica")
            )
        }
    }

}
