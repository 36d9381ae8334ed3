/*
 * Contract for credit lookups and stored credit values. getListCredit, getCreditResume,
 * getValidateCreditAccept and getClaroScore return LiveData for observers. Only getCreditResume
 * yields a parsed ModelCreditUtils list instead of a raw ResponseBody. The remaining three methods
 * read or write stored values directly, without LiveData.
 */
package com.melvirel.claroshop.utils.creditUtils

import androidx.lifecycle.LiveData

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.models.ModelCreditUtils

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

interface ICreditUtils {
    fun getListCredit(): LiveData<NetworkResponse<ResponseBody>>
    fun getCreditResume(cardEnding: String, noInternet: String): LiveData<NetworkResponse<List<ModelCreditUtils>>>
    fun getValidateCreditAccept(): LiveData<NetworkResponse<ResponseBody>>
    fun getClaroScore(telefono: String, typeValidation: Int): LiveData<NetworkResponse<ResponseBody>>
    fun setCreditAvailable(creditAvailable: Double)
    fun getCreditAvailable(): Double
    @Throws(JSONException::class)
    fun setValuesForWidgetHome(jsonDatas: JSONObject)
}
