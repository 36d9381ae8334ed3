/*
 * Shows the final checkout confirmation screen and, once the user confirms, hands the order to
 * CajaThankYouPageActivity. onCreate reads the intent extras, builds the fixed views and starts
 * detalleCompra. That response fills the totals and product rows and then starts multipedido,
 * whose response starts the address lookup and the lookup for the chosen payment method.
 * viewComing is set once from the intent and selects the payment-specific branches, while
 * isClickYRecoge chooses store pickup over delivery. tipoTC, msi and isFromMesaRegalos are filled
 * by the asynchronous callbacks and read later by finalizarCompra, which checks the card code and
 * forwards them with card and monthlyPayment.
 */
package com.melvirel.claroshop.ui.caja

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.app.Dialog
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityCajaConfirmarPagoBinding
import com.melvirel.claroshop.databinding.DialogPrimerCompraCreditoSearsBinding
import com.melvirel.claroshop.databinding.WidgetCajaConfirmarProductBinding
import com.melvirel.claroshop.models.CajaDatosTarjetaModel
import com.melvirel.claroshop.models.CajaDetalleCompraModel
import com.melvirel.claroshop.models.CajaDireccionModel
import com.melvirel.claroshop.models.CajaMultipedidoModel
import com.melvirel.claroshop.models.DetalleCompraProductModel
import com.melvirel.claroshop.models.ModelCreditCard
import com.melvirel.claroshop.models.ModelCreditCardAddress
import com.melvirel.claroshop.models.PaypalSelectedMesModel
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.viewModels.CajaMainViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.bumptech.glide.Glide
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * Hilt generates Hilt_CajaConfirmarPagoActivity, which extends the class named in the annotation
 * and performs injection; the by viewModels() delegate for vmCajaMain depends on that generated
 * base.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CajaConfirmarPagoActivity : Hilt_CajaConfirmarPagoActivity() {

    /**
     * Set from the intent in getDataIntent and passed on to the routing calls; finalizarCompra
     * writes the entered code into its cvv2 before forwarding it.
     */
    private lateinit var card: ModelCreditCard
    /**
     * When true, getDataMultipedido looks up a branch address instead of a delivery address, and
     * the "Entregar a:" label is used.
     */
    private var isClickYRecoge: Boolean = false
    /**
     * One of the CAJA_VIEW_COMING_* constants from the intent; it defaults to 0, which matches no
     * branch, so the screen then shows an empty payment title and the default card image.
     */
    private var viewComing: Int = 0
    /**
     * Created in init and dismissed in getDataMultipedido or, at the latest, in onDestroy.
     */
    private var loading: AlertDialog? = null
    private var isFromMesaRegalos: Boolean = false
    /**
     * Payment title supplied by the previous screen; the MONEDERO branch and setFormaPago display
     * it as given.
     */
    private var titleFormaPagoViewComing = ""
    /**
     * Stays empty unless setMensualidades finds more than one month; it is forwarded as the "msi"
     * extra either way.
     */
    private var msi = ""
    /**
     * Card brand recorded by validateTCLogo; finalizarCompra uses it to require 4 characters for
     * "amex" and 3 for any other brand.
     */
    private var tipoTC = ""
    private lateinit var binding: ActivityCajaConfirmarPagoBinding
    private lateinit var monthlyPayment: PaypalSelectedMesModel

    /**
     * getDataIntent must run before init, because the network callbacks started by init read
     * viewComing, isClickYRecoge and card. validateDataIntent comes last and only touches views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCajaConfirmarPagoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getDataIntent()
        init()
        validateDataIntent()
    }

    /**
     * Dismissing the loading dialog before the activity is destroyed keeps its window from
     * outliving the activity if no response ever arrived.
     */
    override fun onDestroy() {
        loading?.dismiss()
        super.onDestroy()
    }

    /**
     * The intent must carry serializable "card" and "monthlyPayment" extras, because the non-null
     * casts throw a ClassCastException or a null cast failure when either is missing. The
     * primitive extras fall back to 0, "" and false.
     */
    fun getDataIntent() {
        viewComing = intent.extras?.getInt("viewComing") ?: 0
        titleFormaPagoViewComing = intent?.extras?.getString("titleFormaPago") ?: ""
        isClickYRecoge = intent?.extras?.getBoolean("isClickYRecoge") ?: false
        card = intent?.extras?.getSerializable("card") as ModelCreditCard
        monthlyPayment = intent?.extras?.getSerializable("monthlyPayment") as PaypalSelectedMesModel
    }

    /**
     * Shows the blocking loading dialog and fires the first request. Everything else on screen
     * stays hidden behind the layout's loading areas until the callbacks reveal them.
     */
    fun init() {
        binding.toolbar.tvTitle.text = "Confirmar compra"
        loading = Dialogos.showLoading(this)

        binding.toolbar.imgBack.setOnClickListener {
            finish()
        }

        setTerms()
        initListeners()
        detalleCompra()
    }

    fun initListeners(){
        // Pressing the keyboard's done action submits the purchase, passing the root view.
        // Returning true consumes the action so the keyboard does not handle it as well; other
        // actions return false and keep their default behaviour.
        binding.edNip.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                finalizarCompra(binding.root)
                true
            } else {
                false
            }
        }
    }

    /**
     * Sets only what is known from the intent: the title, the icon and the extra panels for each
     * method. The card details come later from the network. Values without a branch, such as 2, 7
     * or 8, leave the title empty.
     */
    fun validateDataIntent() {
        var titleFormaPago: String
        var imgFormaPago = R.drawable.ic_tdc_default
        when (viewComing) {
            CAJA_VIEW_COMING_SEARS -> {
                titleFormaPago = "Tarjetas departamentales"
            }
            CAJA_VIEW_COMING_OXXO -> {
                titleFormaPago = "Pago en OXXO"
                imgFormaPago = R.drawable.ic_oxxo
                formaPagoLikeDepartamental("Podrás pagar en cualquier <b>OXXO</b> de la República Mexicana.<br/><br/>Al dar clic en <b>Finalizar Compra</b>, se mostrarán los detalles para hacer tu pago.")
            }
            CAJA_VIEW_COMING_MONEDERO -> {
                titleFormaPago = titleFormaPagoViewComing
                imgFormaPago = R.drawable.ic_monedero
            }
            CAJA_VIEW_COMING_TIENDA_DEPARTAMENTAL -> {
                titleFormaPago = "Pago en Tienda Departamental"
                imgFormaPago = R.drawable.ic_pago_tienda
                formaPagoLikeDepartamental("Podrás pagar en cualquier <b>SANBORNS</b> de la República Mexicana.<br/><br/>Al dar clic en <b>Finalizar Compra</b>, se mostrarán los detalles para hacer tu depósito.")
            }
            // The icon stays the default here because the brand is only known after datosTarjeta
            // answers and calls validateTCLogo.
            CAJA_VIEW_COMING_TC -> {
                titleFormaPago = "Tarjeta de crédito o débito"
                isTC()
            }
            CAJA_VIEW_COMING_PAYPAL -> {
                titleFormaPago = "Pago con Paypal"
                imgFormaPago = R.drawable.ic_paypal
                isPaypal()
            }
            CAJA_VIEW_COMING_MESUALIDADES -> {
                titleFormaPago = "Crédito Claroshop"
                imgFormaPago = R.drawable.ic_credito_red
            }
            CAJA_VIEW_COMING_TELMEX -> {
                titleFormaPago = "Recibo Telmex"
                imgFormaPago = R.drawable.ic_forma_pago_telmex
            }
            else -> titleFormaPago = ""
        }

        // Runs after the when block, so pickup changes the label whatever the payment method is.
        if (isClickYRecoge) isClickYRecoge()

        binding.tvFormaPago.text = titleFormaPago
        binding.imgFormaPago.setImageResource(imgFormaPago)
    }

    fun isClickYRecoge() {
        binding.tvEntregar.text = "Entregar a:"
    }

    fun isPaypal() {
        binding.lyPaypal.visibility = View.VISIBLE
        binding.tvPaypal.text = Html.fromHtml(
            "Haz activado pagos con <b>PayPal</b> ¡Ya estás listo para finalizar tu compra!",
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Shows the billing address and the code field, and caps input at 3 characters. Because
     * validateDataIntent runs before any card response arrives, the later amex case in
     * validateTCLogo can still widen the cap to 4.
     */
    fun isTC() {
        binding.lyDirFacturacion.visibility = View.VISIBLE
        binding.lyNip.visibility = View.VISIBLE
        binding.tvNip.text = "CVV"
        binding.edNip.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(3))
    }

    /**
     * Called from setFormaPago for the SEARS flow and from setFormaPagoT1 for saved cards. Any
     * brand not listed keeps ic_tdc_default, and tipoTC is stored even then.
     */
    fun validateTCLogo(tipo: String) {
        tipoTC = tipo
        var imgID: Int = R.drawable.ic_tdc_default
        when (tipo) {
            "mastercard" -> imgID = R.drawable.ic_master
            "visa" -> imgID = R.drawable.ic_visa_blue_2
            "amex" -> {
                imgID = R.drawable.ic_american
                binding.edNip.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(4))
            }
            "carnet" -> imgID = R.drawable.ic_carnet
            "sears" -> imgID = R.drawable.ic_sears_forma_pago
            "sanborns" -> imgID = R.drawable.ic_sanborns_forma_pago
        }

        binding.imgFormaPago.setImageResource(imgID)
    }


    /**
     * Establecemos el texto para formas de pago por departamental
     */
    fun formaPagoLikeDepartamental(title: String) {
        binding.lyDepartamental.visibility = View.VISIBLE
        binding.tvDepartamental.text = Html.fromHtml(
            title,
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Builds the legal notice with two tappable ranges that open the web landing screen. Each
     * range gets a ClickableSpan and a colour span over the same indices.
     */
    private fun setTerms() {
        val boldSpan = SpannableString(
            "Al finalizar tu compra, aceptas los Términos y Condiciones y el Aviso de Privacidad de Claroshop.com"
        )
        val termOnClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Router.goWebviewLanding(
                    this@CajaConfirmarPagoActivity,
                    "https://www.claroshop.com/terminos-y-condiciones/?t=74&isNativeApp=true",
                    false,
                    0,
                    "Términos y condiciones",
                    false,
                    false,
                )
            }
        }
        val privacyOnClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Router.goWebviewLanding(
                    this@CajaConfirmarPagoActivity,
                    "https://www.claroshop.com/aviso-privacidad?isNativeApp=true",
                    false,
                    0,
                    "Política de privacidad",
                    false,
                    false,
                )
            }
        }

        // Indices 36 to 58 cover exactly "Términos y Condiciones": "Al finalizar tu compra,
        // aceptas los " is 36 characters and the phrase is 22. Any change to the sentence text
        // needs these offsets recomputed.
        boldSpan.setSpan(
            termOnClick,
            36,
            58,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        boldSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.bluish)),
            36,
            58,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Indices 64 to 83 cover "Aviso de Privacidad": " y el " fills 58 to 64, and the phrase is
        // 19 characters long.
        boldSpan.setSpan(
            privacyOnClick,
            64,
            83,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        boldSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.bluish)),
            64,
            83,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTerms.text = boldSpan
        // Without LinkMovementMethod the TextView ignores taps on the ClickableSpans.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Lazily created and scoped to this activity, so every request below goes through the same
     * view model instance.
     */
    private val vmCajaMain: CajaMainViewModel by viewModels()

    /**
     * Started only from setViewDetalleCompra, so the order summary always waits for the purchase
     * detail first. All request methods here share one pattern. SUCCESS with 200 hands non-null
     * data to a handler; any other success code, or any error except 401, opens the general error
     * screen and finishes this one. A 401 opens the session-closed screen. Other statuses are
     * ignored, and a 200 with null data leaves the screen loading.
     */
    fun multipedido() {
        vmCajaMain.multipedido().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { response -> getDataMultipedido(response) }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * First request of the screen, fired from init. Its result drives setViewDetalleCompra, which
     * chains multipedido.
     */
    fun detalleCompra() {
        vmCajaMain.detalleCompra().observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { response -> setViewDetalleCompra(response) }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }

            }
        }
    }

    /**
     * Builds a title-less dialog with the discount percentage in bold; both the close icon and the
     * acknowledge button just dismiss it.
     */
    fun showDialogPrimeraCompraCreditoSears(porcentaje: Int) {
        val dialog = Dialog(this)
        val binding = DialogPrimerCompraCreditoSearsBinding.inflate(LayoutInflater.from(this))
            .apply {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(this.root)
                tvDescuento.text = Html.fromHtml(
                    "Por ser tu primer compra con <b>Tarjeta Sanborns</b> agregamos un descuento de <b>$porcentaje%</b>",
                    Html.FROM_HTML_MODE_LEGACY
                )

                icClose.setOnClickListener {
                    dialog.dismiss()
                }

                btnEnterado.setOnClickListener {
                    dialog.dismiss()
                }

                dialog.show()
            }
    }

    /**
     * SEARS flow: the id is the order's formaDePago value, and the returned card model is rendered
     * by setFormaPago.
     */
    fun datosTarjetaSears(id: String) {
        vmCajaMain.datosTarjetaSears(id).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { data ->
                            setFormaPago(data)
                        }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Reuses the card panel: tvTerminacion shows the payment description and tvTitular shows the
     * month count. mensualidades must parse as an integer. For example "12" gives "12  meses" and
     * "1" gives "1  mes", with two spaces because the suffix already starts with one.
     */
    private fun datosTelmex(model: CajaMultipedidoModel) {
        showFormaPagoCondition()

        binding.apply {
            lyTc.visibility = View.VISIBLE
            tvTerminacion.text = model.formaDePago

            val meses = if (model.mensualidades.toInt() > 1) " meses" else " mes"
            tvTitular.text = "${model.mensualidades} $meses"
        }
    }

    /**
     * Fetches the saved card by the token from the intent. The raw body must contain data.tarjeta,
     * or getJSONObject throws.
     */
    fun datosTarjeta() {
        vmCajaMain.datosTarjetaT1(card.tokenTC).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { response ->
                            val data =
                                convertToObject(response.string()).getJSONObject("data")
                            val tarjeta = data.getJSONObject("tarjeta")
                            setFormaPagoT1(tarjeta)
                        }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }

            }
        }
    }

    /**
     * Pickup flow: the raw JSON of the branch is passed whole to setEnvioTienda.
     */
    fun datosDireccionSucursal(idDir: String) {
        vmCajaMain.datosDireccionSucursal(idDir).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { response ->
                            val data = convertToObject(response.string())
                            setEnvioTienda(data)
                        }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }

            }
        }
    }

    /**
     * Delivery flow: the typed address model goes to setEnvio.
     */
    fun datosDireccion(idDir: String) {
        vmCajaMain.datosDireccion(idDir).observe(this) {
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    when (it.code) {
                        200 -> it.data?.let { response -> setEnvio(response) }
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    when (it.code) {
                        401 -> Router.goCajaSesionClose(this)
                        else -> Router.goGeneralError(
                            this,
                            finish = true,
                            doNotClearStack = true
                        )
                    }
                }
                else -> {

                }

            }
        }
    }

    /**
     * Ends the full-screen loading state and dispatches both remaining lookups. The address choice
     * gives pickup precedence: with isClickYRecoge true, mesaRegalos is never checked. A
     * gift-registry order hides the shipping card and sets the flag forwarded at checkout.
     */
    fun getDataMultipedido(model: CajaMultipedidoModel) {
        loading?.dismiss()
        binding.lyLoading.visibility = View.GONE
        binding.lyContainer.visibility = View.VISIBLE

        /** Validamos si el pago es con tarjeta para obtener los meses sin intereses */
        if (viewComing == CAJA_VIEW_COMING_TC) {
            // Only card payments compute the interest-free label, and msi is filled only on this
            // path.
            setMensualidades(model.mensualidades)
        }

        when {
            isClickYRecoge -> {
                binding.tvNameUser.text = model.nombre
                datosDireccionSucursal(model.sucursal)
            }
            model.mesaRegalos == 1 -> {
                isFromMesaRegalos = true
                binding.cardEnvio.visibility = View.GONE
            }
            else -> {
                datosDireccion(model.idDireccion)
            }
        }

        when (viewComing) {
            CAJA_VIEW_COMING_SEARS -> datosTarjetaSears(model.formaDePago)
            CAJA_VIEW_COMING_MESUALIDADES -> {
                // Shows the last 4 digits of the credit account, for example "1234567890" becomes
                // "7890". A shorter number is shown whole.
                val digitos = model.creditoClaroshop.accountNumber.takeLast(4)
                setFormaPago(CajaDatosTarjetaModel(digitos = digitos))
            }
            CAJA_VIEW_COMING_TC -> datosTarjeta()
            CAJA_VIEW_COMING_TELMEX -> {
                datosTelmex(model)
            }
            else -> showFormaPagoCondition()
        }
    }

    /**
     * The empty check comes first so toInt is never called on "". For example "6" shows "6 meses
     * sin intereses", while "1" leaves msi empty and the label hidden. Text that is not numeric
     * would throw.
     */
    fun setMensualidades(mensualidades: String){
        if (mensualidades != "" && mensualidades.toInt() > 1) {
            msi = "$mensualidades meses sin intereses"
            binding.tvLabelTarjetaDepartamental.visibility = View.VISIBLE
            binding.tvLabelTarjetaDepartamental.text = msi
        }
    }

    fun showFormaPagoCondition() {
        binding.lyFormaPagoLoading.visibility = View.GONE
        binding.lyFormaPago.visibility = View.VISIBLE
    }

    /**
     * productsSize counts list entries, not units. One entry gives "Total (1  producto):", two
     * give "Total (2  productos):".
     */
    fun setViewDetalleCompra(model: CajaDetalleCompraModel) {
        val subtotal = model.subtotal
        val costoEnvio = model.costoEnvio
        val total = model.total
        val productsSize = model.productos.size
        val quantityProducts = if (productsSize > 1) " productos):" else " producto):"

        binding.tvSubTotal.text = Utils.numberFormat(subtotal)
        if (costoEnvio > 0) {
            binding.tvCostoEnvio.text = Utils.numberFormat(costoEnvio)
        } else {
            // A shipping cost of zero or less is shown as free.
            setEnvioGratis()
        }

        binding.tvTotalProductos.text = "Total (${productsSize} $quantityProducts"
        binding.tvTotal.text = Utils.numberFormat(total)

        createProducts(model.productos)
        // Chained here so the order summary request is only made after the detail succeeded.
        multipedido()

        if (model.descuentoCupon > 0){
            binding.tvCupon.text = Utils.numberFormat(model.descuentoCupon)
        }else{
            // A discount of zero or less shows this fixed text instead of a formatted amount.
            binding.tvCupon.text = "-$0.00"
        }
    }

    /**
     * Changes the colour and typeface for good; nothing on this screen resets them.
     */
    private fun setEnvioGratis() {
        binding.tvCostoEnvio.setTextColor(
            AppCompatResources.getColorStateList(
                binding.root.context,
                R.color.success
            )
        )
        binding.tvCostoEnvio.setTypeface(Typeface.DEFAULT_BOLD)
        binding.tvCostoEnvio.text = "GRATIS"
    }

    /**
     * Each of the four keys must be present, because JSONObject.getString throws when a key is
     * missing.
     */
    fun setEnvioTienda(obj: JSONObject) {
        binding.lyEnvioLoading.visibility = View.GONE
        binding.lyEnvioTienda.visibility = View.VISIBLE

        val direccion = obj.getString("direccion")
        val horario = obj.getString("horario")
        val nombre = obj.getString("nombre")
        val telefono = obj.getString("telefono")
        binding.tvTiendaName.text = nombre
        binding.tvDirTienda.text = direccion
        binding.tvHorarioTienda.text = horario
        binding.tvPhoneTienda.text = telefono
    }

    /**
     * Swaps the address placeholder for the filled panel. The address lines are built as "calle
     * numero, colonia, C.P. cp, ciudad, estado." with breaks after the street, the colonia and the
     * city.
     */
    fun setEnvio(model: CajaDireccionModel) {
        binding.lyEnvioLoading.visibility = View.GONE
        binding.lyEnvio.visibility = View.VISIBLE

        binding.tvName.text = model.nombre
        val estado = model.estado
        val ciudad = model.ciudad
        val colonia = model.colonia
        val calle = model.calle
        val codigoPostal = model.codigoPostal
        val numeroExterior = model.numeroExterior
        val direccion = model.direccion

        val strDir = String.format(
            "%s %s, \n%s, \nC.P. %s, %s, \n%s. ",
            calle,
            numeroExterior,
            colonia,
            codigoPostal,
            ciudad,
            estado
        )
        binding.tvDir.text = strDir
    }

    /**
     * Shared by the SEARS and MESUALIDADES flows. Only SEARS shows the holder name and brand logo,
     * and for it model.tipo must be non-null because of the !! assertion.
     */
    fun setFormaPago(model: CajaDatosTarjetaModel){
        showFormaPagoCondition()

        binding.apply {
            lyTc.visibility = View.VISIBLE
            tvTerminacion.text = "Terminación ** ****${model.digitos}"
            tvTitular.text = titleFormaPagoViewComing

            if (viewComing == CAJA_VIEW_COMING_SEARS) {
                show(tvNameTitular)
                tvNameTitular.text = "${model.nombre} ${model.apellido}"
                validateTCLogo(model.tipo!!)
            }
        }
    }

    /**
     * Obtenemos los datos de la tarjeta T1 guardada.
     *
     * @param obj Objeto de tarjeta T1
     *
     */
    fun setFormaPagoT1(obj: JSONObject) {
        // Requires expiracion_mes, expiracion_anio, terminacion, nombre and marca, because
        // getString throws without them. The billing address is optional and is parsed only when
        // present.
        showFormaPagoCondition()
        val gson: Gson = Gson()

        binding.lyTc.visibility = View.VISIBLE
        binding.tvVencimiento.visibility = View.VISIBLE

        if (obj.has("direccion")) {
            var direcciones: ModelCreditCardAddress =
                gson.fromJson(
                    obj.getJSONObject("direccion").toString(),
                    ModelCreditCardAddress::class.java
                )
            setDirTCFacturacion(direcciones)
        }

        val mes = obj.getString("expiracion_mes")
        val anio = obj.getString("expiracion_anio")
        binding.tvVencimiento.text = "Vencimiento $mes/$anio"

        val terminacion = obj.getString("terminacion")
        val nombre = obj.getString("nombre")
        binding.tvTerminacion.text = "Terminación ** ****$terminacion"
        binding.tvTitular.text = "$nombre"

        val marca = obj.getString("marca")
        // This is where tipoTC gets its value on the card path, before the user can submit a code.
        validateTCLogo(marca)
    }

    /**
     * Maps the card address fields onto the same layout used for delivery. linea3 acts as the
     * colonia, linea1 as the street and municipio as the city. Only the part of linea2 before its
     * first comma is kept; for example "12, Int 3" gives "12", and text without a comma is kept
     * whole.
     */
    fun setDirTCFacturacion(model: ModelCreditCardAddress) {
        val estado = model.estado
        val ciudad = model.ciudad
        val colonia = model.linea3
        val calle = model.linea1
        val codigoPostal = model.cp
        val direccionPartes = model.linea2.split(",")
        val numero1 = direccionPartes[0]
        val alcaldia = model.municipio

        val strDir = String.format(
            "%s %s, \n%s, \nC.P. %s, %s, \n%s. ",
            calle,
            numero1,
            colonia,
            codigoPostal,
            alcaldia,
            estado
        )
        binding.tvDirFacturacion.text = strDir
    }

    fun createProducts(productos: List<DetalleCompraProductModel>) {
        // Clearing first keeps a repeated callback from appending duplicate rows.
        binding.lyProducts.removeAllViews()

        for (item in productos) {
            val widgetProductBinding =
                WidgetCajaConfirmarProductBinding.inflate(layoutInflater)

            val urlImage = item.foto
            Glide
                .with(this)
                .load(urlImage)
                .into(widgetProductBinding.img);

            widgetProductBinding.apply {
                title.text = item.nombre
                cantidad.text = "Cantidad: ${item.cantidad}"

                val price: Double
                // For SEARS, precioAplica 2 selects the list price and any other value the sale
                // price; every other flow always shows the sale price.
                if (viewComing == CAJA_VIEW_COMING_SEARS) {
                    price = if (item.precioAplica == 2) item.precioLista else item.precioVenta

                    // Si existe meses entonces se pago con T Departamental
                    if (item.mensualidad != item.mensualidades) {
                        meses.visibility = View.VISIBLE
                        if (item.meses > 1) {
                            meses.text = "${item.meses} Pagos mensuales de ${
                                Utils.numberFormat(
                                    item.mensualidades.toDouble()
                                )
                            }"
                        } else {
                            meses.text = "Un sólo pago de ${
                                Utils.numberFormat(
                                    item.mensualidades.toDouble()
                                )
                            }"
                        }
                    }
                } else {
                    price = item.precioVenta
                }
                // Both digital markers are hidden first and then shown only for digital items, so
                // each row's state is set explicitly.
                show(lyDigital, false)
                show(tvDigital, false)
                if (item.digital){
                    show(lyDigital)
                    show(tvDigital)
                }
                this.price.text = "Precio Unitario: ${Utils.numberFormat(price, 0)}"
            }

            binding.lyProducts.addView(widgetProductBinding.root)
        }
    }

    /**
     * Opens the address screen with the change-mode constant, forwarding the current method and
     * card so that screen can come back to the same flow.
     */
    fun cambiarDir(view: View) {
        val nextView = CAJA_VIEW_COMING_CAMBIAR_DIRECCION_O_FORMA_PAGO
        Router.goDireccionesCaja(
            this,
            nextView,
            viewComing,
            card,
            0.0,
            true
        )
    }

    /**
     * Like cambiarDir, but opens the saved payment methods and also forwards isClickYRecoge.
     */
    fun cambiarFormaPago(view: View) {
        val nextView = CAJA_VIEW_COMING_CAMBIAR_DIRECCION_O_FORMA_PAGO
        Router.goCajaFormasPagoGuardadas(
            this,
            nextView,
            viewComing,
            card,
            true, isClickYRecoge
        )
    }

    /**
     * Only CAJA_VIEW_COMING_TC validates the code; every other method goes straight to the
     * thank-you page. For example, with tipoTC "amex" and input "123", the length check fails with
     * "Debe de contener 4 caracteres". An empty field fails both checks, so the length message is
     * the one left showing.
     */
    fun finalizarCompra(view: View) {
        TagueoKeys.tagueoClick(this, "confirmarp_cs")
        var nip = binding.edNip.text.toString().trim()
        var hasError = false
        if (viewComing == CAJA_VIEW_COMING_TC) {

            if (nip == "") {
                binding.edNip.requestFocus()
                binding.tvError.text = "Campo obligatorio"
                binding.tvError.visibility = View.VISIBLE
                hasError = true
            } else {
                binding.tvError.visibility = View.GONE
            }

            val minChars = if (tipoTC == "amex") 4 else 3

            if (nip.length < minChars) {
                binding.edNip.requestFocus()
                binding.tvError.text = "Debe de contener $minChars caracteres"
                binding.tvError.visibility = View.VISIBLE
                hasError = true
            } else {
                binding.tvError.visibility = View.GONE
            }
        }

        if (!hasError) {
            // The code is copied into card only when something was typed; card then travels as a
            // serializable extra.
            if (nip != "") card.cvv2 = nip
            val intent =
                Intent(this, CajaThankYouPageActivity::class.java)
            intent.putExtra("viewComing", viewComing)
            intent.putExtra("isClickYRecoge", isClickYRecoge)
            intent.putExtra("card", card)
            intent.putExtra("msi", msi)
            intent.putExtra("monthlyPayment", monthlyPayment)
            intent.putExtra("isFromMesaRegalos", isFromMesaRegalos)
            startActivity(intent)
            // Finishing removes this screen from the back stack once the purchase is handed on.
            finish()
        }
    }

    companion object {
        /*
     * Aqui definimos las constantes para mostrar la vista correcta dependiendo
     *   de la forma de pago escogida
     * */
        const val CAJA_VIEW_COMING_SEARS = 1
        /**
         * Marks the address and payment screens as opened from here to change a choice; it is
         * passed as nextView, never as this screen's own viewComing.
         */
        const val CAJA_VIEW_COMING_CAMBIAR_DIRECCION_O_FORMA_PAGO = 2
        const val CAJA_VIEW_COMING_OXXO = 3
        const val CAJA_VIEW_COMING_MONEDERO = 4
        const val CAJA_VIEW_COMING_TIENDA_DEPARTAMENTAL = 5
        const val CAJA_VIEW_COMING_TC = 6
        const val CAJA_VIEW_COMING_EDITAR_TC_SEARS = 7
        const val CAJA_VIEW_COMING_PAYPAL_FORMA_PAGO_SELECTED =
            8
        const val CAJA_VIEW_COMING_PAYPAL = 9
        const val CAJA_VIEW_COMING_MESUALIDADES = 11
        const val CAJA_VIEW_COMING_TELMEX = 13

        /**
         * These two values share the numeric range of the view constants but match no branch in
         * this file.
         */
        const val CAJA_CLICK_Y_RECOGE = 10
        const val CAJA_VIEW_COMING = 12
    }

}
