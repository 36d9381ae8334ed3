/*
 * Searches the signed-in user's orders by free text or numeric order number, lists the results
 * page by page under date header rows, and lets the user start a cancellation from a row.
 * Submitting a search resets the list and page state and calls getOrders, whose observer parses
 * each JSON page, advances nextPage and isLastPage, and hands the rows to setDatas to be grouped.
 * listDatas, nextPage, currentFilter, the date range, searchWord and orderNumber are shared by the
 * search bars, the filter sheet, the pagination listener and the retry dialog. Cancellation runs
 * as a chain: ayudaDinamicaCancel, getReasonCancel, a reason sheet, a confirm dialog, initCancel,
 * optionally updateCancel, then sendCancelOrder. Each step starts only after the previous request
 * succeeds, and any failure opens the general error screen.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivitySearchPedidosBinding
import com.melvirel.claroshop.functionsMain.peticionesAsyncronas.PeticionesAsyncronas
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonCancelV2
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFilters
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersDate
import com.melvirel.claroshop.models.ModelPedidosV2ArrayFiltersStatus
import com.melvirel.claroshop.models.ModelPedidosV2Metadata
import com.melvirel.claroshop.models.ModelProductsPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.OrdersAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetOrderFilter
import com.melvirel.claroshop.utils.BottomSheetReturnProductReason
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.PaginationScrollListener
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hilt injects into this activity through the generated base class, which lets viewModels() supply
 * Pedidosv2ViewModel; the activity also receives the simple-dialog button events handled in
 * clickViewDialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class SearchPedidosActivity : Hilt_SearchPedidosActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later access uses
     * the same view tree.
     */
    private val binding: ActivitySearchPedidosBinding by lazy {
        ActivitySearchPedidosBinding.inflate(layoutInflater)
    }

    /**
     * Filter options passed in the intent under "filtersModel"; stays null when the extra cannot
     * be read, and then tapping the filter card does nothing.
     */
    private var filtersToShow: ModelPedidosV2ArrayFilters? = null
    //Instancia del viewModel
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    //Se declara el adapter nuevo
    private var ordersAdapter: OrdersAdapter? = null
    /**
     * Holds the cancel-reason sheet last shown; a new one is built for each cancellation attempt.
     */
    private var bottomSheetReasonCancel: BottomSheetReturnProductReason? = null

    //Se declara el layoutManager para poder aplicar la paginación
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Read by the pagination listener; set true by loadMoreItems and on LOADING, and set false
     * again on SUCCESS or ERROR.
     */
    var isLoading = false
    /**
     * Set only by verifiyRegisters from the page numbers in each response.
     */
    var isLastPage = false

    //Se declara el dialog para hacer la peticion
    private var bottomSheetFilters: BottomSheetOrderFilter? = null
    /**
     * Assigned in initUi, so initUi must run before any request observer calls show or dismiss on
     * it.
     */
    private lateinit var loading: AlertDialog

    //Listado de pedidos
    var listDatas: ArrayList<ModelPedidosV2> = ArrayList()

    /**
     * Page sent with the next request; reset to 1 for every new search or filter choice, then set
     * to the returned page plus one.
     */
    var nextPage = 1
    /**
     * Either "all" or the id of the chosen status; also sent to the status screen and checked in
     * setDatas for "return" and "canceled".
     */
    var currentFilter: String = "all"

    /**
     * Both dates stay empty strings while no date filter is chosen.
     */
    var startDate = ""
    var endDate = ""

    //Lets for search
    private var searchWord = ""
    /**
     * The search word parsed as a number, so "5012" gives 5012 and "tenis" gives null; getOrders
     * passes it through orZero.
     */
    private var orderNumber : Long? = 0

    /**
     * Current choices, passed into the filter sheet each time it opens and replaced by whatever
     * its callback returns.
     */
    var filterDateSelected = ModelPedidosV2ArrayFiltersDate()
    var filterStatusSelected = ModelPedidosV2ArrayFiltersStatus()

    /**
     * Order matters: initUi creates the loading dialog, adapter and layout manager that
     * initListeners reads, so reversing them would skip the pagination and item-click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    /**
     * On API 33 and up uses the typed getSerializableExtra; below that uses the untyped form with
     * a cast. If the extra is missing, the cast to a non-null type throws, and the catch records
     * it so the screen still opens with filtersToShow null.
     */
    private fun getExtras(){
        try {
            filtersToShow = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra(
                    "filtersModel",
                    ModelPedidosV2ArrayFilters::class.java
                )

            } else {
                intent.getSerializableExtra("filtersModel") as ModelPedidosV2ArrayFilters

            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)
        // Focus starts on the initial search bar so the user can type a query straight away.
        binding.edtSearchBar.requestFocus()
        initToolbar()
        initAdapter()
    }

    private fun initToolbar() {
        binding.toolbarordersSearch.toolbar.title = "Mis pedidos"
        binding.toolbarordersSearch.toolbar.setTitleTextAppearance(
            this,
            R.style.Toolbar_TitleBold
        )
        // Both the toolbar arrow and the back image go through the dispatcher, reaching the
        // callback registered in initListeners that finishes the activity.
        binding.toolbarordersSearch.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.imvBackOrders.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * setDatas calls this again after each page, so the pagination and item-click listeners are
     * attached to the layoutManager and ordersAdapter that initAdapter may have just replaced.
     */
    private fun initListeners() {

        // The keyboard search action starts a fresh search: the list is emptied and the page reset
        // before the trimmed text is stored. For example, "  5012 " gives searchWord "5012" and
        // orderNumber 5012.
        binding.edtSearchBar.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                listDatas.clear()
                nextPage = 1
                searchWord = binding.edtSearchBar.text.toString().trim()
                orderNumber = searchWord.toLongOrNull()
                getOrders()
                true
            } else {
                false
            }
        }
        // The same fresh-search steps for the second bar, which showEmptyData reveals once results
        // or an empty state are shown.
        binding.edtSearchBarFilter.setOnEditorActionListener { _, actionID, _ ->
            if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                listDatas.clear()
                nextPage = 1
                searchWord = binding.edtSearchBarFilter.text.toString().trim()
                orderNumber = searchWord.toLongOrNull()
                getOrders()
                true
            } else {
                false
            }
        }

        //Observa los cambios que tenga el edtSearchBarFilter
        binding.edtSearchBarFilter.onChange {
            // Erasing the whole query in the results bar closes the search screen.
            if (it.isEmpty()) {
                finish()
            }
        }

        //Empty state
        binding.idFABClearSearch.setOnClickListener {
            // The empty-state button also leaves the search screen.
            finish()
        }

        // ICON CLOSE FROM FILTER
        binding.cardBuscadorFilter.setOnClickListener {
            // clearSearch only brings up the keyboard on the results bar; the text stays as it
            // was.
            clearSearch()
        }


        binding.btnBackOrders.setOnClickListener {
            finish()
        }

        //Control del back
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // Back, from any source, simply finishes this activity.
            override fun handleOnBackPressed() {
                finish()
            }
        })
        binding.cardFilter.setOnClickListener {
            // The sheet can only open once filter options were read from the intent.
            if (filtersToShow != null) {
                bottomSheetFilters =
                    BottomSheetOrderFilter(
                        this,
                        "Ver mis pedidos por fecha",
                        filtersToShow!!.dateFilters,
                        "Ver mis pedidos por estatus",
                        filtersToShow!!.statusFilters,
                        filterDateSelected,
                        filterStatusSelected
                    ) { newFilterDateSelected, newFilterStatusSelected ->
                        filterDateSelected = newFilterDateSelected
                        filterStatusSelected = newFilterStatusSelected

                        // An empty date-filter name means no date range, so both dates are
                        // cleared.
                        if (filterDateSelected.name.isNullOrEmpty()) {
                            startDate = ""
                            endDate = ""
                        } else {
                            startDate = filterDateSelected.startDate.toString()
                            endDate = filterDateSelected.endDate.toString()
                        }

                        // With no status chosen the request uses "all"; otherwise it uses the
                        // status id as a string.
                        currentFilter = if (filterStatusSelected.name.isNullOrEmpty()) {
                            "all"
                        } else {
                            filterStatusSelected.id.toString()
                        }

                        // A new filter restarts from page 1 with a fresh adapter over the emptied
                        // list, and view-model requests still running are cancelled before the new
                        // fetch.
                        listDatas.clear()
                        initAdapter()
                        nextPage = 1
                        vmPedidosv2.cancelAllRequests()
                        getOrders()
                    }
                    bottomSheetFilters!!.show(supportFragmentManager, "BOTTOM_SHEET_FILTERS")
            }
        }

        //Listener para detectar cuando se llega al final de la lista
        layoutManager?.let { localLayoutManager ->
            binding.rvOrders.addOnScrollListener(object :
                PaginationScrollListener(localLayoutManager) {
                // Lets the pagination listener see the page state kept by getOrders and
                // verifiyRegisters.
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun loadMoreItems() {
                    // Marked as loading before the request starts, so isLoading() already reports
                    // true before the LOADING status arrives.
                    isLoading = true

                    getOrders()
                }
            })
        }

        //Listener para interceptar el evento click
        ordersAdapter?.setOnItemClickListener { orderSelected, actionToExecute ->
            clickButtonActions(orderSelected, actionToExecute)
        }
    }

    private fun clearSearch() {
        Utils.showKeyBoard(this)
        Utils.showKeyBoard(this, binding.edtSearchBarFilter)
    }

    /**
     * Each call creates a new LiveData from the view model and observes it with this activity as
     * owner. It sends the current page, order number, search word, status filter and dates, so
     * callers set those fields first.
     */
    fun getOrders() {
        //Api call
        val data = vmPedidosv2.getOrdersResume(
            page = nextPage,
            orderNumber = orderNumber.orZero(),
            searchBar = searchWord,
            status = currentFilter,
            startDate = startDate,
            endDate = endDate
        )
        data.observe(this) { networkResponse ->
            when (networkResponse.status) {
                NetworkResponse.Status.LOADING -> {
                    // The full-screen dialog appears only for the first page, while the list is
                    // still empty; later pages show the small progress bar under the list.
                    if (listDatas.size <= 0) {
                        loading.show()
                    } else {
                        binding.pbLoadMore.show()
                    }

                    isLoading = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    //Se oculta el loader
                    loading.dismiss()
                    // show(false) hides the load-more bar now that the page has arrived.
                    binding.pbLoadMore.show(false)
                    isLoading = false
                    try {
                        val gson = Gson()
                        // The body is read as a raw string and parsed by Gson; a null or malformed
                        // body ends in the catch block below.
                        val orderResume = gson.fromJson(
                            networkResponse.data?.string(),
                            ModelPedidosV2Metadata::class.java
                        ) //this will get the json

                        //Se verifica si hubo cambio en el nextPage y si es la ultima pagina del request
                        verifiyRegisters(orderResume)

                        // verifiyRegisters has already run at this point, so paging advances even
                        // when state is not true.
                        val respuesta = orderResume.respuesta

                        //Se checa que el success sea true y que exista un listado de pedidos
                        if (orderResume.state == true && respuesta != null) {
                            // Only a response whose state is true and that carries a list reaches
                            // setDatas; anything else switches to the empty-state layout.
                            setDatas(respuesta)
                        } else {
                            loading.dismiss()
                            showEmptyData(true)
                        }
                        // The keyboard is hidden after every parsed response, from the activity
                        // and from the first search bar.
                        Utils.hideKeyboard(this)
                        Utils.hideKeyBoard(this, binding.edtSearchBar)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        // The retry dialog is offered only when nothing has been listed yet;
                        // otherwise rows already shown stay and the error is only recorded.
                        if (listDatas.size <= 0) {
                            Dialogos.showGeneralDialog(
                                this,
                                "Error",
                                "No fue posible obtener la información, inténtalo nuevamente.",
                                false,
                                "Aceptar",
                                "Cancelar",
                                DIALOG_ERROR_ORDERS,
                                this
                            )
                        }
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    binding.pbLoadMore.show(false)
                    isLoading = false
                    // Same rule as a parse failure: a dialog only when the list is empty, so a
                    // failed later page leaves the shown rows in place.
                    if (listDatas.size <= 0) {
                        Dialogos.showGeneralDialog(
                            this,
                            "Error",
                            "No fue posible obtener la información, inténtalo nuevamente.",
                            false,
                            "Aceptar",
                            "Cancelar",
                            DIALOG_ERROR_ORDERS,
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * Example: page 2 of 3 gives nextPage 3 and isLastPage false; page 3 of 3 gives nextPage 4,
     * which is greater than 3, so isLastPage becomes true.
     */
    private fun verifiyRegisters(orderResume: ModelPedidosV2Metadata?) {
        nextPage = orderResume?.page.orZero() + 1
        isLastPage = nextPage > orderResume?.totalPages.orZero()
    }

    /**
     * Turns one page of orders into display rows: a header row (typeItem 0) for each purchase date
     * not already shown, then either the whole order or one row per product, sorted newest date
     * first and appended to listDatas.
     */
    private fun setDatas(respuesta: ArrayList<ModelPedidosV2>) {
        showEmptyData(false)
        // Works on a copy of the page so the grouping does not iterate the response list directly.
        val listAux: ArrayList<ModelPedidosV2> = ArrayList(respuesta)

        //Indice inicial para la asignación del id de los pedidos
        var idOnlyDate = 1000
        // groupBy keeps the order in which each dateShort first appears; mapValues returns the
        // same lists unchanged.
        val grouped = listAux.groupBy { it.dateShort }.mapValues { it.value }
        val listaGroup = ArrayList<ModelPedidosV2>()

        for (orders in grouped) {
            // Checks rows from earlier pages, so a date that continues onto a new page does not
            // get a second header.
            val orderOnlyDate = listDatas.firstOrNull {
                it.fechaCompra == orders.key && it.typeItem == 0
            }

            if (orderOnlyDate == null) {
                // A header row stores the date in fechaCompra and a counter in numPedido. Two new
                // dates in one page give "1000" and "1001"; the counter restarts at 1000 on every
                // call.
                val onlyDate = ModelPedidosV2(
                    numPedido = idOnlyDate.toString(),
                    fechaCompra = orders.key,
                    typeItem = 0
                )
                listaGroup.add(onlyDate)
                idOnlyDate++
            }
            for (order in orders.value) {
                //Check if order each product is unique or composed by multiple products
                val isUniqueProduct = PeticionesAsyncronas.validateEstatusPedidoCase1(
                    order.nuevoEstatus.toString().lowercase()
                )
                // Products are sorted by price, highest first, before any splitting, so child rows
                // and their groupings follow that order.
                orderProductsByPrice(order)
                // When the status check returns false, the order is split into one row per
                // product, each carrying that product's own status.
                if (!isUniqueProduct) {
                    val productosList: ArrayList<ModelProductsPedidosV2> =
                        ArrayList(order.productos)
                    for (productFromOrder in productosList) {
                        val orderSon = order.copy()
                        orderSon.productoSingle = productFromOrder
                        //Just modify status and prevent dates
                        orderSon.nuevoEstatus = productFromOrder.nuevoStatus
                        val productGroupingBy = ArrayList<ModelProductsPedidosV2>()
                        // Grouping example: products A and B with guide G1 and C cancelled give
                        // rows A with [A, B], B with [A, B] and C with [C]. A product with no
                        // guide groups only itself.
                        if (productFromOrder.nuevoStatus.toString().lowercase() != "cancelado") {
                            // toString turns a null guide into the text "null", so that text is
                            // treated the same as an empty guide.
                            if (productFromOrder.guia.toString().isNotEmpty() && productFromOrder.guia.toString()
                                    .lowercase() != "null"
                            ) {
                                for (productInlist in order.productos) {
                                    if (productInlist.guia == productFromOrder.guia) {
                                        productGroupingBy.add(productInlist)
                                    }
                                }
                            } else {
                                productGroupingBy.add(productFromOrder)
                            }
                        } else {
                            for (cancelFromList in order.productos) {
                                if (cancelFromList.nuevoStatus.toString()
                                        .lowercase() == "cancelado"
                                ) {
                                    productGroupingBy.add(cancelFromList)
                                }
                            }
                        }
                        orderSon.productGroupingBy = ArrayList(productGroupingBy)
                        listaGroup.add(orderSon)
                    }
                } else {
                    // For the "return" and "canceled" filters, the order's status is replaced by
                    // the status of its first product, which is the most expensive after sorting.
                    if (listOf("return", "canceled").contains(currentFilter)) {
                        order.nuevoEstatus = order.productos?.get(0)?.nuevoStatus
                    }
                    // A row shown for the whole order groups all of its products.
                    order.productGroupingBy = ArrayList(order.productos)
                    listaGroup.add(order)
                }
            }
        }
        //Se ordenan por fecha descendente antes de agregarlos al listado
        val currenteDatas = listaGroup.sortedByDescending { order ->
            Utils.getDateFromString(order.dateShort)
        }.toMutableList()
        // The sort applies only to this page, and its rows are appended after rows from earlier
        // pages; sortedByDescending is stable, so rows with equal dates keep the order in which
        // they were added.
        listDatas.addAll(currenteDatas)
        // The adapter got listDatas through submitList in initAdapter; after appending, the whole
        // list is redrawn.
        ordersAdapter?.notifyDataSetChanged()
        // Re-runs initListeners so the scroll and click listeners match the current layout manager
        // and adapter.
        initListeners()
    }

    /**
     * Switches from the initial search header to the results header and fills its bar with the
     * searched word, or the order number when only that is set. show chooses between the list and
     * the empty state.
     */
    private fun showEmptyData(show: Boolean) {
        if (searchWord.isNotEmpty()) {
            binding.edtSearchBarFilter.text = searchWord.toEditable()
        } else if (orderNumber.orZero() > 0) {
            binding.edtSearchBarFilter.text = orderNumber.orZero().toString().toEditable()
        }
        binding.toolbarordersSearch.root.show()
        binding.appBarLayoutSearch.isInvisible = true
        binding.appBarLayoutFiltros.show()
        binding.rvOrders.show(!show)
        binding.lyEmptyOrders.show(show)
        // Puts the cursor after the restored query so the user can keep typing.
        binding.edtSearchBarFilter.setSelection(binding.edtSearchBarFilter.text?.length.orZero())
    }


    // Metodo para inicializar el adaptador de la lista.
    fun initAdapter() {
        // Builds a new adapter over listDatas; any listeners on the previous adapter are lost
        // until initListeners runs again.
        ordersAdapter = OrdersAdapter().apply { submitList(listDatas) }
        // A new layout manager each time, so the pagination listener must be attached again
        // afterwards.
        layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvOrders.layoutManager = layoutManager
        binding.rvOrders.adapter = ordersAdapter
    }

    // Metodo para definir qué acción se debe ejecutar con base en el botón clickeado.
    private fun clickButtonActions(orderSelected: ModelPedidosV2, actionToExecute: Int) {
        // Action codes are the constants defined in HomePedidosActivity; unmatched codes do
        // nothing.
        if (actionToExecute == HomePedidosActivity.CANCELAR_PEDIDO) {
            ayudaDinamicaCancel(orderSelected)
        } else if (actionToExecute == HomePedidosActivity.CODIGO_PAGO) {
            // The payment code opens only for orders still pending payment; other statuses ignore
            // the tap.
            if (orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de pago") {
                RouterPedidos.goToPaymentPayPedidos(this, orderSelected)
            }
        } else if (actionToExecute == HomePedidosActivity.VOLVER_COMPRAR) {
            RouterPedidos.goToRepurchase(this, orderSelected)
        } else if (actionToExecute == HomePedidosActivity.RASTREAR_ENVIO) {
            RouterPedidos.goToTrackShipmentPedidos(this, orderSelected)
        } else if (actionToExecute == HomePedidosActivity.GUARDAR_GUIA) {
            // Downloads the return guide of the row's single product; a null URL becomes the text
            // "null" after toString.
            Utils.descargarArchivo(
                this,
                orderSelected.productoSingle?.urlReturnGuide.toString()
            )
        } else if (actionToExecute == HomePedidosActivity.DETAIL) {
            // Detail routing by lowercased status: pending payment goes to payment, "entregado" to
            // delivered products, any status containing a refund or return word to the refund
            // screen, and everything else to the status screen with the active filter.
            if (orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de pago") {
                RouterPedidos.goToPaymentPayPedidos(this, orderSelected)
            } else if (orderSelected.nuevoEstatus.toString().lowercase() == "entregado") {
                RouterPedidos.goToDeliveredProducts(this, orderSelected)
            } else if (orderSelected.nuevoEstatus.toString()
                    .lowercase().contains("reembolso") || orderSelected.nuevoEstatus.toString()
                    .lowercase().contains("reembolsado") ||
                orderSelected.nuevoEstatus.toString().lowercase().contains("devolución")
            ) {
                RouterPedidos.goToRefund(this, orderSelected)
            } else {
                RouterPedidos.goToStatusPedidos(this, orderSelected, currentFilter)
            }
        }
    }

    private fun ayudaDinamicaCancel(orderSelected: ModelPedidosV2) {
        //Solo se solicitan los motivos de cancelación si el estatus del pedido lo permite
        if (orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de pago" || orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de autorizar" || orderSelected.nuevoEstatus.toString().lowercase() == "por autorizar") {
            getReasonCancel(orderSelected)
        }
    }

    private fun getReasonCancel(orderSelected: ModelPedidosV2) {
        // Each attempt observes a new LiveData and shows the loading dialog while the reasons
        // load.
        vmPedidosv2.getReasonCancellation().observe(this) { networkResponseReason ->
            when (networkResponseReason.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val reasonCancel = gson.fromJson(
                            networkResponseReason.data?.string(),
                            ModelAyudaDinamicaReasonCancelV2::class.java
                        ) //this will get the json
                        // The reason sheet opens only when success is true and a reasons list
                        // exists; otherwise, or on a parse exception, the general error screen
                        // opens.
                        if (reasonCancel.success == true) {
                            val arrayListReason = reasonCancel.json?.reasons
                            if (arrayListReason != null) {
                                showBottomSheetReasonCancel(arrayListReason, orderSelected)
                            } else {
                                Router.goGeneralError(this, true, false)
                            }
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (e: Exception) {
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    /**
     * The sheet's callback returns a JSONObject where idSelection is the index of the chosen
     * reason in arrayListReason and comments holds optional free text.
     */
    private fun showBottomSheetReasonCancel(
        arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>,
        orderSelected: ModelPedidosV2
    ) {
        //Se llama al bottomSheet despues de la validación de los motivos de cancelación
        bottomSheetReasonCancel =
            BottomSheetReturnProductReason(
                this,
                "¿Cuál es la razón de tu cancelación?",
                arrayListReason
            ) { jsonSelection ->
                var idReasonCancel = -1
                var cancelDetail = ""
                // Without idSelection the id stays -1, so the check below skips the confirm dialog
                // and nothing is sent.
                if (jsonSelection.has("idSelection")) {
                    //Se obtiene el id dependiendo del motivo del listado para así enviarlo a la inicialización de la cancelación
                    idReasonCancel =
                        arrayListReason[jsonSelection.getInt("idSelection")].id.orZero()

                    if (jsonSelection.has("comments")) {
                        //Se obtiene el detalle del motivo de cancelación
                        cancelDetail = jsonSelection.getString("comments")
                    }
                }
                if (idReasonCancel >= 0) {
                    // Cancellation starts only after the user confirms; the comment text is passed
                    // both as cancelDetail and as reasonDetail, with type "cancel".
                    Dialogos.showDialogCancel(this) {
                        initCancel(
                            idReasonCancel,
                            cancelDetail,
                            orderSelected,
                            cancelDetail,
                            "cancel"
                        )
                    }
                }
            }
        bottomSheetReasonCancel!!.show(supportFragmentManager, "BOTTOM_CANCEL_REASON")
    }

    fun initCancel(
        idReasonReturn: Int,
        cancelDetail: String,
        orderSelected: ModelPedidosV2,
        reasonDetail: String,
        type: String
    ) {
        // Joins the order's product relation ids, each prefixed by a bar, so ids 11 and 12 give
        // "|11|12"; with no products the string stays empty.
        var productIds = ""

        orderSelected.productos?.forEach {
            productIds = productIds + "|" + it.idRelacionPedidos
        }

        vmPedidosv2.initCancel(
            idReasonReturn,
            productIds,
            orderSelected.numPedido.toString(),
            reasonDetail,
            type
        ).observe(this) { networkInitCancel ->
            when (networkInitCancel.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val responseInitCancel = gson.fromJson(
                            networkInitCancel.data?.string(),
                            ModelAyudaDinamicaInitCancel::class.java
                        ) //this will get the json
                        // A successful start moves on to handleResponseInitCancel, carrying the
                        // reason and detail forward to the later requests.
                        if (responseInitCancel.success == true) {
                            handleResponseInitCancel(
                                idReasonReturn,
                                cancelDetail,
                                responseInitCancel,
                                orderSelected
                            )
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    /**
     * Keeps the entries whose idMotivo is null or differs from the chosen reason; they must be
     * updated before the final cancel. Example: with reason 4 and entries 4, null and 7, the
     * entries with null and 7 are updated. If no entry needs updating, the order is cancelled
     * straight away.
     */
    private fun handleResponseInitCancel(
        reasonCancellation: Int,
        cancelDetail: String,
        responseInitCancel: ModelAyudaDinamicaInitCancel,
        orderSelected: ModelPedidosV2
    ) {
        val arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = ArrayList()
        responseInitCancel.datosInitCancel?.let {
            for (dataInit in it) {
                if (dataInit.idMotivo == null || dataInit.idMotivo != reasonCancellation) {
                    arraylistToUpdate.add(dataInit)
                }
            }
        }
        if (arraylistToUpdate.size > 0) {
            updateCancel(
                reasonCancellation,
                cancelDetail,
                arraylistToUpdate,
                orderSelected,
                cancelDetail
            )
        } else {
            sendCancelOrder(reasonCancellation, cancelDetail, orderSelected)
        }
    }

    /**
     * Last step of the chain; on success a confirmation dialog opens, and both its actions go back
     * to the orders home screen.
     */
    private fun sendCancelOrder(
        idReasonCancel: Int,
        detailReason: String,
        orderSelected: ModelPedidosV2
    ) {
        vmPedidosv2.cancelOrderComplet(
            idReasonCancel,
            detailReason,
            orderSelected.numPedido.toString()
        ).observe(this) { networkCancelOrderFinish ->
            when (networkCancelOrderFinish.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val responseCancelOrderComplet = gson.fromJson(
                            networkCancelOrderFinish.data?.string(),
                            ModelAyudaDinamicaGenericResponse::class.java
                        ) //this will get the json
                        if (responseCancelOrderComplet.success == true) {
                            Dialogos.showDialogAyudaDinamica(
                                this,
                                1,
                                "¡Listo! Pedido Cancelado",
                                "Lamentamos cualquier inconveniente, que hayas experimentado. Estamos comprometidos en mejorar continuamente nuestro servicio para ofrecerte la mejor experiencia posible." +
                                        "<br><b>" + "¡Regresa pronto!" + "</b>" + "</br>",
                                "Regresar a mis pedidos",
                                { RouterPedidos.goToHomePedidos(this) },
                                { RouterPedidos.goToHomePedidos(this) },
                                true
                            )
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    /**
     * Sends the entries that need the new reason and proceeds to sendCancelOrder only if the
     * response list has the same size as the list sent.
     */
    private fun updateCancel(
        idReasonCancel: Int,
        cancelDetail: String,
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        orderSelected: ModelPedidosV2,
        reasonDetail: String
    ) {
        vmPedidosv2.updateCancel(
            arraylistToUpdate,
            idReasonCancel,
            reasonDetail
        ).observe(this) { networkInitCancel ->
            when (networkInitCancel.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The cast checks only that the data is an ArrayList, not its element
                        // type; any other data type throws and goes to the catch block.
                        val arrayListResponseUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> =
                            networkInitCancel.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>
                        //Se compara que los tamaños de los resultados sean iguales para asegurar que todo fue exitoso
                        if (arraylistToUpdate.size == arrayListResponseUpdate.size) {
                            sendCancelOrder(idReasonCancel, cancelDetail, orderSelected)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
            }
        }
    }

    /**
     * Sorts the order's own product list in place, highest price first. sortedByDescending returns
     * a new list, so clearing productos does not empty arrOrdered before addAll.
     */
    private fun orderProductsByPrice(order: ModelPedidosV2) {
        val arrOrdered = order.productos.sortedByDescending { it.price }
        order.productos.clear()
        order.productos.addAll(arrOrdered)
    }

    //*** > DIALOG OPTIONS  <
    //Implementation of the interface to receive the events of the dialog
    //Declaration of Dialog ID's
    private val DIALOG_ERROR_ORDERS = 1

    //Method that receives the object JSONObject - type: are the ID's of dialogs - view: Is the button that is selected.
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed for every button. For the orders error dialog, button 1 repeats
        // getOrders with the current page and filters, and any other button leaves the screen.
        dialog.dismiss()
        if (type == DIALOG_ERROR_ORDERS) {
            if (view == 1) {
                getOrders()
            } else {
                finish()
            }
        }
    }
}
