/*
 * Shows a delivered order passed in the "order" intent extra and drives what can follow delivery:
 * tracking, invoice help, repurchase, returns and reports of a package that did not arrive or
 * arrived empty. onCreate reads the extra into modelOrder, then initUi fills the views from it and
 * initListeners wires the buttons, so every handler works on that one shared order. A return goes
 * from the settings call to the return sheet, then the reason sheet, then checkDescicionToGo, and
 * from there to another screen, to sendRefund, or to initCancel followed by updateCancel and
 * returnType. Each network step observes a LiveData from Pedidosv2ViewModel, shows the shared
 * loading dialog while loading and sends errors or unparsable replies to the general error screen.
 * messageToShow is set before initCancel so that returnType can pick the closing message.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityDeliveredPedidosBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelAyudaDinamicaDatosInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaDetailValue
import com.melvirel.claroshop.models.ModelAyudaDinamicaGenericResponse
import com.melvirel.claroshop.models.ModelAyudaDinamicaImportant
import com.melvirel.claroshop.models.ModelAyudaDinamicaInitCancel
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonCancelV2
import com.melvirel.claroshop.models.ModelAyudaDinamicaReasonSonV2
import com.melvirel.claroshop.models.ModelAyudaDinamicaReturnType
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetInvoice
import com.melvirel.claroshop.utils.BottomSheetNotReceiveProduct
import com.melvirel.claroshop.utils.BottomSheetReturnProduct
import com.melvirel.claroshop.utils.BottomSheetReturnProductReason
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt generates Hilt_DeliveredPedidosActivity as the base class, and it injects fields such as
 * preferencesManager during super.onCreate, before the rest of onCreate runs.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class DeliveredPedidosActivity : Hilt_DeliveredPedidosActivity() {
    /**
     * Inflated lazily on first access. setContentView in onCreate is that first use, so every
     * later binding access reaches the same view tree.
     */
    private val binding by lazy { ActivityDeliveredPedidosBinding.inflate(layoutInflater) }

    /**
     * Order shown by this screen. It stays null when reading the extra fails, so most readers
     * reach it through safe calls.
     */
    private var modelOrder: ModelPedidosV2? = null

    /**
     * One loading dialog, built in initUi and shared by all network observers. They show it on
     * LOADING and dismiss it on SUCCESS or ERROR.
     */
    private lateinit var loading: AlertDialog

    /**
     * Activity-scoped ViewModel that supplies the LiveData requests, minPriceRequired,
     * verifyCashPay and getTimeReturnText used by the return logic.
     */
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()

    /**
     * Kept so a later step can close it: showBottomReasonsReturn dismisses this return sheet once
     * a valid reason is chosen.
     */
    private var bottomSheetReturn: BottomSheetReturnProduct?=null
    /**
     * Reason sheet of the return flow. Its own callback dismisses it after a valid choice.
     */
    private var bottomSheetReasonBottom: BottomSheetReturnProductReason?=null
    /**
     * Confirmation sheet opened for the "No me llegó" option of the package-problem sheet.
     */
    private var bottomSheetNotReceiveProduct: BottomSheetNotReceiveProduct?=null
    /**
     * Package-problem sheet. It reuses the reason-sheet class with the two local reasons built in
     * showBottomSheetNotReceiveProduct.
     */
    private var bottomSheetProblems: BottomSheetReturnProductReason?=null
    private var bottomSheetInvoice: BottomSheetInvoice ?=null

    /**
     * Selects the closing message in returnType. checkDescicionToGo sets 1, 2 or 3, and the
     * package-problem sheet sets 1, 4 or 6, before their requests. The initial -1, or any value
     * without a case there, shows no dialog.
     */
    private var messageToShow = -1

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    companion object{
        /**
         * Reason id sent by both options of the package-problem sheet, always with an empty detail
         * string.
         */
        const val ID_REASON_EMPTY = 111
    }
    /**
     * Order matters here. getExtras fills modelOrder before initUi reads it, and initUi creates
     * the loading dialog that requests started from the listeners later show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras(){
        try {
            // From API 33 the typed overload is used. On older versions the untyped result is
            // cast, and a missing or wrongly typed extra throws into the catch.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("order", ModelPedidosV2::class.java)
            } else {
                intent?.getSerializableExtra("order") as ModelPedidosV2
            }
        }catch (e: Exception){
            // The failure is recorded to Crashlytics, modelOrder keeps its null value, and
            // onCreate still goes on to initUi.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /**
     * Builds the loading dialog first, then applies the tracking rule and fills the toolbar and
     * content.
     */
    private fun initUi(){
        loading = Dialogos.showLoading(this)
        // Tracking is hidden only when t1envios is not 1 and idCompania is present and is neither
        // "1" nor "14". A null idCompania becomes the text "null" through toString, which the
        // first test catches. Example: t1envios 0 with idCompania 7 hides lyTrack, while
        // idCompania 14 keeps it visible.
        val isShippingFreeText = modelOrder?.productoSingle?.t1envios == 1
        if(!isShippingFreeText){
            if(modelOrder?.productoSingle?.idCompania.toString().lowercase() != "null" &&  modelOrder?.productoSingle?.idCompania.toString() != "1" && modelOrder?.productoSingle?.idCompania.toString() != "14"){
                UtilsFunctions.show(binding.lyTrack, false)
            }
        }
        initToolbar()
        setDatas()
    }

    /**
     * Handlers read modelOrder when clicked, so they all act on the order stored by getExtras.
     */
    private fun initListeners(){
        binding.lyDevolucion.setOnClickListener {
            // Starts the return flow. The settings reply decides whether the return sheet opens or
            // the error screen is shown.
            getSettingsApp()
        }

        binding.lyProblem.setOnClickListener {
            // Dialog with a fixed not-eligible text. Both of its callbacks close this screen.
            Dialogos.showDialogAyudaDinamica(this, 3, "Este artículo no es elegible para devolución", "", "", {
                finish()
            },  {
                finish()
            })
        }

        binding.lyTrack.setOnClickListener {
            modelOrder?.let { RouterPedidos.goToTrackShipmentPedidos(this, it) }
        }
        binding.lyNotReceive.setOnClickListener {
            showBottomSheetNotReceiveProduct()
        }
        binding.lyInvoice.setOnClickListener {
            showBottonSheetInvoice()
        }
        binding.lyProductsDetail.cvGoDetailOrder.setOnClickListener {
            modelOrder?.let { RouterPedidos.goToDetailOrder(this, it) }
        }

        binding.imvCopyOrderId.setOnClickListener {
            Utils.copyClipboard(this, modelOrder?.numPedido.toString(), "Número de pedido copiado")
        }

        binding.btnBuyNow.setOnClickListener {
            modelOrder?.let { RouterPedidos.goToRepurchase(this, it) }
        }

        binding.imvProduct.setOnClickListener {
            // Tapping the product image reuses the repurchase handler of btnBuyNow.
            binding.btnBuyNow.performClick()
        }

        // Back closes the activity. The toolbar arrow also goes through this dispatcher, so both
        // share this callback.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun initToolbar(){
        // The order's nuevoEstatus text becomes the toolbar title.
        binding.toolbarDelivered.toolbar.title = modelOrder?.nuevoEstatus
        binding.toolbarDelivered.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        binding.toolbarDelivered.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Fills the content views. Which action rows appear depends on categoriaAdmitida and on the
     * text that validateReturnTime returns.
     */
    private fun setDatas(){
        UtilsFunctions.show(binding.lyContentRootDelivered)
        binding.tvOrderID.text = Utils.toHtmlSpan("Pedido No. <b>${modelOrder?.numPedido}</b>")
        setDateOrder()
        // Coil loads urlImage into imvProduct asynchronously.
        binding.imvProduct.load(modelOrder?.productoSingle?.urlImage)
        setDeliveryEstimatedDate()
        // Sin categoría admitida solo se ofrece reportar un problema
        val categoryAdmitted = modelOrder?.productoSingle?.categoriaAdmitida
        if(UtilsFunctions.orZero(categoryAdmitted) == 0){
            UtilsFunctions.show(binding.lyProblem)
        }else {
            // An empty string means the limit is missing, has passed or could not be parsed. In
            // that case neither lyNotReceive nor lyDevolucion is shown.
            val validateReturn = validateReturnTime()
            if(validateReturn.isNotEmpty()){
                UtilsFunctions.show(binding.lyNotReceive)
                UtilsFunctions.show(binding.lyDevolucion)
                binding.tvDateReturn.text = validateReturn
            }
        }

        // Recipient name with its first letter uppercased, in bold, followed by the address.
        binding.tvAddressDelivered.text = Utils.toHtmlSpan("<b>${modelOrder?.entregar?.replaceFirstChar { it.uppercase() }},</b> ${modelOrder?.direccion}")

        // Uses the singular only for exactly 1 product, and a null count reads as 0. Example: a
        // count of 3 with total 450 gives "3 productos: $450", with the amount in bold.
        binding.lyProductsDetail.tvTotalProduct.text = Utils.toHtmlSpan("${UtilsFunctions.orZero(modelOrder?.totalProducts)} " + if(UtilsFunctions.orZero(modelOrder?.totalProducts) == 1) "producto: <b>$${modelOrder?.total}</b>" else "productos: <b>$${modelOrder?.total}</b>")
    }

    /**
     * Builds the return-limit sentence from fechaLimieDevolucion, parsed as dd-MM-yyyy in the
     * default locale. It returns the empty string unless the limit parses and lies after the
     * current moment.
     */
    private fun validateReturnTime(): String{
        var dateOrder = ""
        try {
            // True when the limit is null, empty or the text "null". In that case no parsing is
            // attempted.
            val isZoneIdSupported = modelOrder?.productoSingle?.fechaLimieDevolucion.isNullOrEmpty() || modelOrder?.productoSingle?.fechaLimieDevolucion.toString().lowercase() == "null"
            if(!isZoneIdSupported){
                val isHoraV2 = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(modelOrder?.productoSingle?.fechaLimieDevolucion.toString())
                // The parsed date is midnight at the start of the limit day, so the limit day
                // itself stops qualifying once that midnight has passed.
                val isHora = isHoraV2.after(Date())
                if(isHora){
                    // Converted with the system zone to read day, month and year. The month name
                    // comes from Utils.getMonthString, lowercased.
                    val date = isHoraV2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                    val dayLimitOtherShowcase = date.dayOfMonth
                    val monthLimitOtherShowcase = Utils.getMonthString(date.monthValue, true).lowercase()
                    val yearLimitOtherShowcase = date.year
                    dateOrder = "Puedes devolverlo hasta el $dayLimitOtherShowcase de $monthLimitOtherShowcase de $yearLimitOtherShowcase."
                }
            }
        }catch (e: Exception){
            // A parse failure is recorded, and the empty result keeps the return options hidden.
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
        return dateOrder
    }

    /**
     * Shows "Llegó el" followed by fechaEntregaTexto when that text is not empty; otherwise hides
     * the view.
     */
    private fun setDeliveryEstimatedDate(){
        if(modelOrder?.productoSingle?.fechaEntregaTexto.toString().isNotEmpty()){
            binding.tvDeliveryEstimated.text = "Llegó el ${Utils.toHtmlSpan(modelOrder?.productoSingle?.fechaEntregaTexto.toString())}"
        }else {
            UtilsFunctions.show(binding.tvDeliveryEstimated, false)
        }
    }

    /**
     * The date part of fechaCompra, before the first space, must be year-month-day with a numeric
     * month. Example: a date part ending in "-03-05" shows "05", then the uppercased name
     * Utils.getMonthString gives for 3, then the year.
     */
    private fun setDateOrder(){
        val arrayDateOrder = modelOrder?.fechaCompra?.split(" ")
        val dateOrder = arrayDateOrder?.get(0)
        val arrayDateModified = dateOrder?.split("-")
        // Fecha de compra del pedido.
        binding.tvDateOrder.text = "${arrayDateModified?.get(2)} ${Utils.getMonthString(arrayDateModified?.get(1).toString().toInt()).uppercase()} ${arrayDateModified?.get(0)}"
    }

    /**
     * show is 1 only for the five listed idTienda values and 0 otherwise. It goes to the sheet
     * directly and again wrapped in an IntRef for InvoiceBottomSheetAction.
     */
    private fun showBottonSheetInvoice(){
        var show = 0
        if(modelOrder?.productoSingle?.idTienda == "2430" || modelOrder?.productoSingle?.idTienda == "3496" || modelOrder?.productoSingle?.idTienda == "2626" || modelOrder?.productoSingle?.idTienda == "128370" || modelOrder?.productoSingle?.idTienda == "127741") {
            show = 1
        }
        bottomSheetInvoice = BottomSheetInvoice(this, show, InvoiceBottomSheetAction(kotlin.jvm.internal.Ref.IntRef().apply { element = show }, this), {
            // The help callback acts only when a non-empty contacto_whats preference is stored. It
            // passes that value to Utils.showWhatAppGeneric with a fixed help message.
            if(!preferencesManager.getStringPrefVal("contacto_whats").isNullOrEmpty()){
                Utils.showWhatAppGeneric(this, preferencesManager.getStringPrefVal("contacto_whats"), "Necesito ayuda con mi producto")
            }
        })
        bottomSheetInvoice?.show(supportFragmentManager, "BOTTOM_INVOICE")
    }

    /**
     * Observes settingsApp with this activity as lifecycle owner and drives the loading dialog
     * from its status.
     */
    private fun getSettingsApp(){
        vmPedidosv2.settingsApp.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The body text is parsed with Gson. success, values and a non-empty
                        // settings list are all needed before a setting is picked.
                        val model: ModelAyudaDinamicaImportant = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaImportant::class.java)
                        if(model.success == true){
                            if(model.values != null){
                                if(UtilsFunctions.orZero(model.values?.settings?.size) > 0){
                                    // Picks the first setting whose id is 5 or whose typeString is
                                    // "important" in any letter case. Its title and detail feed
                                    // the return sheet.
                                    val objectToShow = model.values?.settings?.firstOrNull { settings -> settings.id == 5 || settings.typeString.toString().lowercase() == "important"}
                                    if(objectToShow?.values != null){
                                        // If detail is null, !! throws into the catch below, which
                                        // also opens the general error screen.
                                        showBottomReturn(objectToShow.values?.title.toString(), objectToShow.values?.detail!!)
                                    }else {
                                        Router.goGeneralError(this, true, false)
                                    }
                                }else {
                                    Router.goGeneralError(this, true, false)
                                }
                            }else {
                                Router.goGeneralError(this, true, false)
                            }
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
                else -> {}
            }
        }
    }

    /**
     * Loads return reasons after the user continues from the return sheet. A false success flag, a
     * missing json, an empty list or a parse failure all lead to the general error screen.
     */
    private fun getReasonsReturn(){
        vmPedidosv2.reasonsReturn.observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val model: ModelAyudaDinamicaReasonCancelV2 = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaReasonCancelV2::class.java)
                        if(model.success == true){
                            if(model.json != null){
                                if(UtilsFunctions.orZero(model.json?.reasons?.size) > 0){
                                    // The same list object goes to the reason sheet, so its
                                    // callback can index it with the idSelection it receives.
                                    showBottomReasonsReturn("¿Cuál es la razón de tu devolución?", model.json?.reasons!!)
                                }else {
                                    Router.goGeneralError(this, true, false)
                                }
                            }else {
                                Router.goGeneralError(this, true, false)
                            }
                        }else {
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (_: Exception){
                        Router.goGeneralError(this, true, false)
                    }

                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
                else -> {}
            }
        }
    }

    /**
     * Opens the return information sheet. Its continue callback starts getReasonsReturn, and the
     * field keeps the sheet so it can be dismissed once a reason is picked.
     */
    private fun showBottomReturn(title: String, arrayListDetail: ArrayList<ModelAyudaDinamicaDetailValue>){
        bottomSheetReturn = BottomSheetReturnProduct(this, title, arrayListDetail, {
            getReasonsReturn()
        })
        bottomSheetReturn?.show(supportFragmentManager, "BOTTOM_RETURN")
    }

    private fun showBottomReasonsReturn(title: String, arrayListReasonReturn: ArrayList<ModelAyudaDinamicaReasonSonV2>){
        // The callback receives a JSON object. An absent idSelection, or -1, means nothing was
        // picked: only a toast appears, and neither sheet is dismissed here.
        bottomSheetReasonBottom = BottomSheetReturnProductReason(this, title, arrayListReasonReturn, { jsonSelected ->
            if(jsonSelected.has("idSelection") && jsonSelected.getInt("idSelection") != -1){
                bottomSheetReturn?.dismiss()
                // idSelection is the reason's place in the list. The comment becomes returnDetail,
                // which goes to sendRefund and the routes. The reason text becomes reasonDetail,
                // which goes to initCancel and evidence.
                val reason = arrayListReasonReturn[jsonSelected.getInt("idSelection")]
                // A null reason id is sent as 0.
                checkDescicionToGo(reason.id ?: 0, jsonSelected.optString("comments"), reason.reason.toString())
                // The reason sheet closes only after checkDescicionToGo has started its route or
                // request.
                bottomSheetReasonBottom?.dismiss()
            }else {
                Toast.makeText(this,"Seleccione al menos una razón.", Toast.LENGTH_SHORT).show()
            }
        })
        bottomSheetReasonBottom?.show(supportFragmentManager, "BOTTOM_RETURN_REASON")
    }

    /**
     * Checks run in order, and the first match decides. First, a client not on the white list who
     * chose reason 60 goes to evidence. Then come a price under the minimum, a tipoGuiaEnvio other
     * than "automatica", a tipoProducto other than "smallticket", and an idTienda that is present
     * and neither 2430 nor 3496. Anything left opens return options with false. In the middle
     * branches, a cash payment according to verifyCashPay routes to the refund information screen
     * with typeInitCancel "devolucion".
     */
    fun checkDescicionToGo(idReasonReturn: Int, returnDetail: String, reasonDetail: String){
        if(UtilsFunctions.orZero(modelOrder?.productoSingle?.clienteListaBlanca) == 0 && idReasonReturn == 60){
            modelOrder?.let { RouterPedidos.goToSendEvidence(this, it, idReasonReturn, reasonDetail) }
        } else if(UtilsFunctions.orZero(modelOrder?.productoSingle?.price) < UtilsFunctions.orZero(vmPedidosv2.minPriceRequired.value)){
            if(vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReasonReturn, returnDetail, typeInitCancel = "devolucion") }
            }else {
                sendRefund(idReasonReturn, returnDetail)
            }
        }else if(modelOrder?.productoSingle?.tipoGuiaEnvio.toString() != "automatica"){
            if(vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReasonReturn, returnDetail, typeInitCancel = "devolucion") }
            }else {
                // Must be set before initCancel, because returnType reads it only after
                // initCancel, and possibly updateCancel, have finished.
                messageToShow = 1
                initCancel(idReasonReturn, reasonDetail, "devolucion")
            }
        } else if(modelOrder?.productoSingle?.tipoProducto.toString() != "smallticket"){
            if(vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReasonReturn, returnDetail, typeInitCancel = "devolucion") }
            }else {
                // 2 selects the message in returnType saying the return will be arranged by
                // contact.
                messageToShow = 2
                initCancel(idReasonReturn, reasonDetail, "devolucion")
            }
        }else if(modelOrder?.productoSingle?.idTienda.toString().isNotEmpty() && modelOrder?.productoSingle?.idTienda.toString() != "null" && modelOrder?.productoSingle?.idTienda.toString() != "2430" && modelOrder?.productoSingle?.idTienda.toString() != "3496"){
            if(vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, idReasonReturn, returnDetail, typeInitCancel = "devolucion") }
            }else if(modelOrder?.productoSingle?.uploadedPhoto == true){
                messageToShow = 3
                initCancel(idReasonReturn, reasonDetail, "devolucion")
            } else{
                modelOrder?.let { RouterPedidos.goToReturnOptions(this, it, true, idReasonReturn, returnDetail) }
            }
        } else {
            modelOrder?.let { RouterPedidos.goToReturnOptions(this, it, false, idReasonReturn, returnDetail) }
        }
    }

    /**
     * Posts a refund for this order line with the chosen reason and detail. On success it shows a
     * fixed message whose waiting time comes from getTimeReturnText for the payment form.
     */
    private fun sendRefund(idReasonReturn: Int, returnDetail: String){
        vmPedidosv2.sendRefund(modelOrder?.numPedido.toString(), modelOrder?.productoSingle?.idRelacionPedidos.toString(), idReasonReturn, returnDetail).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {

                        val model: ModelAyudaDinamicaGenericResponse = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaGenericResponse::class.java)
                        if(model.success == true){
                            showScreenMessage("¡Todo Listo!", "Quédate con el producto, tu reembolso ya está en camino. Procesaremos el monto a través del mismo método de pago de tu compra.<br><br>Espera a ver el reembolso en tu cuenta${vmPedidosv2.getTimeReturnText(UtilsFunctions.orZero(modelOrder?.idFormaPago))}.</br></br>")
                        }else {
                            Router.goGeneralError(this, true, false)
                        }
                    }catch (e: Exception){
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(this, true, false)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(this, true, false)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Starts the return on the server with the reason text and type. On success,
     * handleResponseInitCancel decides whether updateCancel must run before returnType.
     */
    private fun initCancel(idReasonReturn: Int, reasonDetail: String, type: String){
        vmPedidosv2.initCancel(idReasonReturn, modelOrder?.productoSingle?.idRelacionPedidos.toString(), modelOrder?.numPedido.toString(), reasonDetail, type).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {

                        val model: ModelAyudaDinamicaInitCancel = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaInitCancel::class.java)
                        if(model.success == true){
                            handleResponseInitCancel(idReasonReturn, model, reasonDetail)
                        }else {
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
                else -> {

                }
            }
        }
    }

    /**
     * Sends the extra entries collected by handleResponseInitCancel. The reply counts as confirmed
     * only when its list has as many items as were sent. Example: 2 sent and 2 returned continues
     * to returnType, while 1 returned goes to the error screen.
     */
    private fun updateCancel(idReasonReturn: Int, arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>, reasonDetail: String){
        vmPedidosv2.updateCancel(arraylistToUpdate, idReasonReturn, reasonDetail).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The reply data is cast straight to a list, so a reply of another type
                        // throws into the catch.
                        val model: ArrayList<Any> = it.data as ArrayList<Any>
                        if(arraylistToUpdate.size == model.size){
                            returnType()
                        }else {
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
                else -> {

                }
            }
        }
    }

    /**
     * Last request of the initCancel path. It sends the fixed value 2, the order line and number,
     * tiendExterna (or "0" when it reads as "null"), the store id and 0. On success it shows the
     * message chosen by messageToShow.
     */
    private fun returnType(){
        vmPedidosv2.checkReturnType(2, modelOrder?.productoSingle?.idRelacionPedidos.toString(), modelOrder?.numPedido.toString(), if(!modelOrder?.productoSingle?.tiendExterna.toString().isNullOrEmpty() && modelOrder?.productoSingle?.tiendExterna.toString().lowercase() != "null") modelOrder?.productoSingle?.tiendExterna.toString() else "0", modelOrder?.productoSingle?.idTienda.toString(), 0).observe(this){
            when(it.status){
                NetworkResponse.Status.LOADING ->{
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {

                        val model: ModelAyudaDinamicaReturnType = Gson().fromJson(it.data?.string(), ModelAyudaDinamicaReturnType::class.java)
                        if(model.success == true){
                            // Only 1, 2, 3, 4 and 6 have cases, so -1 or any other value ends with
                            // no dialog and the screen stays as it is.
                            when(messageToShow){
                                1 ->{
                                    showScreenMessage("¡Ya casi esta todo listo!","En breve te enviaremos una guía de devolución por correo electrónico con todos los detalles que necesitas. <br><br>Tienes un plazo de <b>7 días</b> para devolver tu producto</br></br>")
                                }
                                2 ->{
                                    showScreenMessage("¡Ya casi esta todo listo!","Nos pondremos en contacto para acordar la devolución de tu producto.")
                                }
                                3 ->{
                                    showScreenMessage("¡En proceso!","<b>Nos encontramos validando las fotos que nos proporcionaste.</b> Dentro de un máximo de 72 hrs. estaremos en contacto para informarte.")
                                }
                                4 ->{
                                    showScreenMessage("Casi hemos terminado", "Recibirás una guía de devolución pronto. Revisa tus correos eletrónicos para más detalles.")
                                }
                                6 -> {
                                    showScreenMessage("¡Todo listo!", "Hemos sido informados de que tu paquete pudo llegar vacío. Estamos investigando y te pedimos conservar el empaque.<br><br>Espera a ver el reembolso en tu cuenta" + vmPedidosv2.getTimeReturnText(UtilsFunctions.orZero(modelOrder?.idFormaPago))+".</br></br>")
                                }
                            }
                        }else {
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
                else -> {

                }
            }
        }
    }

    /**
     * Keeps every initCancel entry whose idMotivo differs from the chosen reason. Example: entries
     * with idMotivo 7, 9 and 9 for chosen reason 7 give two entries for updateCancel. If none
     * differ, or the list or response is null, returnType runs directly.
     */
    private fun handleResponseInitCancel(idReasonSelected: Int, responseReturnType: ModelAyudaDinamicaInitCancel?, reasonDetail: String){
        val arrayListToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = ArrayList()
        responseReturnType?.datosInitCancel?.forEach { objectInitCancel ->
            if(objectInitCancel.idMotivo != idReasonSelected){
                arrayListToUpdate.add(objectInitCancel)
            }
        }
        if(arrayListToUpdate.size > 0){
            updateCancel(idReasonSelected, arrayListToUpdate, reasonDetail)
        }else {
            returnType()
        }
    }

    /**
     * Offers two local reasons. Per the selection rule in showBottomReasonsReturn, idSelection 0
     * means "No me llegó" and 1 means "Llegó vacío".
     */
    private fun showBottomSheetNotReceiveProduct(){
        val reasons = arrayListOf(ModelAyudaDinamicaReasonSonV2(0, "No me llegó"), ModelAyudaDinamicaReasonSonV2(1, "Llegó vacío"))
        bottomSheetProblems = BottomSheetReturnProductReason(this, "¿Qué pasó con tu paquete?", reasons, { jsonSelected ->
            if(jsonSelected.has("idSelection") && jsonSelected.getInt("idSelection") == 0){
                // Not received: a further sheet confirms, then clienteListaBlanca decides, with
                // null counting as 0. Above 0 with a non-cash payment starts initCancel with
                // message 1, above 0 with cash goes to evidence, and 0 sends the refund directly.
                bottomSheetNotReceiveProduct = BottomSheetNotReceiveProduct(this, {
                    if(UtilsFunctions.orZero(modelOrder?.productoSingle?.clienteListaBlanca) > 0){
                        if(!vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder!!.idFormaPago))){
                            messageToShow = 1
                            initCancel(ID_REASON_EMPTY, "", "devolucion")
                        }else {
                            RouterPedidos.goToSendEvidence(this, modelOrder!!, ID_REASON_EMPTY, "")
                        }
                    }else if(UtilsFunctions.orZero(modelOrder?.productoSingle?.clienteListaBlanca) == 0){
                        messageToShow = 4
                        sendRefund(ID_REASON_EMPTY, "")
                    }
                })
                bottomSheetNotReceiveProduct?.show(supportFragmentManager, "BOTTOM_NOT_RECEIVE_PRODUCT")
            }else {
                // Empty package: above 0 with a non-cash payment starts initCancel with message 6,
                // 0 or null goes to evidence, and above 0 with cash opens the refund information
                // screen.
                if(UtilsFunctions.orZero(modelOrder?.productoSingle?.clienteListaBlanca) > 0 && !vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                    messageToShow = 6
                    initCancel(ID_REASON_EMPTY, "", "devolucion")
                } else if(UtilsFunctions.orZero(modelOrder?.productoSingle?.clienteListaBlanca) == 0){
                    modelOrder?.let { RouterPedidos.goToSendEvidence(this, it, ID_REASON_EMPTY, "") }
                } else if(vmPedidosv2.verifyCashPay(UtilsFunctions.orZero(modelOrder?.idFormaPago))){
                    modelOrder?.let { RouterPedidos.goToRefundInformation(this, it, ID_REASON_EMPTY, "", typeInitCancel = "devolucion") }
                }
            }
        })
        bottomSheetProblems?.show(supportFragmentManager, "BOTTOM_RETURN_REASON_NOT_RECEIVE")
    }

    /**
     * Closing dialog of the success paths in sendRefund and returnType. Both of its callbacks go
     * to the orders list with true, true.
     */
    private fun showScreenMessage(title: String, body: String){
        Dialogos.showDialogAyudaDinamica(this, 1, title, body, "Regresar a mis pedidos", {
            Router.goPedidos(this, true, true)
        },  {
            Router.goPedidos(this, true, true)
        })
    }
}
