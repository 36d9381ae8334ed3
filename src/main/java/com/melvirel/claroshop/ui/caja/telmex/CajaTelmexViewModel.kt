/*
 * Sends the Telmex checkout requests. Each method wraps an ApiRepository call in dataAccess, which
 * returns LiveData of NetworkResponse<ResponseBody> in checkValidate's case. Every request sends
 * the stored csc-key preference and a Bearer header built from the access token. Both values are
 * read inside the request lambda rather than when the ViewModel is built.
 */
package com.melvirel.claroshop.ui.caja.telmex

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
class CajaTelmexViewModel @Inject constructor(private val api:ApiRepository, private val preference : SharedPreferencesManager) : ViewModel() {
    /**
     * The phone number is appended to the path unchanged, so 5512345678 gives
     * caja/api/telmex/5512345678 as a GET.
     */
    fun checkPhone(telefono:String) = dataAccess {
        api.getCscKey("caja/api/telmex/"+telefono, preference.getStringPrefVal("csc-key"), "Bearer "+preference.getAccessToken())
    }

    fun checkValidate(telefono:String, pass:String) : LiveData<NetworkResponse<ResponseBody>> {
        // The body carries telefono, contrasena and action 1.
        val requestData = JSONObject().apply {
            put("telefono",telefono)
            put("contrasena", pass)
            put("action", 1)
        }
        return dataAccess {
            api.postCscKey("caja/api/telmex", requestData.createRequestBody(), preference.getStringPrefVal("csc-key"), "Bearer "+preference.getAccessToken())
        }
    }

    /**
     * Posts the caller's JSON unchanged to the same caja/api/telmex endpoint as checkValidate, so
     * any action field comes from the caller.
     */
    fun crearDireccionTelmex(json: JSONObject) = dataAccess {

        api.postCscKey("caja/api/telmex", json.createRequestBody(), preference.getStringPrefVal("csc-key"), "Bearer "+preference.getAccessToken())
    }
}
