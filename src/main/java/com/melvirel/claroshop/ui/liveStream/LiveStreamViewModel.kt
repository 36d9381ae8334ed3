/*
 * Wraps the two POST requests of the live-stream flow in LiveData through dataAccess. setCarrito
 * puts the product array together with the stored cart owner id and posts it with a bearer token.
 * setReferidoTagueo posts the caller's object as given to the live cart endpoint through
 * simplePost, passing no token.
 */
package com.melvirel.claroshop.ui.liveStream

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
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class LiveStreamViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {
    fun setCarrito(products: JSONArray): LiveData<NetworkResponse<ResponseBody>> {
        val objcarrito = JSONObject()
        objcarrito.put("products", products)
        // The owner comes from the "idCarrito" preference.
        objcarrito.put("owner", sharedPreferencesManager.getStringPrefVal("idCarrito"))

        val urlCarrito = "cart/api/v1?hidrate=true"
        return dataAccess {
            val createRequestBody = objcarrito.createRequestBody()
            // The token is read inside the block, so the value used is the one stored when the
            // request runs.
            val authToken = "Bearer " + sharedPreferencesManager.getStringPrefVal("access_token")
            api.post(urlCarrito, createRequestBody, authToken)
        }
    }

    fun setReferidoTagueo(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            val createRequestBody = obj.createRequestBody()
            // The body is sent unchanged, so its fields are the ones the activity put into
            // objCarrito.
            api.simplePost("live/v1/carrito", createRequestBody)
        }
    }
}
