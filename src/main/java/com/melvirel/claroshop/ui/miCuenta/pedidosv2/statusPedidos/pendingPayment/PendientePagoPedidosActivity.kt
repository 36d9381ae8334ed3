/*
 * Shows one order that is still awaiting payment and lets the user cancel it. The order comes from
 * the launching intent. If its product list is missing or its size disagrees with the product
 * count, the full detail is fetched through the view model before the screen is filled with the
 * date, deadline countdown, payment texts, reference barcode, address and products. Cancellation
 * is a chain of observed view-model calls: the reasons are fetched and shown in a bottom sheet,
 * the chosen reason starts a cancel request, entries tied to a different reason are updated, and
 * only then is the whole order cancelled. Every network step shows the shared loading dialog while
 * LOADING and dismisses it on SUCCESS or ERROR, so initUi must create that dialog before any
 * request starts.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment

import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.view.PixelCopy
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import coil.load
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityPendientePagoPedidosBinding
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
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.viewModels.Pedidosv2ViewModel
import com.melvirel.claroshop.utils.BottomSheetReturnProductReason
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Hilt generates the Hilt_ base class, which injects preferencesManager before onCreate. The
 * dialog interface routes the error dialog's button presses back to clickViewDialog.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class PendientePagoPedidosActivity : Hilt_PendientePagoPedidosActivity(),
    InterfaceDialog.InterfaceDialogSimple {
    /**
     * Filled only by getExtras from the "order" extra. It stays null if the extra is absent or the
     * cast fails, and Kotlin string templates then render the missing values as "null".
     */
    private var modelOrder: ModelPedidosV2? = null
    /**
     * Created anew in initRecyclerProducts each time the screen data is drawn.
     */
    private var adapterProducts: ProductsAdapter? = null
    private lateinit var customSnack: CustomSnack
    /**
     * Created in initUi and shared by every observer: LOADING shows it, and SUCCESS and ERROR
     * dismiss it.
     */
    private lateinit var loading: AlertDialog
    private var bottomSheetReasonBottom: BottomSheetReturnProductReason? = null
    /**
     * Kept as a field so it can be cancelled when the screen is redrawn and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Type tag passed to showGeneralDialog and matched again in clickViewDialog. Its value is 0.
     */
    private var DIALOG_ERROR_DETAIL: Int = 0
    /**
     * viewModels() scopes the view model to this activity, so all request LiveData come from one
     * instance.
     */
    private val vmPedidosv2: Pedidosv2ViewModel by viewModels()


    /**
     * Lazy, so setContentView and every later lookup share the same inflated view tree.
     */
    internal val binding: ActivityPendientePagoPedidosBinding by lazy {
        ActivityPendientePagoPedidosBinding.inflate(layoutInflater)
    }

    /**
     * Payment-method ids grouped by method. Within this class only FORMA_PAGO_OXXO and
     * FORMA_PAGO_TIENDA are consulted, in setPaymentMethod.
     */
    companion object {
        val FORMA_PAGO_TCD = arrayListOf(344, 1977, 3240, 3475, 3476, 3912, 1, 2, 4467, 4468)
        val FORMA_PAGO_PAYPAL = arrayListOf(5)
        val FORMA_PAGO_CREDITO_CLAROSHOP = arrayListOf(4478, 4479, 4480,
            4481, 4482, 4483, 4484, 4485, 4486, 4487, 4488, 4492)
        val FORMA_PAGO_TELMEX = arrayListOf(4399, 4400, 4401, 4402, 4403, 4404, 4408, 4409, 4431, 4432, 4433,
        4434, 4435, 4436, 4437, 4438, 4470, 4472)
        val FORMA_PAGO_OXXO = arrayListOf(4465)
        val FORMA_PAGO_DEPOSITO_BANCAREO = arrayListOf(4,1389)
        val FORMA_PAGO_TIENDA = arrayListOf(4450)
        val FORMA_PAGO_MONEDERO= arrayListOf(4489)
        val FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS = arrayListOf(4384, 4375,4385)
        val FORMA_PAGO_TIENDA_DEPARTAMENTAL_SANBORNS= arrayListOf(4379)
        val FORMA_PAGO_CLAROPAY = arrayListOf(4469)

    }

    /**
     * The order of calls matters: getExtras must set modelOrder before initUi decides whether to
     * fetch the detail, and initUi creates the loading dialog and snack that the listeners use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        getExtras()

        initUi()

        initListeners()

    }

    override fun onDestroy() {
        // Stops the ticks from writing to the binding after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    private fun getExtras() {
        try {
            // API 33 added the typed getSerializableExtra. Older versions use the untyped call
            // plus a cast, and the catch below records a failed cast.
            modelOrder =
                if (Build.VERSION.SDK_INT >= 33) intent.getSerializableExtra(
                    "order",
                    ModelPedidosV2::class.java
                )
                else intent.getSerializableExtra("order") as ModelPedidosV2

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoading(this)

        initToolbar()
        customSnack = CustomSnack(this, binding.root)

        // The detail is fetched when there are no products or the count disagrees. For example,
        // totalProducts 3 with 2 products triggers the fetch, while 3 with 3 renders at once.
        if (modelOrder?.productos == null ||
            UtilsFunctions.orZero(modelOrder?.totalProducts) != modelOrder?.productos?.size
        ) getDetailOrder() else setDatas()
    }

    private fun getDetailOrder() {
        // The order number goes through toString and then toLong. The LiveData is observed with
        // this activity as lifecycle owner, so updates stop when it is destroyed.
        vmPedidosv2.getOrderDetail(
            modelOrder?.numPedido.toString().toLong()
        ).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        // Reads the response body as a string and maps it with Gson onto the
                        // detail model.
                        val responseDetail = Gson().fromJson(
                            it.data?.string(),
                            ModelPedidosV2Detail::class.java
                        )
                        // Only when state is true are the products of the first data element
                        // copied into new ArrayLists for productos and productGroupingBy.
                        // Otherwise setDatas still runs with what the order already had.
                        if (responseDetail.state != null &&
                            responseDetail.state == true
                        ) {
                            modelOrder?.productos =
                                ArrayList((responseDetail.data[0] as ModelPedidosV2).productos)
                            modelOrder?.productGroupingBy =
                                ArrayList((responseDetail.data[0] as ModelPedidosV2).productos)
                        }
                        setDatas()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                        // A parse failure offers a retry, which clickViewDialog handles under
                        // DIALOG_ERROR_DETAIL.
                        Dialogos.showGeneralDialog(
                            this, "Error",
                            "Inténtalo nuevamente.",
                            false, "Aceptar",
                            "Cancelar", DIALOG_ERROR_DETAIL, this
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this, "Error",
                        "Inténtalo nuevamente.",
                        false, "Aceptar",
                        "Cancelar", DIALOG_ERROR_DETAIL, this
                    )
                }
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
            }
        }
    }

    private fun setDatas() {
        // Reveals the content container before its fields are filled.
        binding.lyContentPendingRoot.show()
        // Any exception in the steps below stops the rest of the screen from being filled and is
        // recorded in Crashlytics.
        try {
            binding.tvOrderID.text =
                Utils.toHtmlSpan("Pedido No. <b>" + "${modelOrder?.numPedido}</b>")
            // The purchase date is split first on the space to take the date part, then on "-"
            // into year, month and day. It is shown as day, uppercased month name and year, with
            // the month number passed to Utils.getMonthString.
            val dateSplit = modelOrder?.fechaCompra?.split(" ")
            val dateSplaitSpace = dateSplit?.get(0)?.split("-")
            binding.tvDateOrder.text =
                "${dateSplaitSpace?.get(2)} ${Utils.getMonthString(dateSplaitSpace?.get(1).toString().toInt()).uppercase()} ${dateSplaitSpace?.get(0)}"
            initCountDownTimer()
            setPaymentMethod()
            // The total is shown as received, with only a "$" prefix.
            binding.tvAmountOrder.text =
                "$" + "${modelOrder?.total}"
            setPaymentReference()
            setAddressInfo()

            initRecyclerProducts()

            binding.lyProductsDetail.tvTotalProduct.text =
                Utils.toHtmlSpan(
                    "${modelOrder?.totalProducts} productos: <b>$${modelOrder?.total}</b>"
                )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun setPaymentReference() {
        // For a null reference, toString yields the non-empty text "null", so only the explicit
        // null check rules it out. An empty reference takes the else branch.
        if (modelOrder?.referenciaPago.toString().isNotEmpty() &&
            modelOrder?.referenciaPago != null
        ) {
            binding.tvCodeBar.text = modelOrder?.referenciaPago.toString()
            // The barcode image is loaded with Coil from a remote generator, with the reference as
            // its code parameter.
            binding.imvCodeBar.load("https://www.claroshop.com/barcodeGen.php?code=${modelOrder?.referenciaPago}")
        } else {
            // Hides the save button too, so there is no empty barcode area to capture.
            binding.tvCodeBar.show(false)
            binding.imvCodeBar.show(false)
            binding.btnSaveCodeBar.show(false)
        }
    }

    private fun initCountDownTimer() {
        binding.tvPaymemtLimit.text = Utils.convertDateFormatTime(modelOrder?.fechaLimitePago.toString())

        // Uses the default locale and time zone. An unparseable deadline makes parse throw, and
        // the catch in setDatas then skips the remaining setup.
        val inputSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val originalDate = inputSdf.parse(modelOrder?.fechaLimitePago.toString()) ?: Date()
        val actualDate = Date()

        // The remaining time is the deadline minus now. For example, a deadline 2 h 30 min ahead
        // gives 9,000,000 ms. A past deadline gives a value of zero or less, and CountDownTimer
        // then calls onFinish at start, which hides the timer.
        val millisInFuture =  originalDate.time - actualDate.time

        // setDatas can run again after a retry, so any earlier timer is stopped before a new one
        // is started.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
            }

            override fun onFinish() {
                binding.tvTimerPayment.show(false)
            }
        }.start()
    }

    private fun updateCountdownText(millisUntilFinished: Long) {
        // Hours are not wrapped at 24. For example, 90,061,000 ms gives 25 h, 1 min and 1 s, shown
        // as "25:01:01".
        val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

        // String.format uses the default locale for the digits.
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        binding.tvTimerPayment.text = timeString
    }

    private fun setPaymentMethod() {
        // The same payment-method image is shown in two places on the layout.
        binding.imvPayment1.load(modelOrder?.imagenMetodoPago)
        binding.imvPaymentMethod.load(modelOrder?.imagenMetodoPago)


        modelOrder?.let {
            // OXXO and store ids get "pago en cualquier tienda ", and every other id gets "pago
            // vía ". The reservation text is identical in all three branches.
            when{
                it.idFormaPago in FORMA_PAGO_OXXO -> {
                    binding.tvReservationText.text =
                        Utils.toHtmlSpan("<b>Reservamos el producto para ti</b>, completa tu")
                    binding.tvPaymentText.text = "pago en cualquier tienda "
                }
                it.idFormaPago in FORMA_PAGO_TIENDA -> {
                    binding.tvReservationText.text =
                        Utils.toHtmlSpan("<b>Reservamos el producto para ti</b>, completa tu")
                    binding.tvPaymentText.text = "pago en cualquier tienda "
                }
                else ->{
                    binding.tvReservationText.text =
                        Utils.toHtmlSpan("<b>Reservamos el producto para ti</b>, completa tu")
                    binding.tvPaymentText.text = "pago vía "
                }
            }
        }
    }

    private fun setAddressInfo() {
        // The recipient is shown after "Enviar a", and the address gets its first character
        // uppercased.
        binding.lyDeliveryInfo.tvNameDelivery.text = "Enviar a ${modelOrder?.entregar}"
        binding.lyDeliveryInfo.tvAddressComplete.text =
            modelOrder?.direccion?.replaceFirstChar { it.uppercase() }
    }

    private fun initRecyclerProducts() {
        // Uses the singular only when totalProducts equals exactly 1. Zero, null and larger counts
        // use "Productos".
        binding.lyProductsInfo.tvCountProducts.text =
            if (modelOrder?.totalProducts?.equals(1) == true) "${modelOrder?.totalProducts} Producto" else "${modelOrder?.totalProducts} Productos"
        // A new adapter replaces the previous one, so redrawing after a retry does not keep the
        // old list.
        adapterProducts = ProductsAdapter()
        adapterProducts?.submitList(modelOrder?.productos)
        binding.lyProductsInfo.rvProducts.adapter =
            adapterProducts
    }

    private fun initToolbar() {
        binding.toolbarPaymentPending.toolbar.apply {
            setTitle("Pendiente de pago")
            setTitleTextAppearance(
                this@PendientePagoPedidosActivity,
                R.style.Toolbar_TitleBold
            )
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initListeners() {
        // Copies the order number as text and confirms with the given message.
        binding.imvCopyOrderNumber.setOnClickListener {
            Utils.copyClipboard(
                this, modelOrder?.numPedido.toString(),
                "Número de pedido copiado"
            )
        }

        binding.lyProductsInfo.lyGoProducts.setOnClickListener {
            modelOrder?.let {
                RouterPedidos.goToListProducts(this, it)
            }
        }

        binding.lyProductsDetail.cvGoDetailOrder.setOnClickListener {
            modelOrder?.let {
                RouterPedidos.goToDetailOrder(this, it)
            }
        }

        // Captures the barcode container from the window and saves it to the gallery once the copy
        // succeeds.
        binding.btnSaveCodeBar.setOnClickListener {
            getScreenShotFromView(binding.lyCodeBar, this) { bitmap ->
                Timber.d(bitmap.toString())
                saveMediaToStorage(bitmap)
            }
        }


        binding.lyProductsInfo.btnCancelProducts.setOnClickListener {
            // Entry point of the cancellation chain: reasons, then init cancel, then optional
            // update, then final cancel.
            getReassonCancelation()
        }

        adapterProducts?.setOnItemClickListener {
            modelOrder?.let {
                RouterPedidos.goToListProducts(this, it)
            }
        }

        // The enabled callback just finishes. The toolbar navigation dispatches back as well, so
        // both paths end here.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

    }

    private fun getReassonCancelation() {
        vmPedidosv2.getReasonCancellation().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val reassonCancelation = Gson().fromJson(
                            it.data?.string(),
                            ModelAyudaDinamicaReasonCancelV2::class.java
                        )
                        // Only success with a non-null reasons list opens the bottom sheet. A
                        // false flag, a missing json or reasons, and a parse exception all open
                        // the general error screen.
                        if (reassonCancelation.success == true) {
                            if (reassonCancelation.json != null) {
                                reassonCancelation.json?.reasons?.let {
                                    showBottomSheetReasonCancel(arrayListReason = it)
                                } ?: run {
                                    Router.goGeneralError(
                                        this, true, false
                                    )
                                }
                            } else {
                                Router.goGeneralError(
                                    this, true, false
                                )
                            }
                        } else {
                            Router.goGeneralError(
                                this, true, false
                            )
                        }
                    } catch (e: Exception) {
                        Router.goGeneralError(
                            this, true, false
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this, true, false
                    )
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
            }
        }
    }

    /**
     * The sheet returns a JSON object in which "idSelection" is an index into arrayListReason and
     * "comments" is optional free text.
     */
    private fun showBottomSheetReasonCancel(arrayListReason: ArrayList<ModelAyudaDinamicaReasonSonV2>) {
        bottomSheetReasonBottom =
            BottomSheetReturnProductReason(
                this@PendientePagoPedidosActivity,
                "¿Cuál es la razón de tu cancelación?",
                arrayListReason
            ) { jsonAdapter ->
                var idReasonCancel: Int
                var detailNewReason = ""
                jsonAdapter.let { json ->
                    idReasonCancel = -1
                    var positionSelection = -1
                    if (json.has("idSelection")) {
                        positionSelection = json.getInt("idSelection")
                        // Maps the selected position to the reason id. For example, idSelection 2
                        // takes arrayListReason[2].id.
                        idReasonCancel =
                            UtilsFunctions.orZero(arrayListReason[positionSelection].id)
                        detailNewReason = ""
                        if (json.has("comments")) detailNewReason = json.getString("comments")
                    }
                }
                if (idReasonCancel >= 0) {
                    // The cancel request starts only after the user confirms. The comment text is
                    // passed as both the cancel detail and the reason detail, with type "cancel".
                    Dialogos.showDialogCancel(this@PendientePagoPedidosActivity) {
                        initCancel(idReasonCancel, detailNewReason, detailNewReason, "cancel")
                    }
                }
            }
        // Shown under a fixed tag in the activity's fragment manager.
        bottomSheetReasonBottom?.show(
            supportFragmentManager,
            "BOTTOM_CANCEL_REASON"
        )
    }

    private fun initCancel(
        idReasonReturn: Int,
        cancelDetail: String,
        reasonDetail: String,
        type: String
    ) {
        // Each product's relation id is prefixed with "|". For example, ids 11 and 12 build
        // "|11|12", and a null or empty list sends an empty string.
        val productsID = StringBuilder()
        modelOrder?.productos?.forEach {
            productsID.append("|").append(it.idRelacionPedidos)
        }

        vmPedidosv2.initCancel(
            idReasonReturn,
            productsID.toString(),
            modelOrder?.numPedido.toString(),
            reasonDetail, type
        ).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val responseReturnType = Gson().fromJson(
                            it.data?.string(),
                            ModelAyudaDinamicaInitCancel::class.java
                        )
                        // On success the reply decides whether an update step is needed before the
                        // final cancel. Any other outcome opens the general error screen.
                        if (responseReturnType.success == true) {
                            handleResponseInitCancel(idReasonReturn, cancelDetail, responseReturnType)
                        } else {
                            Router.goGeneralError(
                                this, true, false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(
                            this, true, false
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this, true, false
                    )
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
            }
        }
    }

    /**
     * Keeps the returned entries whose idMotivo is null or differs from the chosen reason. For
     * example, with reason 7 and entries with motives 7, 3 and null, the last two are updated
     * first. If none remain, or the list is null, the order is cancelled directly.
     */
    private fun handleResponseInitCancel(reasonCancellation: Int, cancelDetail: String, responseReturnType: ModelAyudaDinamicaInitCancel?){
        val arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel> = ArrayList()
        responseReturnType?.datosInitCancel?.forEach { datos ->
            if (datos.idMotivo ==  null || datos.idMotivo != reasonCancellation) {
                arraylistToUpdate.add(datos)
            }
        }

        // cancelDetail is passed as both the cancel detail and the reason detail of the update.
        if (arraylistToUpdate.isNotEmpty()) updateCancel(reasonCancellation, cancelDetail, arraylistToUpdate, cancelDetail)
        else sendCancelOrder(reasonCancellation, cancelDetail)

    }

    private fun sendCancelOrder(idReasonCancel: Int, detailReason: String){
        // Cancels the whole order by its number. On success the closing dialog's button and back
        // action both lead to the orders home.
        vmPedidosv2.cancelOrderComplet(
            idReasonCancel, detailReason, modelOrder?.numPedido.toString()
        ).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val cancelOrder = Gson().fromJson(
                            it.data?.string(),
                            ModelAyudaDinamicaGenericResponse::class.java
                        )
                        if (cancelOrder.success == true) {
                            Dialogos.showDialogAyudaDinamica(
                                activity = this@PendientePagoPedidosActivity,
                                actionToShow = 1,
                                title = "¡Listo! Pedido Cancelado",
                                body = "Lamentamos cualquier inconveniente, que hayas experimentado. Estamos comprometidos en mejorar continuamente nuestro servicio para ofrecerte la mejor experiencia posible.<br><b>¡Regresa pronto!</b></br>",
                                buttonText = "Regresar a mis pedidos",
                                onButtonAction = { RouterPedidos.goToHomePedidos(this@PendientePagoPedidosActivity) },
                                onBackAction = { RouterPedidos.goToHomePedidos(this@PendientePagoPedidosActivity) },
                                centerText = true
                            )
                        } else {
                            Router.goGeneralError(
                                this, true, false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(
                            this, true, false
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this, true, false
                    )
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
            }
        }

    }

    private fun updateCancel(idReasonCancel: Int, cancelDetail: String,
                             arraylistToUpdate: ArrayList<ModelAyudaDinamicaDatosInitCancel>, reasonDetail: String){
        // The final cancel is sent only when the reply list is as long as the list of entries
        // sent. A null reply makes the !! throw, which the catch turns into the general error
        // screen.
        vmPedidosv2.updateCancel(
            arraylistToUpdate, idReasonCancel, reasonDetail
        ).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val list =  it.data
                        if (arraylistToUpdate.size == list!!.size) {
                            sendCancelOrder(idReasonCancel, cancelDetail)
                        }else{
                            Router.goGeneralError(
                                this, true, false
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Router.goGeneralError(
                            this, true, false
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Router.goGeneralError(
                        this, true, false
                    )
                }

                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
            }
        }

    }

    private fun saveMediaToStorage(bitmap: Bitmap) {
        // The current time in milliseconds makes the name unique for each save.
        val filename = "${System.currentTimeMillis()}.jpg"
        var fos: OutputStream? = null

        // Save image
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Android Q and later the image is added as a MediaStore row under Pictures. If
            // insert returns null, fos stays null and nothing is written or reported.
            this.contentResolver.also { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                fos = imageUri?.let { resolver.openOutputStream(it) }
            }

        } else {

            // Before Q the file is written directly into the public Pictures directory, and an
            // open failure shows the error snack.
            val imagesDir: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()

            val image = File(imagesDir, filename)

            try {
                fos = FileOutputStream(image)
            } catch (e: Exception) {
                e.printStackTrace()
                customSnack.showMessage("Ha ocurrido un error", 0)
            }

        }

        // use closes the stream even if compress throws. JPEG quality 100 keeps the barcode sharp.
        fos?.use {
// Finally writing the bitmap to the output stream that we opened
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            customSnack.showMessage(
                "Se descargó en tu galería.", 1
            )
        }

    }

    /**
     * Builds a bitmap the size of the view and asks PixelCopy for the window rectangle at the
     * view's position. The callback runs only on SUCCESS, and any other result shows the error
     * snack.
     */
    fun getScreenShotFromView(
        view: View,
        activity: Activity,
        callback: (Bitmap) -> Unit // Pass the bitmap into the callback invoke
    ) {
        // Without a window nothing is captured and the callback is never called.
        activity.window?.let { window ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            // Location of the view inside the window
            val location = IntArray(2)
            // Window coordinates are used because PixelCopy reads from the window surface, not
            // from the view itself.
            view.getLocationInWindow(location)
            try {
                // For example, a view at (40, 300) sized 600×200 is copied from the rect (40, 300,
                // 640, 500).
                val x = location[0]
                val y = location[1]

                // Make a request to PixelCopy with the intended width and height of the screenshot
                PixelCopy.request(
                    window,
                    Rect(x, y, x + view.width, y + view.height),
                    bitmap,
                    { copyResult: Int ->
                        // Process the copy result
                        if (copyResult == PixelCopy.SUCCESS) {
                            // When the request is successful, hand the bitmap to the caller
                            callback(bitmap)
                        } else {
                            customSnack.showMessage("Ha ocurrido un error", 0)
                        }
                    },
                    Handler()
                )
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                customSnack.showMessage("Ha ocurrido un error", 0)
            }
        }
    }

    /**
     * Copies the root view's drawing cache into a new bitmap. The cache is enabled only around the
     * copy and disabled again before returning.
     */
    fun getScreenShot(view: View): Bitmap {
        val rootView = view.rootView

        rootView.isDrawingCacheEnabled = true

        val bitmap = Bitmap.createBitmap(rootView.drawingCache)

        rootView.isDrawingCacheEnabled = false

        return bitmap
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog is dismissed first. For DIALOG_ERROR_DETAIL, button 1 retries the detail
        // fetch and any other button closes the screen. Other type values do nothing.
        dialog.dismiss()
        when (type) {
            DIALOG_ERROR_DETAIL -> {
                if (view == 1) { // REINTENTAR
                    getDetailOrder()
                } else {
                    finish()
                }
            }
        }
    }
}
