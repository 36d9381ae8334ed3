/*
 * Sends a Monedero Sears payment-method request to the checkout endpoint and exposes the reply as
 * LiveData built by dataAccess. The caller's JSON becomes the request body. It is posted together
 * with the stored csc-key and a Bearer token taken from shared preferences.
 */
package com.melvirel.claroshop.ui.caja.monedero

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
class CajaMonederoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    fun setMonederoSears(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> = dataAccess {
        val body = createRequestBody(obj)
        // Both preference values are read again on every call, so the request carries whatever
        // keys are stored at that moment.
        val cscKey = sharedPreferencesManager.getStringPrefVal("csc-key")
        val accessToken = "Bearer ${ sharedPreferencesManager.getStringPrefVal("access_token") }"
        api.postCscKey("caja/api/forma-pago/monedero-sears", body, cscKey, accessToken)
    }

}
