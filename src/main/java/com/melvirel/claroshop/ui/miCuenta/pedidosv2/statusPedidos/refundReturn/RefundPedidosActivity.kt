/*
 * Shows the refund or return status of the single order product passed in the "order" extra, and
 * lets the user open the order detail, copy the order number, download a return guide or save a
 * return barcode to the gallery. onCreate reads the extra first, then builds the loading dialog,
 * toolbar and listeners, and only then asks Pedidosv2ViewModel for the order detail. The observer
 * parses the raw response body with Gson, merges status, products and product count into
 * modelOrder, and passes the result to setDatas. setDatas and verifyStatus then choose which cards
 * to show from the lowercased product status, the payment method id and the return type. A failed
 * load opens an error dialog whose buttons come back through clickViewDialog, either to retry or
 * to close.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.PixelCopy
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import coil.load

import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse.Status
import com.melvirel.claroshop.databinding.ActivityRefundPedidosBinding
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelPedidosV2
import com.melvirel.claroshop.models.ModelPedidosV2Detail
import com.melvirel.claroshop.models.ModelPedidosV2HistorialReturn
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterPedidos
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.adapters.RefundAdapter
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_CREDITO_CLAROSHOP
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_DEPOSITO_BANCAREO
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_MONEDERO
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_OXXO
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_PAYPAL
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_TCD
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_TELMEX
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_TIENDA
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity.Companion.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos.Companion.showGeneralDialog
import com.melvirel.claroshop.utils.Dialogos.Companion.showLoading
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.Utils.Companion.numberFormat
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import org.json.JSONObject

/**
 * Implements InterfaceDialogSimple so the error dialogs opened with showGeneralDialog report their
 * button presses back to clickViewDialog in this activity.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class RefundPedidosActivity : Hilt_RefundPedidosActivity(),InterfaceDialog.InterfaceDialogSimple {
    /**
     * Inflated lazily on first access; onCreate touches it first through setContentView, so every
     * later binding access refers to the same inflated hierarchy.
     */
    private val binding by lazy {
        ActivityRefundPedidosBinding.inflate(layoutInflater)
    }
    /**
     * Stays null if the extra is missing or cannot be cast; most reads use safe calls, so the
     * screen then renders with the literal text "null", but getDetailOrder needs it to be set.
     */
    private var modelOrder:ModelPedidosV2? = null
    /**
     * Created in initUi and shown or dismissed by the detail observer, so initUi must run before
     * getDetailOrder or the lateinit access throws.
     */
    private lateinit var loading: AlertDialog
    private var adapterRefund: RefundAdapter? = null
    private lateinit var customSnack: CustomSnack
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()
    /**
     * Dialog type id passed to showGeneralDialog and matched in clickViewDialog; both error paths
     * use this same value, so both get the same retry-or-close handling.
     */
    private var DIALOG_ERROR_DETAIL:Int = 0
    /**
     * Stays empty until setDatas finds a return guide URL in the detail response; both download
     * buttons check it before opening anything.
     */
    private var urlDownloadGuide:String = ""
    /**
     * Set by verifyPaymentMethod: true only for the Sears, Sanborns and Claroshop credit payment
     * groups, false for every other group.
     */
    private var paymentMethodCSTD = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Order matters: getExtras fills modelOrder before initToolbar reads its status for the
        // title, and getDetailOrder comes last because its observer uses the loading dialog
        // created in initUi.
        getExtras()
        initUi()
        initListeners()
        getDetailOrder()
    }

    /**
     * Reads the serialized order from the launching intent; any exception is recorded in
     * Crashlytics and leaves modelOrder null instead of crashing.
     */
    private fun getExtras() {
        try {
            val bundle = intent
            // The class-typed getSerializableExtra overload only exists from Android 13; older
            // versions need the untyped call plus a cast, which throws when the extra is missing
            // and lands in the catch.
            modelOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializableExtra("order",ModelPedidosV2::class.java)
            } else {
                bundle.getSerializableExtra("order") as ModelPedidosV2
            }
        }catch (e:Exception){
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = showLoading(this)
        customSnack = CustomSnack(this,binding.root)
        initToolbar()
    }

    /**
     * Wires the click handlers; the order-detail card and the product image both open the order
     * detail only when modelOrder is non-null.
     */
    private fun initListeners() {
        binding.lyProductsDetail.cvGoDetailOrder.setOnClickListener{
            if (modelOrder !=null){
                RouterPedidos.goToDetailOrder(this, modelOrder!!)
            }
        }
        binding.imvCopyOrderId.setOnClickListener {
            Utils.copyClipboard(this,modelOrder?.numPedido.toString(),"Número de pedido copiado")
        }
        // Toggles the guide cards with show before checking the URL, so the cards change even when
        // there is nothing to download.
        binding.btnDownloadGuide.setOnClickListener {
            UtilsFunctions.show(binding.cvGuideT1)
            UtilsFunctions.show(binding.cvGuideBottomT1,false)
            // Returns early when no guide URL was received; otherwise the URL goes to
            // descargarArchivo, which hands it to another app.
            if (urlDownloadGuide.isNotEmpty().not()){return@setOnClickListener}
            descargarArchivo(urlDownloadGuide)
        }
        binding.tvTutorial.setOnClickListener {
            RouterPedidos.goLandingHelp(this,"https://www.tienda.example/c/instrucciones/")
        }
        binding.btnSaveReturnGuide.setOnClickListener {
            if (urlDownloadGuide.isNotEmpty()){
                descargarArchivo(urlDownloadGuide)
            }
        }
        // Captures the lyInfoGuideStore layout with PixelCopy and, on success, writes the bitmap
        // to the gallery as a JPEG.
        binding.btnSaveReturnCode.setOnClickListener {
            getScreenShotFromView(binding.lyInfoGuideStore, this){ result -> saveMediaToStorage(result) }
        }
        binding.lyProductInfo.imvProduct.setOnClickListener {
            if (modelOrder !=null){
                RouterPedidos.goToDetailOrder(this, modelOrder!!)
            }
        }
        // Back simply finishes the activity; the toolbar navigation button routes through the same
        // dispatcher, so both paths behave alike.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Picks the refund timing message from the order's payment method id; each FORMA_PAGO constant
     * is matched with in, so it is a group of ids, and the first matching branch wins if groups
     * overlap.
     */
    private fun verifyPaymentMethod() {
        modelOrder?.apply {
            when(idFormaPago){
                in FORMA_PAGO_OXXO -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Hemos procesado tu reembolso. Verifica con tu banco."
                }
                in FORMA_PAGO_MONEDERO -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Hemos procesado tu reembolso. Verifica con tu banco."
                }
                in FORMA_PAGO_TIENDA -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Hemos procesado tu reembolso. Verifica con tu banco."
                }
                in FORMA_PAGO_DEPOSITO_BANCAREO -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Hemos procesado tu reembolso. Verifica con tu banco."
                }
                in FORMA_PAGO_TCD -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Podrá verse reflejado en 3 a 10 días habiles después de ser procesado."
                }
                in FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS -> {
                    paymentMethodCSTD = true
                    // A null tarjetaTerminacion becomes the string "null" inside a template, so
                    // this check adds the card-ending phrase only when a real value is present.
                    val descTerminacionTarjeta = if ("${modelOrder?.tarjetaTerminacion}".isNotEmpty() && "${modelOrder?.tarjetaTerminacion}" != "null") {
                        " a la tarjeta terminación ${modelOrder?.tarjetaTerminacion}"
                    }else{ "" }
                    binding.tvDescPaymentMethodTop.text = "Generaremos el reembolso de tu dinero$descTerminacionTarjeta. Si posterior a la fecha de corte no se ve reflejado el movimiento, por favor contacta a crédito ${modelOrder?.productoSingle?.tienda}."
                }
                in FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS -> {
                    paymentMethodCSTD = true
                    val descTerminacionTarjeta = if ("${modelOrder?.tarjetaTerminacion}".isNotEmpty() && "${modelOrder?.tarjetaTerminacion}" != "null") {
                        " a la tarjeta terminación ${modelOrder?.tarjetaTerminacion}"
                    }else{ "" }
                    binding.tvDescPaymentMethodTop.text = "Generaremos el reembolso de tu dinero$descTerminacionTarjeta. Si posterior a la fecha de corte no se ve reflejado el movimiento, por favor contacta a crédito ${modelOrder?.productoSingle?.tienda}."
                }
                in FORMA_PAGO_TELMEX -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Podra verse reflejado hasta 2 ciclos de facturación después de tu fecha de corte"
                }
                in FORMA_PAGO_PAYPAL -> {
                    paymentMethodCSTD = false
                    binding.tvDescPaymentMethodTop.text = "Podrá verse reflejado minutos después de ser procesado"
                }
                in FORMA_PAGO_CREDITO_CLAROSHOP -> {
                    paymentMethodCSTD = true
                    binding.tvDescPaymentMethodTop.text = "Podrá verse reflejado en un máximo de 24 horas después de ser procesado"
                }
                else -> {
                    // Ids in no listed group get no top message; instead tvDescPaymentMethod is
                    // passed to show with false.
                    paymentMethodCSTD = false
                    show(binding.tvDescPaymentMethod,false)
                }
            }
        }

    }

    /**
     * Titles the toolbar with the status read from the intent extra; it is not refreshed after
     * getDetailOrder updates nuevoEstatus.
     */
    private fun initToolbar() {
        binding.toolbarRefund.toolbar.title = modelOrder?.nuevoEstatus
        binding.toolbarRefund.toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleBold)
        binding.toolbarRefund.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Requests the product detail and reacts to each status update; a retry from the error dialog
     * calls this again and adds another observer.
     */
    private fun getDetailOrder(){
        // Both ids go through toString().toLong(), so a null order, a null productoSingle or a
        // non-numeric value throws NumberFormatException here before any request is made.
        val obs = vmPedidosv2.getOrderDetail(modelOrder?.numPedido.toString().toLong(), modelOrder?.productoSingle?.idRelacionPedidos.toString().toLong())
        obs.observe(this){
            when (it.status) {
                Status.LOADING -> {
                    loading.show()
                }
                Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // The body is parsed manually with Gson; a null body, a JSON mismatch or
                        // an empty data list throws and ends in the catch, which shows the retry
                        // dialog.
                        val response = Gson().fromJson(it.data?.string(),ModelPedidosV2Detail::class.java)
                        // The order is updated from data[0] only when state is true, but setDatas
                        // still runs when state is false or null, and it indexes data[0] as well.
                        if (response.state!=null && response.state!!){
                            modelOrder?.nuevoEstatus = response.data[0].nuevoEstatus
                            modelOrder?.productos = response.data[0].productos
                            modelOrder?.totalProducts = response.data[0].totalProducts
                        }
                        setDatas(response)
                    }catch (e:Exception){
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        showGeneralDialog(this,"Error","Inténtalo nuevamente.",false,"Aceptar","Cancelar",DIALOG_ERROR_DETAIL,this)
                    }
                }
                Status.ERROR -> {
                    loading.dismiss()
                    showGeneralDialog(this,"Error","Inténtalo nuevamente.",false,"Aceptar","Cancelar",DIALOG_ERROR_DETAIL,this)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Fills the screen once the detail is available; it reads both the response (guide URL,
     * history) and modelOrder (status, totals, images), so it must run after the merge in
     * getDetailOrder.
     */
    private fun setDatas(response: ModelPedidosV2Detail) {
        show(binding.lyContentRootRefun)
        binding.tvOrderID.text = Utils.toHtmlSpan("Pedido No. <b>${modelOrder?.numPedido}</b>")
        // Indexes the first product of the first data entry; an empty list throws, and the
        // caller's catch turns that into the error dialog.
        val downloadGuide = response.data[0].productos[0].urlReturnGuide
        // Accepts the guide URL only when it is non-empty and not the text "null", so a missing
        // value never reaches the download buttons.
        if(downloadGuide.isNullOrEmpty().not() && "$downloadGuide"!="null"){
            urlDownloadGuide = "$downloadGuide"
        }
        setOrderDate()
        verifyStatus(response)
        // Rejected returns get a yellow status text; the comparison is case-insensitive because
        // both sides are lowercase.
        if (modelOrder?.productoSingle?.nuevoStatus.toString().lowercase() == "devolución rechazada") {
            binding.tvStatusRefund.setTextColor(resources.getColor(R.color.yellow, null))
        }
        binding.tvMessagePackage.text = "Llama a la paquetería que seleccionaste para agendar tu recolección o lleva el paquete a cualquiera de sus oficinas."
        // Normalizes the status for display, for example "  DEVOLUCIÓN ACEPTADA " becomes
        // "Devolución aceptada" after trim, lowercase and capitalizing the first character.
        binding.tvStatusRefund.text = "${modelOrder?.productoSingle?.nuevoStatus}".trim().lowercase().replaceFirstChar { it.uppercase() }
        binding.tvAmount.text = numberFormat(orZero(modelOrder?.productoSingle?.total), 2).toString()
        binding.tvAmountTop.text = numberFormat(orZero(modelOrder?.productoSingle?.total), 2).toString()
        binding.imvPaymentMethod.load(modelOrder?.imagenMetodoPago)
        binding.imvPaymentMethodTop.load(modelOrder?.imagenMetodoPago)
        initRecyclerStatus(response.data[0].productos[0].historialDevolucion)
        setProductInfo()
        // Chooses singular or plural wording from totalProducts; both branches print a literal
        // dollar sign before the total, one written as $$ and the other escaped.
        binding.lyProductsDetail.tvTotalProduct.text = if (orZero(modelOrder?.totalProducts) == 1) {
            Utils.toHtmlSpan("${orZero(modelOrder?.totalProducts)} producto: <b>$${modelOrder?.total}</b>")
        }else {
            Utils.toHtmlSpan("${orZero(modelOrder?.totalProducts)} productos: <b>\$${modelOrder?.total}</b>")
        }
    }

    /**
     * Fills the product card from productoSingle; the store name and quantity get a grey label
     * through the HTML span helper.
     */
    private fun setProductInfo() {
        binding.lyProductInfo.tvNameProduct.text = modelOrder?.productoSingle?.nameProduct?.let { Utils.toHtmlSpan(it) }
        binding.lyProductInfo.tvStoreNameProduct.text = Utils.toHtmlSpan("<font color='#898989'>Vendido por:</font> <b>${modelOrder?.productoSingle?.tienda}</b>")
        binding.lyProductInfo.tvQuantityProduct.text = Utils.toHtmlSpan("<font color='#898989'>Cantidad:</font> <b>${modelOrder?.productoSingle?.cantidad}</b>")
        // The price is shown only when it is above zero; otherwise the price view is passed to
        // show with false.
        if (orZero(modelOrder?.productoSingle?.price)>0){
            binding.lyProductInfo.tvPriceProduct.text = numberFormat(orZero(modelOrder?.productoSingle?.price),2)
        }else{
            show(binding.lyProductInfo.tvPriceProduct,false)
        }
        // The quantity badge is shown only for more than one unit, so a single item gets no badge.
        if (orZero(modelOrder?.productoSingle?.cantidad)>1) {
            binding.lyProductInfo.tvCountProducts.text = "${modelOrder?.productoSingle?.cantidad}"
            show(binding.lyProductInfo.tvCountProducts)
        }else{
            show(binding.lyProductInfo.tvCountProducts,false)
        }
        binding.lyProductInfo.imvProduct.load(modelOrder?.productoSingle?.urlImage)
    }

    /**
     * Expects fechaCompra as "YYYY-MM-DD hh:mm:ss" and renders "DD MONTH YYYY", with the month
     * name from Utils.getMonthString in uppercase; a missing date or a non-numeric month makes
     * toInt() throw.
     */
    private fun setOrderDate() {
        val dateSplit = modelOrder?.fechaCompra?.split(" ")
        val date = dateSplit?.get(0)?.split("-")
        binding.tvDateOrder.text = "${date?.get(2)} ${Utils.getMonthString(date?.get(1).toString().toInt()).uppercase()} ${date?.get(0)}"
    }

    /**
     * Chooses visible cards and texts from the lowercased product status; several spellings of
     * "refund sent" share one branch, and any status not listed leaves the layout as inflated.
     */
    private fun verifyStatus(responseDetail:ModelPedidosV2Detail) {
        when (modelOrder?.productoSingle?.nuevoStatus.toString().lowercase()) {
            "reembolso aplicado", "reembolsado enviado", "reembolso enviado", "reembolsado envíado", "reembolso envíado" -> {
                show(binding.tvDescRefund,false)
                verifyPaymentMethod()
                show(binding.cvDetails)
                show(binding.cvPaymentMethodTop)
            }
            "devolución rechazada" -> {
                show(binding.cvDetails)
                show(binding.tvDescRefund)
                setclickReturnPolicy()
            }
            "devolución aceptada" -> {
                show(binding.cvDetails)
            }
            "reembolso iniciado" -> {
                show(binding.tvDescRefund)
                when{
                    // Only positive payment ids are classified: ids that verifyCashPay accepts get
                    // the 48-hour message, other positive ids get the 5-minute one, and zero or
                    // missing ids get no description.
                    orZero(modelOrder?.idFormaPago)>0 && vmPedidosv2.verifyCashPay(orZero(modelOrder?.idFormaPago)) -> {
                        binding.tvDescRefund.text = Utils.toHtmlSpan("Puede tardar hasta 48 horas, te notificaremos cuando se procese")
                        show(binding.tvDescRefund)
                    }
                    orZero(modelOrder?.idFormaPago)>0 -> {
                        binding.tvDescRefund.text = "Puede tomar hasta 5 minutos, te notificaremos cuando se procese"
                        show(binding.tvDescRefund)
                    }
                    else ->{
                        show(binding.tvDescRefund,false)
                    }
                }
                show(binding.cvDetails)
                show(binding.cvPaymentMethodBottom)
                show(binding.tvDescPaymentMethod,false)
            }
            "devolución iniciada" -> {
                show(binding.cvDetails)
                show(binding.tvDescRefund)
                // Priority order: registered evidence gives the 72-hour reply text; otherwise a
                // usable return deadline adds the day and month; otherwise the generic text is
                // used.
                var descReturn  = when{
                    orZero(modelOrder?.productoSingle?.evidenciasRegistradas)>0 ->  "Recibimos tu solicitud de devolución, te daremos respuesta en máximo 72 hrs"
                    modelOrder?.productoSingle?.fechaLimieDevolucion.toString().isNotEmpty() && modelOrder?.productoSingle?.fechaLimieDevolucion.toString().lowercase()!="null" ->{
                        try {
                            // The deadline is split on "-" with the day first and the month
                            // second, so "DD-MM-..." yields "DD de <month>"; a short or
                            // non-numeric value falls back to the generic text.
                            val dateReturn = modelOrder?.productoSingle?.fechaLimieDevolucion.toString().split("-")
                            val day = dateReturn[0]
                            val month = Utils.getMonthString(dateReturn[1].toInt(),true).lowercase()
                            "Recibimos tu solicitud de devolución, continuaremos el proceso una vez que nos envíes el producto.<br><br>Recuerda que tienes hasta el <b>$day de $month</b> para realizar la devolución."
                        }catch (e:Exception){
                            "Recibimos tu solicitud de devolución, continuaremos el proceso una vez que nos envíes el producto."
                        }

                    }
                    else -> "Recibimos tu solicitud de devolución, continuaremos el proceso una vez que nos envíes el producto."
                }
                // Return type "0" with a usable guide URL on the order shows the paqueteria guide
                // cards; the guide number shown comes from the detail response, not from
                // modelOrder.
                if (modelOrder?.productoSingle?.returnType == "0" && modelOrder?.productoSingle != null && modelOrder?.productoSingle?.urlReturnGuide.toString().isNotEmpty() && "${modelOrder?.productoSingle?.urlReturnGuide}" != "null") {
                    show(binding.cvGuideStore,false)
                    show(binding.cvGuideBottomT1)
                    show(binding.cvInfoReturn,false)
                    binding.tvReturnGuide.text = Utils.toHtmlSpan("Número de guía: <b>${responseDetail.data[0].productos[0].returnGuide}</b>")
                    binding.tvDescRefund.text = Utils.toHtmlSpan(descReturn)
                }else if(modelOrder?.productoSingle?.returnType == "1" && responseDetail.data[0].productos[0].codigoBarrasReturn.isNullOrEmpty().not() && "${responseDetail.data[0].productos[0].codigoBarrasReturn}" != "null" && modelOrder?.productoSingle?.idTienda == "2430"){
                    show(binding.cvGuideStore)
                    show(binding.cvGuideT1,false)
                    show(binding.cvInfoReturn,false)
                    binding.imvStore.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.ic_sears,
                            null
                        )
                    )
                    binding.tvCodeBar.text = responseDetail.data[0].productos[0].codigoBarrasReturn
                    binding.imvCodeBar.load("https://www.tienda.example/barcodeGen.php?code=${responseDetail.data[0].productos[0].codigoBarrasReturn}")
                    binding.tvDescRefund.text = Utils.toHtmlSpan(descReturn)
                    binding.tvStoreNameReturn.text = "Lleva tu producto a cualquier tienda Sears con el siguiente código"
                }else if(modelOrder?.productoSingle?.returnType == "1" && responseDetail.data[0].productos[0].codigoBarrasReturn.isNullOrEmpty().not() && "${responseDetail.data[0].productos[0].codigoBarrasReturn}" != "null" && modelOrder?.productoSingle?.idTienda == "3496"){
                    show(binding.cvGuideStore)
                    show(binding.cvGuideT1,false)
                    show(binding.cvInfoReturn,false)
                    binding.imvStore.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.ic_samborns,
                            null
                        )
                    )
                    binding.tvCodeBar.text = responseDetail.data[0].productos[0].codigoBarrasReturn
                    binding.imvCodeBar.load("https://www.tienda.example/barcodeGen.php?code=${responseDetail.data[0].productos[0].codigoBarrasReturn}")
                    binding.tvDescRefund.text = Utils.toHtmlSpan(descReturn)
                    binding.tvStoreNameReturn.text = "Lleva tu producto a cualquier tienda Sanborns con el siguiente código"
                }else{
                    // Anything else, including return type "1" with a different idTienda or no
                    // barcode, falls back to the contact card.
                    showContactReturn()
                }
            }
        }
    }

    /**
     * Shows only the contact-info card and replaces the description, discarding any deadline text
     * computed in verifyStatus.
     */
    private fun showContactReturn() {
        show(binding.cvGuideStore,false)
        show(binding.cvGuideT1,false)
        show(binding.cvInfoReturn)
        binding.tvDescRefund.text = "Recibimos tu solicitud de devolución, continuaremos el proceso una vez que nos envíes el producto."
    }

    /**
     * An empty history skips creating the adapter and passes the list view to show with false.
     */
    private fun initRecyclerStatus(historialReturn: ArrayList<ModelPedidosV2HistorialReturn>) {
        if (historialReturn.size>0){
            adapterRefund = RefundAdapter()
            adapterRefund?.submitList(historialReturn)
            binding.rvRefundDetails.adapter = adapterRefund
        }else{
            return show(binding.rvRefundDetails,false)
        }
    }

    /**
     * Builds the rejection message with a tappable, colored link that opens the return policy page
     * in the in-app webview.
     */
    private fun setclickReturnPolicy(){
        val clickableDevolPolicy = object : ClickableSpan(){
            override fun onClick(widget: View) {
                Router.goWebviewLanding(this@RefundPedidosActivity,"https://www.tienda.example/politica-devoluciones/",false,0,"Políticas de devolución",false,false)
            }
        }
        val messageDevolPolicy = "Tu devolución fue rechazada debido a que no cumple con nuestras políticas de devolucion. consúltalas aquí."
        val spannablePolicy = SpannableString(messageDevolPolicy)
        // 101..105 covers the word "aquí", which opens the return policy
        spannablePolicy.setSpan(clickableDevolPolicy,101,105,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span uses the same 101..105 range as the click span, so both offsets must
        // change together if the message text changes.
        val blueColor = ForegroundColorSpan(ResourcesCompat.getColor(
            resources,
            R.color.bluish,
            null
        ))
        spannablePolicy.setSpan(blueColor,101,105,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDescRefund.text = spannablePolicy
        // LinkMovementMethod is required for the TextView to pass taps on to the ClickableSpan;
        // without it the link is drawn but does nothing.
        binding.tvDescRefund.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Writes the bitmap as a JPEG named with the current time in milliseconds into the shared
     * Pictures folder.
     */
    fun saveMediaToStorage(bitmap: Bitmap) {
        val filename = "${System.currentTimeMillis()}.jpg"

        // From Android 10 the file is registered through MediaStore with a relative path; older
        // versions open a file in the public Pictures directory directly.
        val fos: OutputStream? =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            contentResolver?.let { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert returns null, no stream is opened, fos stays null, and no message is
                // shown at all.
                imageUri?.let { resolver.openOutputStream(it) }
            }
        }else{
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, filename)
            // A failure to create the file shows the error snack and yields null, which skips the
            // write below.
            try {
                FileOutputStream(image)
            } catch (e: Exception) {
                e.printStackTrace()
                customSnack.showMessage("Ha ocurrido un error",0)
                null
            }
        }
        // use closes the stream even if compress throws; the success snack is shown after compress
        // without checking its boolean result.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            customSnack.showMessage("Se descargó en tu galería.",1)
        }
    }

    /**
     * Copies exactly the on-screen pixels of view from the window with PixelCopy, so it includes
     * content drawn over the view and needs the view to be laid out with a non-zero size.
     */
    fun getScreenShotFromView(
        view: View,
        activity: Activity,
        callback: (Bitmap) -> Unit
    ) {
        (activity.window)?.let { window ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The copy rectangle uses window coordinates, for example a 300x200 view at (40, 500)
            // copies Rect(40, 500, 340, 700).
            val location = IntArray(2)
            view.getLocationInWindow(location)

            try {
                PixelCopy.request(
                    window,
                    Rect(location[0], location[1], location[0] + view.width, location[1] + view.height),
                    bitmap, { copyResult ->
                        if (copyResult == PixelCopy.SUCCESS) {
                            // The callback runs only on a successful copy; any other result code
                            // shows the error snack instead.
                            callback(bitmap)
                        }else{
                            customSnack.showMessage("Ha ocurrido un error",0)
                        }
                    },
                    Handler()
                )
            }catch (e:IllegalArgumentException){
                e.printStackTrace()
                customSnack.showMessage("Ha ocurrido un error",0)
            }
        }
    }

    /**
     * Snapshots the whole root view through its drawing cache, enabling the cache only long enough
     * to build the bitmap.
     */
    fun getScreenShot(view: View): Bitmap {
        val rootView: View = view.rootView
        rootView.isDrawingCacheEnabled = true
        val bitmap = Bitmap.createBitmap(rootView.drawingCache)
        rootView.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Opens the URL with ACTION_VIEW so another app, usually a browser, handles the download; if
     * no app can handle it, the exception is only printed.
     */
    fun descargarArchivo(url: String){
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles error dialog buttons: for DIALOG_ERROR_DETAIL, view 1 retries the detail request and
     * any other value closes the screen; the dialog is dismissed first in every case.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        when(type){
            DIALOG_ERROR_DETAIL ->{
                if (view==1){
                    getDetailOrder()
                }else{
                    finish()
                }
            }
        }
    }
}
