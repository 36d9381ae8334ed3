/*
 * Declares a set of order-help network calls that callers run from coroutines. Each suspend method
 * returns a NetworkResponse wrapping a nullable OkHttp ResponseBody, which the caller must parse
 * itself. saveTokenAyudaDinamica is the only call that neither suspends nor returns a value. Six
 * methods declare @Throws(JSONException::class), so Java callers of those must handle that checked
 * exception. sendDataToUpdate and sendPhotoEvidence do not declare it.
 */
package com.melvirel.claroshop.utils.ayudaDinamica

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel

import okhttp3.ResponseBody

import org.json.JSONException

interface IAyudaDinamica {
    suspend fun getAccessToken(): NetworkResponse<out ResponseBody?>
    /**
     * Plain function with no return value, so it can be called outside a coroutine.
     */
    fun saveTokenAyudaDinamica(tokenDinamichelp: String)
    suspend fun getPackages(): NetworkResponse<out ResponseBody?>
    suspend fun getReasonsReturn(): NetworkResponse<out ResponseBody?>
    suspend fun getSettings(): NetworkResponse<out ResponseBody?>
    suspend fun getReasonCancellation(): NetworkResponse<out ResponseBody?>
    suspend fun getBanksInfo(): NetworkResponse<out ResponseBody?>
    @Throws(JSONException::class)
    suspend fun sendRefound(
        orderNumber: String,
        relationId: String,
        reasonCancellation: Int,
        reasonReturn: String
    ): NetworkResponse<out ResponseBody?>
    /**
     * The return type sits on the line after the parameter list, but it is the same
     * NetworkResponse as the other calls.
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
    : NetworkResponse<out ResponseBody?>
    @Throws(JSONException::class)
    suspend fun sendCancelSingle(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String,
        relationId: String
    ): NetworkResponse<out ResponseBody?>

    @Throws(JSONException::class)
    suspend fun sendCancelComplet(
        reasonCancellation: Int,
        cancelDetail: String,
        orderNumber: String
    ): NetworkResponse<out ResponseBody?>
    @Throws(JSONException::class)
    suspend fun initCancel(
        reasonSelected: Int,
        relationId: String,
        orderNumber: String,
        reasonDetail: String,
        type: String
    ): NetworkResponse<out ResponseBody?>
    /**
     * Takes an existing ModelAyudaDinamicaDatosInitCancel together with a replacement reason code
     * and detail text. Unlike the other send calls, it declares no JSONException.
     */
    suspend fun sendDataToUpdate(
        dataToUpdate : ModelAyudaDinamicaDatosInitCancel,
        newReason: Int,
        newReasonDetail: String
    ): NetworkResponse<out ResponseBody?>

    @Throws(JSONException::class)
    suspend fun sendInfoRefound(
        relationId: String,
        fullname: String,
        clabe: String,
        bankName: String,
        rfc: String,
        curp: String
    ): NetworkResponse<out ResponseBody?>

    /**
     * The file content travels as a single String, so the caller must encode it before calling.
     */
    suspend fun sendPhotoEvidence(
        orientation: String,
        fileBase64: String,
        relationId: String
    ): NetworkResponse<out ResponseBody?>
}
