/*
 * Drives a product search results screen built on Algolia InstantSearch. One HitsSearcher feeds a
 * paged result list, a stats connector, a sort selector and several facet connectors, and all of
 * them share a single FilterState. Filter changes go through filterState.notify, and because the
 * searcher and paginator are connected to that state, each change leads to a new search and
 * refreshed pages. The search word, incoming view and deep-link URI come from SavedStateHandle,
 * and validateFiltersUri turns that URI into filters. validarFiltros binds the facet lists to
 * their adapters, and every connection is held in one ConnectionHandler and released in onCleared.
 */
package com.melvirel.claroshop.ui.buscador.algolia.viewModels

import android.net.Uri
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingConfig

import com.algolia.instantsearch.android.paging3.Paginator
import com.algolia.instantsearch.android.paging3.filterstate.connectPaginator
import com.algolia.instantsearch.core.connection.ConnectionHandler
import com.algolia.instantsearch.core.selectable.list.SelectionMode
import com.algolia.instantsearch.core.selectable.map.SelectableMapViewModel
import com.algolia.instantsearch.filter.facet.FacetListConnector
import com.algolia.instantsearch.filter.facet.connectView
import com.algolia.instantsearch.filter.range.FilterRangeConnector
import com.algolia.instantsearch.filter.state.FilterGroupID
import com.algolia.instantsearch.filter.state.FilterOperator
import com.algolia.instantsearch.filter.state.FilterState
import com.algolia.instantsearch.filter.state.filters
import com.algolia.instantsearch.searcher.connectFilterState
import com.algolia.instantsearch.searcher.hits.HitsSearcher
import com.algolia.instantsearch.sortby.SortByConnector
import com.algolia.instantsearch.sortby.connectSearcher
import com.algolia.instantsearch.stats.StatsConnector
import com.algolia.search.model.APIKey
import com.algolia.search.model.ApplicationID
import com.algolia.search.model.Attribute
import com.algolia.search.model.IndexName
import com.algolia.search.model.filter.Filter
import com.algolia.search.model.search.Facet
import com.melvirel.claroshop.ui.buscador.algolia.BuscadorAlgolia
import com.melvirel.claroshop.ui.buscador.algolia.adapters.BuscadorResultadosAlgoliaAdapter
import com.melvirel.claroshop.ui.buscador.algolia.adapters.FacetListAlgoliaAdapter
import com.algolia.instantsearch.android.paging3.filterstate.connectPaginator as _unusedConnectPaginator
import com.melvirel.claroshop.ui.buscador.algolia.viewHolders.FacetListViewHolderImpl
import com.melvirel.claroshop.ui.buscador.anteater.BuscadorActivity

import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import javax.inject.Inject

/**
 * Hilt creates this with a SavedStateHandle. The property initialisers below run in declaration
 * order, so values read from the handle are ready for later initialisers such as categorySimple.
 */
@HiltViewModel
class BuscadorResultadosAlgoliaViewModel @Inject constructor(
    private val handleSate: SavedStateHandle
) : ViewModel() {

    /**
     * Read once at construction; a missing key falls back to 0 or the empty string. Later changes
     * to these fields are not written back to the handle.
     */
    var viewComing = handleSate.get<Int>("viewComing") ?: 0
    var word = handleSate.get<String>("word") ?: ""
    var uri = handleSate.get<String>("uri") ?: ""
    var nameCategoria = handleSate.get<String>("nameCategoria") ?: ""
    var idComingView = handleSate.get<String>("idComingView") ?: ""
    var nameView = handleSate.get<String>("nameView") ?: ""
    var idProductWishListSelected = ""
    var imageViewWishListSelected: ImageView? = null
    /**
     * Both stay -1.0 until validateSalePrice first sees a non-empty price facet list. From then on
     * they hold the bounds of that first list.
     */
    var initialMinPrice :Double = -1.0
    var initialMaxPrice :Double = -1.0
    /**
     * Bounds of the most recent non-empty price facet list, overwritten on every such update.
     */
    var filterMinPrice :Double = 0.0
    var filterMaxPrice :Double = 0.0
    /**
     * -1 on both means no price range is applied, and setNumFiltros counts the price filter only
     * when both differ from -1.
     */
    var minPrice = -1
    var maxPrice = -1
    var numFiltros = 0
    var sort = 0
    var activeEnvio = false
    var visibleEvio = false
    var activeReviews = false
    var visibleReviews = false
    /**
     * While true, validateExpress leaves visibleExpress unchanged and setNumFiltros counts express
     * as active.
     */
    var onSwitchExpress = false

    /**
     * Setting value on these MutableLiveData objects must happen on the main thread, and that
     * includes the init block through valdiateViewComing.
     */
    var isCategory = MutableLiveData<Boolean>()
    var setFiltrosNumber = MutableLiveData<String>()
    var visibleExpress = MutableLiveData<Boolean>()
    var switchExpress = MutableLiveData<Boolean>()
    var visibleDescuento = MutableLiveData<Boolean>()
    var mutableMarcas = MutableLiveData<ArrayList<String>>()
    var mutableCategorias = MutableLiveData<ArrayList<String>>()
    var mutableDescuentos = MutableLiveData<ArrayList<String>>()
    /**
     * setNumFiltros only checks whether each of these lists is empty.
     */
    var marcasSelected = ArrayList<String>()
    var categoriasSelected = ArrayList<String>()
    var descuentosSelected = ArrayList<String>()

    private val brand = Attribute("brand")
    private val category = Attribute("hirerarchical_category.lvl0")
    private val discount = Attribute("percent_off")
    private val freeShipping = Attribute("has_free_shipping")
    private val express = Attribute("fulfillment")
    /**
     * Built from idComingView, which is already set because it is declared earlier. An
     * idComingView of "123" gives the attribute "categories.123".
     */
    private var categorySimple = Attribute("categories.$idComingView")
    private var tienda = Attribute("sellers.id")
    private val reviewRating = Attribute("review_rating")
    private val salePrice = Attribute("sale_price")

    val filterState = FilterState()
    /**
     * The Or groups match results that have any of their filters. The two And groups only ever
     * receive a single facet each from this class.
     */
    val filterGroupFreeShipping = FilterGroupID("freeShippingGroup", FilterOperator.And)
    val filterGroupExpress = FilterGroupID("expressGroup", FilterOperator.And)
    val filterGroupCategorySimple = FilterGroupID("categorySimpleGroup", FilterOperator.Or)
    val filterGroupTienda = FilterGroupID("tiendaGroup", FilterOperator.Or)
    val filterGroupReviews = FilterGroupID("reviewsGroup", FilterOperator.Or)
    val filterGroupSalePrice = FilterGroupID(salePrice)
    val filterGroupCategory = FilterGroupID(category, FilterOperator.Or)
    val filterGroupBrand = FilterGroupID(brand, FilterOperator.Or)
    val filterGroupDiscount = FilterGroupID(discount, FilterOperator.Or)

    val facetListAdapter = FacetListAlgoliaAdapter(FacetListViewHolderImpl.Factory)
    val facetListMarcasAdapter = FacetListAlgoliaAdapter(FacetListViewHolderImpl.Factory)
    val facetListCategoriasAdapter = FacetListAlgoliaAdapter(FacetListViewHolderImpl.Factory)
    val facetListDescuentosAdapter = FacetListAlgoliaAdapter(FacetListViewHolderImpl.Factory, true)

    val indexRelevant = IndexName("claroshop")
    val indexPriceAsc = IndexName("claroshop_price_asc")
    val indexPriceDesc = IndexName("claroshop_price_desc")
    val searcher = HitsSearcher(ApplicationID("YOUR_APPLICATION_ID"), APIKey("YOUR_API_KEY"), indexRelevant)
    /**
     * Maps each sort key to the index searched: 0 is indexRelevant, which the searcher starts on,
     * while 1 and 2 are the price-ordered indexes.
     */
    val indexes: Map<Int, IndexName> = mapOf(0 to indexRelevant, 1 to indexPriceAsc, 2 to indexPriceDesc)
    /**
     * Connected to the searcher in init, so a key sent to it switches the index the searcher
     * queries.
     */
    val viewModelSortBy = SelectableMapViewModel(indexes, 0)
    val sortBy = SortByConnector(searcher, indexes, 0)
    val stats = StatsConnector(searcher)

    val primaryBounds = 0..30
    val initialRange = 0..30
    /**
     * Writes its range into filterState on sale_price, the same attribute that actionFiltroRange
     * filters.
     */
    val range = FilterRangeConnector(filterState, salePrice, primaryBounds, initialRange)

    /**
     * These single-selection connectors get no groupID, while the toggle methods below write their
     * filters into the named groups declared above.
     */
    val facetListPrice = FacetListConnector(searcher, filterState, salePrice, SelectionMode.Single, persistentSelection = true)
    val facetListReviews = FacetListConnector(searcher, filterState, attribute = reviewRating, selectionMode = SelectionMode.Single, persistentSelection = true)
    val facetListFreeShipping = FacetListConnector(searcher, filterState, attribute = freeShipping, selectionMode = SelectionMode.Single, persistentSelection = true)
    val facetListExpress = FacetListConnector(searcher, filterState, attribute = express, selectionMode = SelectionMode.Single, persistentSelection = true)
    val facetListCategorySimple = FacetListConnector(searcher, filterState, attribute = categorySimple, selectionMode = SelectionMode.Single, persistentSelection = true)
    val facetListTienda = FacetListConnector(searcher, filterState, attribute = tienda, selectionMode = SelectionMode.Single, persistentSelection = true)

    /**
     * Multiple selection with Or groups lets values of one attribute combine; for example, brands
     * LG and Sony return products of either brand. The clear methods empty these same groups.
     */
    val facetListCategory = FacetListConnector(searcher, filterState, attribute = category, selectionMode = SelectionMode.Multiple, persistentSelection = true, groupID = filterGroupCategory)
    val facetListBrand = FacetListConnector(searcher, filterState, attribute = brand, selectionMode = SelectionMode.Multiple, persistentSelection = true, groupID = filterGroupBrand)
    val facetListDiscount = FacetListConnector(searcher, filterState, attribute = discount, selectionMode = SelectionMode.Multiple, persistentSelection = true, groupID = filterGroupDiscount)

    /**
     * Each page requests 100 hits, and every hit is deserialized into BuscadorAlgolia. With
     * placeholders off, the list holds only loaded items.
     */
    val paginator = Paginator(searcher, PagingConfig(pageSize = 100, enablePlaceholders = false)) { it.deserialize(BuscadorAlgolia.serializer()) }
    /**
     * Not assigned in this class, so it must be set before it is read.
     */
    lateinit var adapterResultados: BuscadorResultadosAlgoliaAdapter
    /**
     * Later connections are added with +=, so everything can be released together in onCleared.
     */
    val connection = ConnectionHandler(
            facetListBrand,
            facetListCategory,
            facetListDiscount,

            facetListFreeShipping,
            facetListExpress,

            facetListCategorySimple,
            facetListTienda,

            facetListReviews,

            facetListPrice,
            range,

            searcher.connectFilterState(filterState),
            stats,

            sortBy
    )

    init {

        // Connecting the paginator to filterState makes each filter change invalidate the paged
        // results, so the list reloads with the new filters.
        connection += filterState.connectPaginator(paginator)
        connection += viewModelSortBy.connectSearcher(searcher)

        // Runs after all connectors exist, because it may add a category or store filter to
        // filterState.
        valdiateViewComing()
    }

    /**
     * The category view filters categorySimple by nameView, and the store view filters sellers.id
     * by idComingView. Any other viewComing leaves both the filters and isCategory untouched.
     */
    private fun valdiateViewComing() {
        if(viewComing == BuscadorActivity.VIEW_COMING_CATEGORY){
            isCategory.value = true
            actionFiltroCategory()
        }else if(viewComing == BuscadorActivity.VIEW_COMING_STORE){
            isCategory.value = true
            actionFiltroTienda()
        }
    }

    /**
     * Searches with the stored word. filterByWord does the same for a given word but does not
     * store it.
     */
    fun setBusqueda(){
        searcher.setQuery(word)
        searcher.searchAsync()
    }

    /**
     * Each call adds new view connections, which are released only in onCleared. The lambdas run
     * on each facet update, feed the validate methods and return the list the adapter shows.
     */
    fun validarFiltros(){
        connection += facetListBrand.connectView(facetListMarcasAdapter)

        connection += facetListCategory.connectView(facetListCategoriasAdapter)

        connection += facetListDiscount.connectView(facetListDescuentosAdapter) { facets ->
            // Drops the "0" discount facet and orders the rest numerically
            val data = facets.subList(0, facets.size)
                    .filter { it.first.value != "0" }
                    .sortedBy { it.first.value.toDouble() }

            // If nothing is left after dropping "0", visibleDescuento becomes false.
            validateDescuentos(data)

            data
        }

        // The reviews, free shipping, express, category, store and price connectors all feed the
        // same facetListAdapter.
        connection += facetListReviews.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)

            validateReviews(data)

            data
        }

        connection += facetListFreeShipping.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)

            validateFreeShipping(data)

            data
        }

        connection += facetListExpress.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)

            validateExpress(data)

            data
        }

        connection += facetListCategorySimple.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)

            data
        }

        connection += facetListTienda.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)

            data
        }

        connection += facetListPrice.connectView(facetListAdapter) { facets ->
            val data = facets.subList(0, facets.size)
                    .sortedBy { it.first.value.toDouble() }

            // The list arrives sorted by numeric value, so its first and last entries are the
            // lowest and highest price facets.
            validateSalePrice(data)

            data
        }
    }

    fun actionSortBy() {
        // For example, sort = 1 selects claroshop_price_asc through the connected sort view model.
        viewModelSortBy.eventSelection.send(sort)
    }

    /**
     * Turning on adds has_free_shipping:true to its group. Turning off clears the group instead of
     * adding a false facet, so results with and without free shipping both match.
     */
    fun actionFiltroEnvio(state: Boolean){
        activeEnvio = state

        val facet = Filter.Facet(freeShipping, state)

        // notify runs the block and then signals the listeners of filterState, which is how the
        // searcher and paginator see the change.
        if(state) filterState.notify { add(filterGroupFreeShipping, facet) }
        else filterState.notify { filterState.clear(filterGroupFreeShipping) }
    }

    /**
     * Same add-or-clear pattern as actionFiltroEnvio, on fulfillment. onSwitchExpress is updated
     * first so that later facet updates see the new state.
     */
    fun actionFiltroExpress(state: Boolean){
        onSwitchExpress = state
        val facet = Filter.Facet(express, state)

        if(state) filterState.notify { add(filterGroupExpress, facet) }
        else filterState.notify { filterState.clear(filterGroupExpress) }
    }

    fun actionFiltroCategory(){
        val facet = Filter.Facet(categorySimple, nameView)
        // The group uses Or, so a second call with a different nameView widens the results instead
        // of replacing the filter.
        filterState.notify { add(filterGroupCategorySimple, facet) }
    }

    fun actionFiltroTienda(){
        val facet = Filter.Facet(tienda, idComingView)
        filterState.notify { add(filterGroupTienda, facet) }
    }

    /**
     * With clear, the sale price group is emptied and both prices reset to -1. Otherwise the group
     * is cleared and refilled with one range, so only one price range applies; min 100 and max 500
     * set minPrice 100 and maxPrice 500.
     */
    fun actionFiltroRange(min: Int = 0, max: Int = 0, clear: Boolean = false) {
        if(clear) {
            filterState.notify { filterState.clear(filterGroupSalePrice) }

            minPrice = -1
            maxPrice = -1
        } else {
            val filters = filters {
                group(filterGroupSalePrice) {
                    range(salePrice, min..max)
                }
            }

            filterState.notify {
                filterState.clear(filterGroupSalePrice)
                // filters builds a separate filter set, and its sale price group is copied into
                // filterState; orEmpty covers a missing group.
                add(filterGroupSalePrice, *filters.getGroups()[filterGroupSalePrice].orEmpty().toTypedArray())
            }

            minPrice = min
            maxPrice = max

            // Reapplies the category or store filter, and isCategory, from viewComing after each
            // range change.
            valdiateViewComing()
        }
    }

    fun actionFiltroReviews(state: Boolean){
        activeReviews = state

        // Both ratings go into an Or group, so results rated either 4 or 5 match.
        val facets = setOf(
                Filter.Facet(reviewRating, 4),
                Filter.Facet(reviewRating, 5)
        )

        if(state) filterState.notify { add(filterGroupReviews, *facets.toTypedArray()) }
        else filterState.notify { filterState.clear(filterGroupReviews) }
    }


    fun validateDescuentos(list: List<Pair<Facet, Boolean>>){
        visibleDescuento.value = list.isNotEmpty()
    }

    /**
     * visibleReviews becomes true only when both 4 and 5 are among the facets. It is only ever set
     * to true in this class.
     */
    fun validateReviews(list: List<Pair<Facet, Boolean>>) {
        var val4 = false
        var val5 = false

        for (review in list) {
            when(review.first.value.toInt()) {
                4 -> val4 = true
                5 -> val5 = true
            }
        }

        if(val4 && val5) visibleReviews = true
    }

    /**
     * visibleEvio becomes true only when the facets contain both a true value and another value.
     * Like visibleReviews, it is only ever set to true here.
     */
    fun validateFreeShipping(list: List<Pair<Facet, Boolean>>){
        var trues = false
        var falses = false
        for(env in list){
            // toBoolean returns true only for "true" in any letter case, so every other value
            // counts as false.
            if(env.first.value.toBoolean()) trues = true else falses= true
        }

        if(trues && falses) visibleEvio = true
    }

    /**
     * Unlike validateFreeShipping, this writes visibleExpress on every update while the switch is
     * off, so it can go back to false. While the switch is on, the value is kept.
     */
    fun validateExpress(list: List<Pair<Facet, Boolean>>){
        var trues = false
        var falses = false
        for(env in list){
            if(env.first.value.toBoolean()) trues = true else falses= true
        }

        if(!onSwitchExpress) visibleExpress.value = trues && falses
    }

    /**
     * For example, sorted facets 50, 199 and 1200 set filterMinPrice 50 and filterMaxPrice 1200.
     * The initial pair copies these only while both are still -1.0, and an empty list leaves every
     * field untouched.
     */
    fun validateSalePrice(list: List<Pair<Facet, Boolean>>){
        val isRangePriceEmpty = list.isEmpty()
        if (!isRangePriceEmpty) {
            filterMinPrice = list[0].first.value.toDouble()

            filterMaxPrice = list[list.size - 1].first.value.toDouble()

            if(initialMinPrice == -1.0 && initialMaxPrice == -1.0){
                initialMinPrice = filterMinPrice
                initialMaxPrice = filterMaxPrice
            }
        }
    }

    /**
     * Counts filter kinds, not values: two brands, reviews on and a price range give "Filtros
     * (3)", and nothing active gives "Filtros". Express counts if switchExpress holds true or
     * onSwitchExpress is set.
     */
    fun setNumFiltros(){
        numFiltros = 0
        if(!categoriasSelected.isEmpty()) numFiltros++
        if(!marcasSelected.isEmpty()) numFiltros++
        if(!descuentosSelected.isEmpty()) numFiltros++
        if(minPrice != -1 && maxPrice != -1) numFiltros++
        if(activeReviews) numFiltros++
        if(activeEnvio) numFiltros++
        if(switchExpress.value == true || onSwitchExpress) numFiltros++

        val textNumero = if(numFiltros > 0) "Filtros ($numFiltros)" else "Filtros"

        setFiltrosNumber.value = textNumero
    }

    /**
     * Assigns a new empty list, so a list object already posted to mutableCategorias keeps its
     * entries. The category group is then emptied in filterState.
     */
    fun clearCategorias(){
        categoriasSelected = ArrayList()
        filterState.notify { filterState.clear(filterGroupCategory) }
    }

    fun clearMarcas(){
        marcasSelected = ArrayList()

        filterState.notify { filterState.clear(filterGroupBrand) }
    }

    fun clearDecuentos(){
        descuentosSelected = ArrayList()

        filterState.notify { filterState.clear(filterGroupDiscount) }
    }

    /**
     * Adds one category value to the Or group, next to any categories already selected.
     */
    fun filterByCategory(categoria: String){
        val facets = setOf(
                Filter.Facet(category, categoria)
        )

        filterState.notify { add(filterGroupCategory, *facets.toTypedArray()) }
    }

    /**
     * Spreads the set into a single add call, so all values land in the brand group in one
     * notification.
     */
    fun filterByBrandUri(facets: Set<Filter.Facet>){
        filterState.notify { add(filterGroupBrand, *facets.toTypedArray()) }
    }

    fun filterByDiscountUri(facets: Set<Filter.Facet>){
        filterState.notify { add(filterGroupDiscount, *facets.toTypedArray()) }
    }

    fun filterByWord(word: String) {
        searcher.setQuery(word)
        searcher.searchAsync()
    }

    /**
     * The URI is URL-decoded once before parsing. For example,
     * "?query=tv&brands=LG&brands=Sony&sale_price=100:500" on fresh state sets word to "tv", puts
     * LG and Sony in the brand group, applies 100..500 and ends with "Filtros (2)".
     */
    @Throws(UnsupportedEncodingException::class)
    fun validateFiltersUri(){

        // An empty uri means there is no deep link, so nothing changes.
        if(uri == "") return

        val uriDecoded = Uri.parse(URLDecoder.decode(uri, "UTF-8"))

        val query = uriDecoded.getQueryParameter("query")
        val categories = uriDecoded.getQueryParameter("categories")
        val brands: List<String> = uriDecoded.getQueryParameters("brands")
        val percentOffs: List<String> = uriDecoded.getQueryParameters("percent_offs")
        val reviewRating = uriDecoded.getQueryParameter("review_rating")
        val freeShipping = uriDecoded.getQueryParameter("has_free_shipping")
        val fulfillment = uriDecoded.getQueryParameter("fulfillment")
        val salePrice = uriDecoded.getQueryParameter("sale_price")

        // Without a query parameter, isCategory is set to true.
        if(query !=  null) {
            word = query
            filterByWord(query)
            isCategory.value = false
        }else{
            isCategory.value = true
        }

        if(categories !=  null) {
            filterByCategory(categories)
            categoriasSelected.add(categories)
            mutableCategorias.value = categoriasSelected
        }


        // Only a value of "true" in any letter case turns on the 4-and-5 review filter; any other
        // value is ignored.
        if(reviewRating != null && reviewRating.toBoolean()){
            actionFiltroReviews(true)
            setNumFiltros()
        }

        if(freeShipping != null){
            val freeShippingBoolean = freeShipping.toBoolean()
            if(freeShippingBoolean) {
                actionFiltroEnvio(freeShippingBoolean)
                setNumFiltros()
            }
        }

        // Here fulfillment only updates the switch LiveData; this method does not add the express
        // filter itself.
        if(fulfillment != null){
            val fulfillmentBoolean = fulfillment.toBoolean()
            if (fulfillmentBoolean) {
                visibleExpress.value = fulfillmentBoolean
                switchExpress.value = fulfillmentBoolean
                setNumFiltros()
            }
        }

        // Each percent_offs value becomes a discount facet plus a label with a percent sign; for
        // example, "20" filters percent_off 20 and shows "20%".
        if(percentOffs.isNotEmpty()) {
            val descuentos =  percentOffs.mapTo(mutableSetOf()) {
                descuentosSelected.add("$it%")
                Filter.Facet(discount, it)
            }


            filterByDiscountUri(descuentos)
            mutableDescuentos.value = descuentosSelected
        }

        // Brand values are used exactly as given, both as facet values and as labels.
        if(brands.isNotEmpty()) {
            val marcas =  brands.mapTo(mutableSetOf()) {
                marcasSelected.add(it)
                Filter.Facet(brand, it)
            }

            filterByBrandUri(marcas)
            mutableMarcas.value = marcasSelected
        }

        // Price is handled last, so the setNumFiltros call here also counts the categories, brands
        // and discounts added above.
        if(salePrice != null){
            val prices = getMinPriceMaxPriceUrl(salePrice)
            // An empty side of "min:max" becomes an open bound, e.g. "500:" filters
            // 500..1000000000. Decimals such as "99.5" are truncated; a non-numeric side is open.
            actionFiltroRange(if(prices.first == "")  0 else (prices.first.toDoubleOrNull()?.toInt() ?: 0), if(prices.second == "") 1000000000 else (prices.second.toDoubleOrNull()?.toInt() ?: 1000000000))

            setNumFiltros()
        }
    }

    fun getMinPriceMaxPriceUrl(salePrice: String): Pair<String, String> {

        // The value should contain a colon. "500" alone splits to one element and is treated
        // like "500:", which gives ("500", "").
        val prices = salePrice.split(":")

        // An empty string gives ("", ""), which validateFiltersUri turns into 0..1000000000.
        // Anything after a second colon is dropped.
        return Pair(prices[0], prices.getOrElse(1) { "" })
    }

    /**
     * Cancels any running search, then disconnects every connector held in connection.
     */
    override fun onCleared() {
        super.onCleared()

        searcher.cancel()
        connection.clear()
    }

    companion object {
        const val FILTER_CATEGORIAS = 1
        const val FILTER_MARCAS = 2
        const val FILTER_DESCUENTOS = 3
    }
}
