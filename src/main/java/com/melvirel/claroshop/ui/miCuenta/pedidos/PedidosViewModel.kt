/*
 * Fetches the customer's orders and a single order's details through ApiRepository, and maps
 * nested order JSON objects into tracking and delivery-date models. Both requests attach a bearer
 * token read from shared preferences when the call is made, and wrap the call in dataAccess, which
 * returns LiveData of NetworkResponse for the screen to observe. The mutable fields hold paging
 * and filter state that the screen updates between calls. getPedidos reads page from these fields
 * but takes the day filter as an argument.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidos

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.PedidoDeliveryDateModel
import com.melvirel.claroshop.models.PedidoTrackingModel
import com.melvirel.claroshop.models.PedidosModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class PedidosViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel(){

    /**
     * Paging and filter state kept across requests; filtro starts at "30", and page and totalPages
     * start at 1.
     */
    var filtro = "30"
    var page = 1
    var totalPages = 1
    var pedidos = arrayListOf<PedidosModel>()

    fun getPedidos(filtro:String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            // The filtro parameter shadows the field, while page is read from the field; with page
            // 2 and filtro "30" the path is app/v1/orders?page=2&max_days=30.
            api.get("app/v1/orders?page=$page&max_days=$filtro",
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
        }
    }

    fun getPedido(orderNumber:String): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            api.get("app/v1/orders/$orderNumber",
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
        }
    }

    @Throws(JSONException::class)
    fun getTracking(tracking: JSONObject): PedidoTrackingModel {

        // Missing keys and JSON nulls both become empty strings, so the model never holds null
        // text.
        val code = if (tracking.has("code") && !tracking.isNull("code")) tracking.getString("code") else ""
        val company_id = if (tracking.has("company_id") && !tracking.isNull("company_id")) tracking.getString("company_id") else ""
        val company_name = if (tracking.has("company_name") && !tracking.isNull("company_name")) tracking.getString("company_name") else ""
        val tracking_link = if (tracking.has("tracking_link") && !tracking.isNull("tracking_link")) tracking.getString("tracking_link") else ""

        return PedidoTrackingModel(code,company_id,company_name,tracking_link)
    }

    @Throws(JSONException::class)
    fun getDeliveryDate(delivery_date: JSONObject): PedidoDeliveryDateModel {
        val deliveryDate = if (delivery_date.has("delivery_date") && !delivery_date.isNull("delivery_date")) delivery_date.getString("delivery_date") else ""
        val estimatedDeliveryDate = if (delivery_date.has("estimated_delivery_date") && !delivery_date.isNull("estimated_delivery_date")) delivery_date.getString("estimated_delivery_date") else ""
        val estimatedDeliveryDateInfo = if (delivery_date.has("estimated_delivery_date_info") && !delivery_date.isNull("estimated_delivery_date_info")) delivery_date.getString("estimated_delivery_date_info") else ""
        // Only presence is checked here: an absent key gives false, while a value getBoolean
        // cannot read as a boolean throws the declared JSONException.
        val isReturnable = if (delivery_date.has("is_returnable")) delivery_date.getBoolean("is_returnable") else false

        return PedidoDeliveryDateModel(deliveryDate,estimatedDeliveryDate, estimatedDeliveryDateInfo, isReturnable)
    }

}
