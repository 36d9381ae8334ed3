/*
 * Shows the user's credit account summary and routes to the overdue-credit screen when the account
 * requires it. Each onResume requests the credit resume through the injected credit utilities. The
 * first returned account then drives the screen: its numbers are stored in preferences, newAccount
 * selects the layout, and the limit and balance choose one of three message states. The last-seen
 * products request runs only from the normal-screen branches and fills jsonLastSeen and
 * sizeColorAvailable, which the add-to-cart button reads later. The click handlers read
 * modelCreditUtils, so most of them do nothing until a resume has arrived.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ContainerCreditoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.functionsMain.MainFunctions
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.interfaces.InterfaceItems
import com.melvirel.claroshop.models.ItemProductModel
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.miCuenta.historial.HistorialUltimoVistoViewModel
import com.melvirel.claroshop.ui.miCuenta.wishlist.WishListViewModel
import com.melvirel.claroshop.utils.BottomSheetAccountCredit
import com.melvirel.claroshop.utils.CustomSnack
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.creditUtils.ICreditUtils
import com.melvirel.claroshop.utils.emarsys.adapters.EmarsysProductAdapter
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoActivity: Hilt_CreditoActivity(), InterfaceBottomSheetDialog, InterfaceDialog.InterfaceDialogSimple, InterfaceItems {

    @Inject
    lateinit var creditUtils: ICreditUtils
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private val vmUltimoVisto: HistorialUltimoVistoViewModel by viewModels()
    private val vmWish: WishListViewModel by viewModels()
    private val vmChatClara: ChatClaraViewModel by viewModels()
    private val binding: ContainerCreditoBinding by lazy { ContainerCreditoBinding.inflate(layoutInflater) }
    /**
     * Stays 20 unless the launching intent carries another value. The value 21 makes back close
     * this screen. The value is also forwarded to CreditoVencidoActivity.
     */
    private var viewComing = 20
    /**
     * A new sheet is built on every showAccountInfo call. The field only keeps the latest one.
     */
    private var bottomSheetAccountInfo: BottomSheetAccountCredit? = null
    /**
     * Holds the first account of the latest resume. It is null until getResumeCredit succeeds with
     * a non-empty list.
     */
    private var modelCreditUtils: ModelCreditUtils? = null
    private lateinit var loading: Dialog
    /**
     * A single object whose keys initInfoAccount overwrites on every resume, so the account sheet
     * always reads the latest values.
     */
    private val jsonInfoAccount = JSONObject()
    /**
     * Holds only idProducto. It is replaced from the first last-seen item each time that response
     * arrives.
     */
    private var jsonLastSeen = JSONObject()
    /**
     * True when the first last-seen product has a non-empty size_color array. A missing array
     * counts as zero length and gives false.
     */
    private var sizeColorAvailable = false
    private lateinit var customSnack: CustomSnack
    companion object {
        /**
         * Passed as the dialog type in addCarrito and matched again in clickViewDialog to open the
         * product detail.
         */
        const val DIALOG_ADD = 2
        const val MESSAGE_WHASTAPP_CREDIT = "Necesito ayuda con mi crédito"
        const val MESSAGE_WHASTAPP_CREDIT_REEMBOLSO = "Solicitar reembolso"
    }

    /**
     * Chosen by setMessageCredit as the refund or general help text. The first paused branch does
     * not set it, so the field keeps its earlier value or "".
     */
    private var MESSAGE_WHASTAPP: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first, because the Hilt base class injects preferencesManager
        // and creditUtils there and initUi uses them right after.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        // initUi creates the loading dialog before onResume calls getResumeCredit, which shows
        // that lateinit dialog.
        initUi()
        initListeners()
    }

    private fun getExtras() {
        try {
            // A missing extra yields the default 20.
            viewComing = intent.getIntExtra("viewComing", 20)
        } catch (e: java.lang.Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    fun initUi() {
        initBottomMenu()
        loading = Dialogos.showLoadingCredit(this@CreditoActivity)
        customSnack = CustomSnack(this, binding.root)
    }

    fun initBottomMenu() {
        BottomBarAction(this@CreditoActivity, 2, binding.lyBottomMenu.menuLy, preferencesManager).init()
    }

    private fun initListeners() {
        binding.lyReal.vLastSeen.verHistorial.setOnClickListener {
            TagueoKeys.tagueoClick(this@CreditoActivity, "ec_ccs_1_4")
            Router.goHistorialUltimoVisto(this@CreditoActivity)
        }

        binding.lyReal.imvCopyText.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_6_2")
            val clipboard = binding.root.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", modelCreditUtils?.accountNumber)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(binding.root.context, "ID copiado", Toast.LENGTH_SHORT).show()
        }

        binding.lyReal.imvBackCredit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // The enabled callback replaces the default back behaviour. The back icon above also goes
        // through the dispatcher, so both paths reach this handler.
        onBackPressedDispatcher.addCallback(this@CreditoActivity, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Only 21 simply closes the screen and returns to the caller. Any other value,
                // including the default 20, opens home instead.
                if (viewComing == 21) {
                    finish()
                } else {
                    Router.goHome(this@CreditoActivity, true, true)
                }
            }
        })
    }

    private fun ultimoVisto() {
        // Each call adds a new observer bound to this activity's lifecycle. Loading and error
        // statuses are ignored, so on failure nothing in this section changes.
        vmUltimoVisto.getLastSeen().observe(this) {
            when(it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    it.data?.let { response ->
                        val json = response.string().convertToObject()
                        createUiUltimoVisto(json)
                    }
                }
                else -> {}
            }
        }
    }

    private fun createUiUltimoVisto(obj: JSONObject) {
        val gson = Gson()
        val list = mutableListOf<ItemProductModel>()
        // getJSONArray sits outside the try, so a response without "data" throws out of this
        // method instead of reaching the catch below.
        val dataArray = obj.getJSONArray("data")
        try {
            // The newest viewed product is the one that the account's "Agregar al carrito" adds.
            dataArray.optJSONObject(0)?.let {
                jsonLastSeen = JSONObject().put("idProducto", it.getString("id"))
                // Example: size_color with 2 entries gives 2 > 0, so true. An absent or empty
                // array gives false.
                sizeColorAvailable = (it.optJSONArray("size_color")?.length() ?: 0) > 0
                UtilsFunctions.show(binding.lyReal.root.findViewById(R.id.btnAddCarrito))
            }
            // The carousel needs more than three items. With 3 items, the first still feeds the
            // add button but the list stays hidden. With 4 items, all 4 are shown.
            if (dataArray.length() > 3) {
                val emarsysAdapter = EmarsysProductAdapter(this, this)
                binding.lyReal.vLastSeen.recyclerView.adapter = emarsysAdapter
                for (i in 0 until dataArray.length()) {
                    val json = dataArray.getJSONObject(i).toString()
                    val dataProduct = gson.fromJson(json, ItemProductModel::class.java)
                    dataProduct.typeView = 17
                    list.add(dataProduct)
                }
                emarsysAdapter.dataChange(list)
                UtilsFunctions.show(binding.lyReal.vLastSeen.root)
            }
        } catch (ex: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
            UtilsFunctions.show(binding.lyReal.vLastSeen.root, false)
        }
    }

    private fun getResumeCredit() {
        val cardending = preferencesManager.getStringPrefVal("card_ending")
        val noInternet = preferencesManager.getStringPrefVal("no_internet")
        // Called on every onResume, so returning to this screen refetches the resume. LOADING
        // shows the dialog and both outcomes dismiss it.
        creditUtils.getCreditResume(cardending, noInternet).observe(this) {
            when(it.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    it.data?.let { data ->
                        loadResumeCredit(data)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    // The error JSON may carry a codMen message. showDialogErrorNotification falls
                    // back to generic text otherwise.
                    showDialogErrorNotification(it.error)
                }
                else -> {}
            }
        }
    }

    fun loadResumeCredit(data: List<ModelCreditUtils>) {
        try {
            // An empty list leaves the screen and preferences untouched.
            if (!data.isNullOrEmpty()) {
                modelCreditUtils = data[0]
                data[0]?.let {
                    preferencesManager.setStringPrefVal("account_number", it.accountNumber ?: "")
                    // An empty card list stores "". A null cardList leaves the previous
                    // card_number preference as it was.
                    it.cardList?.let { cards ->
                        preferencesManager.setStringPrefVal("card_number", cards.firstOrNull()?.cardNumber ?: "")
                    }
                }
                // The steps run in order on this instance even after validateCuentaNueva has
                // started CreditoVencidoActivity and called finish.
                setIdCredito(data[0])
                validateCuentaNueva(data[0])
                initInfoAccount(data[0])
                setMessageCredit(data[0])
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    private fun setMessageCredit(model: ModelCreditUtils) {
        binding.lyReal.lyWidgetCreditMessage.tvNameUser.text = "Hola ${preferencesManager.getStringPrefVal("name")}"
        val texto = "¡Gracias por ser parte de [image] !"
        val spannable = SpannableString(texto)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_claroshop_2)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)
        // The literal always contains the placeholder, so start is found. The logo span then draws
        // over the seven "[image]" characters instead of the text.
        val start = texto.indexOf("[image]")
        val end = start + "[image]".length
        if (start != -1) {
            spannable.setSpan(imageSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.lyReal.lyWidgetCreditMessage.tvGracias.text = spannable

        // The branches are checked in order and the first match wins. Example: limit 0, cutting
        // balance 0 and billed balance 0 give the paused text. Limit 1.0 with 250.0 available
        // gives the refund text. A limit of 5000 falls to the normal state.
        when {
            // Credit paused with no limit and no balance
            UtilsFunctions.orZero(model.creditLimit) == 0.0
                    && UtilsFunctions.orZero(model.newBalanceCutting) == 0.0
                    && UtilsFunctions.orZero(model.saldoFacturado) == 0.0 -> {
                binding.lyReal.lyWidgetCreditMessage.tvMessage.text =
                    Utils.toHtmlSpan("Gracias por tu confianza en Claroshop. Hemos <b>pausado la opción de " +
                                "Crédito ClaroShop</b> durante una revisión de nuestros servicios. " +
                                "Valoramos tu comprensión y seguimos dedicados a ofrecerte una <b>excelente selección de " +
                                "productos y métodos de pago,</b> incluyendo tarjetas de crédito, débito y PayPal.<br><br>Consideraremos " +
                                "la posibilidad de reanudar este servicio en el futuro.")
                UtilsFunctions.show(binding.lyReal.lyWidgetCreditInfo.tvDatePayLimit, false)
                // In the paused state, the cutting date is filled only for accounts whose
                // newAccount is 1.
                if (model.newAccount == 1) {
                    setCorte(model)
                }
            }
            // Credit paused with a balance in favour: refund requested through WhatsApp
            UtilsFunctions.orZero(model.creditLimit) == 1.0 &&
                    UtilsFunctions.orZero(model.creditAvailable) > 0.0 -> {
                binding.lyReal.lyWidgetCreditMessage.tvMessage.text = Utils.toHtmlSpan("En Claroshop valoramos profundamente tu " +
                        "fidelidad. Hemos pausado temporalmente el Crédito ClaroShop y observamos que tienes un saldo a favor. " +
                        "<b>Si deseas un reembolso, por favor contáctanos vía WhatsApp</b>.<br><br>Seguimos comprometidos con ofrecerte <b>" +
                        "excelentes productos y diversos métodos</b> de pago como tarjeta de crédito o débito, PayPal, entre otras.")
                UtilsFunctions.show(binding.lyReal.lyWidgetCreditMessage.cvWhatsappCreditMessage)
                UtilsFunctions.show(binding.lyReal.lyWidgetCreditInfo.tvDatePayLimit, false)
                MESSAGE_WHASTAPP = MESSAGE_WHASTAPP_CREDIT_REEMBOLSO
                setCorte(model)
            }
            else -> {
                // The normal state hides the message widget and shows the general WhatsApp card,
                // the product area and the pay-limit date instead.
                UtilsFunctions.show(binding.lyReal.lyWidgetCreditMessage.root, false)
                UtilsFunctions.show(binding.lyReal.cvWhatsapp.root)
                UtilsFunctions.show(binding.lyReal.lyProducto)
                UtilsFunctions.show(binding.lyReal.lyWidgetCreditInfo.tvDatePayLimit)
                MESSAGE_WHASTAPP = MESSAGE_WHASTAPP_CREDIT
                setCorte(model)
            }
        }
    }

    private fun initInfoAccount(modelCreditUtils: ModelCreditUtils?) {
        jsonInfoAccount.put("creditoID", modelCreditUtils?.accountNumber)
        // Each name part is lowercased with only its first letter raised, so "MARIA" and "LOPEZ"
        // give "Maria Lopez". A null part appears in the text as "null".
        jsonInfoAccount.put("name", "${modelCreditUtils?.name?.lowercase()?.replaceFirstChar { it.uppercase() }} ${modelCreditUtils?.paternal?.lowercase()?.replaceFirstChar { it.uppercase() }}")
        jsonInfoAccount.put("endPhone", modelCreditUtils?.telefono.toString())
    }

    fun setIdCredito(model: ModelCreditUtils) {
        preferencesManager.setBooleanPrefVal("haveCreditCS", true)
        // The available amount goes to the credit utilities while the limit is written to
        // preferences.
        creditUtils.setCreditAvailable(UtilsFunctions.orZero(model.creditAvailable))
        preferencesManager.setDoublePrefVal("credit_imit", UtilsFunctions.orZero(model.creditLimit))
        // The available amount is shown with two decimals through Utils.numberFormat.
        binding.lyReal.tvCreditAvailable.text =
            Utils.numberFormat(UtilsFunctions.orZero(model.creditAvailable), 2)
    }

    fun setCorte(model: ModelCreditUtils) {
        // The last four characters are read as two-digit month then two-digit day. Example: a
        // value ending "0315" gives month 3 and day "15", shown as "15" followed by two spaces and
        // Utils.getMonthString(3).
        val fechaCorte: String? = model.payDayLimit?.takeLast(4)
        val fechaLimitePago: String? = model.payDate?.takeLast(4)
        // Both dates must yield four characters. A null date, or one shorter than four, leaves the
        // widget untouched.
        if (fechaCorte?.length == 4 && fechaLimitePago?.length == 4) {
            val mesCorte = fechaCorte.take(2).toInt()
            val mesCorteTextFront = Utils.getMonthString(mesCorte)
            // Whether the info widget is visible is decided here, from the pay-limit date, before
            // the cutting day text is set.
            verifyShowNextCuttingWidget(model)
            val diaCorte = fechaCorte.takeLast(2)
            binding.lyReal.lyWidgetCreditInfo.tvDateCutting.text = diaCorte + "  " + mesCorteTextFront
            val mesLimitePago = fechaLimitePago.take(2).toInt()
            val mesLimitePagoTextFront = Utils.getMonthString(mesLimitePago)
        }
    }

    fun validateCuentaNueva(model: ModelCreditUtils) {
        // newAccount 0 shows the new-account layout and 1 checks the balance. Any other value
        // shows neither layout.
        when(model.newAccount) {
            0 -> {
                cuentaNueva()
            }
            1 -> {
                cuentaConMovimientos(model)
            }
            else -> {}
        }
    }

    fun cuentaNueva() {
        TagueoKeys.tagueoScreen(this@CreditoActivity, "ec_ccs_1")
        ultimoVisto()
        UtilsFunctions.show(binding.lyReal.root, true)
        UtilsFunctions.show(binding.lyReal.cvCreditInfo)
        binding.lyReal.tvNumCredito.text = Html.fromHtml("ID crédito: <b>${modelCreditUtils?.accountNumber}</b>", Html.FROM_HTML_MODE_LEGACY)
        // New accounts get no action buttons, only the credit info card and ID.
        UtilsFunctions.show(binding.lyReal.lyActions.root, false)
    }

    fun cuentaConMovimientos(model: ModelCreditUtils) {
        // The screen stays here only when newType is 0 and the cutting balance is at most zero.
        // For example, newType 0 with a balance of 120.5 opens the overdue screen.
        if (model.newType == 0 && UtilsFunctions.orZero(model.newBalanceCutting) <= 0.0) {
            TagueoKeys.tagueoScreen(this@CreditoActivity, "ec_ccs_1")
            UtilsFunctions.show(binding.lyReal.root, true)
            ultimoVisto()
        } else {
            goCreditVencido(model)
        }
    }

    private fun goCreditVencido(model: ModelCreditUtils) {
        val i = Intent(this@CreditoActivity, CreditoVencidoActivity::class.java)
        // The whole model is passed, which putExtra accepts only because ModelCreditUtils is
        // Serializable or Parcelable. viewComing travels along with it.
        i.putExtra("creditResume", model)
        i.putExtra("viewComing", viewComing)
        startActivity(i)
        // finish removes this screen, so leaving the overdue screen does not return here.
        finish()
    }

    fun addCarrito(view: View) {
        TagueoKeys.tagueoClick(this@CreditoActivity, "ec_ccs_1_3")
        // With size or colour options, the user is asked to open the product detail. Choosing "Si"
        // reaches clickViewDialog with DIALOG_ADD and jsonLastSeen.
        if (sizeColorAvailable) {
            Dialogos.showGeneralDialog(context = this@CreditoActivity,
                title = "",
                message = "Necesitas seleccionar un color/talla, ¿Quieres ir a detalle del producto para seleccionarlo?",
                btn_positive = "Si",
                btn_negative = "Cancelar",
                type = DIALOG_ADD,
                listener = this@CreditoActivity,
                obj = jsonLastSeen)
        } else {
            val productId = jsonLastSeen.getString("idProducto")
            val obj = MainFunctions.getObjectCarritoAdd(productId, "0", 0, preferencesManager)
            vmWish.addToCart(obj).observe(this) {
                when(it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        // Only a 201 code opens the cart. Any other success code just closes the
                        // loading dialog.
                        if (it.code == 201) {
                            Router.goCarrito(this@CreditoActivity)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        showError()
                    }
                    else -> {}
                }
            }
        }
    }

    fun goToStatementAccount(view: View) {
        // Statement, movements and payment navigation all wait for a loaded account and are no-ops
        // before that.
        modelCreditUtils?.let { RouterCredito.goToAccountStatements(this@CreditoActivity, 0, it) }
    }

    fun goToMovements(view: View) {
        modelCreditUtils?.let {
            RouterCredito.goToReumenCredito(this@CreditoActivity, modelCreditUtils = it)
        }
    }

    fun openHelpWeb(view: View) {
        Router.goWebviewLanding(this@CreditoActivity, "https://www.tienda.example/c/preguntas-frecuentes/", false, 0, "preguntas frecuentes")
    }

    fun openWhatsApp(view: View) {
        val contactoWhats = preferencesManager.getStringPrefVal("contacto_whats")
        // A missing or empty contact preference makes the tap do nothing.
        if (!contactoWhats.isNullOrEmpty()) {
            Utils.showWhatAppGeneric(this@CreditoActivity,
                preferencesManager.getStringPrefVal("contacto_whats"),
                MESSAGE_WHASTAPP)
        }
    }

    fun showAccountInfo(view: View) {
        // Any null in the chain, or an empty card list throwing IndexOutOfBounds, falls back to an
        // empty card number.
        val cardNumber = try { modelCreditUtils?.cardList?.get(0)?.cardNumber!! } catch (e: Throwable) {""}
        // The sheet receives the same jsonInfoAccount object that initInfoAccount fills on each
        // resume.
        bottomSheetAccountInfo = BottomSheetAccountCredit(this@CreditoActivity, jsonInfoAccount, cardNumber)
        bottomSheetAccountInfo?.show(supportFragmentManager, "BOTTOM_INFO_ACCOUNT")
    }

    fun pagar(view: View) {
        modelCreditUtils?.let {  RouterCredito.goSeleccionarMontoPagar(this@CreditoActivity, it) }
    }

    private fun showDialogErrorNotification(data: JSONObject?) {
        // The server's codMen is used when present. A missing key or a failed read gives the
        // generic apology, and a failure is also logged.
        val message = try {
            if (data?.has("codMen") == true) {
                data.getString("codMen")
            } else "Lamentamos el inconveniente, por favor inténtalo más tarde."
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            "Lamentamos el inconveniente, por favor inténtalo más tarde."
        }
        Dialogos.showDialogErrorFull(this, "", "Inténtalo más tarde", message)
    }

    // Shows the cutting-date widget only while the pay limit date is still valid
    private fun verifyShowNextCuttingWidget(model: ModelCreditUtils?) {
        val formatoActual = "yyyy-MM-dd"
        // The last six characters are split into three pairs and reassembled in reverse with
        // dashes. For example, "240315" becomes "15-03-24", and Utils.converDateFormat must return
        // a string that parses as yyyy-MM-dd.
        val conDiaDelMes = model?.payDayLimit?.takeLast(6).toString()?.chunked(2)
        val fechaPagoLimite = (Utils.converDateFormat("${conDiaDelMes?.get(2)}-${conDiaDelMes?.get(1)}-${conDiaDelMes?.get(0)}")).toString()
        val objFechaTentativa = SimpleDateFormat(formatoActual).parse(fechaPagoLimite)
        // Utils.verifyDateValid compares the parsed limit time with the current time and decides
        // whether the widget stays visible.
        if (Utils.verifyDateValid(objFechaTentativa.time, System.currentTimeMillis())) {
            UtilsFunctions.show(binding.lyReal.lyWidgetCreditInfo.root)
        } else {
            UtilsFunctions.show(binding.lyReal.lyWidgetCreditInfo.root, false)
        }
    }

    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        // The dialog closes for every button before the button value is checked.
        dialog.dismiss()
        when (view) {
            // Only button value 1 acts. Any other value simply closes the dialog.
            1 -> {
                when (type) {
                    DIALOG_ADD -> {
                        val productId = obj.getString("idProducto")
                        Router.goDetalle(this@CreditoActivity, productId)
                    }
                }
            }
        }
    }

    fun showError() {
        customSnack.showMessage(
            msg = "Inténtalo más tarde",
            0
        )
    }

    override fun onResume() {
        super.onResume()
        // The resume is refetched on every resume, including the first one right after onCreate.
        getResumeCredit()
    }

    /**
     * Item callbacks are accepted and ignored.
     */
    override fun itemClick(action: String, json: JSONObject) {
    }


}
