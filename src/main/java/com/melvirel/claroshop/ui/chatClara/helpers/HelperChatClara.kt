/*
 * Connects a chat screen to the backend and reports results to IChatClara.onLoading as one of the
 * companion's status codes. chatStart and chatMessage send requests through the view model and
 * parse replies with Gson. validateUrl routes tapped links. A cart link runs a chain: login check,
 * SSO refresh, product detail fetch, an optional size/color bottom sheet, then the add-to-cart
 * request and the cart counter update. productID is shared state: it is written before the refresh
 * so the SSO callback knows which product to load, and failed refreshes are retried before the
 * user is logged out or shown an error.
 */
package com.melvirel.claroshop.ui.chatClara.helpers

import android.net.Uri
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MyLifecycleOwner
import com.melvirel.claroshop.models.CarritoModel
import com.melvirel.claroshop.models.ModelDataChatStart
import com.melvirel.claroshop.models.ModelDataMessages
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.ModelPedidosV2ProductsRepurchase
import com.melvirel.claroshop.models.ModelPedidosV2SizeColor
import com.melvirel.claroshop.models.ModelPedidosV2Sizes
import com.melvirel.claroshop.router.RouterAction
import com.melvirel.claroshop.router.RouterLogin
import com.melvirel.claroshop.ui.chatClara.interfaces.IChatClara
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.login.viewModels.LoginViewModel
import com.melvirel.claroshop.utils.BottomSheetSizeColor
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.sso.SSOUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Locale
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements SsoRefreshViewAction so that SSOUtils calls back into this class once a token refresh
 * finishes, and the cart flow continues from there.
 */
class HelperChatClara(
    private val activity: AppCompatActivity,
    private val preference: SharedPreferencesManager,
    private val vm: ChatClaraViewModel,
    private val iChatClara: IChatClara,
    private val vmLogin: LoginViewModel,
    private val apiRepository: ApiRepository
) : SSOUtils.SsoRefreshViewAction {

    /**
     * Assigned only in validateLogin. onFailSsoRefreshViewAction reuses it, so that callback
     * depends on validateLogin having run first.
     */
    private lateinit var ssoUtils: SSOUtils
    /**
     * Holds the product built by updateCarCounter, or null when building it failed.
     */
    private var modelCarrito: CarritoModel? = null
    /**
     * Written by chatStart, chatMessage and validateLogin, and read by
     * onSuccesSsoRefreshViewAction. A chat call made while a refresh is pending changes which
     * product gets loaded.
     */
    private var productID = ""
    /**
     * Counts refresh retries for the whole instance. It is only ever incremented here, so all cart
     * attempts share the same allowance.
     */
    private var countErrorRefreshToken = 0

    /**
     * viewComing is mapped to the page name sent to the backend: 22 gives "Producto", 18 gives
     * "Pedidos", and any other value gives "Home".
     */
    fun chatStart(
        viewComing: Int,
        productId: String
    ) {
        productID = productId
        val page = when (viewComing) {
            22 -> PAGE_PRODUCT
            18 -> PAGE_ORDERS
            else -> PAGE_HOME
        }
        vm.chatStart(page, productId).observe(activity) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    iChatClara.onLoading(true)
                }

                NetworkResponse.Status.SUCCESS -> {
                    try {
                        // A body that Gson cannot parse lands in the catch, is logged to
                        // Crashlytics and is shown as ERROR_GENERIC.
                        val data = Gson().fromJson(it.data?.string(), ModelDataChatStart::class.java)
                        iChatClara.onLoading(false, CHAT_START, modelDataChatStart = data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        iChatClara.onLoading(false, ERROR_GENERIC)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    iChatClara.onLoading(false, ERROR_GENERIC)
                }
            }
        }
    }

    /**
     * Unlike chatStart, LOADING is ignored here by the empty else branch, so the caller's loading
     * state is left alone while a message is pending. Failures use ERROR_CHAT_MESSAGE so the
     * screen can tell them apart from start failures.
     */
    fun chatMessage(
        viewComing: Int,
        productId: String,
        message: String,
        threadId: String
    ) {
        productID = productId
        val page = when (viewComing) {
            22 -> PAGE_PRODUCT
            18 -> PAGE_ORDERS
            else -> PAGE_HOME
        }

        vm.chatMessage(page, productId, message, threadId).observe(activity) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        val data =
                            Gson().fromJson(it.data?.string(), ModelDataMessages::class.java)
                        iChatClara.onLoading(false, CHAT_MESSAGE, modelDataMessages = data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        iChatClara.onLoading(false, ERROR_CHAT_MESSAGE)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    iChatClara.onLoading(false, ERROR_CHAT_MESSAGE)
                }

                else -> {}
            }
        }
    }

    fun validateUrl(url: String, webView: WebView?) {
        when {
            // The "addCart" check comes first, so a URL containing both words goes to the cart
            // path. Its product_id parameter is the product to add.
            url.contains("addCart") -> Uri.parse(url).getQueryParameter("product_id")?.let { addCart(it) }
            // WhatsApp links are handled in the app. Every other URL goes to RouterAction together
            // with the web view.
            url.contains("whatsapp") -> openWhats(url)
            else -> RouterAction.validateUrl(activity, url, webView, preference)

        }
    }

    /**
     * Pulls the text parameter out of the encoded query and URL-decodes each key and value as
     * UTF-8. For example, "text=Hola%20mundo&x=1" yields "Hola mundo". A pair without "=" makes
     * the destructuring throw, which is reported as ERROR_GENERIC. If no contacto_whats number is
     * stored, nothing happens and no callback is made.
     */
    private fun openWhats(url: String) {
        try {
            val text = Uri.parse(url)
                .encodedQuery
                ?.split("&")
                ?.associate {
                    val (key, value) = it.split("=")
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }?.get("text")
            text?.let {
                if (preference.getStringPrefVal("contacto_whats").isNullOrEmpty().not())
                    Utils.showWhatAppGeneric(
                        activity,
                        preference.getStringPrefVal("contacto_whats"),
                        it
                    )
            }
        } catch (e: Exception) {
            iChatClara.onLoading(false, ERROR_GENERIC)
        }
    }

    /**
     * Any exception thrown while starting the login check is turned into ERROR_CAR for the screen.
     */
    fun addCart(idProduct: String) {
        //validar si tiene sesión activa
        try {
            validateLogin(idProduct)
        } catch (e: Exception) {
            iChatClara.onLoading(false, ERROR_CAR)
        }
    }

    /**
     * Only a logged-in user gets a fresh SSOUtils and a refresh. The flow then continues in the
     * SsoRefreshViewAction callbacks, while logged-out users get NO_LOGIN right away.
     */
    fun validateLogin(productId: String) {
        if (preference.isLogin()) {
            productID = productId
            ssoUtils = SSOUtils(activity, preference, apiRepository)
            ssoUtils.ssoRefresh(this)
            iChatClara.onLoading(true)
        } else
            iChatClara.onLoading(false, NO_LOGIN)
    }

    /**
     * Sends a body shaped like
     * {"products":[{"csId":"123","childrenSku":"0","quantity":1}],"owner":idCarrito}. The defaults
     * "0" and 1 apply when a product is added without choosing a variant.
     */
    private fun addProductsToCar(productID: String, childrenSku: String = "0", quantity: Int = 1) {
        val body = JSONObject()
        val products = JSONArray()
        val product = JSONObject()

        product.put("csId", productID)
        product.put("childrenSku", childrenSku)
        product.put("quantity", quantity)
        products.put(product)

        body.put("products", products)
        body.put("owner", preference.getStringPrefVal("idCarrito"))

        vm.addToCart(body).observe(MyLifecycleOwner()) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    iChatClara.onLoading(true)
                }

                // A response with a body goes on to updateCarCounter. A response without one still
                // reports SUCCESS, just without a cart model.
                NetworkResponse.Status.SUCCESS -> {
                    it.data?.let { body ->
                        updateCarCounter(convertToObject(body.string()))
                    } ?: iChatClara.onLoading(false, SUCCESS)
                }

                NetworkResponse.Status.ERROR -> {
                    iChatClara.onLoading(false, ERROR_CAR)
                }
            }
        }
    }

    /**
     * The counter preference is written from totalItems before the product is read. If "data",
     * "products" or "totalItems" is missing, no onLoading call is made at all. JSON errors outside
     * the inner try propagate to the caller.
     */
    @Throws(JSONException::class)
    fun updateCarCounter(obj: JSONObject) {
        if (obj.has("data")) {
            val data = obj.getJSONObject("data")
            if (data.has("products") && data.has("totalItems")) {
                val array = data.getJSONArray("products")
                val totalItems = data.getString("totalItems")
                preference.setStringPrefVal("cartCounter", totalItems)
                if (array.length() > 0) {
                    val objProduct = array.getJSONObject(0)
                    try {
                        // Uses the thumbnail of the first image, or an empty string when the list
                        // is empty. A missing "images" key throws into the catch below.
                        val image = let {
                            var url = ""
                            val arrayImages = JSONArray()
                            val productImages = objProduct.getJSONArray("images")
                            if (productImages.length() > 0)
                                url = productImages.getJSONObject(0).getString("thumbnail")
                            url
                        }
                        // cantidadProductosCarrito takes the cart's totalItems, not the quantity just added. A
                        // non-numeric total throws, and the catch reports SUCCESS with no model.
                        modelCarrito = CarritoModel(
                            objProduct.getString("id"),
                            objProduct.getString("title"),
                            "",
                            "",
                            price = objProduct.getDouble("price"),
                            salePrice = objProduct.getDouble("sale_price"),
                            cantidadProductosCarrito = totalItems.toInt(),
                            img = image,
                            totalPriceCarrito = data.getDouble("totalPrice")
                        )
                        iChatClara.onLoading(false, SUCCESS, modelCarrito)
                    } catch (e: Exception) {
                        // Any failure while building the model, such as a missing field or a
                        // non-numeric total, still counts as SUCCESS, but no model is passed.
                        modelCarrito = null
                        iChatClara.onLoading(false, SUCCESS, null)
                    }

                } else iChatClara.onLoading(false, SUCCESS)
            }
        }
    }

    /**
     * Runs after a successful SSO refresh. Loading is cleared on success before the model is
     * examined, and a null body ends the flow there.
     */
    private fun getDetailProduct(idProducto: String) {
        vm.getDetailProducto(idProducto).observe(MyLifecycleOwner()) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> iChatClara.onLoading(true)
                NetworkResponse.Status.SUCCESS -> {
                    iChatClara.onLoading(false)
                    it.data?.let { response ->
                        handleDetailProductResponse(response)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    iChatClara.onLoading(false, ERROR_GENERIC)
                }
            }
        }
    }

    /**
     * Decides how to handle the product. If the variant list is non-empty but no size has stock,
     * the result is AGOTADO. For example,
     * [{"color":"Rojo","sizes":[{"size":"M","variant":"v1","stock":0}]}] gives a flag of true. An
     * active product with stock either opens the bottom sheet, when it has variant data, or is
     * added directly with the default sku and quantity. Anything else is AGOTADO. Only in-stock
     * sizes reach the sheet, because createArraySizesColor filters them.
     */
    private fun handleDetailProductResponse(model: ModelDetalle) {
        val interna = model.data
        val (_, sizeColorNull) = createArraySizesColor(JSONArray(model.data.sizeColor))
        when {
            JSONArray(model.data.sizeColor).length() > 0 && sizeColorNull -> iChatClara.onLoading(
                false,
                AGOTADO
            )

            interna.stock > 0 && interna.status -> if (model.data.sizeColor.isNotEmpty()) {
                createTallas(model)
            } else {
                addProductsToCar(interna.id)
            }

            else -> iChatClara.onLoading(false, AGOTADO)
        }
    }

    private fun createTallas(model: ModelDetalle) {
        val interna = model.data
        val url =
            if (interna.images.isNotEmpty()) interna.images[0].url else "https://resources.store.example/swift/v1/assets/img/noImage.png"
        val (sizesColorTemp, _) = createArraySizesColor(JSONArray(model.data.sizeColor))
        val product = ModelPedidosV2ProductsRepurchase(
            id = interna.id.toInt(),
            name = interna.title,
            qty = 1,
            status = interna.status,
            urlImage = url,
            price = interna.sale_price.toDouble(),
            sizeColor = sizesColorTemp as ArrayList<ModelPedidosV2SizeColor>
        )
        showBottomSheetSizeColor(product)
    }

    /**
     * On confirm, sends the first size listed under the chosen color together with the quantity
     * held by the sheet's model.
     */
    private fun showBottomSheetSizeColor(model: ModelPedidosV2ProductsRepurchase) {
        BottomSheetSizeColor(activity, model, "Agregar a carrito") {
            addProductsToCar(
                model.id.toString(),
                model.sizeColorSelected?.sizes?.get(0)?.sku.toString(),
                UtilsFunctions.orZero(model.qty)
            )
        }.show(activity.supportFragmentManager, "BOTTOM_NOT_RECEIVE_SIZE_COLOR")
    }

    /**
     * Returns the colors that have a "sizes" key, each keeping only the sizes with stock above
     * zero, plus a flag that stays true while no in-stock size has been found. A color whose sizes
     * are all zero is kept with an empty list, and colors without "sizes" are dropped. For
     * example, if color A has sizes with stock 0 and 2 and color B has no "sizes" key, the result
     * is A with one size and the flag false. A parse error empties the list but leaves the flag as
     * it was at that point.
     */
    fun createArraySizesColor(colors: JSONArray):
            Pair<ArrayList<ModelPedidosV2SizeColor>, Boolean> {
        val arrayTemp = ArrayList<ModelPedidosV2SizeColor>()

        var allSizesZero = true
        try {
            for (i in 0 until colors.length()) {
                val temp = ModelPedidosV2SizeColor()
                temp.color = colors.getJSONObject(i).getString("color")

                if (colors.getJSONObject(i).has("sizes")) {
                    val arraySizesTemp = ArrayList<ModelPedidosV2Sizes>()
                    val sizesTemp = colors.getJSONObject(i).getJSONArray("sizes")
                    if (sizesTemp.length() > 0) {
                        for (j in 0 until sizesTemp.length()) {
                            val sizeTemp = sizesTemp.getJSONObject(j)
                            if (sizeTemp.getInt("stock") > 0) {
                                allSizesZero = false

                                val sizes = ModelPedidosV2Sizes()
                                sizes.size = sizeTemp.getString("size")
                                sizes.sku = sizeTemp.getString("variant")
                                sizes.stock = sizeTemp.getInt("stock")
                                sizes.status = true
                                arraySizesTemp.add(sizes)
                            }
                        }
                    }
                    temp.sizes = arraySizesTemp
                    arrayTemp.add(temp)
                }
            }
        } catch (e: Throwable) {
            arrayTemp.clear()
        }

        return Pair(arrayTemp, allSizesZero)
    }

    /**
     * Stores a new random UUID as uuid_user along with the current time in milliseconds. The
     * method returns false only if saving throws.
     */
    fun restoreHash(): Boolean {
        //genera un uuid nuevo en cada llamado
        return try {
            val uuid = UUID.randomUUID().toString() // obtener nuevo hash
            preference.setStringPrefVal("uuid_user", uuid)
            preference.setLongPrefVal("timestamp_uuid", System.currentTimeMillis())
            true
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            false
        }
    }

    /**
     * Code 22, the same code chatStart maps to the product page, gets product questions. Every
     * other code, including 18, gets the general list.
     */
    fun returnQuestionsDefault(viewComing: Int): ArrayList<String> {
        return when (viewComing) {
            22 -> arrayListOf(
                "¿Tiene garantía?",
                "¿Qué descuento tiene?",
                "¿Cuándo me llega?"
            )

            else -> arrayListOf(
                "Ayúdame a buscar un producto",
                "Quiero pagar mi Crédito",
                "Enséñame Formas de pago",
                "Quiero hacer una devolución",
                "Costos de envío"
            )
        }
    }

    /**
     * Continues the pending cart flow with the product id saved before the refresh started.
     */
    override fun onSuccesSsoRefreshViewAction() {
        getDetailProduct(productID)
    }

    /**
     * Retries while the counter is below 3. Starting at 0, the first three failures each trigger
     * another refresh, and the fourth reaches the code check. Only a 400 at that point logs the
     * user out.
     */
    override fun onFailSsoRefreshViewAction(code: Int) {
        if (countErrorRefreshToken < 3) {
            ++countErrorRefreshToken
            ssoUtils.ssoRefresh(this)
        } else
            if (code == 400) {
                logOut()
            } else {
                iChatClara.onLoading(false, ERROR_GENERIC)
            }
    }

    /**
     * Se pasa el error si el SsoRefresh regresa el codigo 401
     */
    override fun on401SsoRefreshViewAction() {
        logOut()
    }

    /**
     * Local data is cleared on both success and error, so the user ends up at login whatever the
     * server replies.
     */
    fun logOut() {
        vmLogin.ssoLogOut().observe(activity) {
            when (it.status) {
                NetworkResponse.Status.LOADING -> {
                    iChatClara.onLoading(true)
                }

                NetworkResponse.Status.SUCCESS -> {
                    clearSharedData()
                }

                NetworkResponse.Status.ERROR -> {
                    clearSharedData()
                }
            }
        }
    }

    /**
     * -1 is not one of the companion's codes. It is passed just before the screen is left for
     * login.
     */
    fun clearSharedData() {
        iChatClara.onLoading(false, -1)
        RouterLogin.clearDataAndGoLogin(activity, preference, false)
    }

    /**
     * Reads the number after the last hyphen of MessageID, so "abc-42" gives 42. A null object, a
     * missing key or a non-numeric suffix all fall back to 1.
     */
    fun getLastIdMessage(jsonObject: JSONObject?): Int {
        return try {
            if (jsonObject != null)
                if (jsonObject.has("MessageID"))
                    jsonObject.getString("MessageID").toString().substringAfterLast("-").toInt()
                else 1
            else 1
        } catch (e: Exception) {
            1
        }
    }

    /**
     * When the markdown helper finds text containing "http", it is stored as urlLink and the link
     * markup is stripped from the response. The model is changed in place.
     */
    fun verifyLinks(modelDataMessages: ModelDataMessages) {
        val urlTemp = Utils.getTextMarkdown(modelDataMessages.response.toString())
        if (urlTemp != null) {
            if (urlTemp.contains("http")) {
                modelDataMessages.urlLink = urlTemp.toString()
                modelDataMessages.response =
                    removeDataLinks(modelDataMessages.response.toString())
            }
        }
    }

    fun removeDataLinks(textWithLiks: String): String {
        val regex = Regex("\\(.*?\\)|\\[|\\]")
        return regex.replace(textWithLiks, "")
    }

    /**
     * The numbers are the status codes passed as the second argument of onLoading. The strings are
     * the page names sent to chatStart and chatMessage.
     */
    companion object {
        const val SUCCESS = 1
        const val ERROR_CAR = 2
        const val NO_LOGIN = 3
        const val AGOTADO = 4
        const val CHAT_START = 5
        const val CHAT_MESSAGE = 6
        const val ERROR_CHAT_MESSAGE = 7
        const val ERROR_GENERIC = 8

        const val PAGE_HOME = "Home"
        const val PAGE_ORDERS = "Pedidos"
        const val PAGE_PRODUCT = "Producto"
    }

    fun verifyToAddCar(
        message: String,
        idProducto: String,
    ) {
        val listAddCar = listOf(
            "agregar a carrito",
            "agregar al carrito",
            "agrégalo a tu carrito",
            "agrégala a tu carrito",
            "agregalo a tu carrito",
            "añádelo a tu carrito",
            "añadelo a tu carrito",
        )

        // Matches substrings after lowercasing with Locale.ROOT. Lowercasing keeps accents, which
        // is why both the accented and unaccented spellings are listed. For example, "Claro,
        // agrégalo a tu carrito" starts the cart flow.
        if (listAddCar.any { message.lowercase(Locale.ROOT).contains(it) }) {
            addCart(idProducto)
        }
    }
}
