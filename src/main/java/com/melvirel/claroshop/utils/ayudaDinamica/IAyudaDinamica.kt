package com.melvirel.claroshop.utils.ayudaDinamica

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel

import okhttp3.ResponseBody

import org.json.JSONException

/**
 * Dynamic-help API calls. Each request returns the raw response body, wrapped in NetworkResponse,
 * for the caller to parse.
 */
interface IAyudaDinamica {
    suspend fun getAccessToken(): NetworkResponse<ResponseBody>
    /**
     * Not suspending, unlike the request methods.
     */
    fun saveTokenAyudaDinamica(tokenDinamichelp: String)
    suspend fun getPackages(): NetworkResponse<ResponseBody>
    suspend fun getReasonsReturn(): NetworkResponse<ResponseBody>
    suspend fun getSettings(): NetworkResponse<ResponseBody>
    suspend fun getReasonCancellation(): NetworkResponse<ResponseBody>
    suspend fun getBanksInfo(): NetworkResponse<ResponseBody>
    @Throws(JSONException::class)
    suspend fun sendRefound(
        orderNumber: String,
        relationId: String,
        reasonCancellation: Int,
        reasonReturn: String
    ): NetworkResponse<ResponseBody>
    /**
     * typeSelected and idCourier are ints, while the store fields are passed as strings.
     */
    @Throws(JSONException::class)
    suspend fun checkReturnType(
        typeSelected:Int,
        relationId:String,
        orderNumber:String,
        externalStore:String,
        physicalStore:String,
        idCourier:Int
    )
    : NetworkResponse<ResponseBody>
    @Throws(JSONException::class)
    suspend fun sendCancelSingle(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String,
        relationId: String
    ): NetworkResponse<ResponseBody>

    @Throws(JSONException::class)
    suspend fun sendCancelComplet(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String
    ): NetworkResponse<ResponseBody>
    @Throws(JSONException::class)
    suspend fun initCancel(
        reasonSelected: Int,
        relationId: String,
        orderNumber: String,
        reasonDetail: String,
        type: String
    ): NetworkResponse<ResponseBody>
    /**
     * The new reason and detail are sent together with the existing cancellation data.
     */
    suspend fun sendDataToUpdate(
        dataToUpdate : ModelAyudaDinamicaDatosInitCancel,
        newReason: Int,
        newReasonDetail: String
    ): NetworkResponse<ResponseBody>

    @Throws(JSONException::class)
    suspend fun sendInfoRefound(
        relationId: String,
        fullname: String,
        clabe: String,
        bankName: String,
        rfc: String,
        curp: String
    ): NetworkResponse<ResponseBody>

    /**
     * The photo is sent as a Base64 string, not as a multipart file.
     */
    suspend fun sendPhotoEvidence(
        orientation: String,
        fileBase64: String,
        relationId: String
    ): NetworkResponse<ResponseBody>
}
