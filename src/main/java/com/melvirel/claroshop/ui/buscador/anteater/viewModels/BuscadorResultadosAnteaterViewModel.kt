/*
 * Runs the search results screen: it turns the current filter and category state into a search
 * query string, posts it to getData so responseGetData fetches results, and, once the caller hands
 * the parsed JSON back to analizeData, either asks for navigation through goActivity or fills the
 * product list, category tags and filter facets. The mutable fields are the state shared between
 * these steps. createUrl reads all of them, recounts the active filters and is the one place a new
 * results request starts. A second chain, from categoryTree to responseCategoryTree, loads the
 * category tree that showCategoriesHorizontal and the populateLevel methods turn into mega-menu
 * rows. Methods set LiveData values directly, so calls must come from the main thread.
 */
package com.melvirel.claroshop.ui.buscador.anteater.viewModels

import android.net.Uri
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.dataAccess
import com.melvirel.claroshop.connectivity.repository.ApiAnteaterRepository
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.BuscadorTagsCategoryModel
import com.melvirel.claroshop.models.FeaturesModel
import com.melvirel.claroshop.models.ImagesProductModel
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.MonthlyPayments
import com.melvirel.claroshop.models.PaymentMethods
import com.melvirel.claroshop.models.Promotion
import com.melvirel.claroshop.models.ReviewsModel
import com.melvirel.claroshop.models.ShippingModel
import com.melvirel.claroshop.models.StoreModel
import com.melvirel.claroshop.models.WidgetMegaMenuModel
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity
import com.melvirel.claroshop.ui.buscador.anteater.adapters.BuscadorResultadosAnteaterAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoModel

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLEncoder

import javax.inject.Inject

import kotlin.math.ceil

import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@HiltViewModel
class BuscadorResultadosAnteaterViewModel @Inject constructor(
    val api: ApiAnteaterRepository,
    val apiSears: ApiRepository,
    private val sharedPreferencesManager: SharedPreferencesManager
): ViewModel() {
    val TAG = "datos"
    /**
     * When true, analizeData skips the redirect check of the response and goes straight to the
     * results; conditionAppLinkPath sets it before asking for a new screen.
     */
    var oneBox_oneTime: Boolean = false
    /**
     * Where the screen was opened from: BuscadorActivity.VIEW_COMING_STORE, VIEW_COMING_CATEGORY,
     * or 0 for a plain search. It decides the store header, the entry category filter in createUrl
     * and whether breadcrumbs become tags.
     */
    var viewComing: Int = 0
    /**
     * Id of the store or category the screen was entered with; createUrl puts it in the store_id
     * filter or uses it as the starting category.
     */
    var idComingView: String = ""
    /**
     * Path segments of a redirect link in list text form, e.g. "[tienda, 123]", kept for the next
     * screen.
     */
    var uri: String = ""
    var imageViewWishListSelected: ImageView? = null
    var isCheckedForResult = false
    var noCheckedForResult = false
    /**
     * One-shot flag: when set, the next processData posts idCategory to categoryTree and clears
     * it.
     */
    var requestTree = false
    /**
     * Raw search text, sent with the first SKUs to TagueoModel; search holds the URL-encoded form
     * used in the query.
     */
    var word = ""
    var search = ""
    /**
     * True until the first page is processed, so the store header row is added only once.
     */
    var firstLoad = true
    var paginStart = 0
    var currentPage = 1
    /**
     * Page count from the capped result total at 100 results per page; see continueAction.
     */
    var totalPage = 0
    var paginCount = 100
    var numResultadosProducts = 0
    /**
     * Count of active filters shown as "Filtros (n)"; createUrl resets it to 0 and counts again on
     * every call.
     */
    var numFiltros = 0
    var nameTienda = ""
    var nameCategoria = ""
    var urlCategoria = ""
    /**
     * urlExpress, set by actionFiltroExpress, is ".fulfillment%3A1" or empty; empty means the
     * filter is off and createUrl leaves it out. These fragments are joined after
     * "&requiredfields=".
     */
    var urlExpress = ""
    var urlShipping = ""
    var urlOrder = ""
    var urlMarcas = ""
    var urlTienda = ""
    var urlReviews = ""
    var urlDiscount = ""
    var urlPrice = ""
    /**
     * Price bounds as text; either may be empty, and createUrl then builds a one-sided price
     * condition.
     */
    var minimo = ""
    var maximo = ""
    /**
     * "mayor_precio" sorts by sale price descending; any other non-empty value sorts ascending;
     * empty adds no sort.
     */
    var idOrder = ""
    var discount = ""
    var categorias = ""
    var marcas = ""
    var marca = ""
    var descuentos = ""
    /**
     * Price buckets from the "sale_precio" facet; each object needs MIN and MAX for
     * createRangePrice.
     */
    var precios: JSONArray = JSONArray()
    var idCategory = ""
    /**
     * Id and name of the category tag last selected; both empty means no tag is active.
     * clickTagCategory uses them to toggle, and setObjectClickedTag uses the name to put the
     * selected tag first.
     */
    var lastIdCategoryClicked = ""
    var lastNameCategoryClicked = ""
    var idTienda = ""
    var isHeaderCategoryTag = false
    /**
     * When true, the next actionFiltroExpress call updates urlExpress without reloading and clears
     * the flag.
     */
    var preventLoadAgainFiltroExpress: Boolean = false

    var modelMegaMenuHeader: ArrayList<WidgetMegaMenuModel> = ArrayList()
    var modelMegaMenuBottomLevel1: ArrayList<WidgetMegaMenuModel> = ArrayList()
    var modelMegaMenuBottomLevel2: ArrayList<WidgetMegaMenuModel> = ArrayList()
    /**
     * Root of the category tree; showCategoriesHorizontal reads its "level" and resetMegaMenu its
     * "ancestors_tree", so it must hold those keys before those calls.
     */
    var jsonCategoryTree: JSONObject = JSONObject()

    //vars (mega menu)
    var currentIdCategoryLevel: Int = 0
    var idCategoriaSelecedLevel1: Int = 0
    var idCategoriaSelecedLevel2: Int = 0

    var idProductWishListSelected = ""
    /**
     * Every card loaded so far across pages; processData appends and posts the same list, and a
     * new filter or category clears it first.
     */
    var dataModel: ArrayList<ItemProductModel> = ArrayList()
    /**
     * Category tags for the horizontal row; the selected tag, if any, comes first with state 1.
     */
    var dataModelTags: ArrayList<BuscadorTagsCategoryModel> = ArrayList()
    /**
     * One more than the "nivel" of the last clicked tag.
     */
    var nivelCategoryTag: Int = 0

    /**
     * Set by getAtributos from the facets; true when the matching filter has something to offer.
     */
    var showFiltroDiscount: Boolean = false
    var showFiltroFulfillment: Boolean = false
    var showFiltroReviews: Boolean = false
    /**
     * Lowest MIN and highest MAX over the price buckets; both 0.0 when there are none.
     */
    var minPrice: Double = 0.0
    var maxPrice: Double = 0.0
    var isScrolling = false
    var currentItems = 0
    var totalItems = 0
    var numReview = 0
    var scrollOutItems = 0
    //LiveData's
    var numResultados = MutableLiveData<Int>()
    var loadPorducts = MutableLiveData<ArrayList<ItemProductModel>>()
    var tagsCategorys = MutableLiveData<ArrayList<BuscadorTagsCategoryModel>>()
    var megamenuLevel1Icon = MutableLiveData<String>()
    var megamenuLevel2Icon = MutableLiveData<String>()
    var loadMegaMenuLevel0 = MutableLiveData<ArrayList<WidgetMegaMenuModel>>()
    var visibleTagsBuscador = MutableLiveData<Boolean>()
    var visibleFulFillment = MutableLiveData<Boolean>()
    var setFiltrosNumber = MutableLiveData<String>()
    var validateAttributesView = MutableLiveData<Boolean>()
    var showSinResultados = MutableLiveData<Boolean>()
    /**
     * Carries a JSONObject whose "action" is one of the GO_ constants, plus "url" for a web
     * landing.
     */
    var goActivity = MutableLiveData<JSONObject>()
    var showErrorDialog= MutableLiveData<Boolean>()

    /**
     * Last query string built by createUrl, relative to the search endpoint.
     */
    var urlAnteater = ""

    val getData: MutableLiveData<String> = MutableLiveData()
    /**
     * Each new value of getData starts the results request for that query string; switchMap drops
     * the previous source, so only the latest query's response reaches observers.
     */
    val responseGetData: LiveData<NetworkResponse<ResponseBody>> = getData.switchMap { param ->
        dataAccess { fetchResultados(param) }
    }

    val categoryTree: MutableLiveData<String> = MutableLiveData()
    /**
     * Same pattern for the category tree, keyed by a category id.
     */
    val responseCategoryTree: LiveData<NetworkResponse<ResponseBody>> = categoryTree.switchMap { param ->
        dataAccess { fetchCategoryTree(param) }
    }

    /**
     * The oneBox_oneTime parameter shadows the field. When false, the response is checked for a
     * redirect under GSP.ENTOBRESULTS.OBRES.MODULE_REDIRECT.U; a non-empty link goes to
     * analizeUrl, and any missing key or empty link falls through to continueAction. A response
     * without "GSP" shows the error dialog and nothing else.
     */
    fun analizeData(data: JSONObject, oneBox_oneTime: Boolean) {
        if (!oneBox_oneTime) {
            if (data.has("GSP")) {
                val gsp = data.getJSONObject("GSP")
                if (gsp.has("ENTOBRESULTS")) {
                    val entobresults = gsp.getJSONObject("ENTOBRESULTS")
                    if (entobresults.has("OBRES")) {
                        // OBRES may come as an array or a single object; for an array only the
                        // first entry is checked.
                        val obres = if (entobresults["OBRES"] is JSONArray) {
                            entobresults.getJSONArray("OBRES").getJSONObject(0)
                        } else {
                            entobresults.getJSONObject("OBRES")
                        }
                        if (obres.has("MODULE_REDIRECT")) {
                            val moduleRedirectJson = obres.getJSONObject("MODULE_REDIRECT")
                            if (moduleRedirectJson.has("U")) {
                                val urlRicky = moduleRedirectJson.getString("U")
                                if (urlRicky != "") {
                                    analizeUrl(urlRicky, data)
                                } else {
                                    continueAction(data)
                                }
                            } else {
                                continueAction(data)
                            }
                        } else {
                            continueAction(data)
                        }
                    } else {
                        continueAction(data)
                    }
                } else {
                    continueAction(data)
                }
            } else {
                showErrorDialog.value = true
            }
        } else {
            continueAction(data)
        }
    }

    private fun analizeUrl(url: String, data: JSONObject) {
        val uriAppLink = Uri.parse(url).pathSegments
        if (uriAppLink.isNotEmpty()) {
            var appLinkPath = ""
            var param = ""
            // When a link has no scheme, Uri.parse puts the host in the first path segment, so
            // that segment is skipped. A link with fewer than two segments after the host, or
            // two segments otherwise, goes on with the results.
            if (uriAppLink[0].lowercase() == "www.claroshop.com") {
                if (uriAppLink.size < 3) {
                    continueAction(data)
                    return
                }
                appLinkPath = uriAppLink[1].lowercase()
                param = uriAppLink[2]
            } else {
                if (uriAppLink.size < 2) {
                    continueAction(data)
                    return
                }
                appLinkPath = uriAppLink[0].lowercase()
                param = uriAppLink[1]
            }
            conditionAppLinkPath(appLinkPath, param, url, data, uriAppLink)
        } else {
            continueAction(data)
        }
    }

    /**
     * Maps the first path word to a navigation request posted on goActivity. The store, category
     * and results cases set oneBox_oneTime so the redirect is not followed again on the next
     * screen, and store uri for it; "c" passes the full url for a web page. Any other path posts
     * an object with no "action".
     */
    fun conditionAppLinkPath(appLinkPath: String, value: String, url: String, data: JSONObject, uriAppLink: MutableList<String>) {
        val goActObject = JSONObject()
        when(appLinkPath){
            //web landing
            "c" -> {
                goActObject.put("action", GO_WEB_LANDING)
                goActObject.put("url", url)
            }
            "tienda" ->{
                oneBox_oneTime = true
                viewComing = BuscadorActivity.VIEW_COMING_STORE
                // List toString, e.g. "[tienda, 123]".
                uri = uriAppLink.toString()
                search = ""
                goActObject.put("action", GO_TIENDA)
            }
            "categoria" -> {
                oneBox_oneTime = true
                viewComing = BuscadorActivity.VIEW_COMING_CATEGORY
                uri = uriAppLink.toString()
                search = ""
                goActObject.put("action", GO_CATEGORIA)
            }
            "resultados" -> {
                oneBox_oneTime = true
                viewComing = 0
                idComingView = ""
                uri = uriAppLink.toString()
                goActObject.put("action", GO_RESULTADOS)
            }
        }
        goActivity.value = goActObject
    }

    /**
     * Reads the result total and list from GSP.RES. "M" is parsed with toInt, so a missing or
     * non-numeric value throws. With results, cards are built and then the facets under PARM are
     * read; without "R", a spelling suggestion is tried before the empty state is shown.
     */
    fun continueAction(data: JSONObject) {
        val res = data.getJSONObject("GSP").getJSONObject("RES")
        val totalProducts = res.getString("M")
        val numTransformado = transformNumber(totalProducts.toInt())
        // Example: M = "1500" becomes 1000 through transformNumber, so totalPage = ceil(1000 /
        // 100) = 10; M = "250" stays 250 and gives 3 pages.
        totalPage = ceil(numTransformado/100.0F).toInt()
        numResultadosProducts = numTransformado
        numResultados.value = numTransformado

        //Data List
        if(res.has("R")) {
            val listData = res.getString("R")
            // A single result comes as an object rather than an array, so it is wrapped to keep
            // processData's input an array.
            val jsonArrayListBuscador = if (listData.startsWith("{")) JSONArray("[$listData]") else JSONArray(listData)
            processData(jsonArrayListBuscador)
            //process data for tags
            val param = res.getJSONObject("PARM")
            getAtributos(param)
        }else{
            if(data.getJSONObject("GSP").has("Spelling")) {
                showSuggestion(data)
            }else {
                showSinResultados.value = true
            }
        }
    }

    /**
     * Requires Spelling.Suggestion to exist, since getJSONObject throws otherwise; only the "q"
     * key is optional.
     */
    fun showSuggestion(data: JSONObject) {
        if(data.getJSONObject("GSP").getJSONObject("Spelling").getJSONObject("Suggestion").has("q")) {
            val query = data.getJSONObject("GSP").getJSONObject("Spelling").getJSONObject("Suggestion").getString("q")
            suggestion(query)
        }else{
            showSinResultados.value = true
        }
    }

    /**
     * Starts a new search with the suggested text: word keeps it raw for tagging, search keeps it
     * URL-encoded (a space becomes "+") for the q parameter, and createUrl sends the request with
     * all current filters.
     */
    private fun suggestion(query: String) {
        if(query != "") {
            word = query
            val encoded = URLEncoder.encode(query, "utf-8")
            search = encoded
            createUrl()
        }else{
            showSinResultados.value = true
        }
    }

    /**
     * Turns each result into an ItemProductModel, appends it to dataModel, then posts the whole
     * list. Each result has an "MT" array of name and value pairs; fields not present keep their
     * defaults and unknown names are ignored.
     */
    fun processData(data: JSONArray){
        //process data
        val skuForTagueo = JSONArray()
        for (i in 0 until data.length()) {
            var store = ""
            var id = ""
            var title = ""
            var logo = ""
            var img = ""
            var price = ""
            var salePrice = ""
            var discount = ""
            var review = 0.0F
            var countReview = 0
            var shipping = false
            var cyr = false
            var fulfillment = false
            var creditCardPrice = ""
            var creditCardMonths = ""
            var ean = ""

            val obj = data.getJSONObject(i)
            val fields = obj.getJSONArray("MT")

            for (j in 0 until fields.length()) {
                val campo = fields.getJSONObject(j)
                val name = campo.getString("N")
                val value = campo.getString("V")
                when (name) {
                    "store" -> {
                        store = value
                    }
                    "id" -> {
                        id = value
                    }
                    "title" -> {
                        title = value
                    }
                    "store_logo" -> {
                        logo = value
                    }
                    "price" -> {
                        price = value
                    }
                    "sale_price" -> {
                        salePrice = value
                    }
                    "discount" -> {
                        discount = value
                    }
                    "review" -> {
                        // Blank review or total_review means 0; any other non-numeric text throws.
                        review = if (value.trim() == "") 0.0F else value.toFloat()
                    }
                    "total_review" -> {
                        countReview = if (value.trim() == "") 0 else value.toInt()
                    }
                    "cyr" -> {
                        // These flags are true only for the exact text "1".
                        cyr = value == "1"
                    }
                    "shipping_price" -> {
                        shipping = value == "1"
                    }
                    "fulfillment" -> {
                        fulfillment = value == "1"
                    }
                    "attribute_marca" -> {
                    }
                    "categories" -> {
                        // V may be an array, a plain string (wrapped as a one-element array unless
                        // blank) or anything else (treated as empty).
                        val pathCategory = if (campo.get("V") is JSONArray) {
                            campo.getJSONArray("V")
                        } else if(campo.get("V") is String) {
                            val arrayTemp = campo.getString("V").trim()
                            val newArrayJson = arrayOf(arrayTemp)
                            if(arrayTemp != "") JSONArray(newArrayJson) else JSONArray()
                        }else{
                            JSONArray()
                        }
                        if (pathCategory.length() > 0) {
                            val lastCate = createPathCategory(pathCategory)
                            val lastCategoria = pathCategory.getString(pathCategory.length() - 1)
                        }
                    }
                    "link_thumbnail" -> {
                        img = value
                    }
                    "credit_card_price" -> {
                        creditCardPrice = value
                    }
                    "credit_card_months" -> {
                        creditCardMonths = value
                    }
                    "ean" -> {
                        ean = value
                    }
                }
            }

            //process data for tagueo
            if(i < 20){
                val jsonForAPI = JSONObject()
                jsonForAPI.put("sku", id)
                skuForTagueo.put(jsonForAPI)
            }

            //First Headers
            if ((viewComing == BuscadorActivity.VIEW_COMING_STORE && i == 0) && firstLoad) {
                firstLoad = false
                nameTienda = store
                val storeHeader = ItemProductModel(
                    sku = idComingView,
                    title = store,
                    images = arrayListOf(ImagesProductModel(url = logo, thumbnail = logo)),
                    typeView = BuscadorResultadosAnteaterAdapter.TYPE_HEADER_STORE,
                )
                dataModel.add(storeHeader)
            } else if ((viewComing == BuscadorActivity.VIEW_COMING_CATEGORY || urlCategoria == "") && i == 0 && firstLoad) {
                firstLoad = false
            }

            //Normal Cards
            var images = arrayListOf<ImagesProductModel>(ImagesProductModel(url = img, thumbnail = img))
            var storeModel = StoreModel(name = store)
            val reviewModel = ReviewsModel(review, countReview)
            val shippingModel = ShippingModel(shipping)
            val featureModel = FeaturesModel(cyr)
            if (fulfillment) {
                featureModel.fulfillment = hashMapOf("fullfilment" to true)
            }
            val monthlyPayments = ArrayList<MonthlyPayments>()
            // only offer monthly payments when there is a credit card price
            if ((creditCardPrice.toDoubleOrNull() ?: 0.0) > 0.0) {
                monthlyPayments.add(MonthlyPayments(creditCardMonths, creditCardPrice))
            }
            val paymentMethodModel = PaymentMethods("4468", promotion = arrayListOf(Promotion(monthlyPayments)))

            var item = ItemProductModel(
                id = id,
                sku = id,
                title = title,
                images = images,
                price = price,
                sale_price = salePrice,
                discount = discount,
                reviews = reviewModel,
                payment_methods = arrayListOf(paymentMethodModel),
                shipping = shippingModel,
                features = featureModel,
                store = storeModel,
                ean = ean,
            )

            dataModel.add(item)
        }

        // Tagging needs both SKUs and non-empty word, so a store or category entry with no query
        // text is not tagged.
        if (skuForTagueo.length() > 0 && word != "") {
            TagueoModel.singularBuscador(skuForTagueo, word)
        }
        // The same list object is posted each time, so observers see appended pages through one
        // reference.
        loadPorducts.value = dataModel
        if (requestTree) {
            categoryTree.value = idCategory
            requestTree = false
        }
    }

    /**
     * Reads the facets in PARM.PMT, keyed by "DN", with values in "PV" as either a JSON array
     * string or a single object string that gets wrapped. It fills categorias, descuentos, marcas,
     * precios and the showFiltro flags, then computes the price range and posts
     * validateAttributesView last, so observers see all of them already set.
     */
    fun getAtributos(data: JSONObject) {
        // Cleared first so a response without a sale_precio facet leaves no old price buckets
        // behind.
        precios = JSONArray()
        val json2 = data.getJSONArray("PMT")
        for (k in 0 until json2.length()) {
            val objectAtributes = json2.getJSONObject(k)
            var categories: String
            val name = objectAtributes.getString("DN")
            if (objectAtributes.has("PV")) {
                if (name == "breadcrumbs") {
                    val catTemp = objectAtributes.getString("PV")
                    categories =
                        if (catTemp.startsWith("[")) JSONArray(catTemp).toString() else JSONArray("[$catTemp]").toString()
                    categorias = categories
                    // Tags from breadcrumbs are built only for a plain search, not for a store or
                    // category entry.
                    if (viewComing == 0) {
                        val jsonArrayCategorias = JSONArray(categorias)
                        if (jsonArrayCategorias.length() > 0) {
                            createTagsCategoryBusqueda(jsonArrayCategorias)
                        } else {
                            visibleTagsBuscador.value = false
                        }
                    }
                }
                if (name == "discount") {
                    val discountTemp = objectAtributes.getString("PV")
                    val jsonArrayDescuentos =
                        if (discountTemp.startsWith("[")) JSONArray(discountTemp) else JSONArray("[$discountTemp]")
                    descuentos = jsonArrayDescuentos.toString()
                    val discountTemp2 = JSONArray(descuentos)
                    // Several discount buckets always show the filter; a single one shows it only
                    // when its "V" is not "0". Review and fulfillment follow the same rule.
                    if (discountTemp2.length() > 1) {
                        showFiltroDiscount = true

                    } else{
                        showFiltroDiscount = false
                        val notDiscount = discountTemp2.getJSONObject(0)
                        if(notDiscount.getString("V") != "0"){
                            showFiltroDiscount = true
                        }
                    }
                }
                if (name == "review") {
                    val review = objectAtributes.getString("PV")
                    val jsonReview = if(review.startsWith("[")) JSONArray(review) else JSONArray("[$review]")
                    if(jsonReview.length() > 1){
                        showFiltroReviews = true
                    }else {
                        showFiltroReviews = false
                        val notReview = jsonReview.getJSONObject(0)
                        if (notReview.getString("V") != "0") {
                            showFiltroReviews = true
                        }
                    }
                }
                if(name == "fulfillment"){
                    val fulfillment = objectAtributes.getString("PV")
                    val jsonFulfillment = if(fulfillment.startsWith("[")) JSONArray(fulfillment) else JSONArray("[$fulfillment]")
                    if(jsonFulfillment.length() > 1){
                        showFiltroFulfillment = true
                        // Fulfillment also drives visibleFulFillment, so the view can hide the
                        // express toggle.
                        visibleFulFillment.value = true
                    }else{
                        if(jsonFulfillment.getJSONObject(0).getString("V") == "0") {
                            visibleFulFillment.value = false
                            showFiltroFulfillment = false
                        } else {
                            showFiltroFulfillment = true
                            visibleFulFillment.value = true
                        }
                    }
                }
                if (name == "marcas") {
                    val marcasTemp = objectAtributes.getString("PV")
                    val jsonArrayMarcas = if(marcasTemp.startsWith("[")) JSONArray(marcasTemp) else JSONArray("[$marcasTemp]")
                    marcas = jsonArrayMarcas.toString()
                }
                if (name == "sale_precio") {
                    val saleTemp = objectAtributes.getString("PV")
                    precios = if (saleTemp.startsWith("[")) JSONArray(saleTemp) else JSONArray("[$saleTemp]")
                }
            }
        }
        //visible layout filtros y desabilitar filtros
        createRangePrice()
        validateAttributesView.value = true
    }

    /**
     * Builds the tag row: the selected tag, if any, goes first; the rest follow in response order,
     * skipping any whose title is already present, which also drops the duplicate of the selected
     * one. An empty row is not posted.
     */
    private fun createTagsCategoryBusqueda(jsonArrayCategorias: JSONArray) {
        //setData to adapter tags
        visibleTagsBuscador.value = true
        dataModelTags = ArrayList()
        if (lastIdCategoryClicked != "") {
            setObjectClickedTag(jsonArrayCategorias)
        }
        for (i in 0 until jsonArrayCategorias.length()) {
            val objectTagCategory = jsonArrayCategorias.getJSONObject(i)
            val category = objectTagCategory.getString("id")
            val title = objectTagCategory.getString("name")
            val model = BuscadorTagsCategoryModel(category, 0, title)
            if (!existTagCategory(model)) {
                dataModelTags.add(model)
            }
        }
        if (dataModelTags.isNotEmpty()) {
            tagsCategorys.value = dataModelTags
        }
    }

    /**
     * Adds at most one tag, with state 1, whose id equals lastNameCategoryClicked or whose name
     * matches it ignoring case and outer spaces. Entries that fail to parse are skipped.
     */
    private fun setObjectClickedTag(jsonArrayCategorias: JSONArray) {
        for (i in 0 until jsonArrayCategorias.length()) {
            try {
                val objectTagCategory = jsonArrayCategorias.getJSONObject(i)
                val category = objectTagCategory.getString("id")
                val title = objectTagCategory.getString("name")
                val title2 = title.lowercase().trim()
                val last2 = lastNameCategoryClicked.lowercase().trim()
                val model = BuscadorTagsCategoryModel(category, 1, title)
                if (category == lastNameCategoryClicked || last2 == title2) {
                    dataModelTags.add(model)
                    break
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Titles are compared exactly, including case.
     */
    private fun existTagCategory(buscadorTagsCategoryModel: BuscadorTagsCategoryModel): Boolean {
        for (model in dataModelTags) {
            if (model.title == buscadorTagsCategoryModel.title) {
                return true
            }
        }
        return false
    }

    /**
     * Toggles a category tag; obj needs "id", "nivel" and "title". A tag that differs from the
     * last one by both id and title is selected; clicking the same one clears the category filter.
     * Products and tags are cleared and posted empty before createUrl requests the new page.
     */
    fun clickTagCategory(obj: JSONObject) {
        paginStart = 0
        dataModel.clear()
        dataModelTags.clear()
        loadPorducts.value = dataModel
        tagsCategorys.value = dataModelTags
        idCategory = obj.getString("id")
        nivelCategoryTag = obj.getInt("nivel") + 1
        isHeaderCategoryTag = true
        val title = obj.getString("title").trim().lowercase()
        val last2 = lastNameCategoryClicked.trim().lowercase()

        // Example: with "Audio" selected, clicking "audio " matches by title and clears the
        // filter; clicking "Video" selects it instead.
        if (lastIdCategoryClicked != idCategory && title != last2) {
            if (nameCategoria == "") {
                numFiltros++
            }
            nameCategoria = obj.getString("title")
            lastIdCategoryClicked = idCategory
            lastNameCategoryClicked = nameCategoria
        } else {
            lastIdCategoryClicked = ""
            lastNameCategoryClicked = ""
            idCategory = ""
            nameCategoria = ""
            categorias = ""
            urlCategoria = ""
            numFiltros--
        }
        // createUrl recounts numFiltros and posts the label again right after, so this value is
        // short-lived.
        val numFiltrosFinal = if (numFiltros > 0) "Filtros ($numFiltros)" else "Filtros"
        setFiltrosNumber.value = numFiltrosFinal

        createUrl()
    }

    /**
     * Rebuilds the whole query from the current fields, counts active filters and posts the query
     * to getData, which starts the request. The category, sort, store or brand, and price groups
     * count once each, and validateUrlMarcas adds one for each extra filter joined to a store or
     * brand.
     */
    fun createUrl() {
        numFiltros = 0
        //url category
        if (idCategory != "") {
            numFiltros++
            urlCategoria = "&requiredobjects=categories-%3Eid%3A$idCategory"
        } else if (viewComing == BuscadorActivity.VIEW_COMING_CATEGORY) {
            // The category the screen was entered from becomes the filter, and stays so for later URLs.
            idCategory = idComingView
            urlCategoria = "&requiredobjects=categories-%3Eid%3A$idCategory"
            viewComing = 0
            numFiltros++
        }else{
            urlCategoria = ""
        }
        //order url
        if (idOrder != "") {
            numFiltros++
            urlOrder = if(idOrder == "mayor_precio"){
                "&sort=meta%3Asale_price%3AD%3AY"
            } else {
                "&sort=meta%3Asale_price%3AA%3AY"
            }
        }else
            urlOrder = ""
        //url tienda
        if(viewComing == BuscadorActivity.VIEW_COMING_STORE){
            numFiltros++
            urlTienda = if(marca == ""){
                "&requiredfields=store_id%3A$idComingView"
            }else{
                "&requiredfields=store_id%3A$idComingView.(${urlMarcas})"
            }
            validateUrlMarcas()
        } else if(marca != ""){
            numFiltros++
            var marcas = urlMarcas
            // Strips one leading and one trailing dot so the brand list sits cleanly inside the
            // parentheses.
            if (marcas.startsWith(".")) {
                marcas = marcas.substring(1)
            }
            if (marcas.endsWith(".")) {
                marcas = marcas.substring(0, marcas.length - 1)
            }
            urlTienda = "&requiredfields=(${marcas})"
            validateUrlMarcas()
        }else if(urlReviews != ""){
            numFiltros++
            urlTienda = "&requiredfields=$urlReviews"
            if(urlDiscount != "") {
                urlTienda += ".$urlDiscount"
            }
            if(urlShipping != ""){
                urlTienda += ".$urlShipping"
            }
            if(urlExpress != ""){
                urlTienda += ".${urlExpress}"
            }
        }else if(urlShipping != ""){
            numFiltros++
            urlTienda = "&requiredfields=$urlShipping"
            if(urlDiscount != ""){
                urlTienda += ".$urlDiscount"
            }
            if(urlExpress != ""){
                urlTienda += ".${urlExpress}"
            }
        }else if(urlExpress != ""){
            numFiltros++
            urlTienda = "&requiredfields=${urlExpress}"
            if(urlDiscount != ""){
                urlTienda += ".$urlDiscount"
            }
        } else if(urlDiscount != ""){
            numFiltros++
            urlTienda = "&requiredfields=$urlDiscount"
        }else if(urlShipping != "" && urlExpress != ""){
            urlTienda = ""
        }else{
            urlTienda = ""
        }
        //url price
        if (minimo != "" || maximo != "") {
            numFiltros++
            val urlMinimo = ".sale_price%3E%3D$minimo"
            val urlMaximo = ".sale_price%3C%3D$maximo"
            urlPrice = if(minimo != "" && maximo != ""){
                "$urlMinimo$urlMaximo"
            } else if (minimo != "") {
                urlMinimo
            } else {
                urlMaximo
            }
        }else{
            urlPrice = ""
        }
        // search must already be URL-encoded; it is inserted as is.
        val q = if (search == "") "" else "&q=$search"
        //anteater
        urlAnteater = "search?client=android&cliente=claro&proxystylesheet=xml2json&oe=UTF-8&getfields=*&ds=fulfillment%3Afulfillment%3A0%3A0%3A8%3A0%3A1." +
                "discount%3Adiscount%3A0%3A0%3A1000%3A0%3A1.review%3Areview%3A0%3A0%3A8%3A0%3A1.marcas%3Aattribute_marca%3A0%3A0%3A100%3A2%3A1.sale_precio%3Asale_price%3A1%3A1%3A1000" +
                "&do=breadcrumbs:breadcrumbs:id,name,padre:10:1:2:1$urlCategoria${if (urlTienda.isEmpty()) "&requiredfields=$urlTienda"
                else urlTienda}$urlPrice$urlOrder$q"

        // Fragments start with ".", so joining them can leave a dot right after "&requiredfields="
        // or two dots in a row; both are tidied here. Example: only express set gives
        // "&requiredfields=.fulfillment%3A1", which becomes "&requiredfields=fulfillment%3A1".
        // With no field filter, "&requiredfields=" is written empty and a price condition follows
        // it directly.
        if(urlAnteater.contains("&requiredfields=.")){
            urlAnteater = urlAnteater.replace("&requiredfields=.", "&requiredfields=")
        }
        if(urlAnteater.contains("..")){
            urlAnteater = urlAnteater.replace("..", ".")
        }

        val numFiltrosFinal =
            if (numFiltros > 0) "Filtros ($numFiltros)" else "Filtros"
        setFiltrosNumber.value = numFiltrosFinal

        // Setting the value triggers responseGetData through the switchMap; setValue must run on
        // the main thread.
        getData.value = urlAnteater
    }

    /**
     * Appends reviews, discount, shipping and express to urlTienda, each set one counting as a
     * filter. It must run after urlTienda gets its store or brand part.
     */
    fun validateUrlMarcas(){
        if(urlReviews != ""){
            numFiltros++
            urlTienda += ".${urlReviews}"
        }
        if(urlDiscount != "") {
            numFiltros++
            urlTienda += ".${urlDiscount}"
        }
        if(urlShipping != ""){
            numFiltros++
            urlTienda += ".${urlShipping}"
        }
        if(urlExpress != ""){
            numFiltros++
            urlTienda += ".${urlExpress}"
        }
    }

    /**
     * Sets or clears the express filter and reloads from the first page, unless
     * preventLoadAgainFiltroExpress is set; then only urlExpress changes and the flag is reset, so
     * the next toggle reloads.
     */
    fun actionFiltroExpress(isChecked: Boolean){
        paginStart = 0
        urlExpress = if (isChecked) {
            ".fulfillment%3A1"
        } else {
            ""
        }
        if(!preventLoadAgainFiltroExpress){
            dataModel.clear()
            loadPorducts.value = dataModel
            createUrl()
        }else{
            preventLoadAgainFiltroExpress = false
        }
    }

    /**
     * Fills the mega-menu rows for a category of level 0, 1 or 2; other levels only update
     * currentIdCategoryLevel. Nothing changes when the tree root itself is deeper than level 1,
     * and jsonCategoryTree must contain "level" or getInt throws.
     */
    fun showCategoriesHorizontal(data: JSONObject) {
        //hide nivel megamemu
        if (jsonCategoryTree.getInt("level") > 1) {
            return
        }
        currentIdCategoryLevel = data.getInt("level")
        if (currentIdCategoryLevel == 0) {
            populateLevel0(data)
        } else if (currentIdCategoryLevel == 1) {
            populateLevel1(data)
        } else if (currentIdCategoryLevel == 2) {
            populateLevel2(data)
        }
    }

    /**
     * Level 0: the header shows the children with visible and status both 1. levelHeader keeps
     * each child's index in the full children array, so hidden entries leave gaps. Also makes the
     * selected category the current idCategory and nameCategoria.
     */
    private fun populateLevel0(jsonCategoryselected: JSONObject) {
        modelMegaMenuHeader = ArrayList()
        nameCategoria = jsonCategoryselected.getString("name")
        idCategory = jsonCategoryselected.getString("external_id")
        val childrenJSONArray = jsonCategoryselected.getJSONArray("children")
        val jsonCategoryAllChildren = jsonCategoryselected.getJSONArray("children").toString()

        for (i in 0 until childrenJSONArray.length()) {
            val subCategory = childrenJSONArray.getJSONObject(i)
            val idCategory = subCategory.getInt("external_id")
            val name = subCategory.getString("name")
            val level = subCategory.getInt("level")
            val children = subCategory.getJSONArray("children")
            val icon = subCategory.getString("icon")
            val visible = subCategory.getInt("visible")
            val value = subCategory.getInt("status")
            if (visible == 1 && value == 1) {
                //process level 0
                modelMegaMenuHeader.add(
                    WidgetMegaMenuModel(
                        idCategory = idCategory,
                        level = level,
                        levelHeader = i,
                        name = name,
                        childrensJSONArray = children,
                        jsonCategoryAllChildren = jsonCategoryAllChildren,
                        icon = icon,
                        selected = false
                    )
                )
            }
        }
        loadMegaMenuLevel0.value = modelMegaMenuHeader
    }

    /**
     * Level 1: the header shows the category's own visible children, and the lower row shows its
     * siblings from ancestors_tree's children or else from the "brothers" string, with the
     * selected one marked. The icon and header are posted; the lower row stays in
     * modelMegaMenuBottomLevel1 with no LiveData posted for it here.
     */
    private fun populateLevel1(jsonCategoryselected: JSONObject) {
        modelMegaMenuHeader = ArrayList()
        modelMegaMenuBottomLevel1 = ArrayList()
        val childrenJSONArray = jsonCategoryselected.getJSONArray("children")
        val jsonCategoryAllChildren = jsonCategoryselected.getJSONArray("children").toString()
        idCategoriaSelecedLevel1 = jsonCategoryselected.getInt("external_id")
        val nameHeader = jsonCategoryselected.getString("name")
        nameCategoria = nameHeader

        val icon = jsonCategoryselected.getString("icon")
        megamenuLevel1Icon.value = icon

        //process Header Data
        for (i in 0 until childrenJSONArray.length()) {
            val subCategory = childrenJSONArray.getJSONObject(i)
            val idCategory = subCategory.getInt("external_id")
            val name = subCategory.getString("name")
            val level = subCategory.getInt("level")
            val children = subCategory.getJSONArray("children")
            val iconHeader = subCategory.getString("icon")
            val visible = subCategory.getInt("visible")
            val value = subCategory.getInt("status")
            if (visible == 1 && value == 1) {
                modelMegaMenuHeader.add(
                    WidgetMegaMenuModel(
                        idCategory = idCategory,
                        level = level,
                        levelHeader = i,
                        name = name,
                        childrensJSONArray = children,
                        jsonCategoryAllChildren = jsonCategoryAllChildren,
                        icon = iconHeader,
                        selected = false
                    )
                )
            }
        }
        loadMegaMenuLevel0.value = modelMegaMenuHeader

        //process bottom Data
        val jsonCategoriesLevel1 = if (jsonCategoryselected.has("ancestors_tree")) {
            val ancestorsTree = jsonCategoryselected.getString("ancestors_tree")
            JSONObject(ancestorsTree).getJSONArray("children")
        } else {
            val brother = jsonCategoryselected.getString("brothers")
            JSONArray(brother)
        }

        for (i in 0 until jsonCategoriesLevel1.length()) {
            val subCategory = jsonCategoriesLevel1.getJSONObject(i)
            val idCategory = subCategory.getInt("external_id")
            val name = subCategory.getString("name")
            val level = subCategory.getInt("level")
            val children = subCategory.getJSONArray("children")
            val iconHeader = subCategory.getString("icon")

            val cardSelected = idCategoriaSelecedLevel1 == idCategory
            val value = subCategory.getInt("visible")
            val value2 = subCategory.getInt("status")
            if (value == 1 && value2 == 1) {
                modelMegaMenuBottomLevel1.add(
                    WidgetMegaMenuModel(
                        idCategory = idCategory,
                        level = level,
                        levelHeader = i,
                        name = name,
                        childrensJSONArray = children,
                        jsonCategoryAllChildren = jsonCategoriesLevel1.toString(),
                        icon = iconHeader,
                        selected = cardSelected,
                    )
                )
            }
        }
    }

    /**
     * Level 2: only the lower row is rebuilt, from the "brothers" string with the selected
     * category marked; the header from the level above is kept.
     */
    private fun populateLevel2(jsonCategoryselected: JSONObject) {
        modelMegaMenuBottomLevel2 = ArrayList()
        idCategoriaSelecedLevel2 = jsonCategoryselected.getInt("external_id")
        val nameHeader = jsonCategoryselected.getString("name")
        nameCategoria = nameHeader

        val icon = jsonCategoryselected.getString("icon")
        megamenuLevel2Icon.value = icon

        //process bottom Data
        val categoriesGrandChildrensJSONString = jsonCategoryselected.getString("brothers")
        val jsonCategoriesLevel2 = JSONArray(categoriesGrandChildrensJSONString)

        for (i in 0 until jsonCategoriesLevel2.length()) {
            val subCategory = jsonCategoriesLevel2.getJSONObject(i)
            val idCategory = subCategory.getInt("external_id")
            val name = subCategory.getString("name")
            val level = subCategory.getInt("level")
            val children = subCategory.getJSONArray("children")
            val iconHeader = subCategory.getString("icon")

            val cardSelected = idCategoriaSelecedLevel2 == idCategory
            val value = subCategory.getInt("visible")
            val value2 = subCategory.getInt("status")
            if (value == 1 && value2 == 1) {
                modelMegaMenuBottomLevel2.add(
                    WidgetMegaMenuModel(
                        idCategory = idCategory,
                        level = level,
                        levelHeader = i,
                        name = name,
                        childrensJSONArray = children,
                        jsonCategoryAllChildren = jsonCategoriesLevel2.toString(),
                        icon = iconHeader,
                        selected = cardSelected
                    )
                )
            }
        }
    }

    /**
     * Goes back to the tree root, or to its ancestors_tree when present, makes it the category
     * filter and requests results. Its children are added to modelMegaMenuBottomLevel1 with no
     * visible or status check and none marked selected.
     */
    fun resetMegaMenu() {
        var category = jsonCategoryTree
        if (category.has("ancestors_tree")) {
            category = jsonCategoryTree.getJSONObject("ancestors_tree")
        }
        idCategory = category.getString("external_id")
        nameCategoria = category.getString("name")
        val childrenJSONArray1 = category.getJSONArray("children")
        val jsonCategoryAllChildren1 = category.getJSONArray("children").toString()
        for (i in 0 until childrenJSONArray1.length()) {
            val subCategory = childrenJSONArray1.getJSONObject(i)
            val idCategory = subCategory.getInt("external_id")
            val name = subCategory.getString("name")
            val level = subCategory.getInt("level")
            val children = subCategory.getJSONArray("children")
            val icon = subCategory.getString("icon")
            modelMegaMenuBottomLevel1.add(
                WidgetMegaMenuModel(
                    idCategory = idCategory,
                    level = level,
                    levelHeader = i,
                    name = name,
                    childrensJSONArray = children,
                    jsonCategoryAllChildren = jsonCategoryAllChildren1,
                    icon = icon,
                    selected = false
                )
            )
        }
        createUrl()
    }

    /**
     * Selects a mega-menu category: clears the cards, sets the category filter from "external_id"
     * and "name", redraws the menu rows for its level and requests results. idComingView follows
     * the new category unless it is "1".
     */
    fun clickMegaMenuCategory(data: JSONObject) {
        dataModel.clear()
        loadPorducts.value = dataModel
        //select category
        idCategory = data.getString("external_id")
        nameCategoria = data.getString("name")
        if (idComingView != "1") {
            idComingView = idCategory
        }
        showCategoriesHorizontal(data)
        createUrl()
    }

    /**
     * Joins the path from the last element to the first with "/": ["a", "b", "c"] gives "c/b/a".
     */
    private fun createPathCategory(categorias: JSONArray): String {
        var builder = ""
        for (i in categorias.length() - 1 downTo  0) {
            builder += if (i == 0)
                categorias.getString(i)
            else
                "${categorias.getString(i)}/"
        }
        return builder
    }

    /**
     * Caps the shown total: up to 1000 it is kept, 2000 and above become 2000, and 1001 to 1999
     * keep only the leading digit followed by "000", so 1500 becomes 1000. Numbers in that range
     * have four digits, so only ceros[0] is reached.
     */
    private fun transformNumber(number: Int): Int {
        val ceros = arrayOf("000", "0000", "00000")
        var result = number
        if (number > 1000) {
            if(number >= 2000) {
                result = 2000
            }else {
                val len = number.toString().length
                result =
                    "${number.toString()[0]}${ceros[len - 4]}".toInt()
            }
        }
        return result
    }

    /**
     * Finds the overall price range over the buckets: minPrice seeds from the first bucket while
     * it is still 0.0, then keeps the smallest MIN; maxPrice keeps the largest MAX. Example: {MIN
     * 100, MAX 500} and {MIN 50, MAX 300} give 50 and 500. Buckets lacking MIN or MAX are skipped.
     */
    fun createRangePrice() {
        minPrice = 0.0
        maxPrice = 0.0
        if (precios.length() > 0) {
            for (n in 0 until precios.length()) {
                try {
                    val objectPrice = precios.getJSONObject(n)
                    val minTemp = objectPrice.getDouble("MIN")
                    val maxTemp = objectPrice.getDouble("MAX")
                    if (minPrice == 0.0) {
                        minPrice = minTemp
                    }
                    if (minTemp < minPrice) {
                        minPrice = minTemp
                    }
                    if (maxPrice < maxTemp) {
                        maxPrice = maxTemp
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Action codes put in goActivity's "action" field by conditionAppLinkPath.
     */
    companion object{
        const val GO_WEB_LANDING = 1
        const val GO_CATEGORIA = 2
        const val GO_TIENDA = 3
        const val GO_RESULTADOS = 4
        /**
         * Lives in the companion, so one value is shared by every instance of this ViewModel.
         */
        var gridColumn = 1
    }

}
