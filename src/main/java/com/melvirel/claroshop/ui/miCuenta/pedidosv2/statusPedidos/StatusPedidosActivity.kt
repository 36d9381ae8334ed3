/*
 * Shows the status screen for one order passed in the intent and drives the actions a customer can
 * take from it. onCreate reads the order, then initUi sets the toolbar, the status-dependent
 * button label, the progress animation and texts; for the return and canceled filters it fetches
 * fresh detail before setDatas fills the views. The cancel button's label is the shared state:
 * verifyStatusOrder writes it and the click listener reads it back to choose between repurchase, a
 * refusal sheet or the cancellation chain. That chain runs getReassonCancelation, the reason
 * sheet, initCancel, handleResponseInitCancel, optionally updateCancel, and ends in
 * sendCancelOrder or sendCancelSingle.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityStatusPedidosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonCancelV2
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Detail
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.ProductsAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetCancelRejected
import com.melvirel.claroshop.utils.BottomSheetRefundBottom
import com.melvirel.claroshop.utils.BottomSheetReturnProductReason
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class StatusPedidosActivity : Hilt_StatusPedidosActivity(), InterfaceDialog.InterfaceDialogSimple {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate; every view
     * reference below goes through this single inflation.
     */
    private val binding: ActivityStatusPedidosBinding by lazy {
        ActivityStatusPedidosBinding.inflate(layoutInflater)
    }

    /**
     * Created in initUi before any network observer is registered, then shown or dismissed by each
     * LOADING, SUCCESS and ERROR branch; as a lateinit it throws if touched before initUi runs.
     */
    private lateinit var loading:AlertDialog
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    /**
     * The order on display, read from the intent and partly overwritten by getDetailOrder; it
     * stays null when reading the extra fails.
     */
    internal var modelOrder: ModelPedidosV2?=null
    private var adapterProducts: ProductsAdapter?=null
    /**
     * Holds the list filter the caller passed; "return" and "canceled" trigger a fresh detail
     * fetch, and "canceled" also enables the cancellation reason text in setDatas.
     */
    private var currentFilter:String = ""
    /**
     * Bound to the main looper so the worker thread in setProgressBar can post view updates back
     * to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var bottomSheetCancelRejected: BottomSheetCancelRejected? = null
    private var bottomSheetReasonBottom: BottomSheetReturnProductReason? = null
    internal var bottomSheetRefundPayment: BottomSheetRefundBottom? = null
    /**
     * Scoped to this activity by the viewModels delegate, so it survives configuration changes;
     * each of its calls here returns a stream that is observed with this activity as owner.
     */
    internal val vmPedidosv2:Pedidosv2ViewModel by viewModels()
    /**
     * Type code passed to the general error dialog and matched again in clickViewDialog to decide
     * between retrying the detail fetch and closing the screen.
     */
    private var DIALOG_ERROR_DETAIL:Int = 0



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: initUi reads modelOrder and currentFilter, and initListeners reads the
        // button label and adapterProducts that initUi may already have set.
        getExtras()
        initUi()
        initListeners()

    }

    private fun getExtras(){
        try{
            // From API 33 the typed overload is used; on older versions the untyped result is
            // cast, and a missing extra makes that cast throw, which the catch reports to
            // Crashlytics with modelOrder left null.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                (intent.getSerializableExtra("order") as ModelPedidosV2)
            }
            // getStringExtra returns null when the extra is absent, and toString then yields the
            // text "null", which matches neither filter value checked in initUi.
            currentFilter = intent.getStringExtra("currentFilter").toString()

        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()

        }
    }

    private fun initUi(){
    // Created first because verifyStatusOrder and getDetailOrder may need the loading dialog
    // during this same call.
    loading = Dialogos.showLoading(this)
        initToolbar()
        verifyStatusOrder()

        // The nested checks hide the tracking button only when every condition holds: t1envios is
        // not 1, the product status is not preparing, and idCompania compared as text is none of
        // "1", "14" or "null". For example idCompania 7 with status en camino and t1envios 0 hides
        // it, while a null idCompania turns into "null" and keeps it visible.
        if(modelOrder?.productoSingle?.t1envios != 1){
            if(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() != "preparando tu producto"){
                if(modelOrder?.productoSingle?.idCompania.toString() != "1"){
                    if(modelOrder?.productoSingle?.idCompania.toString().lowercase() != "null"){
                        if(modelOrder?.productoSingle?.idCompania.toString() != "14"){
                            UtilsFunctions.show(binding.btnGoTrack, false)
                        }
                    }
                }
            }
        }

        // Returned and canceled orders are reloaded from the server so that status, products and
        // count come from current data; other filters render straight from the intent model.
        if (currentFilter == "return" || currentFilter == "canceled"){
            getDetailOrder()
        }else{
            setDatas()
        }
    }

    private fun getDetailOrder(){
        // numPedido is turned into text and parsed as a Long before the request, so it must hold a
        // numeric value.
        vmPedidosv2.getOrderDetail(modelOrder?.numPedido.toString().toLong()).observe(this){ resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        // The body is read as a string and parsed by Gson; an unparseable body, a
                        // null result or an empty data array throws into the catch, which shows
                        // the retryable error dialog.
                        val responseUpdateCancelation = gson.fromJson(resp.data?.string(), ModelPedidosV2Detail::class.java)

                        // Only a state of true replaces status, products and product count with
                        // the first entry of data; a false or missing state keeps the intent
                        // values, and setDatas runs in both cases.
                        if(responseUpdateCancelation.state != null &&
                            responseUpdateCancelation.state == true){
                            modelOrder?.nuevoEstatus = responseUpdateCancelation.data[0].nuevoEstatus
                            modelOrder?.productos = responseUpdateCancelation.data[0].productos
                            modelOrder?.totalProducts = responseUpdateCancelation.data[0].totalProducts
                        }
                        setDatas()
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        Dialogos.showGeneralDialog(this, "Error", "Inténtalo nuevamente.",
                            false, "Aceptar",
                            "Cancelar",DIALOG_ERROR_DETAIL, this
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // Same dialog and type code as the parse failure, so clickViewDialog handles
                    // both outcomes in one place.
                    Dialogos.showGeneralDialog(this, "Error", "Inténtalo nuevamente.",
                        false, "Aceptar",
                        "Cancelar",DIALOG_ERROR_DETAIL, this
                    )
                }
            }

        }

    }

    private fun verifyStatusOrder(){

        // The lowercased status picks the cancel button label, which the click listener in
        // initListeners later matches by text, so a label changed here must be changed there too.
        // It also decides whether the tracking block is hidden and how many progress steps
        // setProgressBar animates: 1 for preparing, 2 for awaiting pickup, 3 for on the way.
        when(modelOrder?.nuevoEstatus.toString().lowercase()){
            "por autorizar", "pendiente de autorizar"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Cancelar pedido"
                UtilsFunctions.show(binding.lyTrackingStatus, false)
                verifyPaymetMethod()
            }
            "pago rechazado"->{
                verifyPaymetMethod()
                binding.lyProductsInfo.btnCancelProducts.text = "Volver a comprar"
                UtilsFunctions.show(binding.lyTrackingStatus, false)
            }
            "cancelado"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Volver a comprar"
                UtilsFunctions.show(binding.lyTrackingStatus, false)
            }
            "autorizado"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Cancelar"
                UtilsFunctions.show(binding.lyTrackingStatus, false)
            }
            "preparando tu producto"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Cancelar"
                setProgressBar(1)
            }
            "en camino"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Cancelar"
                // The courier row appears only when both courier name and guide are non-empty and
                // not the text "null" that toString gives for a null field.
                if(modelOrder?.productoSingle?.mensajeria.toString().isNotEmpty() &&
                    modelOrder?.productoSingle?.mensajeria.toString().lowercase() != "null" &&
                    modelOrder?.productoSingle?.guia.toString().isNotEmpty() &&
                    modelOrder?.productoSingle?.guia.toString().lowercase() != "null"){
                    UtilsFunctions.show(binding.lyPaqueteria)
                    binding.tvMensajeriaNombre.text = "Guía ${modelOrder?.productoSingle?.mensajeria}:"
                    binding.tvGuide.text = modelOrder?.productoSingle?.guia
                }
                binding.tvMessageSend.text = "Tu paquete ya va en camino a tu domicilio"
                UtilsFunctions.show(binding.tvMessageSend)
                setProgressBar(3)

            }
            "pendiente de recolección"->{
                binding.lyProductsInfo.btnCancelProducts.text = "Cancelar"
                binding.tvMessageSend.text = "La paquetería va en camino a recoger tu paquete"
                UtilsFunctions.show(binding.tvMessageSend)
                setProgressBar(2)
            }

            else -> {
                // Any status not listed, such as a delivered order, hides both the action button
                // and the tracking block, so the click listener cannot be reached for it.
                UtilsFunctions.show(binding.lyProductsInfo.btnCancelProducts, false)
                UtilsFunctions.show(binding.lyTrackingStatus, false)
            }
        }
    }

    private fun verifyPaymetMethod(){
        // Payment-method groups are tried in order and the first group containing idFormaPago
        // picks the message; the text view is shown even when the status is neither pending nor
        // rejected, and then its text is left unchanged here.
        if(PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(modelOrder?.idFormaPago)){
           UtilsFunctions.show(binding.tvTextApprove)
            when(modelOrder?.nuevoEstatus.toString().lowercase()){
                "por autorizar", "pendiente de autorizar"->{
                    binding.tvTextApprove.text = "Estamos validando tu pago, este proceso puede tomarnos un máximo de 24 hrs."
                }
                "pago rechazado"->{
                    // A same-day rejection, where orZero of rechazadoMismoDia equals 1, adds the
                    // paragraph about a temporary hold at the bank; any other value gives the
                    // shorter text.
                    binding.tvTextApprove.text =
                        if(UtilsFunctions.orZero(modelOrder?.rechazadoMismoDia) == 1){
                            "Tu pedido no fue aprobado, contacta a tu Banco para mayor información.\n\n" +
                            "Es posible que observes una retención temporal en tu banco, es normal. Consulta con ellos el estado de este movimiento.\n\n" +
                            "Te invitamos a realizar tu compra con alguna otra forma de pago."
                        }else{
                            "Tu pedido no fue aprobado, contacta a tu Banco para mayor información. \n\n" +
                            "Te invitamos a realizar tu compra con alguna otra forma de pago."
                        }
                }
            }
        }else if(PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS.contains(modelOrder?.idFormaPago)){
            UtilsFunctions.show(binding.tvTextApprove)
            when(modelOrder?.nuevoEstatus.toString().lowercase()){
                "por autorizar", "pendiente de autorizar"->{
                    binding.tvTextApprove.text = "Estamos validando tu pago, este proceso puede tomarnos un máximo de 48 hrs."
                }
                "pago rechazado"->{
                    binding.tvTextApprove.text = "Tu pedido fue rechazado. Comunícate al 800-555-0101 para más información. \n\nTe invitamos a realizar tu compra con alguna otra forma de pago."
                }
            }
        }else if(PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS.contains(modelOrder?.idFormaPago)){
            UtilsFunctions.show(binding.tvTextApprove)
            when(modelOrder?.nuevoEstatus.toString().lowercase()){
                "por autorizar", "pendiente de autorizar"->{
                    binding.tvTextApprove.text = "Estamos validando tu pago, este proceso puede tomarnos un máximo de 48 hrs."
                }
                "pago rechazado"->{
                    binding.tvTextApprove.text = "Tu pedido fue rechazado. Comunícate al 800-555-0102 para más información. \n\nTe invitamos a realizar tu compra con alguna otra forma de pago."
                }
            }
        }else if(PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP.contains(modelOrder?.idFormaPago)){
            UtilsFunctions.show(binding.tvTextApprove)
            when(modelOrder?.nuevoEstatus.toString().lowercase()){
                "por autorizar", "pendiente de autorizar"->{
                    binding.tvTextApprove.text = "Estamos validando tu pago, este proceso puede tomarnos un máximo de 24 hrs."
                }
                "pago rechazado"->{
                    binding.tvTextApprove.text = "Tu pedido no fue autorizado. \n\nTe invitamos a realizar tu compra con alguna otra forma de pago."
                }
            }
        }else if(PendientePagoPedidosActivity.FORMA_PAGO_TELMEX.contains(modelOrder?.idFormaPago)){
            UtilsFunctions.show(binding.tvTextApprove)
            when(modelOrder?.nuevoEstatus.toString().lowercase()){
                "por autorizar", "pendiente de autorizar"->{
                    // This message goes through Utils.toHtmlSpan so the Telmex line part renders
                    // bold, unlike the plain texts of the other groups.
                    binding.tvTextApprove.text = Utils.toHtmlSpan("Estamos validando tu pago, este proceso puede tomarnos un máximo de 48 hrs."+"<br>"+"Podríamos <b>contactarte a tu línea Telmex</b>"+"</br>")
                }
                "pago rechazado"->{
                    binding.tvTextApprove.text = "Tu pedido no fue autorizado. \n\nTe invitamos a realizar tu compra con alguna otra forma de pago."
                }
            }

        }

    }

    private fun setDatas(){
        try {
            // The content root is revealed here, so for returned or canceled orders it appears
            // only once the detail response has arrived.
            UtilsFunctions.show(binding.lyContentRoot)
            binding.tvOrderID.text = Utils.toHtmlSpan("Pedido No. <b>${modelOrder?.numPedido}</b>")
            setOrderDate()
            setDateDeliveredEstimated()
            setAddressInfo()
            // The first grouping's guide decides the tracking button: with a guide nothing
            // changes, without one the button is hidden unless the product is still being
            // prepared. get(0) on an empty list throws, and the outer catch then skips everything
            // after it, including the product list.
            if(
                modelOrder?.productGroupingBy?.get(0)?.guia.toString().isNotEmpty() &&
                modelOrder?.productGroupingBy?.get(0)?.guia.toString().lowercase() != "null"
            ){

            }else{
                if(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() != "preparando tu producto"){
                    UtilsFunctions.show(binding.btnGoTrack, false)
                }
            }
            initRecyclerProducts()
            // Chooses singular or plural by the count; the doubled dollar sign prints a literal
            // currency symbol before the interpolated total, so two items read as 2 productos
            // followed by the bold amount.
            binding.lyProductsDetail.tvTotalProduct.text =
                if (UtilsFunctions.orZero(modelOrder?.totalProducts) == 1) {
                    Utils.toHtmlSpan("${UtilsFunctions.orZero(modelOrder?.totalProducts)} producto: <b>$${modelOrder?.total}</b>")
                }else{
                    Utils.toHtmlSpan("${UtilsFunctions.orZero(modelOrder?.totalProducts)} productos: <b>$${modelOrder?.total}</b>")
                }

            // Collects the cancellation reason as HTML; it stays empty when no product reason
            // exists and nothing is appended.
            var motivoPedido = ""
            // EL MOTIVO SOLO SE MUESTRA EN PEDIDOS CANCELADOS
            if((currentFilter == "canceled" || modelOrder?.nuevoEstatus.toString().lowercase() == "cancelado") && modelOrder?.canceladoTiempoExcedido.toString().isNotEmpty() && modelOrder?.canceladoTiempoExcedido.toString().lowercase() != "null"){
                // When the timeout flag is "1", the order-level reason is shown as HTML in place
                // of the product reason.
                if(modelOrder?.canceladoTiempoExcedido == "1"){
                    UtilsFunctions.show(binding.tvTextApprove)
                    binding.tvTextApprove.text = Utils.toHtmlSpan(modelOrder?.motivoPedido.toString())
                }else if(modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().isNotEmpty() && modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().lowercase() != "null" || modelOrder?.canceladoMismoDia == true){
                    UtilsFunctions.show(binding.tvTextApprove)
                    if(modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().isNotEmpty() && modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().lowercase() != "null"){
                        motivoPedido = modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString()
                    }
                    if(PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                        motivoPedido += "<br><br>"+"Es posible que observes una retención temporal en tu banco, es normal. Consulta con ellos el estado de este movimiento"+"</br></br>"
                    }
                    binding.tvTextApprove.text = Utils.toHtmlSpan(motivoPedido.trim())
                }
            }else if((currentFilter == "canceled" || modelOrder?.nuevoEstatus.toString().lowercase() == "cancelado") && (modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().isNotEmpty() && modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().lowercase() != "null" || modelOrder?.canceladoMismoDia == true)){
                UtilsFunctions.show(binding.tvTextApprove)
                if(modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().isNotEmpty() && modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString().lowercase() != "null"){
                    motivoPedido = modelOrder?.productGroupingBy?.get(0)?.motivoProducto.toString()
                }
                if(PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                    motivoPedido += "<br><br>"+"Es posible que observes una retención temporal en tu banco, es normal. Consulta con ellos el estado de este movimiento"+"</br></br>"
                }
                binding.tvTextApprove.text = Utils.toHtmlSpan(motivoPedido.trim())
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }

    }

    private fun setOrderDate(){
        // Expects fechaCompra as a date and a time separated by a space, the date as
        // year-month-day joined by dashes; it is shown as day, uppercase month name from
        // Utils.getMonthString, then year. A null or differently shaped value makes get or toInt
        // throw, and the catch in setDatas absorbs it.
        val orderDate = modelOrder?.fechaCompra?.split(" ")
        val orderDateSplit = orderDate?.get(0)?.split("-")

        binding.tvDateOrder.text = "${orderDateSplit?.get(2)} ${
            Utils.getMonthString(
                orderDateSplit?.get(1).toString().toInt()
            ).uppercase()
        } ${orderDateSplit?.get(0)}"
    }


    private fun setDateDeliveredEstimated(){
        // The estimated delivery text is rendered as HTML and shown only when it is non-empty and
        // not the text "null"; otherwise the view is hidden.
        if(modelOrder?.productoSingle?.fechaEstimadaEntrega.toString().isNotEmpty() && modelOrder?.productoSingle?.fechaEstimadaEntrega.toString().lowercase() != "null"){
            binding.tvDeliveryEstimated.text = Utils.toHtmlSpan(modelOrder?.productoSingle?.fechaEstimadaEntrega.toString())
            UtilsFunctions.show(binding.tvDeliveryEstimated)
        }else{
            UtilsFunctions.show(binding.tvDeliveryEstimated, false)
        }

    }

    private fun setAddressInfo(){
        binding.lyDeliveryInfo.tvNameDelivery.text = "Enviar a ${modelOrder?.entregar}"
        // Only the first character of the address is uppercased; the rest keeps the casing the
        // server sent.
        binding.lyDeliveryInfo.tvAddressComplete.text =
            modelOrder?.direccion?.replaceFirstChar { it.uppercase() }

    }

    private fun initToolbar(){
        // Both pending statuses are titled Por autorizar; any other status is shown as received.
        if(modelOrder?.nuevoEstatus.toString().lowercase() == "pendiente de autorizar"){
            binding.toolbarPreparingProduct.toolbar.title = "Por autorizar"
        }else{
            binding.toolbarPreparingProduct.toolbar.title = modelOrder?.nuevoEstatus
        }

        binding.toolbarPreparingProduct.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        // The arrow goes through the back dispatcher, so it reaches the same callback that
        // initListeners registers for the system back action.
        binding.toolbarPreparingProduct.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    private fun initRecyclerProducts(){
        // Uses productoSingle.nuevoStatus, not the order-level nuevoEstatus, to add the package
        // wording while awaiting pickup or on the way; the singular form is used only when exactly
        // one group exists.
        if(modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() == "pendiente de recolección" ||
            modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() == "en camino" ){
            binding.lyProductsInfo.tvCountProducts.text =
                if(modelOrder?.productGroupingBy?.size == 1){
                    "${modelOrder?.productGroupingBy?.size} Producto en tu paquete"
                }else{
                    "${modelOrder?.productGroupingBy?.size} Productos en tu paquete"
                }
        }else{
            binding.lyProductsInfo.tvCountProducts.text =
                if(modelOrder?.productGroupingBy?.size == 1){
                    "${modelOrder?.productGroupingBy?.size} Producto"
                }else{
                    "${modelOrder?.productGroupingBy?.size} Productos"
                }
        }


        // A new adapter is built on every call, so a listener set on an earlier adapter does not
        // carry over.
        adapterProducts = ProductsAdapter()
        adapterProducts?.submitList(modelOrder?.productGroupingBy)
        binding.lyProductsInfo.rvProducts.adapter = adapterProducts
    }

    private fun initListeners(){

        binding.btnGoTrack.setOnClickListener{
            modelOrder?.let { RouterPedidos.goToTrackShipmentPedidos(this, it) }
        }

        binding.lyProductsInfo.lyGoProducts.setOnClickListener {
            modelOrder?.let { RouterPedidos.goToListProducts(this, it) }
        }

        // Attaches only if setDatas has already run; for returned or canceled orders setDatas
        // waits for a detail response that the observer delivers after onCreate, so
        // adapterProducts is still null here and no item listener is set.
        adapterProducts?.setOnItemClickListener {
            modelOrder?.let { RouterPedidos.goToListProducts(this, it) }
        }

        binding.lyProductsDetail.cvGoDetailOrder.setOnClickListener {
            modelOrder?.let { RouterPedidos.goToDetailOrder(this, it) }
        }

        binding.lyProductsInfo.btnCancelProducts.setOnClickListener {
            // Dispatches on the label that verifyStatusOrder set, compared in lowercase.
            when(binding.lyProductsInfo.btnCancelProducts.text.toString().lowercase()){
                "volver a comprar"->{
                    modelOrder?.let { RouterPedidos.goToRepurchase(this, it) }
                }
                "cancelar"->{
                    // With a guide already assigned, an authorized or preparing order counts as
                    // shipped and only the refusal sheet appears; without one the reason list is
                    // fetched. Statuses not listed do nothing.
                    when(modelOrder?.nuevoEstatus.toString().lowercase()){
                        "autorizado", "preparando tu producto"->{
                            if(modelOrder?.productoSingle?.guia.toString().isNotEmpty() && modelOrder?.productoSingle?.guia.toString().lowercase() != "null"){
                                showBottomCancelRejected()
                            }else{
                                getReassonCancelation()
                            }
                        }
                        "pendiente de recolección", "en camino"->{
                            showBottomCancelRejected()
                        }
                    }
                }
                "cancelar pedido"->{
                    // Whole-order cancellation is reachable only from the two pending statuses,
                    // matching the label set for them.
                    if(modelOrder?.nuevoEstatus.toString().lowercase() == "por autorizar" || modelOrder?.nuevoEstatus.toString().lowercase() == "pendiente de autorizar"){
                        getReassonCancelation()
                    }
                }
            }
        }

        binding.imvCopyOrderId.setOnClickListener {
            Utils.copyClipboard(this, modelOrder?.numPedido.toString(), "Número de pedido copiado")
        }

        binding.imvCopyGuide.setOnClickListener {
            // Copies only a real guide; without this check a missing guide would copy the text
            // "null".
            if(modelOrder?.productoSingle?.guia.toString().isNotEmpty() && modelOrder?.productoSingle?.guia.toString().lowercase() != "null"){
                Utils.copyClipboard(this, modelOrder?.productoSingle?.guia.toString(), "Número de guía copiado")
            }
        }

        binding.tvGuide.setOnClickListener {
            if(modelOrder?.productoSingle?.urlTracking.toString().isNotEmpty() && modelOrder?.productoSingle?.urlTracking.toString().lowercase() != "null"){
                openBrowser(modelOrder?.productoSingle?.urlTracking.toString())
            }
        }


        // Back simply finishes this activity; the toolbar arrow lands here as well.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            })
    }

    private fun showBottomCancelRejected(){
        // Shown when the package can no longer be canceled; its help action opens the generic help
        // landing page through RouterPedidos.
        bottomSheetCancelRejected = BottomSheetCancelRejected(
            activity = this,
            title ="¿Deseas cancelar tu pedido?",
            bodyMessage = "Tu paquete ya esta en camino. Por favor solicita una devolución una vez que lo recibas.",
            helpAction = {
                RouterPedidos.goLandingHelp(this, "https://www.shop.example/c/otro-tipo-de-ayuda/")
            }
        )
        bottomSheetCancelRejected?.show(
            this.supportFragmentManager,
            "BOTTOM_RETURN_CANCLE_REJECTED"
        )
    }

    private fun getReassonCancelation(){

        // Every response status reuses the shared loading dialog. Success needs success true and a
        // non-null reasons list; a false flag, a missing list or a parse error all open the
        // general error screen.
        vmPedidosv2.getReasonCancellation().observe(this) { resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val dynamicHelpResponseModel = gson.fromJson(resp.data?.string(), ModelAyudaDinamicaReasonCancelV2::class.java)
                        if (dynamicHelpResponseModel.success == true) {
                            dynamicHelpResponseModel.json?.reasons?.let {
                                showBottomSheetReasonCancel(it)
                            }?: Router.goGeneralError(this, true, false)
                        } else {
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e:Exception){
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

    private fun showBottomSheetReasonCancel(arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>){
        // The callback gets the selection with its index under idSelection, and that index is used
        // directly on arrayListReason.
        bottomSheetReasonBottom = BottomSheetReturnProductReason(
            this,
            "¿Cuál es la razón de tu cancelación?",
            arrayListReason
        ) { selection ->
            // El pedido completo se cancela solo mientras está por autorizar
            val reason = arrayListReason[selection.getInt("idSelection")]
            // Pending orders are canceled whole; every other status cancels the single product.
            val cancelComplet = modelOrder?.nuevoEstatus.toString().lowercase() == "por autorizar" ||
                    modelOrder?.nuevoEstatus.toString().lowercase() == "pendiente de autorizar"
            // The reason id falls back to 0 when absent, the reason text is sent both as cancel
            // detail and as detail reason, and type is left empty on this path.
            initCancel(reason.id ?: 0, reason.reason.toString(), cancelComplet, reason.reason.toString(), "")
        }
        bottomSheetReasonBottom?.show(
            supportFragmentManager,
            "BOTTOM_CANCEL_REASON"
        )

    }

    /**
     * Entry point of the cancellation chain, reachable from outside this class because it is
     * internal. It starts cancellation on the server with the package ids from
     * getIdsRelationToSend and, on a successful response, passes the same reason id and
     * whole-order flag to handleResponseInitCancel.
     */
    internal fun initCancel(idReasonReturn:Int, cancelDetail:String, cancelComplet:Boolean, detailReason:String, type:String){
        val idRelationPaquetes = getIdsRelationToSend()
        vmPedidosv2.initCancel(idReasonReturn, idRelationPaquetes, modelOrder?.numPedido.toString(), detailReason, type).observe(this) { resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val responseReturnType = gson.fromJson(resp.data?.string(), ModelAyudaDinamicaInitCancel::class.java)

                        // Only an explicit success of true continues; false or null both open the
                        // general error screen.
                        if(responseReturnType.success == true){
                            handleResponseInitCancel(idReasonReturn, cancelDetail, responseReturnType, cancelComplet)
                        }else{
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e:Exception){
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

    private fun getIdsRelationToSend():String{
        var idRelationPaquetes = ""
        // Authorized or preparing orders send the single product's relation id. Pending orders
        // send each product's id prefixed with a bar, so ids 11 and 12 give |11|12. Any other
        // status sends an empty string.
        when(modelOrder?.nuevoEstatus.toString().lowercase()){
            "autorizado" , "preparando tu producto"->{
                idRelationPaquetes = "${modelOrder?.productoSingle?.idRelacionPedidos}"
            }
            "por autorizar", "pendiente de autorizar" ->{
                modelOrder?.productos?.forEach { product->
                    idRelationPaquetes +=  "|" + product.idRelacionPedidos
                }
            }
        }

        return  idRelationPaquetes
    }

    private fun handleResponseInitCancel(reasonCancellation: Int,
                                         cancelDetail:String,
                                           responseReturnType:ModelAyudaDinamicaInitCancel?,
                                         cancelComplet:Boolean
                                         ){

        // Keeps the init-cancel entries whose reason is unset or differs from the chosen one; for
        // example chosen reason 5 with entries of reason 5, 3 and null keeps two. A null response
        // leaves the list empty.
        val arraylistToUpdate = arrayListOf<ModelAyudaDinamicaDatosInitCancel>()
        responseReturnType?.datosInitCancel?.forEach{datosInitCancel->
            if(datosInitCancel.idMotivo == null || datosInitCancel.idMotivo != reasonCancellation){
                arraylistToUpdate.add(datosInitCancel)
            }
        }
        // Entries that need a new reason go through updateCancel first, which then performs the
        // cancel itself; with none left the cancel is sent directly, whole or single according to
        // cancelComplet.
        if(arraylistToUpdate.size > 0) {
            updateCancel(reasonCancellation, cancelDetail,arraylistToUpdate, cancelComplet,cancelDetail)
        } else if(cancelComplet) {
            sendCancelOrder(reasonCancellation, cancelDetail)
        }else {
            sendCancelSingle(reasonCancellation, cancelDetail)
        }
    }

    private fun sendCancelOrder(idReasonCancel:Int, detailReason:String){
        // Cancels the whole order by its number. On success a confirmation dialog offers a return
        // to the orders home, and its other callback finishes this activity.
        vmPedidosv2.cancelOrderComplet(idReasonCancel, detailReason, modelOrder?.numPedido.toString()).observe(this) { resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val generalGenericResponseAyudaDinamica = gson.fromJson(resp.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)

                        if(generalGenericResponseAyudaDinamica.success == true){
                            Dialogos.showDialogAyudaDinamica(
                                this, 1, "¡Listo! Pedido Cancelado",
                                "Lamentamos cualquier inconveniente, que hayas experimentado. Estamos comprometidos en mejorar continuamente nuestro servicio para ofrecerte la mejor experiencia posible.<br><b>¡Regresa pronto!</b></br>",
                                "Regresar a mis pedidos",
                                { RouterPedidos.goToHomePedidos(this) },
                                { finish() },
                                true)
                        }else{
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e:Exception){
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

    private fun sendCancelSingle(idReasonCancel:Int, detailReason:String){
        // Cancels only the product identified by productoSingle.idRelacionPedidos within the
        // order. On success the refund detail screen opens for this order, or the orders home when
        // modelOrder is null.
        vmPedidosv2.cancelOrderSingle(idReasonCancel, detailReason, modelOrder?.numPedido.toString(), modelOrder?.productoSingle?.idRelacionPedidos.toString()).observe(this) { resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val generalGenericResponseAyudaDinamica = gson.fromJson(resp.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)

                        if(generalGenericResponseAyudaDinamica.success == true){
                            if (modelOrder != null) {
                                RouterPedidos.goToRefundDetail(this, modelOrder!!)
                            } else {
                                RouterPedidos.goToHomePedidos(this)
                            }

                        }else{
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e:Exception){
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

    private fun updateCancel(idReasonCancel:Int, cancelDetail:String,arraylistToUpdate:ArrayList<ModelAyudaDinamicaDatosInitCancel>,cancelComplet:Boolean, detailReason:String){
        // Sends the entries whose reason must change together with the chosen reason, then
        // continues to the matching cancel call.
        vmPedidosv2.updateCancel(arraylistToUpdate, idReasonCancel, detailReason).observe(this) { resp ->
            when (resp.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // Here the data is taken as an already parsed list instead of a body
                        // decoded with Gson; a value that is not a list makes the cast throw into
                        // the catch.
                        val responseUpdateCancelation = resp.data as ArrayList<ModelAyudaDinamicaDatosInitCancel>

                        // The cancel goes ahead only when the server returns as many entries as
                        // were sent, taken as confirmation that each was updated; any mismatch
                        // opens the general error screen.
                        if(arraylistToUpdate.size == responseUpdateCancelation.size){
                            if(cancelComplet){
                                sendCancelOrder(idReasonCancel, cancelDetail)
                            }else{
                                sendCancelSingle(idReasonCancel, cancelDetail)
                            }
                        }else{
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e:Exception){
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
     * Animates the tracker one step at a time, starting at progressBarIndex and recursing until
     * progressBarTarget. Each earlier step's bar fills to 100 while the target step stops at 50;
     * for target 3 it fills bar 1, then bar 2, then half of bar 3, activating dots 1 to 3 along
     * the way.
     */
    private fun setProgressBar(progressBarTarget:Int, progressBarIndex:Int = 1) {
        var progresEnd = 100
        // Every call comes from the main thread, either from verifyStatusOrder or from the
        // recursion below, and runOnUiThread runs the block at once there, so progresEnd is
        // already set when the worker thread starts.
        this.runOnUiThread(Runnable {
            binding.lyProgressStatus.tvChekpoint1.setTypeface(null, Typeface.BOLD)
            if(progressBarIndex == progressBarTarget) {
                progresEnd = 50
            }
        })

        // A plain worker thread paces the animation with sleeps and posts each view change to the
        // main-looper handler, so the UI thread never blocks.
        Thread {
            // Activates the dot for the current step before its bar starts filling; steps 2 and 3
            // also move the bold label from the earlier checkpoints to the current one.
            handler.post {
                when(progressBarIndex){
                    1 -> { binding.lyProgressStatus.dot1.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.ic_active_dot,
                            null
                        )
                    )
                        binding.lyProgressStatus.dot1.imageTintList = null
                    }
                    2->{
                        binding.lyProgressStatus.dot2.setImageDrawable(
                            ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_active_dot,
                                null
                            )
                        )
                        binding.lyProgressStatus.dot2.imageTintList = null
                        binding.lyProgressStatus.dot2.scaleX = 1.0f
                        binding.lyProgressStatus.dot2.scaleY = 1.0f
                        binding.lyProgressStatus.tvChekpoint1.setTypeface(null, Typeface.NORMAL);
                        binding.lyProgressStatus.tvChekpoint2.setTypeface(null, Typeface.BOLD);
                    }
                    3->{
                        binding.lyProgressStatus.dot3.setImageDrawable(
                            ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.ic_active_dot,
                            null
                        )
                        )
                        binding.lyProgressStatus.dot3.imageTintList = null
                        binding.lyProgressStatus.dot3.scaleX = 1.0f
                        binding.lyProgressStatus.dot3.scaleY = 1.0f
                        binding.lyProgressStatus.tvChekpoint1.setTypeface(null, Typeface.NORMAL);
                        binding.lyProgressStatus.tvChekpoint2.setTypeface(null, Typeface.NORMAL);
                        binding.lyProgressStatus.tvChekpoint3.setTypeface(null, Typeface.BOLD);
                    }
                }
            }


            // Anima la barra actual paso a paso
            for (i in 0..progresEnd) {
                try{
                    // Each tick sleeps 20 ms, so a full bar of 101 ticks takes about two seconds
                    // and the half bar of 51 ticks about one.
                    Thread.sleep(20)
                }catch (e:InterruptedException){
                    e.printStackTrace()
                }

                // Copies the loop value into a val so each posted lambda sees its own tick value.
                val progreesTemp = i

                handler.post {
                    val colorSucces = ContextCompat.getColor(binding.root.context, R.color.success)
                    when(progressBarIndex){
                        1-> {
                            binding.lyProgressStatus.pb1.progress = progreesTemp
                            binding.lyProgressStatus.pb2.progress = 0
                            binding.lyProgressStatus.pb3.progress = 0

                        }
                        // Step 2 marks dot 1 as completed on every tick by redrawing it as a
                        // smaller red-dot drawable tinted with the success color.
                        2->{
                            binding.lyProgressStatus.dot1.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                binding.root.resources,
                                R.drawable.ic_dot_red,
                                null
                            )
                            )
                            binding.lyProgressStatus.dot1.scaleX = 0.6f
                            binding.lyProgressStatus.dot1.scaleY = 0.6f
                            binding.lyProgressStatus.dot1.imageTintList = ColorStateList.valueOf(colorSucces)

                            binding.lyProgressStatus.pb1.progress = 100
                            binding.lyProgressStatus.pb2.progress = progreesTemp
                            binding.lyProgressStatus.pb3.progress = 0
                        }
                        // Step 3 tints the first two dots with the success color and keeps their
                        // bars full while bar 3 grows.
                        3->{
                            binding.lyProgressStatus.dot1.imageTintList = ColorStateList.valueOf(colorSucces)
                            binding.lyProgressStatus.dot2.imageTintList = ColorStateList.valueOf(colorSucces)

                            binding.lyProgressStatus.pb1.progress = 100
                            binding.lyProgressStatus.pb2.progress = 100
                            binding.lyProgressStatus.pb3.progress = progreesTemp
                        }
                    }
                }
            }

            // Posted from the worker after all of its ticks, so the next step runs on the UI
            // thread only after this step's queued updates.
            this.runOnUiThread(Runnable {
                val progressBarIncrement = progressBarIndex + 1
                if(progressBarIncrement <= progressBarTarget) {
                    setProgressBar(progressBarTarget, progressBarIncrement)
                }
            })
        }.start()
    }


    private fun openBrowser(url:String) {
        try {
            // Any failure to start a viewer, such as no app handling the link, is caught and
            // ignored.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse("$url"))
            startActivity(i)
        } catch (e: Exception) {
        }
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        // Only the detail error dialog is handled: view 1 retries the detail request, and any
        // other view closes the screen.
        if(type == DIALOG_ERROR_DETAIL){
            if(view == 1){
                getDetailOrder()
            }else{
                finish()
            }
        }
    }
}
