/*
 * Shows the signed-in user's order list with paging, date or status filters and an in-place order
 * cancellation flow, or forwards straight to one order's detail when launched with an order
 * number. On start it loads the filter options into the ViewModel if they are missing, then
 * requests pages of orders whose results are turned by setDatas into date header rows and
 * per-product rows appended to listDatas. Paging state (nextPage, isLastPage, isLoading) and the
 * active filter fields are shared by the scroll listener, the filter sheet and getOrders, and must
 * be reset together before a refetch. Cancelling runs a chain of requests: reasons, then
 * initCancel, then an optional updateCancel, then the final cancel, with the general error screen
 * on any failure.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import android.app.Dialog
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityHomePedidosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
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
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.OrdersAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetOrderFilter
import com.melvirel.claroshop.utils.BottomSheetReturnProductReason
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.controlScrollChatButton.ControlScrollChatButton
import com.melvirel.claroshop.utils.controlScrollChatButton.IControlScrollChatButton
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Each ViewModel request returns LiveData observed with this activity as lifecycle owner, so every
 * fetch below registers a fresh observer that reports LOADING, SUCCESS or ERROR states.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomePedidosActivity : Hilt_HomePedidosActivity(), InterfaceDialog.InterfaceDialogSimple, IControlScrollChatButton {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Holds the filter options across calls; initObservers skips the filter request when these
     * lists are already filled.
     */
    val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    private val vmChatClara: ChatClaraViewModel by viewModels()
    /**
     * Lazy so the binding is inflated on first use in onCreate, after the activity has a
     * layoutInflater.
     */
    private val binding: ActivityHomePedidosBinding by lazy { ActivityHomePedidosBinding.inflate(layoutInflater) }
    private lateinit var toolbar: Toolbar
    /**
     * Shared full-screen loader created in initUi before any request, so every observer below can
     * show or dismiss it.
     */
    private lateinit var loading: AlertDialog
    private var ordersAdapter: OrdersAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the literal text "null" when no extra was passed, because getExtras converts a missing
     * extra with toString().
     */
    private var orderID: String = ""
    /**
     * Request codes passed to showGeneralDialog so clickViewDialog knows which request to retry.
     */
    private var DIALOG_ERROR_FILTERS: Int = 0
    private val DIALOG_ERROR_ORDERS: Int = 1
    /**
     * Set once the last received page reaches totalPages; the scroll listener stops requesting
     * while it is true.
     */
    var isLastPage: Boolean = false
    /**
     * True between the LOADING and SUCCESS or ERROR states of getOrders, so scrolling can't fire a
     * second page request at the same time.
     */
    var isLoading: Boolean = false
    var listDatas: ArrayList<ModelPedidosV2> = arrayListOf()
    /**
     * Page that the next getOrders call asks for; verifiyRegisters advances it after each
     * successful page.
     */
    var nextPage: Int = 1
    /**
     * Status id sent to the order request; "all" means no status filter. Only one of this and the
     * date range is active at a time.
     */
    var currentFilter: String = "all"
    var startDate: String = ""
    var endDate: String = ""
    /**
     * Current selections handed back to the filter sheet so it opens with them marked; empty
     * instances mean nothing is selected.
     */
    var filterDateSelected: ModelPedidosV2ArrayFiltersDate = ModelPedidosV2ArrayFiltersDate()
    var filterStatusSelected: ModelPedidosV2ArrayFiltersStatus = ModelPedidosV2ArrayFiltersStatus()
    private var bottomSheetFilters: BottomSheetOrderFilter? = null
    private var bottomSheetReasonCancel: BottomSheetReturnProductReason? = null
    private var controlScrollChat: ControlScrollChatButton? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order of the next three calls matters: getExtras fills orderID, initUi decides by it
        // whether to build the list, and initListeners wires views that initUi has already set up.
        setContentView(this.binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        try {
            // getStringExtra yields null when the extra is absent, and toString() turns that null
            // into the text "null", which the checks elsewhere compare against.
            this.orderID = intent.getStringExtra("orderNumber").toString()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        this.loading = Dialogos.showLoading(this)
        this.controlScrollChat = ControlScrollChatButton(this)
        // With a real order number the activity only forwards to that order's detail and skips
        // observers, toolbar and adapter, so layoutManager stays null and no scroll listener is
        // added later.
        if (this.orderID.isNotEmpty() && this.orderID.lowercase() != "null"){
            RouterPedidos.goToDetailOrder(this, null, this.orderID, true)
        } else {
            this.initObservers()
            this.setupToolbar()
            this.initAdapter()
        }
        // Runs on both paths, so the chat button state is set even when the list is not built.
        this.verifiyChatClara()
    }

    private fun initListeners() {
        this.binding.btnInitBuy.setOnClickListener { Router.goHome(this, true, true) }
        // Registered with this activity as owner, so the callback is only active while the
        // activity is started.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                // When the activity was opened for a specific order it just closes; otherwise the
                // user lands on the menu first so back does not leave the app.
                if (orderID.isNotEmpty()){
                    if (orderID.lowercase() != "null"){
                        finish()
                        return
                    }
                }

                Router.goMenu(this@HomePedidosActivity)
                finish()
            }
        })

        // ordersAdapter is replaced by every initAdapter call. setDatas sets this click handler
        // again so it lands on the adapter currently attached.
        this.ordersAdapter?.setOnItemClickListener { orderSelected, actionToExecute ->
            this.clickButtonActions(orderSelected, actionToExecute)
        }

        this.binding.cardBuscador.setOnClickListener {
            RouterPedidos.goToSearchPedidos(this, this.vmPedidosv2.filters)
        }
        this.binding.tvSearchBar.setOnClickListener {
            RouterPedidos.goToSearchPedidos(this, this.vmPedidosv2.filters)
        }

        this.binding.cardFilter.setOnClickListener {
            // The sheet is rebuilt on every tap so it receives the latest filter lists from the
            // ViewModel and the current selections.
            this.bottomSheetFilters = BottomSheetOrderFilter(this,
                "Ver mis pedidos por fecha", this.vmPedidosv2.filters.dateFilters,
                "Ver mis pedidos por estatus",this.vmPedidosv2.filters.statusFilters,
                this.filterDateSelected, filterStatusSelected) { filterTypeList, _ ->
                if (filterTypeList == null) {
                    // A null result means the sheet was cleared, which restores the unfiltered
                    // list.
                    this.initOrdersDefault()
                } else {
                    when (filterTypeList) {
                        is ModelPedidosV2ArrayFiltersDate -> {
                            this.filterDateSelected = filterTypeList
                            // A date filter without a name means "no date filter" and resets to the
                            // unfiltered list.
                            if (this.filterDateSelected.name.isNullOrEmpty()){
                                this.initOrdersDefault()
                                return@BottomSheetOrderFilter
                            }
                            // Choosing a date drops any status filter: the status selection is
                            // emptied and currentFilter goes back to "all", so the request carries
                            // only the range.
                            this.filterStatusSelected = ModelPedidosV2ArrayFiltersStatus()
                            this.startDate = filterDateSelected.startDate.toString()
                            this.endDate = filterDateSelected.endDate.toString()
                            this.currentFilter = "all"
                            // Paging state, pending requests, the list and the adapter are all
                            // reset before getOrders, because getOrders reads nextPage,
                            // currentFilter, startDate and endDate at call time.
                            this.nextPage = 1
                            this.isLastPage = false
                            this.vmPedidosv2.cancelAllRequests()
                            this.listDatas.clear()
                            this.initAdapter()
                            this.getOrders()
                        }
                        is ModelPedidosV2ArrayFiltersStatus -> {
                            this.filterStatusSelected = filterTypeList
                            // Status "all" is the unfiltered view, so it goes through the full
                            // reset instead of being sent as a filter.
                            if (this.filterStatusSelected.id == "all"){
                                this.initOrdersDefault()
                                return@BottomSheetOrderFilter
                            }
                            // Choosing a status drops the date filter: the range fields are
                            // emptied so only the status id is sent.
                            this.filterDateSelected = ModelPedidosV2ArrayFiltersDate()
                            this.startDate = ""
                            this.endDate = ""
                            this.currentFilter = this.filterStatusSelected.id.toString()
                            this.nextPage = 1
                            this.isLastPage = false
                            this.vmPedidosv2.cancelAllRequests()
                            this.listDatas.clear()
                            this.initAdapter()
                            this.getOrders()
                        }
                    }
                }
            }
            this.bottomSheetFilters?.show(supportFragmentManager, "BOTTOM_SHEET_FILTERS")
        }

        // Skipped when layoutManager is still null, which happens on the forward-to-detail path
        // where initAdapter never ran.
        this.layoutManager?.let { manager ->
            this.binding.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    (recyclerView.layoutManager as? LinearLayoutManager ?: manager).also {
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount
                        val firstVisibleItemPosition = it.findFirstVisibleItemPosition()

                        // Load the next page when the end of the list is reached
                        if (!isLoading && !isLastPage) {
                            // True once the last item is on screen. Example: 10 rows, first
                            // visible at position 6 with 4 rows showing gives 6 + 4 >= 10, so the
                            // next page is requested. firstVisibleItemPosition is -1 when nothing
                            // is laid out, which the second check excludes.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0) {
                                // With an empty list the first page is loaded by the filter and
                                // reset paths, not by scrolling.
                                if (listDatas.size > 0) {
                                    getOrders()
                                }
                            }
                        }
                    }
                }
            })
        }

        // Clears every filter and reloads the unfiltered list.
        this.binding.btnBackOrders.setOnClickListener { this.initOrdersDefault() }

        this.binding.chatClara.root.setOnClickListener { Router.goToWebChatClara(this, 18) }
    }

    /**
     * Resets both filters, the range, the page counter and isLastPage, then refetches.
     */
    private fun initOrdersDefault(){
        this.isLastPage = false
        this.filterDateSelected = ModelPedidosV2ArrayFiltersDate()
        this.filterStatusSelected = ModelPedidosV2ArrayFiltersStatus()
        this.startDate = ""
        this.endDate = ""
        this.currentFilter = "all"
        this.listDatas.clear()
        // listDatas is cleared before initAdapter, so the new adapter starts from an empty list
        // and getOrders fills it through setDatas.
        this.initAdapter()
        this.nextPage = 1
        this.vmPedidosv2.cancelAllRequests()
        this.getOrders()
    }

    /**
     * actionToExecute is one of the action codes in the companion object, sent by OrdersAdapter's
     * item click handler; unknown codes do nothing.
     */
    private fun clickButtonActions(orderSelected: ModelPedidosV2, actionToExecute:Int) {
        when(actionToExecute){
            CANCELAR_PEDIDO -> {
                this.ayudaDinamicaCancel(orderSelected)
            }
            CODIGO_PAGO -> {
                // The payment screen opens only for orders still awaiting payment; for any other
                // status the tap is ignored. Status checks here are case-insensitive because both
                // sides are lowercased.
                if (orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de pago"){
                    RouterPedidos.goToPaymentPayPedidos(this, orderSelected)
                }
            }
            VOLVER_COMPRAR -> {
                RouterPedidos.goToRepurchase(this, orderSelected)
            }
            RASTREAR_ENVIO -> {
                RouterPedidos.goToTrackShipmentPedidos(this, orderSelected)
            }
            GUARDAR_GUIA -> {
                // If the row has no single product or no guide URL, toString() passes the text
                // "null" to the download.
                Utils.descargarArchivo(this@HomePedidosActivity, orderSelected.productoSingle?.urlReturnGuide.toString())
            }
            DETAIL -> {
                // Detail routing is checked in order: awaiting payment goes to payment, delivered
                // to delivered products, any refund or return wording to the refund screen, and
                // everything else to the status screen with the active filter.
                if (orderSelected.nuevoEstatus.toString().lowercase() == "pendiente de pago"){
                    RouterPedidos.goToPaymentPayPedidos(this, orderSelected)
                    return
                }
                if (orderSelected.nuevoEstatus.toString().lowercase() == "entregado"){
                    RouterPedidos.goToDeliveredProducts(this, orderSelected)
                    return
                }
                if (orderSelected.nuevoEstatus.toString().lowercase().contains("reembolso")
                    || orderSelected.nuevoEstatus.toString().lowercase().contains("reembolsado")
                    || orderSelected.nuevoEstatus.toString().lowercase().contains("devolución")){
                    RouterPedidos.goToRefund(this, orderSelected)
                    return
                }

                RouterPedidos.goToStatusPedidos(this, orderSelected, this.currentFilter)
            }
        }
    }


    private fun initObservers(){
        // Filters are requested only when the ViewModel holds none; otherwise orders are loaded
        // right away with the stored lists.
        if (this.vmPedidosv2.filters.dateFilters.isEmpty() && this.vmPedidosv2.filters.statusFilters.isEmpty()){
            this.getFilters()
            return
        }
        this.getOrders()
    }

    private fun getFilters(){
        this.vmPedidosv2.filters_2.observe(this){ response ->
            when(response.status){
                NetworkResponse.Status.LOADING ->{
                    // On success the loader is not dismissed here; getOrders, started right after,
                    // shows and dismisses it when the orders arrive.
                    this.loading.show()
                }
                NetworkResponse.Status.SUCCESS ->{
                    try{
                        val filtersResponse = Gson().fromJson(response.data?.string(), ModelPedidosV2ArrayFilters::class.java)
                        // An empty filter response hides the filter button; orders are loaded in
                        // both cases.
                        if (filtersResponse.statusFilters.isEmpty() && filtersResponse.dateFilters.isEmpty()){
                            this.binding.cardFilter.show(false)
                        }else{
                            this.vmPedidosv2.filters.dateFilters = filtersResponse.dateFilters
                            this.vmPedidosv2.filters.statusFilters = filtersResponse.statusFilters
                        }
                        this.getOrders()
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        // Parse failures get the same retry-or-close dialog as network errors,
                        // keyed with DIALOG_ERROR_FILTERS.
                        Dialogos.showGeneralDialog(
                            this,
                            "Error",
                            "No fue posible obtener la información, Inténtalo nuevamente.",
                            false,
                            "Aceptar",
                            "Cancelar",
                            DIALOG_ERROR_FILTERS,
                            this
                        )
                    }
                }
                NetworkResponse.Status.ERROR ->{
                    this.loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this,
                        "Error",
                        "No fue posible obtener la información, Inténtalo nuevamente.",
                        false,
                        "Aceptar",
                        "Cancelar",
                        DIALOG_ERROR_FILTERS,
                        this
                    )
                }
                else -> {}
            }
        }
    }

    fun getOrders() {
        this.vmPedidosv2.getOrdersResume(
            page = this.nextPage,
            status = this.currentFilter,
            startDate = this.startDate,
            endDate = this.endDate,
        ).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    // The first page uses the full-screen loader; later pages show only the small
                    // progress bar under the list.
                    if (listDatas.size <= 0){
                        this.loading.show()
                    }else{
                        this.binding.pbLoadMore.show()
                    }
                    isLoading = true
                }
                NetworkResponse.Status.SUCCESS -> {
                    this.loading.dismiss()
                    this.binding.pbLoadMore.show(false)
                    isLoading = false
                    try {
                        val orderResume = Gson().fromJson(response.data?.string(), ModelPedidosV2Metadata::class.java)
                        // A false state or a missing list shows the empty view instead of rows.
                        if (orderResume.state == true && orderResume.respuesta != null){
                            this.setDatas(orderResume.respuesta)
                        }
                        else{
                            this.showEmptyData(true)
                        }

                        // Runs after setDatas, so while setDatas runs nextPage still equals the
                        // page just received, which saveInLocal relies on.
                        this.verifiyRegisters(orderResume)
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        // The error dialog appears only when nothing is shown yet; a failed later
                        // page leaves the current rows and can be retried by scrolling again.
                        if (listDatas.size <= 0){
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
                    this.loading.dismiss()
                    this.binding.pbLoadMore.show(false)
                    isLoading = false
                    if (listDatas.size <= 0){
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
                else -> {}
            }
        }

    }

    private fun ayudaDinamicaCancel(orderSelected: ModelPedidosV2) {
        // Cancellation is offered only while the order is awaiting payment or authorization; for
        // any other status the tap does nothing.
        if (orderSelected.nuevoEstatus.toString().lowercase() != "pendiente de pago"
            &&orderSelected.nuevoEstatus.toString().lowercase() != "pendiente de autorizar"
            &&orderSelected.nuevoEstatus.toString().lowercase() != "por autorizar") {
            return
        }
        this.getReasonCancel(orderSelected)
    }
    private fun getReasonCancel(orderSelected: ModelPedidosV2) {
        this.vmPedidosv2.getReasonCancellation().observe(this) { result ->
            val response = result as NetworkResponse<*>
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    this.loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    this.loading.dismiss()
                    try {
                        val reasonsResponse =
                            Gson().fromJson((response.data as ResponseBody?)?.string(), ModelAyudaDinamicaReasonCancelV2::class.java)
                        if (reasonsResponse.success == true) {
                            if (reasonsResponse.json != null) {
                                // Every missing piece, whether no success flag, no json or no
                                // reasons list, leads to the general error screen, as do parse
                                // failures.
                                reasonsResponse.json?.reasons?.also { reasons ->
                                    this@HomePedidosActivity.showBottomSheetReasonCancel(reasons, orderSelected)
                                } ?: Router.goGeneralError(this, true, false)
                            } else {
                                Router.goGeneralError(this, true, false)
                            }
                        }else{
                            Router.goGeneralError(this, true, false)
                        }
                    } catch (e: Exception) {
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    this.loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
                else -> {}
            }
        }
    }

    private fun showBottomSheetReasonCancel(
        arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>,orderSelected: ModelPedidosV2
    ) {
        // The sheet lists the server reasons and returns a JSON object with the chosen index and
        // the user's comment.
        this.bottomSheetReasonCancel = BottomSheetReturnProductReason(this,
            "¿Cuál es la razón de tu cancelación?", arrayListReason) { dataToInitCancel ->
            // the sheet gives the chosen reason's place in the list and the comment typed
            val idReasonReturn = arrayListReason[dataToInitCancel.getInt("idSelection")].id.orZero()
            val cancelDetail = dataToInitCancel.optString("comments")

            // The same comment is passed as both cancelDetail and reasonDetail, and the type is
            // the cancel constant.
            this.initCancel(idReasonReturn,
                cancelDetail,
                orderSelected,
                cancelDetail,
                AYUDA_DINAMICA_TYPE_CANCEL)

        }
        this.bottomSheetReasonCancel?.show(supportFragmentManager, "BOTTOM_CANCEL_REASON")
    }

    fun initCancel(
        idReasonReturn:Int,
        cancelDetail:String,
        orderSelected:ModelPedidosV2,
        reasonDetail:String,
        type:String,
    ) {
        // Joins the relation id of every product, each prefixed with "|". Example: ids 11 and 12
        // give "|11|12"; an order with no products sends an empty string.
        var productGroup = ""
        orderSelected.productos?.forEach {
            productGroup = "$productGroup|${it?.idRelacionPedidos}"
        }
        this.vmPedidosv2.initCancel(idReasonReturn, productGroup, orderSelected.numPedido.toString(), reasonDetail,type)
            .observe(this) { result ->
                val response = result as NetworkResponse<*>
                when(response.status){
                    NetworkResponse.Status.LOADING -> {
                        this.loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        this.loading.dismiss()
                        try{
                            val responseInitCancel = Gson().fromJson((response.data as ResponseBody?)?.string(), ModelAyudaDinamicaInitCancel::class.java)
                            // Only a true success flag moves on; a false flag or a parse error
                            // shows the general error screen.
                            if (responseInitCancel.success == true){
                                this@HomePedidosActivity.handleResponseInitCancel(idReasonReturn, cancelDetail, responseInitCancel, orderSelected)
                            }else{
                                Router.goGeneralError(this@HomePedidosActivity, true, false)
                            }
                        }catch (e:Exception){
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this@HomePedidosActivity, true, false)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        this.loading.dismiss()
                        Router.goGeneralError(this, true, false)
                    }
                    else -> {}
                }
            }
    }

    private fun handleResponseInitCancel(
        reasonCancellation: Int,
        cancelDetail: String,
        responseInitCancel: ModelAyudaDinamicaInitCancel?,
        orderSelected:ModelPedidosV2
    ) {
        // Keeps the entries whose reason is missing or differs from the one the user chose.
        // Example: chosen reason 4 and entries with reasons 4, 7 and null leave two entries to
        // update.
        val arrayToUpdate = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()

        responseInitCancel?.datosInitCancel?.forEach {
            if (it.idMotivo == null || it.idMotivo != reasonCancellation){
                arrayToUpdate.add(it)
            }
        }
        // Entries that need a different reason are updated first, and updateCancel sends the
        // cancellation only after that succeeds; if none differ the order is cancelled directly.
        if (arrayToUpdate.size > 0){
            this.updateCancel(reasonCancellation, cancelDetail,arrayToUpdate, orderSelected,cancelDetail)
        }else{
            this.sendCancelOrder(reasonCancellation, cancelDetail, orderSelected)
        }
    }

    private fun sendCancelOrder(
        idReasonCancel:Int,
        detailReason:String,
        orderSelected:ModelPedidosV2,
    ) {
        this.vmPedidosv2.cancelOrderComplet(idReasonCancel,detailReason,orderSelected.numPedido.toString()).observe(this){ result ->
            val response = result as NetworkResponse<*>
            when(response.status){
                NetworkResponse.Status.LOADING -> {
                    this.loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    this.loading.dismiss()
                    try{
                        val genericResponse = Gson().fromJson((response.data as ResponseBody?)?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                        if (genericResponse.success == true){
                            // Both dialog callbacks reload the unfiltered list from page 1, so the
                            // cancelled order appears with its new status.
                            Dialogos.showDialogAyudaDinamica(
                                this,
                                1,
                                "¡Listo! Pedido Cancelado",
                                "Lamentamos cualquier inconveniente, que hayas experimentado. Estamos comprometidos en mejorar continuamente nuestro servicio para ofrecerte la mejor experiencia posible.<br><b>¡Regresa pronto!</b></br>",
                                "Regresar a mis pedidos",
                                { this@HomePedidosActivity.initOrdersDefault() },
                                { this@HomePedidosActivity.initOrdersDefault() },
                                true
                            )
                        }else{
                            Router.goGeneralError(this@HomePedidosActivity, true, false)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this@HomePedidosActivity, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    this.loading.dismiss()
                    Router.goGeneralError(this@HomePedidosActivity, true, false)
                }
                else -> {}
            }
        }

    }

    private fun updateCancel(
        idReasonCancel:Int,
        cancelDetail: String,
        arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>,
        orderSelected:ModelPedidosV2,
        reasonDetail:String
    ) {
        this.vmPedidosv2.updateCancel(arraylistToUpdate,idReasonCancel,reasonDetail).observe(this){response ->
            when(response.status){
                NetworkResponse.Status.LOADING -> {
                    this.loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    this.loading.dismiss()
                    try {
                        // The response data is expected to be the list of updated entries.
                        val responseUpdateCancel = response.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>

                        // The cancellation goes ahead only when every entry sent came back.
                        // Example: 2 sent and 2 returned continues; 1 returned shows the error
                        // screen.
                        if (arraylistToUpdate.size == responseUpdateCancel.size){
                            this@HomePedidosActivity.sendCancelOrder(idReasonCancel, cancelDetail, orderSelected)
                        }else{
                            Router.goGeneralError(this@HomePedidosActivity, true, false)
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this@HomePedidosActivity, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    this.loading.dismiss()
                    Router.goGeneralError(this@HomePedidosActivity, true, false)
                }
                else -> {}
            }
        }
    }

    private fun verifiyRegisters(orderResume: ModelPedidosV2Metadata?) {
        // Example: page 2 of 5 sets nextPage to 3 and leaves more to load; page 5 of 5 sets
        // nextPage to 6, which is past totalPages, so isLastPage becomes true.
        this.nextPage = (orderResume?.page.orZero()) + 1
        if (nextPage > orderResume?.totalPages.orZero()) {
            this.isLastPage = true
        }
    }


    private fun setDatas(respuesta: ArrayList<ModelPedidosV2>) {
        this.showEmptyData(false)
        // Orders are grouped by dateShort, and each group gets at most one header row whose
        // fechaCompra is that key.
        val arrayGroup = respuesta.groupBy {
            it.dateShort
        }

        val newArrayListDatas = arrayListOf<ModelPedidosV2>()
        // Header rows take their numPedido from this counter, which starts at 1000 on every call
        // and rises by one for each header added in this batch.
        var count = 1000

        arrayGroup.entries.forEach { entry ->
            var orderStoreMutableTab:ModelPedidosV2? = null
            // Looks in the rows already shown for a header (typeItem 0) with this date, so a date
            // that continues from the previous page gets no second header.
            this.listDatas.forEach { tab ->
                if (tab.fechaCompra == entry.key){
                    if (tab.typeItem == 0){
                        orderStoreMutableTab = tab
                        return@forEach
                    }
                }
            }
            // Date header row, only if the list doesn't have one for this date yet
            if (orderStoreMutableTab == null){
                newArrayListDatas.add(ModelPedidosV2(numPedido =  "${count}"  , fechaCompra = entry.key, typeItem = 0))
                count += 1
            }

            entry.value.forEach {
                // The status check decides whether the order stays one row covering all its
                // products or is split into one row per product.
                val isOhtersOrdersTab = PeticionesAsyncronas.validateEstatusPedidoCase1(it.nuevoEstatus.toString().lowercase())
                // Sorting products by price first means productos[0] is the most expensive one,
                // both for the status taken below and for the order of the split rows.
                this@HomePedidosActivity.orderProductsByPrice(it)
                if (isOhtersOrdersTab){
                    // Under the return or canceled filters the row shows the most expensive
                    // product's status instead of the order's status.
                    if (arrayListOf("return","canceled").contains(this@HomePedidosActivity.currentFilter)){
                        it.nuevoEstatus = it.productos?.get(0)?.nuevoStatus
                    }
                    it.productGroupingBy = ArrayList(it.productos)
                    newArrayListDatas.add(it)
                }else{
                    it.productos?.toMutableList()?.forEach { product ->
                        val orderStoreWithProductSingle = it.copy()
                        orderStoreWithProductSingle.productoSingle = product
                        orderStoreWithProductSingle.nuevoEstatus = product.nuevoStatus
                        val arrayProductGroup = arrayListOf<ModelProductsPedidosV2>()
                        // productGroupingBy bundles products shown together: a live product with a
                        // guide gets every product sharing that guide, a cancelled one gets every
                        // cancelled product, and any other product stands alone. Example: A and B
                        // on guide G1 plus cancelled C give rows A [A, B], B [A, B] and C [C].
                        if (product.nuevoStatus.toString().lowercase() != "cancelado" && product.guia.toString().isNotEmpty() && product.guia.toString().lowercase() != "null"){
                            it.productos.forEach { prod ->
                                if (prod.guia.toString() == product.guia.toString()){
                                    arrayProductGroup.add(prod)
                                }
                            }
                        }else if(product.nuevoStatus.toString().lowercase() == "cancelado"){
                            it.productos.forEach { prod ->
                                if (prod.nuevoStatus.toString().lowercase() == "cancelado"){
                                    arrayProductGroup.add(prod)
                                }
                            }
                        }else{
                            arrayProductGroup.add(product)
                        }
                        orderStoreWithProductSingle.productGroupingBy = arrayProductGroup
                        newArrayListDatas.add(orderStoreWithProductSingle)
                    }
                }
            }
        }

        // Only the new batch is sorted, newest fechaCompra first, and appended after the existing
        // rows, so earlier pages keep their place.
        val ordersSort = newArrayListDatas.sortedByDescending { it.fechaCompra }

        this.listDatas.addAll(ordersSort)

        // Rows are appended to listDatas and the whole adapter is refreshed, rather than a new
        // list being submitted.
        this.ordersAdapter?.notifyDataSetChanged()

        this.ordersAdapter?.setOnItemClickListener { orderSelected, actionToExecute ->
            this.clickButtonActions(orderSelected, actionToExecute)
        }

        this.saveInLocal(respuesta)
        // Re-attached after each batch so the chat button follows scrolling over the rows now
        // present.
        this.controlScrollChat?.initListenerScrollRecycler(this.binding.rvOrders)
    }

    private fun orderProductsByPrice(orderStore:ModelPedidosV2){
        // Prices that don't parse as numbers become null, and nulls sort after all numeric prices
        // in descending order.
        val sortedProducts = orderStore.productos.sortedByDescending { it.price.toString().toDoubleOrNull() }

        // The product list is rewritten in place, so the order object passed in is changed.
        orderStore.productos.clear()
        orderStore.productos.addAll(sortedProducts)
    }

    private fun saveInLocal(respuesta: ArrayList<ModelPedidosV2>) {
        // Only the first unfiltered page is stored locally; filtered or later pages are not
        // written.
        if (this@HomePedidosActivity.nextPage == 1 && this@HomePedidosActivity.currentFilter == "all" && (this@HomePedidosActivity.startDate).isEmpty() && (this@HomePedidosActivity.endDate).isEmpty()){
            // Runs in GlobalScope, so the write is not tied to this activity's lifetime.
            GlobalScope.launch {
                PeticionesAsyncronas.createObjectPedidos(respuesta, this@HomePedidosActivity.preferencesManager)
            }
        }
    }

    private fun showEmptyData(show: Boolean) {
        this.binding.rvOrders.show(!show)

        // With no orders and no filter, the filter bar is hidden and the no-orders view is shown;
        // with a filter active only the filtered-empty view is shown, and the filter bar keeps its
        // current visibility.
        if (show && this.currentFilter == "all" && this.startDate.isEmpty() && this.endDate.isEmpty()) {
            this.binding.appBarLayoutFiltros.show(false)
            this.binding.lyEmptyOrders.show(true)
            this.binding.lyEmptyOrdersFilter.show(false)
        }else if (show){
            this.binding.lyEmptyOrders.show(false)
            this.binding.lyEmptyOrdersFilter.show(true)
        }else{
            this.binding.lyEmptyOrders.show(false)
            this.binding.lyEmptyOrdersFilter.show(false)
        }
    }

    private fun setupToolbar() {
        this.toolbar = this.binding.toolbarorders.toolbar
        this.toolbar.title = "Mis pedidos"
        setSupportActionBar(this.toolbar)
        this@HomePedidosActivity.toolbar.setTitleTextAppearance(
            this,
            R.style.Toolbar_TitleBold
        )
        // Delegates to the back dispatcher so the toolbar arrow follows the same rules as the back
        // callback in initListeners.
        this.toolbar.setNavigationOnClickListener { this.onBackPressedDispatcher.onBackPressed() }
    }

    fun initAdapter() {
        // Creates a new adapter and layout manager on every call; the item click handler must then
        // be set again, which setDatas does.
        this.ordersAdapter = OrdersAdapter()
        this.ordersAdapter?.submitList(this.listDatas)
        this.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        this.binding.rvOrders.layoutManager = layoutManager
        this.binding.rvOrders.adapter = ordersAdapter
    }

    private fun verifiyChatClara() {
        // Visibility and message text both come from the chat ViewModel; the text is rendered as
        // HTML.
        if (this.vmChatClara.showClara()){
            // visible
            this.binding.chatClara.root.show()
        }else{
            // gone
            this.binding.chatClara.root.show(false)
        }
        this.binding.chatClara.tvMessageChat.text = Utils.toHtmlSpan(this.vmChatClara.getTextClara())
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed before acting. View 1 retries the failed request by its request
        // code; any other view closes the activity.
        dialog.dismiss()
        when(type){
            DIALOG_ERROR_FILTERS -> {
                if (view == 1){
                    this.getFilters()
                }else{
                    this.finish()
                }
            }
            DIALOG_ERROR_ORDERS -> {
                if (view == 1){
                    this.getOrders()
                }else{
                    this.finish()
                }
            }
        }
    }

    /**
     * Called by ControlScrollChatButton while the list scrolls; when onTarget is true the chat
     * message bubble is hidden, otherwise shown.
     */
    override fun actionScroll(onTarget: Boolean) {
        if (onTarget){
            this.binding.chatClara.cvMessageClara.show(false)
        }else{
            this.binding.chatClara.cvMessageClara.show()
        }
    }

    companion object{
        const val GUIDE_NOT_OWN = 1
        const val BIGTICKET = 2
        const val MARKETPLACE_WITH_PHOTOS = 3
        const val MARKETPLACE_WITHOUT_PHOTOS = 4
        const val PRICE_MINUS_TARGET = 5
        const val EMPTY_PRODUCT = 6
        /**
         * Action codes compared in clickButtonActions; they must match the codes OrdersAdapter
         * sends with each click.
         */
        val CANCELAR_PEDIDO = 0
        val CODIGO_PAGO = 1
        val VOLVER_COMPRAR = 2
        val RASTREAR_ENVIO = 3
        val GUARDAR_GUIA = 4
        val DETAIL = 5
        /**
         * Sent as the type in initCancel for the cancellation flow.
         */
        const val AYUDA_DINAMICA_TYPE_CANCEL = "cancel"
        const val AYUDA_DINAMICA_TYPE_RETURN = "devolucion"
    }
}
