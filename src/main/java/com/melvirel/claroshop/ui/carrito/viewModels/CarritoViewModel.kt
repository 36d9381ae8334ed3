/*
 * Loads the shopping cart over the API and turns its product JSON into the models, analytics
 * bundles and tracking lists the cart screen uses. Each request starts when a value is posted to a
 * MutableLiveData trigger (carrito, delete, modify, delivery). The matching switchMap property
 * runs the call through dataAccess. Editing and removing items first check the SSO access token
 * and may refresh it before sending. initCarrito (through createUrl) must run before any modify or
 * delete, since both send to urlCarrito. After the cart JSON is put into arrayProducts,
 * carritoModel fills modelData, modelEmarsys, listIds and bundlesCart from it in one pass.
 */
package com.melvirel.claroshop.ui.carrito.viewModels

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.CarritoEmarsysModel
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.emarsys.predict.api.model.CartItem
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class CarritoViewModel @Inject constructor(
    private val api: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
) : ViewModel() {

    /**
     * Read from preferences under the key "idCarrito" by initCarrito; the request URL built in
     * createUrl does not include it.
     */
    var idCarrito = ""

    /**
     * carritoModel only ever appends to this list, so a second call with the same arrayProducts
     * adds every product again.
     */
    var modelData = arrayListOf<CarritoModel>()

    var imageViewWishListSelected: ImageView? = null
    var idProductWishListSelected = ""

    /**
     * Created only in carritoModel, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bundlesCart: Array<Bundle>

    var totalCarritoPrice: Double = 0.0

    var modelEmarsys: ArrayList<CartItem> = ArrayList()

    fun initCarrito() {
        idCarrito = sharedPreferencesManager.getStringPrefVal("idCarrito")

        createUrl()
    }

    /**
     * Must be declared before responseCarrito, because Kotlin initializes properties in order and
     * switchMap needs a non-null source.
     */
    val carrito = MutableLiveData<String>()
    var urlCarrito: String = ""

    /**
     * The token is read from preferences each time a new URL is posted, so a token saved by a
     * refresh is used on the next load.
     */
    val responseCarrito = carrito.switchMap { url ->
        dataAccess {
            api.get(url, "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
        }
    }

    /**
     * The caller must set this to the cart's product array before calling carritoModel. With the
     * default empty array the loop runs zero times and bundlesCart is empty.
     */
    var arrayProducts: JSONArray = JSONArray()

    /**
     * Each entry holds the sku, price, quantity and title of one product and is appended by
     * carritoModel.
     */
    val listIds = JSONArray()

    val delete: MutableLiveData<JSONObject> = MutableLiveData()

    /**
     * switchMap emits only from the latest source, so posting another product stops the result of
     * the previous delete from being delivered.
     */
    val responseDelete =  delete.switchMap { product ->
        validateDeleteTimeToken(product)
    }

    val modify = MutableLiveData<JSONObject>()

    val responseModify = modify.switchMap { product ->
        validateModifyTimeToken(product)
    }

    val delivery = MutableLiveData<JSONObject>()

    val responseDelivery = delivery.switchMap {
        // This POST sends the posted JSON as the body with no Authorization header, unlike the
        // cart calls.
        dataAccess {
            api.simplePost(
                "shipping/v1/delivery",
                it.createRequestBody()
            )
        }
    }

    /**
     * Each call builds a new LiveData and a new request; nothing is cached between calls.
     */
    fun initCaja() =
        dataAccess {
            api.get(
                "caja/api/inicio-caja",
                "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
        }

    //CARGA LA URL PARA EL CARRITO
    fun createUrl() {
        // Both modify and delete send to this same path, so it must be set before either runs;
        // otherwise they send to an empty path.
        urlCarrito = "cart/api/v1?hidrate=true"
        // Setting the value (main thread only) starts the GET in responseCarrito once that
        // LiveData is observed.
        carrito.value = urlCarrito
    }

    /**
     * Sends a PATCH for one cart item. When the SSO check returns true, it first exchanges the
     * stored refresh token for new tokens, saves them, and then sends the PATCH with the access
     * token read afterwards.
     */
    fun validateModifyTimeToken(product: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {


            if(!SSOUtils.validateTokenAccessGenerateNew(sharedPreferencesManager)){
                //SI EL TIEMPO DE TOKEN NO HA EXPIRADO MANDA A LLAMAR EL SERVICIO DIRECTO
                api.patch(
                    urlCarrito,
                    product.createRequestBody(),
                    "Bearer ${sharedPreferencesManager.accessToken}"
                )

            } else {
                //REFRESCA EL TOKEN DE SSO
                val networkResponse = api.postGetTokenRefreshSSO(
                    "https://login.store.example/auth/realms/store/protocol/openid-connect/token",
                    sharedPreferencesManager.getStringPrefVal("refresh_token"),
                    "refresh_token",
                    "YOUR_CLIENT_ID",
                    "storeapp://www.store.example/authenticated"
                )

                //VALIDA SI SE PUDO REFRESCAR EL TOKEN SI FUE EXITOSO
                if (networkResponse.status == NetworkResponse.Status.SUCCESS) {

                    //Obtiene en formato string la respuesta del refresh token
                    val strResponse = networkResponse.data?.string()
                    val jsonBrand = strResponse.convertToObject()

                    //Obtiene el nuevo access token y genera la variable
                    val newAccess = jsonBrand.getString("access_token")
                    // getString throws JSONException if the refresh response lacks either token,
                    // and in that case no PATCH is sent.
                    val newRefresh = jsonBrand.getString("refresh_token")

                    //Obtiene los valores para guardarlos en el local
                    sharedPreferencesManager.saveTokensSSO(newAccess, newRefresh)

                    //CREA LA PETICION CON DIRECCION, PARAMETROS Y NUEVO ACCESS TOKEN DE BEARER
                    api.patch(
                        urlCarrito,
                        product.createRequestBody(),
                        "Bearer ${sharedPreferencesManager.accessToken}"
                    )


                } else {
                    // The refresh failed, so the PATCH still goes out with whatever access token
                    // is already stored.
                    api.patch(
                        urlCarrito,
                        product.createRequestBody(),
                        "Bearer ${sharedPreferencesManager.accessToken}"
                    )
                }

            }
        }
    }

    /**
     * Same token flow as validateModifyTimeToken, except that the cart request is sent as a PUT
     * with the posted product JSON.
     */
    fun validateDeleteTimeToken(product: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {


            if(!SSOUtils.validateTokenAccessGenerateNew(sharedPreferencesManager)){
                //SI EL TIEMPO DE TOKEN NO HA EXPIRADO MANDA A LLAMAR EL SERVICIO DIRECTO
                api.put(
                    urlCarrito,
                    product.createRequestBody(),
                    "Bearer ${sharedPreferencesManager.accessToken}"
                )

            } else {
                //REFRESCA EL TOKEN DE SSO
               val networkResponse = api.postGetTokenRefreshSSO(
                    "https://login.store.example/auth/realms/store/protocol/openid-connect/token",
                    sharedPreferencesManager.getStringPrefVal("refresh_token"),
                    "refresh_token",
                    "YOUR_CLIENT_ID",
                    "storeapp://www.store.example/authenticated"
                )

                //VALIDA SI SE PUDO REFRESCAR EL TOKEN SI FUE EXITOSO
                if (networkResponse.status == NetworkResponse.Status.SUCCESS) {

                    //Obtiene en formato string la respuesta del refresh token
                    val strResponse = networkResponse.data?.string()
                    val jsonBrand = strResponse.convertToObject()

                    //Obtiene el nuevo access token y genera la variable
                    val newAccess = jsonBrand.getString("access_token")
                    // As in the modify flow, a response missing either token throws here before
                    // the PUT is sent.
                    val newRefresh = jsonBrand.getString("refresh_token")

                    //Obtiene los valores para guardarlos en el local
                    sharedPreferencesManager.saveTokensSSO(newAccess, newRefresh)

                    //CREA LA PETICION CON DIRECCION, PARAMETROS Y NUEVO ACCESS TOKEN DE BEARER
                   api.put(
                        urlCarrito,
                        product.createRequestBody(),
                        "Bearer ${sharedPreferencesManager.accessToken}"
                    )


                } else {
                    // The refresh failed, so the PUT is sent with the token already stored.
                    api.put(
                        urlCarrito,
                        product.createRequestBody(),
                        "Bearer ${sharedPreferencesManager.accessToken}"
                    )
                }

            }
        }
    }

    fun carritoModel(){
        // Sized to the product count, so each product's bundle lands at the same index i. For
        // example, 3 products give 3 bundles.
        bundlesCart = Array(arrayProducts.length()){ Bundle() }

        for(i in 0 until arrayProducts.length()){
            val product = arrayProducts.getJSONObject(i)
            // Starts as the product's top-level stock and is replaced by the selected variant's
            // stock when that variant has a color.
            var stock = product.getInt("stock")
            // Parsed only to get categories for Utils.getCategoryTree. The other fields are read
            // straight from the JSON.
            val data = Gson().fromJson(product.toString(), ItemDetalle::class.java)
            var logistics = false
            // getJSONObject throws if "features" exists but is not an object. A null or missing
            // "fulfillment" leaves ff false.
            if(product.has("features") && !product.getJSONObject("features").isNull("fulfillment")){
                logistics = true
            }
            val productVariants =
                if(product.has("selectedSize") && product["selectedSize"] is JSONObject){
                    product.getJSONObject("selectedSize")
                }else null

            //AJUSTE PARA CUANDO EL PRODUCTO YA NO CUENTA CON VARIANTES ADEMAS DE LAS VARIANTES YA NO FUNCIONAN Y REGRESAN VACIAS
            // (SIN COLOR) LAS PROPIEDADES DE COLOR, VARIANT QUEDAN VACIAS O BIEN REGRESAN 0
            var colorsDescription = ""
            var sizesDescription = ""
            var variant = "0"
            //VALIDA QUE CONTENGA LA PROPIEDAD CON NOMBRE COLOR
            if(productVariants != null && productVariants.has("color")
                && !productVariants.isNull("color")){
                // Once color passes the check, "size", "variant" and "stock" must also be present,
                // since these getters throw on missing keys. For example, {color:"Rojo", size:"M",
                // variant:"55", stock:2} on a product with stock 10 gives talla "M" and stock 2.
                colorsDescription = productVariants.getString("color")
                sizesDescription = productVariants.getString("size")
                variant = productVariants.getString("variant")
                stock = productVariants.getInt("stock")
            }

            val imagesJArray = product.getJSONArray("images")
            // Only the first image's thumbnail is used, and an empty "images" array throws here.
            val imageJobj = imagesJArray.getJSONObject(0)

            //agrega al modelo las descripciones de las fechas
            var dateTextDescription = ""
            val rangeTextObj = JSONObject()
            if(rangeTextObj.has("range_text")){
                dateTextDescription = rangeTextObj.getString("date_text")
            } else {
                dateTextDescription = "Conoce cuando te llega"
            }

            // The same cart_quantity fills both quantity and count in the model.
            val quantity = product.getInt("cart_quantity")

            var isDigital = false

            if(product.has("is_digital")){
                // Products without "is_digital" stay non-digital.
                isDigital = product.getBoolean("is_digital")
            }

            // shipping is true only when "shipping" exists and its "is_free" is true.
            val modelProduct = CarritoModel(
                id = product.getString("id"),
                title = product.getString("title"),
                talla = sizesDescription,
                color = colorsDescription,
                price = product.getDouble("price"),
                salePrice = product.getDouble("sale_price"),
                quantity = product.getInt("cart_quantity"),
                status = product.getBoolean("status"),
                stock= stock,
                tiempoEntrega = dateTextDescription,
                img= imageJobj.getString("thumbnail"),
                discount = product.getInt("discount"),
                childrenSku = variant,
                count = quantity,
                isDigital = isDigital,
                deliveryDate = Utils.toMap(rangeTextObj),
                ff = logistics,
                brand = product.getString("brand"),
                category = Utils.getCategoryTree(data.categories),
                shipping = product.has("shipping") && product.getJSONObject("shipping").let{ isShipping ->
                    isShipping.has("is_free") && isShipping.getBoolean("is_free")
                }
            )

            modelData.add(modelProduct)

            // Built from the model's id, sale price and quantity as a Double, in the same order as
            // modelData.
            modelEmarsys.add(
                CarritoEmarsysModel(
                modelProduct.id,
                modelProduct.salePrice,
                modelProduct.quantity.toDouble()
            )
            )

            // For example, a product with id "A1", sale_price 199.0 and cart_quantity 2 adds
            // {"sku":"A1","price":199.0,"quantity":2,"title":…} to listIds.
            val objProducts = JSONObject()
            objProducts.put("sku", product.getString("id"))
            objProducts.put("price", product.getDouble("sale_price"))
            objProducts.put("quantity", product.getInt("cart_quantity"))
            objProducts.put("title", product.getString("title"))
            listIds.put(objProducts)

            val bundle = Bundle()
            bundle.putString("item_id",product.getString("id"))
            bundle.putString("item_name",product.getString("title"))
            bundle.putString("item_brand",product.getString("brand"))
            bundle.putDouble("price",product.getDouble("sale_price"))
            // Bundle stores the quantity as a Long, so the Int is widened. The category is the
            // tree string already computed for the model.
            bundle.putLong("quantity",product.getInt("cart_quantity").toLong())
            bundle.putString("item_category",modelProduct.category)

            bundlesCart[i] = bundle
        }
    }

}
