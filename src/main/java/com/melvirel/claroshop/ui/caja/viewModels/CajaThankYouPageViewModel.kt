/*
 * Backs the checkout thank-you page. It fetches page data and the caja/api/tarjetas list, posts
 * purchase details, and sends a card CVV to the separate T1 repository. ApiRepository calls send
 * the csc-key preference and a Bearer token from the access_token preference. The CVV call sends
 * only the T1 token. responseTYP is driven by getTYP: set urlService, then post a JSONObject to
 * getTYP, and responseTYP issues a POST of that body to urlService.
 */
package com.melvirel.claroshop.ui.caja.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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

@HiltViewModel
class CajaThankYouPageViewModel @Inject constructor(internal val api : ApiRepository, private val apiT1: ApiT1Repository,
                                                    internal val sharedPreferencesManager: SharedPreferencesManager) : ViewModel() {
    /**
     * url is a path used as given, unlike the fixed endpoints in the other methods.
     */
    fun getDataTYP(url:String) = dataAccess {
        api.getCscKey(url, sharedPreferencesManager.getStringPrefVal("csc-key"), "Bearer "+sharedPreferencesManager.getStringPrefVal("access_token"))
    }

    fun getFormasPago() = dataAccess {
        api.getCscKey("caja/api/tarjetas", sharedPreferencesManager.getStringPrefVal("csc-key"), "Bearer "+sharedPreferencesManager.getStringPrefVal("access_token"))
    }

    /**
     * The card token forms the path v1/tarjeta/<token>, and the body holds only cvv2. This is a
     * PUT with no csc-key header.
     */
    fun putCVV(cvv:String, cardToken:String) : LiveData<NetworkResponse<ResponseBody>> {
        val requestBody = JSONObject().apply {
            put("cvv2", cvv)
        }
        return dataAccess {
            apiT1.putT1("v1/tarjeta/"+cardToken, requestBody.createRequestBody(), "Bearer "+sharedPreferencesManager.getTokenT1())
        }
    }

    /**
     * While responseTYP is observed, each value set here starts a new request, and switchMap drops
     * the LiveData of the earlier one.
     */
    val getTYP = MutableLiveData<JSONObject>()

    /**
     * Read inside the request lambda rather than captured with the getTYP value, so set it before
     * posting to getTYP.
     */
    var urlService : String = ""

    val responseTYP = getTYP.switchMap {
        dataAccess {
            api.postCscKey(urlService, it.createRequestBody(), sharedPreferencesManager.getStringPrefVal("csc-key"), "Bearer "+sharedPreferencesManager.getStringPrefVal("access_token"))
        }
    }

    fun postDetalleCompra() : LiveData<NetworkResponse<ResponseBody>> {
        // The body has fixed bim and idform values and takes nothing from arguments.
        val data = JSONObject()
        data.put("bim", "")
        data.put("idform", "")
        return dataAccess {
            api.postCscKey("caja/api/detalle-compra", data.createRequestBody(), sharedPreferencesManager.getStringPrefVal("csc-key"), "Bearer "+sharedPreferencesManager.getStringPrefVal("access_token"))
        }
    }
}
