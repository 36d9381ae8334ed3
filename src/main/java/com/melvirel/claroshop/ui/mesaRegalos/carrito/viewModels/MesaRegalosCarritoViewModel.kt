/*
 * Holds the state of the cart screen and builds its gift-table cart requests, each wrapped by
 * dataAccess, which returns an observable result. Callers set the mutable fields;
 * deleteRegaloToCart reads cartId, so cartId must be set before a delete. initCaja adds the stored
 * user id to the JSON it is given before posting it.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.MesaRegalosCarritoModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class MesaRegalosCarritoViewModel @Inject constructor(
    api: ApiRepository,
    sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {
    private val api = api
    private val sharedPreferencesManager = sharedPreferencesManager
    var models = ArrayList<MesaRegalosCarritoModel>()
    var idMesa = String()
    var cartId = String()
    var planSelectedId = String()
    var message = String()
    var sumSalePrice = 0.0

    fun getCarrito(idCarrito : String) = dataAccess {
        api.simpleGet("gift-table/v1/gift-table-cart/$idCarrito")
    }

    fun getProductsDetail(list:String) =
        dataAccess {
            // The list goes into the filter as it is given, so the caller formats the ids.
            api.getProductsNewApi("products/v1/products?filter_by[id]=$list")
        }

    /**
     * When variantId is left out, the query sends an empty variant_sears_id.
     */
    fun deleteRegaloToCart(idProducto: String,variantId: String = "") = dataAccess{
        api.delete("gift-table/v1/gift-table-cart/$cartId?product_sears_id=$idProducto&variant_sears_id=$variantId")
    }

    fun initCaja(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        // Writes into the caller's own object, so the caller sees the added field afterwards.
        obj.put("customer_sears_id", sharedPreferencesManager.getStringPrefVal("idUser"))
        return dataAccess {
            api.simplePost(
                "caja/api/inicio/mesa-regalos",
                createRequestBody(obj)
            )
        }
    }
}
