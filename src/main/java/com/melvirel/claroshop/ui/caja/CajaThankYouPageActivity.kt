/*
 * Shows the order confirmation screen after checkout and loads the order data in two steps.
 * onCreate reads the intent extras, and viewComing selects both the payment-method layout and the
 * endpoint. getTYP posts a JSON body carrying deviceFinger through the view model. validateGetTYP
 * checks the returned status, then getDataTYP fetches urlService/deviceFinger and createTYP fills
 * the views, sends purchase tracking and resets the cart preferences. The card flow (viewComing 6)
 * first runs TrustDefender profiling, and its callback supplies the token and may send the CVV
 * before getTYP. The screen also hosts an Emarsys recommendation carousel with wishlist toggling,
 * and it shows a rating prompt when the user leaves.
 */
package com.melvirel.claroshop.ui.caja

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvirel.claroshop.BaseApplication
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.connectivity.repository.ApiRepository
import com.melvirel.claroshop.databinding.ActivityCajaThankYouPageBinding
import com.melvirel.claroshop.databinding.DialogSimpleBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.CarritoEmarsysModel
import com.melvirel.claroshop.models.ItemDetalle
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.viewModels.CajaThankYouPageViewModel
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.emarsys.EmarsysLogics
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.melvirel.claroshop.utils.tagueo.TagueoModel
import com.bumptech.glide.Glide
import com.emarsys.predict.api.model.CartItem
import com.emarsys.predict.api.model.RecommendationLogic
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.threatmetrix.TrustDefender.Config
import com.threatmetrix.TrustDefender.ProfilingOptions
import com.threatmetrix.TrustDefender.TrustDefender
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Hilt entry point that is also its own callback target for device-profiling completion, dialog
 * button clicks, Emarsys recommendation results and wishlist taps coming from the carousel
 * adapter.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaThankYouPageActivity : Hilt_CajaThankYouPageActivity(),
    CompletionNotifier.OnFinishCallDeviceFingerPrint, InterfaceDialog.InterfaceDialogSimple,
    EmarsysLogics.EmarsysResponse, InterfaceItems {

    /**
     * Created in init and used only by trackPurchase for the Facebook purchase event.
     */
    lateinit var logger: AppEventsLogger
    private var numPedido = ""
    private var totalPriceVenta = 0.0
    private var totalEnvio = 0.0
    /**
     * Read from formaPago.id in createTYP and holds 0 until then, so it carries whatever value is
     * set when validateGetTYP tags analytics.
     */
    private var idFormaPago = 0
    private var msi = ""
    /**
     * Payment-method code taken from the intent. The codes with their own handling are 1, 3, 4, 5,
     * 6, 9, 11 and 13, and any other value keeps the default layout and leaves vm.urlService
     * unchanged.
     */
    private var viewComing = 0
    private var emarsysLogics: EmarsysLogics? = null
    /**
     * Filled by createProductos with at most three items, each with quantity 1.0, and sent by
     * trackPurchase to the Emarsys purchase event.
     */
    private val modelEmarsys = java.util.ArrayList<CartItem>()

    private lateinit var emarsysProductAdapter: EmarsysProductAdapter
    /**
     * Assigned in createProductos and read in trackPurchase, so trackPurchase must run after
     * createProductos or the lateinit access throws.
     */
    lateinit var bundleProducts: Array<Bundle>
    private var isClickYRecoge = false
    private lateinit var card: ModelCreditCard
    private var isFromMesaRegalos = false
    private val vm: CajaThankYouPageViewModel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    @Inject
    lateinit var apiRepository: ApiRepository

    private lateinit var monthlyPayment: PaypalSelectedMesModel
    private val dataModelEmarsys = java.util.ArrayList<ItemProductModel>()
    private lateinit var customSnack: CustomSnack
    private lateinit var binding: ActivityCajaThankYouPageBinding
    /**
     * Collects one JSON entry per item of the response's google.productos array. Its length is the
     * item count sent to Facebook.
     */
    private val listIds = JSONArray()
    /**
     * Overwritten in validateDataIntent with the current second count and, for card payments, by
     * the profiling token. It is sent in the getTYP body and appended to the getDataTYP URL, so
     * both requests must see the same value.
     */
    private var deviceFinger = "123456"
    /**
     * Keeps the login dialog, the tapped heart and the product id through the SSO login round
     * trip, so the pending wishlist add can be retried afterwards.
     */
    private var dialogWish: Dialog? = null
    var imageViewWishListSelected: ImageView? = null
    var idProductWishListSelected = ""
    var wishListCondition = false
    private var heartActive = false

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires. When the login screen returns, it retries the pending
     * wishlist action.
     */
    private val resultLoginActionWishList =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            validateIfIsLoginChromeCustomTabWhish()
        }


    /**
     * getDataIntent must run before init because validateDataIntent reads viewComing, card and
     * isClickYRecoge. initRecycler creates the adapter before initRecyclersEmarsys starts requests
     * whose results are written into that adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCajaThankYouPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getDataIntent()
        init()
        initRecycler()
        initRecyclersEmarsys()
    }

    /**
     * The card and monthlyPayment extras are force-unwrapped, so every caller must pass both
     * extras whatever the payment method, or startup throws a NullPointerException.
     */
    fun getDataIntent() {
        viewComing = intent.getIntExtra("viewComing", 0)
        isClickYRecoge = intent.getBooleanExtra("isClickYRecoge", false)
        card = (intent.getSerializableExtra("card") as ModelCreditCard?)!!
        msi = intent.getStringExtra("msi") ?: ""
        monthlyPayment =
            (intent.getSerializableExtra("monthlyPayment") as PaypalSelectedMesModel?)!!
        isFromMesaRegalos = intent.getBooleanExtra("isFromMesaRegalos", false)
    }

    /**
     * Observers are attached before validateDataIntent so the responseTYP observer is in place
     * when getTYP hands over the request body.
     */
    fun init() {
        Glide.with(this)
            .load("https://resources.store.example/app/gifs/icono-animacionCaja.gif")
            .into(binding.imgLoading)

        logger = AppEventsLogger.newLogger(this)
        customSnack = CustomSnack(this, binding.root)


        initObservers()
        validateDataIntent()
    }

    /**
     * Horizontal carousel. The adapter receives this activity as InterfaceItems, so heart taps
     * reach itemClick.
     */
    fun initRecycler() {
        val gridLayoutManager: LinearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        emarsysProductAdapter =
            EmarsysProductAdapter(this@CajaThankYouPageActivity, this, preferencesManager)

        binding.rcRecomendacionesPopular.apply {
            layoutManager = gridLayoutManager
            adapter = emarsysProductAdapter
        }
    }

    /**
     * Results come back through emarsysResult, which keeps only those reported with currentLogic
     * 5.
     */
    fun initRecyclersEmarsys() {
        emarsysLogics = EmarsysLogics(
            this@CajaThankYouPageActivity,
            preferencesManager,
            this@CajaThankYouPageActivity
        ).apply {
            setEmarsysLogic(
                RecommendationLogic.personal(),
                12,
                5,
                16
            )
        }
    }

    /**
     * A SUCCESS with code 200 parses the body and passes it to validateGetTYP. A 200 with a null
     * body returns without any navigation. Any other SUCCESS code goes to the general error
     * screen. An ERROR with 401 opens the session-closed screen and other errors open the general
     * error screen. Remaining statuses are ignored.
     */
    fun initObservers() {
        vm.responseTYP.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        response.data?.let { data ->
                            validateGetTYP(convertToObject(data.string()))
                        }
                        return@observe
                    }
                    Router.goGeneralError(this)
                }

                NetworkResponse.Status.ERROR -> {
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else
                        Router.goGeneralError(this)
                }

                else -> {}
            }
        }
    }


    /**
     * The click-and-collect text is set first, so the voucher flows overwrite it. For example,
     * viewComing 3 with isClickYRecoge ends with the OXXO message, because generalViews rewrites
     * tvDesc. Code 1 has no branch here but still reaches getTYP, and the gift-registry check runs
     * last so it hides cardEntrega even after generalViews has shown it.
     */
    private fun validateDataIntent() {
        deviceFinger = getTimeStamp()
        var callAPI= true
        if (isClickYRecoge) {
            isClickYRecoge()
        }
        when (viewComing) {
            3 -> isOxxo()
            4 -> isDepartamental()
            5 -> isTiendaDepartamental()
            6 -> {
                // Card payments wait for the device fingerprint before requesting the TYP
                callAPI = false
                initTrutDefender()
            }

            9 -> isPaypal()
            11 -> {
                binding.imgFormaPago.setImageResource(R.drawable.ic_credito_red)
                UtilsFunctions.show(binding.lyDescargarContrato, true)
            }

            13 -> binding.imgFormaPago.setImageResource(R.drawable.ic_forma_pago_telmex)
        }
        if (callAPI) getTYP()
        if (isFromMesaRegalos) {
            binding.cardEntrega.visibility = View.GONE
        }
    }

    /**
     * The View parameter fits a layout onClick handler. startActivity throws
     * ActivityNotFoundException when no app can open the PDF link, and the catch turns that into a
     * snackbar.
     */
    fun descargarContrato(view: View) {
        try {

            val webIntent = Intent(Intent.ACTION_VIEW)
            webIntent.data =
                Uri.parse("https://resources.store.example/credito/contrato_apertura_credito.pdf")
            startActivity(webIntent)
        } catch (e: Exception) {
            customSnack.showMessage("No fue posible descargar el archivo.", 0)
        }
    }

    fun isPaypal() {
        binding.imgFormaPago.setImageResource(R.drawable.ic_paypal)
    }

    /**
     * Maps the brand string to an icon, and any unmatched or differently cased value gets the
     * default card icon. The installment text is added only for card payments with a non-empty
     * msi. For example, "6" becomes "6 meses sin intereses", while "12 Meses sin intereses"
     * already contains the phrase once lowercased and is shown unchanged.
     */
    fun isTC(tipo: String, terminacion: String) {
        val icon: Int = when (tipo) {
            "mastercard" -> {
                R.drawable.ic_master_white
            }

            "carnet" -> {
                R.drawable.ic_carnet
            }

            "amex" -> {
                R.drawable.ic_american
            }

            "visa" -> {
                R.drawable.ic_visa_blue_2
            }

            "sears" -> {
                R.drawable.ic_sears_forma_pago
            }

            "sanborns" -> {
                R.drawable.ic_sanborns_forma_pago
            }

            else -> {
                R.drawable.ic_tdc_default
            }
        }
        binding.imgFormaPago.setImageResource(icon)
        binding.tvTerminacion.visibility = View.VISIBLE
        binding.tvTerminacion.text = "Terminación $terminacion"

        if (viewComing == 6 && msi != "") {
            binding.tvMsi.visibility = View.VISIBLE
            if (msi.lowercase().contains("meses sin intereses")) {
                binding.tvMsi.text = msi
            } else {
                binding.tvMsi.text = "$msi meses sin intereses"
            }
        }
    }

    /**
     * Configures the profiling SDK with a 10-second timeout and immediately starts a profile
     * request. The result arrives later in onFinishCallDeviceFingerPrint.
     */
    fun initTrutDefender(){
        val config = Config()
            .setOrgId("YOUR_ORG_ID")
            .setFPServer("h.online-metrix.net/fp")
            .setContext(this)
            .setTimeout(10, TimeUnit.SECONDS)
            .setRegisterForLocationServices(true)
            .setRegisterForPush(true)

            TrustDefender.getInstance().init(config)

        doProfileTrustDefender()
    }

    /**
     * The session id is rebuilt from getTimeStamp here, so it is a fresh second count rather than
     * the deviceFinger value already stored. CompletionNotifier carries the result back to this
     * activity.
     */
    fun doProfileTrustDefender() {
        val pf = ProfilingOptions()
            .setSessionID("decompras"+getTimeStamp())
        TrustDefender.getInstance()
            .doProfileRequest(pf, CompletionNotifier(this@CajaThankYouPageActivity))
    }

    fun isClickYRecoge() {
        binding.tvDesc.text = "Te enviaremos un correo electrónico cuando puedas pasar a recoger tu pedido."
    }

    fun isDepartamental() {
        binding.imgFormaPago.setImageResource(R.drawable.ic_monedero)
    }

    /**
     * Voucher flow: shows the payment deadline and the capture-screen instructions, plus the card
     * that later receives the reference number from createTYP.
     */
    private fun isOxxo() {
        generalViews(
            "Solo tienes 2 días naturales para realizar tu pago.",
            "Captura esta pantalla y preséntala al cajero de tu oxxo mas cercano."
        )
        binding.cardOxo.visibility = View.VISIBLE
    }

    /**
     * Same layout as the OXXO flow, with the store-payment card and icon. createTYP later fills in
     * the barcode.
     */
    fun isTiendaDepartamental() {
        generalViews(
            "Solo tienes 3 días hábiles para realizar tu pago.",
            "Captura esta pantalla y preséntala al cajero de tu SANBORNS mas cercano."
        )
        binding.cardTiendasDepartamentales.visibility = View.VISIBLE
        binding.imgDepartamental.setImageResource(R.drawable.ic_pago_tienda)
    }

    /**
     * The description is parsed as HTML in legacy mode. The "paid" card is swapped for the pass,
     * delivery and capture views used by the pay-later flows.
     */
    fun generalViews(desc: String, captura: String) {
        binding.tvDesc.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY)
        binding.tvCaptura.text = captura

        binding.tvPase.visibility = View.VISIBLE
        binding.cardEntrega.visibility = View.VISIBLE
        binding.cardPagado.visibility = View.GONE
        binding.lyCaptura.visibility = View.VISIBLE
    }

    /**
     * Stores the endpoint on vm.urlService because getDataTYP later builds its URL from the same
     * field, and then hands the body to the view model through vm.getTYP; the answer arrives on
     * responseTYP. The PayPal plan is serialized with Gson and re-parsed into a JSONObject so it
     * nests as an object rather than a quoted string. For codes 1 and 11, nip is included only
     * when a CVV was captured.
     */
    private fun getTYP(normalCall: Boolean = true) {

        val obj = JSONObject()

        when (viewComing) {
            9 -> {
                vm.urlService = "caja/api/paypal/payment"
                val gson = Gson()
                val json = gson.toJson(monthlyPayment).toString()
                val modelPaypalJson = JSONObject(json)

                obj.put("id_billing_agreement", monthlyPayment.idBillingAgreement)
                obj.put("monthly_payment", modelPaypalJson)
            }

            1, 11 -> {
                vm.urlService = "caja/api/pago-departamental"
                if (card.cvv2 != "") {
                    obj.put("nip", card.cvv2)
                }
            }

            4 -> {
                vm.urlService = "caja/api/pago-departamental"
            }

            5 -> {
                vm.urlService = "caja/api/pago-tienda"
            }

            3 -> {
                vm.urlService = "caja/api/payu"
            }

            6 -> {
                vm.urlService = "caja/api/credito-pagos"
            }

            13 -> {
                vm.urlService = "caja/api/telmex-payment"
            }
        }
        // Added for every payment method, after any method-specific keys.
        obj.put("deviceFinger", deviceFinger)
        vm.getTYP.value = obj
    }


    /**
     * A missing or false status counts as a failure. For a failure with a message, action defaults
     * to "formas-pago". For example, {"status":false,"message":"X"} shows X, and accepting it
     * opens the saved payment methods. Without a message, a generic text with action "home" is
     * shown, which also ends in the saved-methods screen.
     */
    private fun validateGetTYP(data: JSONObject) {
        if (data.has("status") && data.getBoolean("status")) {
            TagueoModel.tagueoAnalitycs(
                this@CajaThankYouPageActivity,
                "thank_you_page",
                TagueoModel.tagueoCustomInt(
                    "compra_exitosa",
                    idFormaPago
                )
            )
            getDataTYP()
        } else {
            TagueoModel.tagueoAnalitycs(
                this@CajaThankYouPageActivity,
                "thank_you_page",
                TagueoModel.tagueoCustomInt(
                    "comprar_error",
                    idFormaPago
                )
            )
            if (data.has("message")) {
                val action =
                    if (data.has("action")) data.getString("action") else "formas-pago"
                val msg = data.getString("message")
                showDialogError(msg, action)
            } else {
                showDialogError("No hemos podido procesar tu pago. Intenta con otras formas de pago.", "home")
            }
        }
    }

    /**
     * The detail URL is the endpoint chosen in getTYP plus the same deviceFinger, for example
     * caja/api/payu/<deviceFinger>. Response handling mirrors the observer in initObservers.
     */
    fun getDataTYP() {
        vm.getDataTYP(vm.urlService + "/" + deviceFinger).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        response.data?.let { data ->
                            createTYP(convertToObject(data.string()))
                        }
                        return@observe
                    }
                    Router.goGeneralError(this)
                }

                NetworkResponse.Status.ERROR -> {
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else
                        Router.goGeneralError(this)
                }

                else -> {}
            }
        }
    }

    /**
     * Requires direccion, pedido, productos, nombreFormaPago and formaPago.id, plus
     * pedido.numPedido, estatus and totalVenta. A missing key throws an uncaught JSONException.
     * For estatus "0", "71" or "76", the validation message replaces the description, except in
     * the voucher flows and click-and-collect, which keep their own text.
     */
    fun createTYP(obj: JSONObject) {
        val direccion = obj.getJSONObject("direccion")
        val pedido = obj.getJSONObject("pedido")
        val productos = obj.getJSONArray("productos")
        val strFormaPago = obj.getString("nombreFormaPago")
        numPedido = pedido.getString("numPedido")
        idFormaPago = obj.getJSONObject("formaPago").getInt("id")

        val estatus = pedido.getString("estatus")

        if (viewComing != 3 &&
            viewComing != 5 &&
            viewComing != 4
            && !isClickYRecoge
        ) {
            when (estatus) {
                "0", "71", "76" -> binding.tvDesc.text =
                    "En breve iniciamos el proceso de validación de tu pago"

                else -> {}
            }
        }

        // Card brand and last digits are read only for codes 6 and 1, so the response must carry
        // tarjetaTipo and tarjetaDigitos in those flows.
        if (viewComing == 6 || viewComing == 1) {
            val dataTipoTC = obj.getString("tarjetaTipo")
            val dataDigitosTC = obj.getString("tarjetaDigitos")
            isTC(dataTipoTC, dataDigitosTC)
        }

        binding.tvFormaPago.text = strFormaPago
        binding.tvPedido.text = "Pedido No. $numPedido"
        totalPriceVenta = pedido.getDouble("totalVenta")
        // totalEnvio is optional and keeps 0.0 when absent.
        if (pedido.has("totalEnvio")) {
            totalEnvio = pedido.getDouble("totalEnvio")
        }
        // With 5 products the total reads "Total (5 productos)" and the badge shows "+2", because
        // createProductos draws only three thumbnails. With 1 product it reads "Total (1
        // producto)" and no badge is shown.
        val totalIndicadorProductos = productos.length()
        val strProductos =
            if (totalIndicadorProductos > 1) " productos)" else " producto)"
        if (totalIndicadorProductos > 3) {
            val restantes =
                if (totalIndicadorProductos > 3) totalIndicadorProductos - 3 else totalIndicadorProductos
            binding.tvIndicadorProductos.text = "+$restantes"
            binding.tvIndicadorProductos.visibility = View.VISIBLE
        }
        val totalProductos = "$totalIndicadorProductos$strProductos"
        binding.tvDetallePedido.text = "Ver detalle de pedido $numPedido"
        binding.tvTotalProductos.text = "Total ($totalProductos"
        binding.tvTotal.text = Utils.numberFormat(totalPriceVenta)

        val ciudad = direccion.getString("ciudad")
        val colonia = direccion.getString("colonia")
        val cp = direccion.getString("cp")
        val numero = direccion.getString("numeroExterior")
        val estado = direccion.getString("estado")
        val calle = direccion.getString("direccion")
        // Lays the address out over four lines: street and number, neighborhood, postal code with
        // city, and state.
        val dir = String.format(
            "%s %s, \n%s, \nC.P. %s, %s, \n%s. ",
            calle, numero, colonia, cp, ciudad, estado
        )
        binding.tvDir.text = dir

        // Only the voucher flows show payment codes. The OXXO reference is plain text, and the
        // store barcode image is loaded from a URL with the code as a query parameter.
        when (viewComing) {
            3 -> {
                val strReferencia = obj.getString("referencia")
                binding.tvReferencia.text = strReferencia
            }

            5 -> {
                val strCodigoBarras = obj.getString("codigoBarras")
                binding.tvCodigoBarras.text = strCodigoBarras
                Glide.with(this)
                    .load("https://www.store.example/barcodeGen.php?code=$strCodigoBarras")
                    .into(binding.imgCodigoBarras)
            }
        }

        // When google.productos is absent, the empty array makes bundleProducts an empty array and
        // adds nothing to listIds.
        var productosGoogle = JSONArray()
        if (obj.has("google") && obj.getJSONObject("google").has("productos")) {
            productosGoogle = obj.getJSONObject("google").getJSONArray("productos")
        }


        // Must precede trackPurchase, which reads the modelEmarsys, listIds and bundleProducts
        // that createProductos fills.
        createProductos(productos, productosGoogle)
        trackPurchase()

        binding.lyLoading.visibility = View.GONE
        binding.lyMain.visibility = View.VISIBLE

        // Resets the stored cart counter and coupon once the confirmed order has been shown.
        preferencesManager.setStringPrefVal("cartCounter", "0")
        preferencesManager.setStringPrefVal("cupon", "")

        TagueoKeys.tagueoClick(
            this,
            "typ_cs",
            TagueoModel.tagueoCustomString("id_pedido", numPedido)
        )

        val baseApplication = application as BaseApplication
        baseApplication.getPedidosTimer()
    }

    /**
     * Sends the same order number and total to the Emarsys, Singular, Facebook and Analytics
     * purchase events. The Facebook item count comes from the google entries, not from the
     * productos array.
     */
    fun trackPurchase() {
        TagueoModel.emarsysPurchase(numPedido, modelEmarsys)
        TagueoModel.singularPurchase(
            listIds,
            numPedido,
            totalPriceVenta
        )
        TagueoModel.tagueoFacebookPurchase(
            logger,
            numPedido,
            listIds.length(),
            totalPriceVenta
        )

        TagueoModel.tagueoAnalitycs(this, "purchase",
            TagueoModel.tagueoPurchase(
                numPedido,
                "https://api.store.example/",
                totalPriceVenta,
                "NA",
                bundleProducts
            )
        )
    }

    /**
     * Thumbnails and the Emarsys model cover at most the first three products. The google loop
     * covers every entry and fills listIds and bundleProducts in the same order, so
     * bundleProducts[i] matches google[i].
     */
    fun createProductos(array: JSONArray, google: JSONArray) {
        var totalProductos = array.length()
        val paddingDP = returnDP(12)
        if (totalProductos > 3) {
            totalProductos = 3
        }
        bundleProducts = Array(google.length()) { Bundle() }

        for (i in 0 until totalProductos) {
            val strFoto = array.getJSONObject(i).getString("foto")
            val imageProduct = ImageView(this)
            val margenImg = returnDP(5)
            val heightProduct = returnDP(70)
            val layoutProducto = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                heightProduct
            )
            layoutProducto.setMargins(margenImg, 0, margenImg, 0)
            imageProduct.layoutParams = layoutProducto
            imageProduct.adjustViewBounds = true
            imageProduct.setPadding(paddingDP, paddingDP, paddingDP, paddingDP)
            imageProduct.setBackgroundResource(R.drawable.border_item_product_typ)
            // Each thumbnail is 70dp tall with 5dp side margins and 12dp padding, and Glide loads
            // it asynchronously into the horizontal container.
            Glide.with(this).load(strFoto).into(imageProduct)
            binding.lyProducts.addView(imageProduct)

            //Array Model Emarsys
            val strIdProducto = array.getJSONObject(i).getString("idProducto")
            val floatPrecio = array.getJSONObject(i).getDouble("precio")
            modelEmarsys.add(CarritoEmarsysModel(strIdProducto, floatPrecio, 1.0))
        }

        for (i in 0 until google.length()) {
            val json = google.getJSONObject(i)
            val productCode = json.getString("id")
            val name = json.getString("name")
            val brand = json.getString("brand")
            val category = json.getString("category")
            val price = json.getDouble("price")
            val quantity = json.getInt("quantity")

            val itemSingular = JSONObject()
            itemSingular.put("sku", productCode)
            itemSingular.put("price", price)
            itemSingular.put("title", name)
            itemSingular.put("brand", brand)
            itemSingular.put("category", category)
            itemSingular.put("quantity", quantity)
            listIds.put(itemSingular)

            val objItem = ItemDetalle(
                id = productCode,
                title = name,
                sale_price = price.toString(),
                brand = brand
            )
            bundleProducts[i] = TagueoModel.tagueoItem(
                objItem,
                category
            )
        }
    }

    /**
     * Despite the parameter name, the input is in dp and the result is in pixels, truncated. For
     * example, 70 at density 3.0 gives 210.
     */
    private fun returnDP(pixeles: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            pixeles.toFloat(),
            resources.displayMetrics
        ).toInt()
    }

    /**
     * The SDK callback is moved onto the main thread before views and LiveData are touched. The
     * token replaces the timestamp, and then either getTYP runs directly or, when a CVV exists,
     * putCVV runs and calls getTYP after a 200.
     */
    override fun onFinishCallDeviceFingerPrint(token: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                deviceFinger = token
                if (card.cvv2 == "") getTYP() else {
                    putCVV()
                }
            }
        }
    }

    private fun deletesession() {
        // ToDo: Realizar el cierre de sesión y desvuelve a home
    }

    /**
     * The dialog cannot be cancelled, so the only way out is the button. A message containing
     * "(33)" is handed to deletesession and nothing else runs. The action "mensualidades" reopens
     * the PayPal payment options, and every other action, including "home", opens the saved
     * payment methods.
     */
    private fun showDialogError(errorText: String, action: String) {
        val dialog = Dialog(this@CajaThankYouPageActivity)
        val binding = DialogSimpleBinding.inflate(layoutInflater)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)

        binding.txtTitle.visibility = View.GONE
        binding.txtMessage.text = errorText
        binding.btnAceptar.text = "Enterado"
        binding.btnCancelar.visibility = View.GONE
        binding.btnAceptar.setOnClickListener {
            dialog.dismiss()

            if (errorText.contains("(33)")) {
                deletesession()
                return@setOnClickListener
            }

            if (action == "mensualidades") paymentPaypal() else {
                Router.goCajaFormasPagoGuardadas(
                    this,
                    0,
                    0,
                    ModelCreditCard(),
                    true
                )
            }
        }
        dialog.show()
    }

    // Unix time in seconds
    private fun getTimeStamp(): String {
        // Dividing milliseconds by 1000 truncates, so calls within the same second return equal
        // strings.
        return (System.currentTimeMillis() / 1000).toString()
    }

    /**
     * Reopens the payment-method screen with code 9, the value this activity treats as PayPal.
     */
    private fun paymentPaypal() {
        Router.goCajaFormasPago(
            this,
            9,
            true
        )
    }

    /**
     * Only a 200 continues to getTYP. Any other SUCCESS code goes to the general error screen, and
     * a 401 ERROR opens the session-closed screen.
     */
    private fun putCVV() {
        val cvv2 = card.cvv2
        val tokenTC = card.tokenTC
        vm.putCVV(cvv2, tokenTC).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.SUCCESS -> {
                    if (response.code == 200) {
                        getTYP()
                    } else {
                        Router.goGeneralError(this)
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    if (response.code == 401) {
                        Router.goCajaSesionClose(this)
                    } else
                        Router.goGeneralError(this)
                }

                else -> {}
            }
        }
    }

    /**
     * Opens the order detail using the numPedido set by createTYP. It is empty until the order
     * data has loaded.
     */
    fun goPedido(view: View) {
        Router.goPedidoDetalle(
            this,
            numPedido
        )
    }

    fun goHome(view: View) {
        validateCalifica()
    }

    /**
     * The rating prompt appears while first_buy_caja is unset and fewer than three attempts are
     * recorded. For example, after three dismissals the counter reaches 3 and leaving goes
     * straight home.
     */
    fun validateCalifica() {
        when {
            !preferencesManager.getBooleanPrefVal("first_buy_caja") && preferencesManager.getIntPrefVal(
                "intentos_calificar"
            ) < 3 -> {
                val strName = preferencesManager.getStringPrefVal("name").trim()
                Dialogos.showDialogCalifica(this, strName, this)
            }

            else -> {
                Router.goHome(this, true)
            }
        }
    }

    fun saveIntentosCalificar() {
        val numIntentos = preferencesManager.getIntPrefVal("intentos_calificar")
        preferencesManager.setIntPrefVal("intentos_calificar", numIntentos + 1)
    }

    /**
     * Type 50 comes from the login dialog opened by validateLoginWish. The dialog is kept so it
     * can be dismissed once login succeeds. For the rating dialog, views 0 and 2 count an attempt
     * and go home, while view 1 sets first_buy_caja, which stops future prompts, and opens the
     * rating screen.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        when {
            type == 50 -> {
                dialogWish = dialog
                Router.goSSOLoginViewComingResultActivity(
                    this,
                    resultLoginActionWishList,
                    4
                )
            }

            view == 0 || view == 2 -> {

                dialog.dismiss()
                saveIntentosCalificar()
                Router.goHome(this, true)
            }

            view == 1 -> {
                preferencesManager.setBooleanPrefVal("first_buy_caja", true)
                Utils.goRate(this)
            }

            else -> {}
        }
    }

    /**
     * Acts only when BaseApplication reports a successful login. It clears the persisted SSO
     * navigation and always retries an add, never a delete, for the heart tapped before login.
     */
    private fun validateIfIsLoginChromeCustomTabWhish() {
        if (BaseApplication.onResultSuccess) {
            BaseApplication.clearSsoNavigationPersist()
            dialogWish?.dismiss()
            imageViewWishListSelected?.let {
                addProductToWish(it, idProductWishListSelected, wishListCondition)
            }
        }
    }

    /**
     * The heart ImageView travels inside the JSONObject itself, so it is read with a cast instead
     * of a typed getter.
     */
    override fun itemClick(action: String, json: JSONObject) {
        when (action) {
            "wishListProduct" -> {
                wishListCondition = false
                val heart = (json["heart"] as ImageView)
                val idProducto = json.getString("idProducto")
                validateLoginWish(heart, idProducto)
            }

            "snackAction" -> {
                Router.goWishList(this)
            }
        }
    }

    /**
     * Método para validar si se debe agregar o eliminar el producto a la lista de deseos
     */
    private fun validateLoginWish(heart: ImageView, idProducto: String) {
        // Only the tag "noFavorito" leads to an add. Any other tag, including a null tag whose
        // toString() is "null", leads to a delete. When the user is logged out, the login dialog
        // is shown, and the saved heart and product id are used after login.
        imageViewWishListSelected = heart
        idProductWishListSelected = idProducto
        if (Router.stateLogin(preferencesManager)) {
            if (heart.tag.toString() == "noFavorito") {
                heartActive = true
                addProductToWish(heart, idProducto, wishListCondition)
            } else {
                heartActive = false
                deleteProductToWish(heart, idProducto, wishListCondition)
            }
        } else {
            Dialogos.showDialogLogin(
                this,
                "wishlist",
                50,
                this
            )
        }
    }

    /**
     * Método para agregar el producto a la lista de deseos
     */
    fun addProductToWish(
        imageView: ImageView,
        idProducto: String,
        condition: Boolean = false
    ) {
        // The tag flips before the request is sent, so the next tap on the same heart takes the
        // opposite branch in validateLoginWish.
        imageView.tag = "favorito"
        Utils.animate(this, imageView, true)

        val obj = MainFunctions.getObjProductWishList(
            idProducto,
            preferencesManager
        )
        MainFunctions.addProductToWishListSnack(
            obj,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }

    fun deleteProductToWish(
        imageView: ImageView,
        idProducto: String,
        condition: Boolean = false
    ) {
        // Mirrors addProductToWish: the tag goes back to "noFavorito" and the animation runs in
        // reverse before the removal request.
        imageView.tag = "noFavorito"
        Utils.animate(this, imageView, false)
        val obj = MainFunctions.getObjProductWishList(
            idProducto,
            preferencesManager
        )
        MainFunctions.deleteProductWishListSnack(
            obj,
            this,
            binding.root,
            this,
            preferencesManager,
            apiRepository,
            condition
        )
    }

    /**
     * Método para obtener la respuesta de la petición de Emarsys
     * @param emarsysModel Listado de productos
     * @param currentLogic Logica actual
     */
    override fun emarsysResult(
        emarsysModel: ArrayList<ItemProductModel>,
        currentLogic: Int
    ) {
        // Results are appended, not replaced, so repeated callbacks grow the list. The adapter
        // update is posted to the UI thread because the callback runs outside this activity's
        // control.
        if (currentLogic == 5) {
            if (emarsysModel.isNotEmpty()) {
                dataModelEmarsys.addAll(emarsysModel)
                runOnUiThread { emarsysProductAdapter.dataChange(dataModelEmarsys) }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Repeats the login check on resume while the login dialog is still open, so a login that
        // finished without the activity result is still applied.
        if (dialogWish?.isShowing == true) {
            validateIfIsLoginChromeCustomTabWhish()
        }


    }

    override fun onBackPressed() {
        // super is not called, so the back button never simply closes the screen. It always goes
        // through the rating prompt or navigates home.
        validateCalifica()
    }
}
