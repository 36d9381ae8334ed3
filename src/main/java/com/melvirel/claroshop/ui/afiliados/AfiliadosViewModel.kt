/*
 * Supports the affiliate flow with two POST requests. The first tags a vendor cart hash with the
 * user's stored email and sends a bearer token. The second adds products to the user's cart.
 * createProducts turns the product list from the first response (product_id, children_sku,
 * quantity) into the cart request shape (id_cs, children_sku, quantity) and adds the stored cart
 * id. urlCarrito is shared mutable state that initUrlAddToCart rebuilds before each cart request.
 */
package com.melvirel.claroshop.ui.afiliados

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.ui.SplashActivity

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class AfiliadosViewModel @Inject constructor(private val api: ApiRepository, private  val sharedPreferencesManager: SharedPreferencesManager): ViewModel()  {
    /**
     * The request lambda reads this field, so it holds the value from the most recent
     * initUrlAddToCart call.
     */
    var urlCarrito = ""
    fun setHash(hash: String): LiveData<NetworkResponse<ResponseBody>> {
        val bodyRequest = JSONObject()
        bodyRequest.put("vendor_hash_cart", hash)
        bodyRequest.put("user_email", sharedPreferencesManager.getStringPrefVal("email"))

        return dataAccess(
            {
                val request = createRequestBody(bodyRequest)
                // The access token comes from SplashActivity's preferences manager and is read
                // when the block runs.
                api.post("vendedores-afiliados/v1/tag",
                    request, "Bearer ${SplashActivity.preferencesManager.getStringPrefVal("access_token")}")
            }
        )
    }

    fun setCarrito(data: JSONArray): LiveData<NetworkResponse<ResponseBody>> {
        val bodyRequest = createProducts(data)
        // This has to run before dataAccess, because the request block reads urlCarrito.
        initUrlAddToCart()
        return dataAccess(
            {
                val request = createRequestBody(bodyRequest)
                api.simplePost(
                    urlCarrito,
                    request
                )
            }
        )
    }

    fun createProducts(data: JSONArray): JSONObject {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        for (i in 0 until data.length()) {
            val item = data.getJSONObject(i)
            // getString throws when product_id is absent, and that exception reaches the caller.
            val id_cs = item.getString("product_id")
            // isNull is true for both a missing key and an explicit null, so either case sends
            // "0". For example, {"product_id":"123","children_sku":null,"quantity":2} becomes
            // {"id_cs":"123","children_sku":"0","quantity":2}.
            var children_sku = "0"
            if (!item.isNull("children_sku")) {
                children_sku = item.getString("children_sku")
            }
            val quantity = item.getInt("quantity")

            val productJsonObject = JSONObject()
            productJsonObject.put("id_cs", id_cs)
            productJsonObject.put("children_sku", children_sku)
            productJsonObject.put("quantity", quantity)

            jsonArray.put(productJsonObject)
        }

        jsonObject.put("products", jsonArray)
        jsonObject.put("id", SplashActivity.preferencesManager.getStringPrefVal("idCarrito"))

        return jsonObject
    }

    fun initUrlAddToCart(){
        val id = sharedPreferencesManager.getStringPrefVal("idCarrito")
        val cp = sharedPreferencesManager.getStringPrefVal("cp")
        // For example, id "55" with cp "" gives "app/v1/cart/55", and cp "06000" gives
        // "app/v1/cart/55/cp/06000".
        urlCarrito = "app/v1/cart/" + id
        // Append the stored postal code to the cart URL when there is one
        if (cp != ""){
            urlCarrito = "app/v1/cart/$id/cp/$cp"
        }
    }
}
