/*
 * Backs a product detail screen for the product id given at creation. Loading detail, promotions,
 * the cart post and reviews all follow one path: a value is set on a MutableLiveData trigger, and
 * switchMap turns it into a LiveData of NetworkResponse through dataAccess. Before the cart and
 * last-viewed posts, the SSO tokens are refreshed when needed. The remaining methods reshape the
 * product's JSON and lists into public mutable fields that the screen reads afterwards. Some must
 * run in order: drawColores needs sizeColor set, createModelFactorBanco fills its lists itself,
 * and createModelFactorBancoMSI needs promocionesBancarias filled first by getPromotionsMSI or
 * setPromocionesBancarias.
 */
package com.melvirel.claroshop.ui.detalle.viewModels

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.api.createRequestBody
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.connectivity.repository.ApiYotpoRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.DetallePromociones
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ModelDetalle
import com.melvirel.claroshop.models.MonthlyPayment
import com.melvirel.claroshop.models.MonthlyPayments
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.SimpleListModel
import com.melvirel.claroshop.models.itemCategoria
import com.melvirel.claroshop.models.promocionHeader
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.sso.SSOUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.time.LocalTime

class DetalleViewModel @AssistedInject constructor(
    private val api: ApiRepository,
    private val apiYotpo: ApiYotpoRepository,
    @Assisted val idProducto: String,
    private val sharedPreferencesManager: SharedPreferencesManager
):ViewModel() {

    /**
     * Dagger builds this factory with the injected repositories and preferences manager, so
     * callers supply only the product id.
     */
    @AssistedFactory
    interface ViewModelFactory {
        fun create(idProducto: String): DetalleViewModel
    }

    var titleProduct: String = ""
    var salePrice: Double = 0.0
    var images: ArrayList<ImagesProductModel>  = ArrayList()
    var imageViewWishListSelected: ImageView? = null
    var wishListCondition: Boolean = false
    /**
     * Color and size JSON that drawColores reads; set it first, for example with the result of
     * cleanArraySizeColor.
     */
    var sizeColor: JSONArray  = JSONArray()
    var arrayColores: ArrayList<String> = ArrayList()
    var arrayTallas: ArrayList<JSONArray> = ArrayList()
    var urlVideo: String = ""
    /**
     * Index into sizeColor of the color with the highest stock, written by drawColores and reset
     * there to 0.
     */
    var colorPosition: Int = 0
    /**
     * Appended to by createStringCategoriesPromociones and never cleared in this class, so a
     * second call adds to the previous text.
     */
    var stringCatgories = ""
    var stCategory = ""
    var stBrand = ""
    /**
     * Sent as the sku by getDeliveryDate, so assign it before asking for a delivery date.
     */
    var childrenSku = "0"
    var idProductWishListSelected = ""
    var listEspecs: ArrayList<SimpleListModel> = ArrayList()
    var promocionesBancariasCredito: ArrayList<Promotion> = ArrayList()
    var promocionesBancariasTelmex: ArrayList<Promotion> = ArrayList()
    var promocionesBancarias: ArrayList<Promotion> = ArrayList()
    var urlCarrito = "cart/api/v1?hidrate=true"
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var promocionesSears: Array<promocionHeader>
    var conditionError: Boolean = false

    /**
     * Setting a value on any of these three triggers starts the request mapped to it below.
     */
    val detalle = MutableLiveData<String>()
    val promociones = MutableLiveData<String>()
    val addToCart = MutableLiveData<JSONObject>()

    /**
     * switchMap runs a new request for each new id and drops the previous one; nothing runs until
     * the result is observed.
     */
    val response_detalle: LiveData<NetworkResponse<ModelDetalle>> = detalle.switchMap {
        dataAccess {
            api.getDetalle("app/v1/product/$it")
        }
    }

    val response_promociones: LiveData<NetworkResponse<DetallePromociones>> = promociones.switchMap {
        dataAccess {
            api.getPromociones(it)
        }
    }

    /**
     * Each JSONObject posted to addToCart becomes a cart request body, with a token refresh first
     * when one is needed.
     */
    val responseAddToCart: LiveData<NetworkResponse<ResponseBody>> = addToCart.switchMap {
        validateAddCartTimeToken(it)
    }

    init {
        // Setting the id here means the detail request starts as soon as response_detalle gets an
        // observer.
        detalle.value = idProducto
    }

    /**
     * Each call returns a new LiveData keyed on the current id; urlSort is inserted as is, so it
     * must begin with its own query separator.
     */
    fun getReviews(urlSort: String, currentPage: Int) = detalle.switchMap {
        dataAccess {
            apiYotpo.simpleGet("products/$it/reviews.json?per_page=150$urlSort&page=$currentPage")
        }
    }

    fun getTallas() = dataAccess {
        api.getTallas("https://www.dept-store.example/staticJson/producto.json")
    }

    // Refreshes the SSO tokens first when the access token needs renewal, then adds to the cart
    private fun validateAddCartTimeToken(obj: JSONObject): LiveData<NetworkResponse<ResponseBody>> {
        return dataAccess {
            // When no new token is needed, the post goes out right away with the stored token.
            if (!SSOUtils.validateTokenAccessGenerateNew(sharedPreferencesManager)) addToCartCall(obj)
            else {
                val refreshToken = sharedPreferencesManager.getStringPrefVal("refresh_token")
                val responseTokens = api.postGetTokenRefreshSSO("https://login.store.example/auth/realms/store/protocol/openid-connect/token", refreshToken, "refresh_token", "YOUR_CLIENT_ID", "storeapp://www.store.example/authenticated")
                // If the refresh fails, the post is still sent, using the token already stored.
                if(responseTokens.status == NetworkResponse.Status.SUCCESS) run {
                    val jsonAuth = convertToObject((responseTokens.data as ResponseBody?)?.string())
                    val access_token = jsonAuth.getString("access_token")
                    val refresh_token = jsonAuth.getString("refresh_token")
                    // The tokens must be saved before the post, because addToCartCall reads the
                    // access token from preferences at call time.
                    sharedPreferencesManager.saveTokensSSO(access_token, refresh_token)
                    addToCartCall(obj)
                } else {
                    addToCartCall(obj)
                }
            }
        }
    }

    private suspend fun addToCartCall(obj: JSONObject): NetworkResponse<ResponseBody> {
        // The bearer token is read when the call runs, so a token saved just before is the one
        // that gets used.
        val post = api.post(urlCarrito, createRequestBody(obj), "Bearer ${sharedPreferencesManager.getStringPrefVal("access_token")}")
        return post
    }

    /**
     * Posts the given product id with the same refresh-then-post flow as the cart, and returns the
     * tracking response.
     */
    fun ultimoVisto(idProducto: String): LiveData<NetworkResponse<ResponseBody>> {
        val obj = JSONObject()
        obj.put("productId", idProducto)
        return dataAccess {
            if (!SSOUtils.validateTokenAccessGenerateNew(sharedPreferencesManager)) ultimovistoCall(obj)
            else {
                val refreshToken = sharedPreferencesManager.getStringPrefVal("refresh_token")
                val responseTokens = api.postGetTokenRefreshSSO("https://login.store.example/auth/realms/store/protocol/openid-connect/token", refreshToken, "refresh_token", "YOUR_CLIENT_ID", "storeapp://www.store.example/authenticated")
                if(responseTokens.status == NetworkResponse.Status.SUCCESS) run {
                    val jsonAuth = convertToObject((responseTokens.data as ResponseBody?)?.string())
                    val access_token = jsonAuth.getString("access_token")
                    val refresh_token = jsonAuth.getString("refresh_token")
                    sharedPreferencesManager.saveTokensSSO(access_token, refresh_token)
                    ultimovistoCall(obj)
                } else {
                    ultimovistoCall(obj)
                }
            }
        }
    }

    private suspend fun ultimovistoCall(obj: JSONObject): NetworkResponse<ResponseBody> {
        // Reads the token through getAccessToken when the call runs, after any refresh above has
        // saved new tokens.
        val respuesta = api.post(url = "pixel-tracking/api/v1", requestBody = createRequestBody(obj), accessToken = "Bearer ${sharedPreferencesManager.getAccessToken()}")
        return respuesta
    }

    /**
     * Sends no bearer token; the body holds this view model's idProducto, the current childrenSku
     * and the postal code cp.
     */
    fun getDeliveryDate(cp: String): LiveData<NetworkResponse<ResponseBody>> {
        val obj = JSONObject()
        obj.put("id", idProducto)
        obj.put("sku", childrenSku)
        obj.put("cp", cp)
        return dataAccess {
            api.simplePost("shipping/v1/delivery",createRequestBody(obj))
        }
    }

    /**
     * Keeps only stock that is in hand. A color with sizes is rebuilt with just its color and the
     * sizes whose stock is above 0, and it is dropped if none remain or if its sizes array is
     * empty. A color without sizes is kept whole only when its own stock is above 0. Example:
     * [{color:A, sizes:[{stock:0},{stock:3}]}, {color:B, stock:0}] gives [{color:A,
     * sizes:[{stock:3}]}]. Any parse error ends the loop, and the entries gathered so far are
     * returned.
     */
    fun cleanArraySizeColor(colors: JSONArray): JSONArray {
        val arrayTemp = JSONArray()
        try {
            for (i in 0 until colors.length()) {
                val temp = JSONObject()
                val temps = colors.getJSONObject(i)
                val color = temps.getString("color")
                if (colors.getJSONObject(i).has("sizes")) {
                    val sizes = JSONArray()
                    val sizesArray = colors.getJSONObject(i).getJSONArray("sizes")
                    if (sizesArray.length() > 0) {
                        var canSend = false
                        for (j in 0 until sizesArray.length()) {
                            val sizesObject = sizesArray.getJSONObject(j)
                            if (sizesObject.getInt("stock") > 0) {
                                sizes.put(sizesObject)
                                canSend = true
                            }
                        }
                        if (canSend) {
                            temp.put("color", color)
                            temp.put("sizes", sizes)
                            arrayTemp.put(temp)
                        }
                    }
                } else {
                    if (temps.getInt("stock") > 0) arrayTemp.put(temps)
                }
            }
        } catch (e: Throwable) {
        }
        return arrayTemp
    }

    /**
     * Adds every color name to arrayColores, and adds the sizes of colors that have them to
     * arrayTallas; neither list is cleared first. arrayTallas skips colors without sizes, so its
     * indexes can differ from those of arrayColores. colorPosition ends at the color holding the
     * single largest stock value, and the first one wins a tie. Example: size stocks [2,5] for
     * color 0 and [7] for color 1 give colorPosition 1.
     */
    @Throws(JSONException::class)
    fun drawColores() {
        var colorEnabledStock = false
        colorPosition = 0
        var maxStock = 0
        var jsonSizes: JSONArray?

        for (i in 0 until sizeColor.length()) {
            jsonSizes = null
            val jsonColor = sizeColor.getJSONObject(i)
            val color = jsonColor.getString("color")
            if (jsonColor.has("sizes")) {
                jsonSizes = jsonColor.getJSONArray("sizes")
            }
            arrayColores.add(color)
            if (jsonSizes != null) {
                for (j in 0 until jsonSizes.length()) {
                    val stockSizes = jsonSizes.getJSONObject(j).getInt("stock")
                    if (stockSizes > maxStock) {
                        maxStock = stockSizes
                        colorPosition = i
                    }
                }

                arrayTallas.add(jsonSizes)
                // Once the first color has sizes, color-level stock is ignored for every later
                // color.
                if (i == 0) colorEnabledStock = true
            }

            // stock
            val stock = jsonColor.has("stock")
            if (stock) {
                if (!colorEnabledStock) {
                    if (jsonColor.getInt("stock") > maxStock) {
                        maxStock = jsonColor.getInt("stock")
                        colorPosition = i
                    }
                }
            }
        }
    }

    /**
     * Returns the first category's name, or an empty string for an empty list.
     */
    fun getNameCategory(categories: List<itemCategoria>): String {
        return if (categories.isNotEmpty()) {
            categories.firstOrNull()?.let {
                it.name
            } ?: ""
        } else {
            ""
        }
    }

    /**
     * Joins the ids with commas, so ids 10 and 20 add "10,20".
     */
    fun createStringCategoriesPromociones(list: List<itemCategoria>) {
        for (i in list.indices) {
            val cate: String = list[i].id
            stringCatgories = stringCatgories + if (i == list.size - 1) cate else "$cate,"
        }
    }

    /**
     * Walks from the last category to the first and joins names with ">", so [A,B,C] appends
     * "C>B>A"; it appends to stCategory without resetting it.
     */
    fun createStringCategoriesEmarsys(categories: List<itemCategoria>) {
        if (categories.isNotEmpty()) {
            for (i in categories.size - 1 downTo 0) {
                var cat: String = categories[i].name
                stCategory += if ((i == 0 && categories.size == 1) || (i == 0 && categories.size > 1)) cat else "$cat>"
            }
        }
    }

    /**
     * Underscores in each key become spaces; the order follows HashMap iteration, which is not
     * guaranteed to match insertion.
     */
    fun createModelSpecs(especificaciones: HashMap<String, Any>) {
        for ((key, value) in especificaciones) {
            val especVal: String = value.toString()
            var especHeader: String = key.replace("_", " ")
            listEspecs.add(SimpleListModel(especHeader, especVal))
        }
    }

    // True outside store pickup hours (after 19:59:59 or before 07:00:00)
    fun validateTimeRecogeTienda(): Boolean {
        val time = LocalTime.now()
        val nightMaxTime = LocalTime.parse("19:59:59")
        val morningMinTime = LocalTime.parse("07:00:00")
        // The bounds themselves, 19:59:59 and 07:00:00 exactly, return false.
        return if (time.isAfter(nightMaxTime) || time.isBefore(morningMinTime)) true else false
    }
    

    /**
     * Each call replaces the list for its type with one Promotion. Type 1 fills the credit list
     * and type 4 the Telmex list; for any other type the list built here is discarded.
     */
    fun createModelFactores(mensualidades: ArrayList<MonthlyPayment>, type: Int) {
        val monthsList = ArrayList<MonthlyPayments>()
        for (items in mensualidades) {
            monthsList.add(MonthlyPayments(items.month, items.price))
        }

        when(type) {
            1 -> {
                promocionesBancariasCredito = ArrayList()
                promocionesBancariasCredito.add(Promotion(monthsList))
            }
            4 -> {
                promocionesBancariasTelmex = ArrayList()
                promocionesBancariasTelmex.add(Promotion(monthsList))
            }
        }
    }

    /**
     * Only the first payment method with this id is used; if none match, promocionesBancarias
     * keeps its previous contents.
     */
    fun getPromotionsMSI(paymentMethods: List<PaymentMethods>) {
        for (pm in paymentMethods) {
            if (pm.id == "4468") {
                setPromocionesBancarias(pm.promotion)
                break
            }
        }
    }

    fun setPromocionesBancarias(promotions: List<Promotion>) {
        promocionesBancarias = ArrayList()
        promocionesBancarias = ArrayList(promotions)
    }

    /**
     * Formats the price of the last monthly payment. Type 1 uses numberFormatEspecial and type 4
     * uses numberFormat with 0. An empty input, or any other type, returns an empty string.
     */
    fun createModelFactorBanco(mensualidades: ArrayList<MonthlyPayment>, type: Int): String {
        createModelFactores(mensualidades, type)
        var itemsList:List<MonthlyPayments> = emptyList()
        var index = 0

        when (type) {
            1 -> {
                itemsList = promocionesBancariasCredito[0].monthly_payments
                index = itemsList.size - 1
            }
            4 -> {
                itemsList = promocionesBancariasTelmex[0].monthly_payments
                index = itemsList.size - 1
            }
        }
        if (itemsList.isEmpty()) return ""
        val meses = itemsList[index].months
        val precio = itemsList[index].price
        return when (type) {
            1 -> Utils.numberFormatEspecial(precio.toDouble())
            else -> Utils.numberFormat(precio.toDouble(), 0).toString()
        }
    }

    /**
     * Needs promocionesBancarias to hold at least one promotion with at least one monthly payment;
     * otherwise indexing throws. Returns the last payment's price, formatted with numberFormat and
     * 0.
     */
    fun createModelFactorBancoMSI(): String {
        var itemsList: List<MonthlyPayments>
        var index = 0
        itemsList = promocionesBancarias[0].monthly_payments
        index = itemsList.size-1

        val meses = itemsList[index].months
        val precio = itemsList[index].price

        return Utils.numberFormat(precio.toDouble(), 0).toString()
    }

    companion object {

        /**
         * Ignores modelClass and always builds a DetalleViewModel, so the unchecked cast holds
         * only when that type is requested.
         */
        fun provideFactory(
            assistedFactory: ViewModelFactory,
            idProducto: String
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(idProducto) as T
            }
        }
    }
}
