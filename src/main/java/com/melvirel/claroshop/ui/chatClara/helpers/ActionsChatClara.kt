/*
 * Handles links clicked inside the chat web view. Cart links start a chain: the product_id is
 * parsed, login is required, the SSO token is refreshed, product detail is fetched and stock is
 * checked. The product then either goes straight to the cart or through a size/color bottom sheet
 * whose confirm button posts the cart. Every outcome reaches the screen only through
 * InterfaceLoading.onLoading, using the status codes in the companion object. validateLogin sets
 * productID and ssoUtils, and the refresh callbacks later read both, so those callbacks rely on
 * validateLogin having run first.
 */
package com.melvirel.claroshop.ui.chatClara.helpers

import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MyLifecycleOwner
import com.melvirel.claroshop.interfaces.InterfaceLoading
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.ModelPedidosV2ProductsRepurchase
import com.melvirel.claroshop.models.ModelPedidosV2SizeColor
import com.melvirel.claroshop.models.ModelPedidosV2Sizes
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.BottomSheetSizeColor
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.URLDecoder
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements SsoRefreshViewAction so SSOUtils can report the token refresh result back through the
 * three overrides at the end of the class.
 */
class ActionsChatClara(
    private val activity: AppCompatActivity,
    private val preference: SharedPreferencesManager,
    private val vm: ChatClaraViewModel,
    private val interace: InterfaceLoading,
    private val vmLogin: LoginViewModel,
    private val apiRepository: ApiRepository,
) : SSOUtils.SsoRefreshViewAction {

    /**
     * Counts refresh retries for the whole life of this object; it is only ever incremented here.
     */
    private var countErrorRefreshToken = 0
    /**
     * Holds the cart line built by updateCarCounter, or null when building it threw.
     */
    private var modelCarrito: CarritoModel? = null

    /**
     * SUCCESS, ERROR, NO_LOGIN and AGOTADO are the status codes handed to interace.onLoading.
     */
    companion object {
        const val SUCCESS = 1
        const val ERROR = 2
        const val NO_LOGIN = 3
        const val AGOTADO = 4
        const val CHAT_VIEWCOMING_HOME = 0
        const val CHAT_VIEWCOMING_PRODUCTO = 1
        const val CHAT_VIEWCOMING_PEDIDOS = 2
        const val CHAT_VIEWCOMING_CREDITO = 3
    }

    /**
     * The first matching branch wins, so a URL containing both "addCart" and "login" is treated as
     * a cart action and never opens the login screen.
     */
    fun validateUrl(url: String, webView: WebView) {
        Log.d("URL_CHAT_ACTION", url)
        when {
            url.contains("addCart") -> addCart(url)
            url.contains("whatsapp") -> openWhats(url)
            url.contains("login") -> Router.goSSOLogin(activity, true, "", true)
            else -> RouterAction.validateUrl(activity, url, webView, preference)
        }
    }

    /**
     * Reads the still-encoded query and decodes each key and value separately, so an encoded "&"
     * or "=" inside the message text does not break the split; a pair without "=" throws during
     * destructuring and is reported as ERROR.
     */
    private fun openWhats(url: String) {
        try {
            val query = Uri.parse(url).encodedQuery
            val map = query?.split("&")?.associate {
                val (left, right) = it.split("=")
                URLDecoder.decode(left, "UTF-8") to URLDecoder.decode(right, "UTF-8")
            }
            val text = map?.get("text")
            text?.let {
                // The chat opens only when a "contacto_whats" number is stored; otherwise nothing
                // happens and onLoading is not called.
                if (!preference.getStringPrefVal("contacto_whats").isNullOrEmpty()) {
                    Utils.showWhatAppGeneric(
                        activity,
                        preference.getStringPrefVal("contacto_whats"),
                        it
                    )
                }
            }
        } catch (e: Exception){
            interace.onLoading(false, ERROR)
        }
    }

    /**
     * Splits the query into a key map where a repeated key keeps its last value; when product_id
     * is absent nothing is reported to the screen.
     */
    fun addCart(url: String) {
        try {
            val query = Uri.parse(url).query
            val map = query?.split("&")?.associate {
                val (left, right) = it.split("=")
                URLDecoder.decode(left, "UTF-8") to URLDecoder.decode(right, "UTF-8")
            }
            map?.get("product_id")?.let {
                validateLogin(it)
            }
        }catch (e: Exception) {
            interace.onLoading(false, ERROR)
        }
    }

    /**
     * productID is stored before the refresh starts because onSuccesSsoRefreshViewAction reads it;
     * when logged out, NO_LOGIN is reported and no network call is made.
     */
    fun validateLogin(productId: String) {
        if (preference.isLogin()) {
            productID = productId
            ssoUtils = SSOUtils(
                this.activity,
                this.preference,
                this.apiRepository
            )
            ssoUtils.ssoRefresh(this)
            interace.onLoading(true)
        } else {
            interace.onLoading(false, NO_LOGIN)
        }
    }

    /**
     * Builds a body such as
     * {"products":[{"csId":"123","childrenSku":"0","quantity":1}],"owner":<idCarrito>}; the
     * default childrenSku "0" is used for products without size/color variants.
     */
    private fun addProductsToCar(
        productID: String,
        childrenSku: String = "0",
        quantity: Int = 1
    ) {
        val json = JSONObject()
        val jsonArray = JSONArray()
        val item = JSONObject()
        item.put("csId", productID)
        item.put("childrenSku", childrenSku)
        item.put("quantity", quantity)
        jsonArray.put(item)
        json.put("products", jsonArray)
        json.put("owner", preference.getStringPrefVal("idCarrito"))

        vm.addToCart(json).observe(MyLifecycleOwner()) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> interace.onLoading(true)
                NetworkResponse.Status.SUCCESS -> {
                    // A null body still reports SUCCESS, just without a cart model; a non-null
                    // body is parsed and passed to updateCarCounter.
                    response.data?.let {
                        val data = convertToObject(it.string())
                        updateCarCounter(data)
                    } ?: interace.onLoading(false, SUCCESS)
                }
                NetworkResponse.Status.ERROR -> {
                    interace.onLoading(false, ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Needs both data.products and data.totalItems; if either is missing, onLoading is not called
     * at all. Only the first product in the array is turned into a CarritoModel.
     */
    fun updateCarCounter(obj: JSONObject) {
        if (obj.has("data")) {
            val data = obj.getJSONObject("data")
            if (data.has("products") && data.has("totalItems")) {
                val products = data.getJSONArray("products")
                val cartCounter = data.getString("totalItems")

                // totalItems is stored as the raw string, then parsed with toInt for the model; a
                // non-numeric value throws inside the try and ends in SUCCESS with a null model.
                preference.setStringPrefVal("cartCounter", cartCounter)

                if (products.length() > 0) {
                    val product = products.getJSONObject(0)
                    try {
                        val images = JSONArray()
                        var imagen = ""
                        // With no images the thumbnail stays an empty string.
                        if (product.getJSONArray("images").length() > 0) {
                            imagen =
                                product.getJSONArray("images").getJSONObject(0).getString("thumbnail")
                        }
                        val item = CarritoModel(
                            product.getString("id"),
                            product.getString("title"),
                            "",
                            "",
                            product.getDouble("price"),
                            product.getDouble("sale_price"),
                            0,
                            false,
                            0,
                            "",
                            imagen,
                            0,
                            cantidadProductosCarrito = cartCounter.toInt(),
                            totalPriceCarrito = data.getDouble("totalPrice")
                        )
                        modelCarrito = item
                        interace.onLoading(false, SUCCESS, modelCarrito)
                    } catch (ex: Exception) {
                        modelCarrito = null
                        interace.onLoading(false, SUCCESS, null)
                    }
                } else {
                    interace.onLoading(false, SUCCESS)
                }
            }
        }
    }

    private fun getDetailProduct(idProducto: String) {
        vm.getDetailProducto(idProducto).observe(MyLifecycleOwner()) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> interace.onLoading(true)
                NetworkResponse.Status.SUCCESS -> {
                    interace.onLoading(false)
                    response.data?.let { model ->
                        handleDetailProductResponse(model)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    interace.onLoading(false, ERROR)
                }
                else -> {}
            }
        }
    }

    private fun handleDetailProductResponse(response: ModelDetalle) {
        // Verificar si el producto tiene color-talla y además no tiene stock disponible en ninguna de las combinaciones.
        val data = response.data
        val (_, todosSinStock) = createArraySizesColor(JSONArray(response.data.sizeColor))
        if (JSONArray(response.data.sizeColor).length() > 0 && todosSinStock) {
            interace.onLoading(false, AGOTADO)
        } else if (data.stock <= 0 || !data.status) {
            interace.onLoading(false, AGOTADO)
        } else {
            // El previo es porque ya pasamos esta primera validacion.
            // Si ya pasamos determinar si el producto tiene color-talla o es color-talla.
            if (response.data.sizeColor.size <= 0) {
                // Products without size/color go straight to the cart with the default children
                // SKU and quantity 1.
                addProductsToCar(data.id)
            } else {
                createTallas(response)
            }
        }
    }

    /**
     * Builds the repurchase model with quantity 1 and only the in-stock sizes, so the bottom sheet
     * offers just those.
     */
    private fun createTallas(response: ModelDetalle) {
        val data = response.data
        // Aquí notamos que el producto SI tiene color talla y ahora validamos que tenga talla.
        val url = if (data.images.isNotEmpty()) data.images[0].url else
            "https://resources.claroshop.com/medios-plazavip/swift/v1/assets/img/noImage.png"
        val (sizeColorList, _) = createArraySizesColor(
            JSONArray(response.data.sizeColor)
        )

        val modelPedidosV2ProductsRepurchase = ModelPedidosV2ProductsRepurchase(
            data.id.toInt(), data.title, null, 1,
            data.status, url, data.sale_price.toDouble(),
            sizeColorList, null, null, null, null
        )

        showBottomSheetSizeColor(modelPedidosV2ProductsRepurchase)
    }

    // Function to Size and Color.
    // Solo se agregan los colores que traen "sizes"; si algo falla la lista se vacía.
    fun createArraySizesColor(colors: JSONArray): Pair<ArrayList<ModelPedidosV2SizeColor>, Boolean> {
        // The flag starts true and flips to false on the first size with stock above 0.
        val productsSizeColor = ArrayList<ModelPedidosV2SizeColor>()
        var todosSinStock = true
        try {
            for (h in 0 until colors.length()) {
                val modelPedidosV2SizeColor = ModelPedidosV2SizeColor()
                modelPedidosV2SizeColor.color = colors.getJSONObject(h).getString("color")
                // Colors without a "sizes" key are left out completely, while a color whose sizes
                // are all out of stock is still added with an empty size list. For example, a red
                // color with sizes S(0) and M(2) yields red with only M, and the flag ends false.
                if (colors.getJSONObject(h).has("sizes")) {
                    val listSizes = ArrayList<ModelPedidosV2Sizes>()
                    val sizes = colors.getJSONObject(h).getJSONArray("sizes")
                    if (sizes.length() > 0) {
                        for (s in 0 until sizes.length()) {
                            val tam = sizes.getJSONObject(s)
                            val stock = tam.getInt("stock")
                            if (stock > 0) {
                                todosSinStock = false
                                // Solamente tomaremos los tamaños que tengan stock.
                                val modelSize = ModelPedidosV2Sizes()
                                modelSize.size = tam.getString("size")
                                modelSize.sku = tam.getString("variant")
                                modelSize.stock = tam.getInt("stock")
                                modelSize.status = true
                                listSizes.add(modelSize)
                            }
                        }
                    }
                    modelPedidosV2SizeColor.sizes = listSizes
                    productsSizeColor.add(modelPedidosV2SizeColor)
                }
            }
        } catch (ex: Throwable) {
            // After an exception the list is emptied, but the flag keeps whatever value it had
            // reached.
            productsSizeColor.clear()
        }
        return productsSizeColor to todosSinStock
    }

    /**
     * Stores a new random UUID with the current time in milliseconds; returns false, after
     * reporting the exception to Crashlytics, if storing throws.
     */
    fun restoreHash(): Boolean {
        return try {
            val hash = UUID.randomUUID().toString()
            preference.setStringPrefVal("uuid_user", hash)
            preference.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
            true
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
            false
        }
    }

    /**
     * On confirm, the SKU of the first size of the selected color becomes childrenSku, and a null
     * quantity becomes 0.
     */
    private fun showBottomSheetSizeColor(modelPedidosV2ProductsRepurchase: ModelPedidosV2ProductsRepurchase) {
        BottomSheetSizeColor(activity, modelPedidosV2ProductsRepurchase, "Agregar a carrito") {
            // Aqui está el click al agregar al carrito
            val id = modelPedidosV2ProductsRepurchase.id.toString()
            val childrenSku = modelPedidosV2ProductsRepurchase.sizeColorSelected?.sizes?.get(0)?.sku?.toString()
            addProductsToCar(id, childrenSku.toString(), modelPedidosV2ProductsRepurchase.qty.orZero())
        }.show(activity.supportFragmentManager, "BOTTOM_NOT_RECEIVE_SIZE_COLOR")
    }

    // Este es el código para el refreshToken.
    private lateinit var ssoUtils: SSOUtils
    /**
     * Set by validateLogin and read after a successful refresh.
     */
    private var productID = ""

    /**
     * The detail fetch only starts once the token refresh has succeeded.
     */
    override fun onSuccesSsoRefreshViewAction() {
        getDetailProduct(productID)
    }

    /**
     * Retries the refresh up to three times in total. For example, the fourth failure with code
     * 400 logs the user out, while any other code reports ERROR.
     */
    override fun onFailSsoRefreshViewAction(code: Int) {
        if (countErrorRefreshToken < 3) {
            countErrorRefreshToken++
            ssoUtils.ssoRefresh(this)
        } else {
            if (code == 400) {
                logOut()
            } else {
                interace.onLoading(false, ERROR)
            }
        }
    }

    /**
     * Observed with the activity as lifecycle owner. Both success and error end in
     * clearSharedData, so the local session is cleared even when the server call fails.
     */
    fun logOut() {
        vmLogin.ssoLogOut().observe(activity) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    interace.onLoading(true)
                }
                NetworkResponse.Status.SUCCESS -> {
                    clearSharedData()
                }
                NetworkResponse.Status.ERROR -> {
                    clearSharedData()
                }
                else -> Unit
            }
        }
    }

    /**
     * Hides loading with -1, a value that matches none of the companion status codes, then clears
     * stored data and opens login.
     */
    fun clearSharedData() {
        interace.onLoading(false, -1)
        RouterLogin.clearDataAndGoLogin(activity, preference, false)
    }

    /**
     * A 401 logs out at once, without the retries that onFailSsoRefreshViewAction allows.
     */
    override fun on401SsoRefreshViewAction() {
        logOut()
    }
}
