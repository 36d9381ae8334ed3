/*
 * Fetches a logged-in user's orders and recently viewed products on background coroutines,
 * reshapes each response into a compact JSON list and stores it as a string in shared preferences.
 * getPedidos builds a filter body with the first createObjectPedidos, posts it, parses the reply
 * with Gson and passes the order list to the second createObjectPedidos. That overload either
 * keeps an order as one grouped entry or expands it into one entry per product, depending on its
 * status. getUltimosVisto follows the same route for viewed products through createUiUltimoVisto.
 * Both requests read the email and access token from preferences and return at once when the user
 * is not logged in.
 */
package com.melvirel.claroshop.functionsMain.peticionesAsyncronas

import android.content.Context
import android.util.Log
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Metadata
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The preferences supply login state, email and token, and they also receive the stored result
 * lists.
 */
class PeticionesAsyncronas(context: Context,preference: SharedPreferencesManager,api: ApiRepository) {
    val context: Context
    val preference: SharedPreferencesManager
    val api: ApiRepository

    init {
        this.context = context
        this.preference = preference
        this.api = api
    }

    fun getPedidos() {
        if (!preference.isLogin() ) return

        // The body is built before the coroutine starts, with the defaults: page 1, status "all"
        // and empty dates.
        val bodyRequest = createObjectPedidos()
        GlobalScope.launch {
            // The email becomes part of the URL path, so it is trimmed to keep stray whitespace
            // out of the path.
            val url = "https://api.shop.example/pcl/order-data/${preference.getStringPrefVal("email").trim()}"
            val body = createRequestBody(bodyRequest)
            val auth = "Bearer ${preference.getStringPrefVal("access_token")}"

            val observer =  api.postPedidosv2Resume(url, body, auth)
            // Any status other than SUCCESS is ignored without logging, and the list stored
            // earlier stays in place.
            if(observer.status == NetworkResponse.Status.SUCCESS){
                try {
                    val dataResponse = observer.data as ResponseBody?
                    val successResponse = dataResponse?.string()?.let { successResponse -> successResponse }
                    if(successResponse != null)
                        processDataPedidos(successResponse)
                }catch (e:Throwable){
                    // An exception thrown while reading or parsing the body is recorded here, so
                    // it does not escape the coroutine.
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    fun processDataPedidos(response: String){
        val arrayPedidos = Gson().fromJson(response, ModelPedidosV2Metadata::class.java)
        // The list is stored only when state is true and respuesta is present; otherwise nothing
        // is overwritten.
        if(arrayPedidos.state!=null && arrayPedidos.state == true && arrayPedidos.respuesta!=null){
            createObjectPedidos(arrayPedidos.respuesta, preference)
        }
    }

    fun getUltimosVisto() {
        if (!preference.isLogin() ) return
        GlobalScope.launch {
            val url = "https://api.shop.example/pixel-tracking/api/v1"
            val auth = "Bearer ${preference.getStringPrefVal("access_token")}"
            val observer =  api.get(url, auth  )
            if(observer.status == NetworkResponse.Status.SUCCESS){
                try {
                    val dataResponse = observer.data as ResponseBody?
                    val successResponse = dataResponse?.string()?.let { successResponse -> successResponse }
                    if(successResponse != null)
                        processDataUltimosVisto(successResponse)
                }catch (e:Throwable){
                    FirebaseCrashlytics.getInstance().recordException(e)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A missing "data" array raises JSONException, which reaches the catch block in
     * getUltimosVisto.
     */
    @Throws(JSONException::class)
    fun processDataUltimosVisto(response: String){
        val obj = convertToObject(response)
        createUiUltimoVisto(obj, preference)
    }

    companion object{
        /**
         * The defaults ask for the first page of all orders with no number, search text or date
         * range, and statusAccepted is sent unchanged.
         */
        fun createObjectPedidos(
            page: Int = 1,
            orderNumber: Long = 0L,
            searchBar: String = "",
            status: String = "all",
            statusAccepted: String = "Nota:all,pending,transit,delivered,return,canceled",
            startDate: String = "",
            endDate: String = ""
        ): JSONObject {
            val filterBy = JSONObject().apply {
                put("order_number", orderNumber)
                put("search_bar", searchBar)
                put("status", status)
                put("status_accepted", statusAccepted)
                put("start_date", startDate)
                put("end_date", endDate)
            }
            val finalObject = JSONObject().apply {
                put("filter_by", filterBy)
                put("pag", page)
                put("product_image", 1)
            }
            return finalObject
        }

        /**
         * The checks use substring matches and are case-sensitive, so callers must pass lowercase
         * text; "cancelado" also matches any longer status that contains it.
         */
        fun validateEstatusPedidoCase1(estatus: String): Boolean = when{
            (estatus.contains("pendiente de pago")) -> true
            (estatus.contains("por autorizar")) -> true
            (estatus.contains("pendiente de autorizar")) -> true
            (estatus.contains("cancelado")) -> true
            (estatus.contains("pago rechazado")) -> true
            else -> false
        }

        fun createUiUltimoVisto(obj: JSONObject, preference: SharedPreferencesManager){
            val array = obj.getJSONArray("data")
            val objectFinal = arrayListOf<JSONObject>()
            for (i in 0 until array.length()) {
                // This breaks once the index passes 9, so at most the first ten viewed items
                // (indexes 0–9) are kept.
                if( i > 9) break
                val objectIntern =  JSONObject()
                val images = JSONArray()
                val objVisto = array.getJSONObject(i)
                val id     =      objVisto.getString("id")
                // isNull is true both for a missing key and for a JSON null, so either case falls
                // through to the placeholder image.
                val imagesObj = if(!objVisto.isNull("images")) objVisto.getJSONArray("images") else null
                // Only the thumbnail of the first image is kept; an empty or absent list uses the
                // placeholder URL.
                var image  = if(imagesObj != null && imagesObj.length() > 0){
                    objVisto.getJSONArray("images").getJSONObject(0).getString("thumbnail")
                } else {
                    "https://static.shop.example/assets/img/noImage.png"
                }
                val objImage = JSONObject()
                objImage.put("url", image)
                images.put(objImage)
                objectIntern.put("id", id)
                objectIntern.put("images", images)
                objectFinal.add(objectIntern)
            }
            val json = objectFinal.toString()
            // Each call overwrites the previous value, so an empty "data" array stores "[]".
            preference.setStringPrefVal("productos_ultimos_visto", json)
        }

        fun createObjectPedidos(respuesta: ArrayList<ModelPedidosV2>, preference: SharedPreferencesManager){
            val finalObject = arrayListOf<JSONObject>()
            for (resp in respuesta) {
                val productInfo = JSONObject()
                // The status is lowercased so the case-sensitive phrases in
                // validateEstatusPedidoCase1 match it.
                val estatus = resp.nuevoEstatus.toString().lowercase()
                if (validateEstatusPedidoCase1(estatus)) {
                    val images: JSONArray = getImagesPedidos(resp.productos)
                    productInfo.put("orderNumber", resp.numPedido)
                    // A grouped entry stands for the whole order: it has no product id, agrupado
                    // is true, and it gathers every product image.
                    productInfo.put("idProductoPedido", "")
                    productInfo.put("estatus", estatus)
                    productInfo.put("images", images)
                    productInfo.put("agrupado", true)
                    finalObject.add(productInfo)
                } else {
                    createObjProductPedidos(resp.numPedido.toString(), resp.productos, finalObject)
                }

                // The limit is checked only after a whole order is added, so an expanded order can
                // push the list past ten. For example, 8 entries plus an order with 5 products
                // gives 13 entries before the break.
                if (finalObject.size >= 10) break
            }
            Log.d("datos", "createObjectPedidos: $finalObject")
            val json = finalObject.toString()
            preference.setStringPrefVal("productos_pedidos", json)
        }

        /**
         * Appends one ungrouped entry per product to the caller's list, using the product's own
         * status as given, without lowercasing it.
         */
        @Throws(JSONException::class)
        fun createObjProductPedidos(orderNumber: String, productos: ArrayList<ModelProductsPedidosV2>, array: ArrayList<JSONObject>) {
            for (produ in productos) {
                val productInfo = JSONObject()
                val images = JSONArray()
                val imagen = produ.urlImage
                productInfo.put("orderNumber", orderNumber)
                productInfo.put("idProductoPedido", produ.id)
                productInfo.put("estatus", produ.nuevoStatus)
                if ( imagen != null) {
                    val objImage = JSONObject()
                    objImage.put("url", imagen)
                    images.put(objImage)
                }
                // A product with no urlImage still gets an entry, with an empty images array.
                productInfo.put("images", images)
                productInfo.put("agrupado", false)
                array.add(productInfo)
            }
        }

        /**
         * Products with a null urlImage are skipped, so the result can be empty even when products
         * exist.
         */
        @Throws(JSONException::class)
        fun getImagesPedidos(productos: ArrayList<ModelProductsPedidosV2>): JSONArray {
            val array = JSONArray()
            for (produ in productos){
                val url = produ.urlImage
                if( url != null){
                    val objImage = JSONObject()
                    objImage.put("url", url)
                    array.put(objImage)
                }
            }
            return array
        }
    }
}
