/*
 * Builds the gift-table guest screens' network requests and keeps the data those screens share
 * between steps. Each request method wraps one ApiRepository call in dataAccess and returns
 * LiveData of a NetworkResponse with the raw ResponseBody. The user id and access token are read
 * from SharedPreferencesManager on every call. The mutable fields carry state across calls, and
 * deleteRegaloToCart needs cartId to be set first.
 */
package com.melvirel.claroshop.ui.mesaRegalos.carrito.viewModels

import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.SimpleCarritoModel
import com.melvirel.claroshop.models.SimpleListModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import org.json.JSONObject

@HiltViewModel
class MesaRegalosInvitadoViewModels @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {


    var models = arrayListOf<ItemProductModel>()
    var mesas = arrayListOf<SimpleListModel>()
    var regalos = arrayListOf<SimpleCarritoModel>()
    /**
     * Must be set by the caller before deleteRegaloToCart, which puts it in the request path.
     */
    var cartId = ""
    var regaloSelected = ItemProductModel()
    var division = ""
    var counterCart = 0

    // Renamed on the JVM so it does not clash with the getter of the mesas property
    @JvmName("getMesasLiveData")
    fun getMesas(): androidx.lifecycle.LiveData<com.melvirel.claroshop.connectivity.api.NetworkResponse<okhttp3.ResponseBody>> {
        // Read on every call, so a newly stored user id applies to the next request.
        val idUser = sharedPreferencesManager.getStringPrefVal("idUser")
        return dataAccess {
            api.simpleGet("gift-table/v1/gift-table?customer_sears_id=$idUser&page=1")
        }
    }

    fun getDataMesa(id: String) = dataAccess {
        // The literal false is interpolated, so this query always sends is_guest=false.
        api.simpleGet("gift-table/v1/gift-table/$id?is_guest=${false}")
    }

    fun getProductsDetail(list: String) = dataAccess {
        // The list is placed into filter_by[id] unchanged, so the caller must pass it already
        // formatted.
        api.getProductsNewApi("products/v1/products?filter_by[id]=$list")
    }

    fun getCarrito(idMesa: String): androidx.lifecycle.LiveData<com.melvirel.claroshop.connectivity.api.NetworkResponse<okhttp3.ResponseBody>> {
        val idUser = sharedPreferencesManager.getStringPrefVal("idUser")
        return dataAccess {
            api.simpleGet("gift-table/v1/gift-table-cart?customer_sears_id=$idUser&gifttable_id=$idMesa")
        }
    }

    fun addRegaloToCartPost(idMesa: String, obj: JSONObject) = dataAccess {
        api.simplePost("gift-table/v1/gift-table/$idMesa/carts", obj.createRequestBody())
    }

    /**
     * Unlike the POST, which targets a table's carts by table id, this targets one cart by its id
     * and also passes the stored access token.
     */
    fun addRegaloToCartPatch(idCarrito: String, obj: JSONObject) = dataAccess {
        api.patch(
            "gift-table/v1/gift-table-cart/$idCarrito",
            obj.createRequestBody(),
            sharedPreferencesManager.getStringPrefVal("access_token"),
        )
    }

    /**
     * If variantId is left at its default, variant_sears_id is still sent but with no value.
     */
    fun deleteRegaloToCart(idProducto: String, variantId: String = "" ) = dataAccess {
        api.delete("gift-table/v1/gift-table-cart/${cartId}?product_sears_id=$idProducto&variant_sears_id=$variantId")
    }



}
