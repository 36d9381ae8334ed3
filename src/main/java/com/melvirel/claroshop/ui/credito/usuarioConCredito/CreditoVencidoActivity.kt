/*
 * Shows the credit summary screen for an account that is due or overdue, built from a
 * ModelCreditUtils passed in the Intent. onCreate reads the extras, builds a minimum-payment
 * request, fills the amounts and dates, then styles the header and messages by the credit's
 * newType. Order matters: getExtras sets modelCredit, which initModelPayment and setDatas read,
 * and setDatas fills dateCuttingSplit, which every setupTypeN indexes. The buttons hand
 * modelCredit or modelPaymentCredit to RouterCredito, and the back action either finishes or goes
 * home depending on the viewComing extra.
 */
package com.melvirel.claroshop.ui.credito.usuarioConCredito

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivityCreditoVencidoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.functionsMain.BottomBarAction
import com.melvirel.claroshop.interfaces.InterfaceBottomSheetDialog
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ModelCreditoAccountData
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentPlan
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.chatClara.viewmodel.ChatClaraViewModel
import com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto.SeleccionarMontoPagarActivity
import com.melvirel.claroshop.utils.BottomSheetAccountCredit
import com.melvirel.claroshop.utils.BottomSheetInfoCredit
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject
import java.text.SimpleDateFormat
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class CreditoVencidoActivity : Hilt_CreditoVencidoActivity(), InterfaceBottomSheetDialog {
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    /**
     * Null until getExtras succeeds; every reader uses a safe call, so a missing extra leaves
     * amounts at the orZero value and skips the navigation that needs it.
     */
    var modelCredit: ModelCreditUtils? = null
    /**
     * Starts as an empty payment and is replaced in initModelPayment; pagarDirecto and
     * goToCreditoTarjetas use the replaced value.
     */
    var modelPaymentCredit = ModelCreditoPayment()
    /**
     * Filled by setDatas from the last six characters of payDate and split into three
     * two-character pieces: index 1 is read as the month number and index 2 as the day.
     */
    var dateCutting: String = ""
    var dateCuttingSplit: List<String> = listOf()
    var dateLimit: String = ""
    var dateLimitSplit: List<String> = listOf()
    /**
     * Default used when the Intent has no viewComing extra; the back handler finishes only for 21
     * and sends every other value, this default included, to home.
     */
    private var viewComing: Int = 20
    private val vmChatClara: ChatClaraViewModel by viewModels()
    /**
     * Inflated on first access, which is the setContentView call in onCreate, so views exist
     * before any setup step touches them.
     */
    private val binding: ActivityCreditoVencidoBinding by lazy {
        ActivityCreditoVencidoBinding.inflate(layoutInflater)
    }
    private var bottomSheetAccountInfo: BottomSheetAccountCredit? = null
    private var bottomSheetInfoCreditAvailable: BottomSheetInfoCredit? = null
    /**
     * Built by initInfoAccount and handed to the account bottom sheet in showAccountInfo.
     */
    private val jsonInfoAccount = JSONObject()
    private val jsonInfoCredit = JSONObject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(this, "ec_ccs_2")
        // Must run first: the steps below read modelCredit and would fall back to zero amounts and
        // empty dates without it.
        getExtras()
        initModelPayment()
        // Runs after initModelPayment but does not depend on it; it is the step that fills the
        // date fields the type setups read.
        setupView()
        initListeners()
    }

    private fun getExtras() {
        try {
            viewComing = intent.getIntExtra("viewComing", 20)
            // Android 13 and later use the typed getSerializableExtra; older versions cast the
            // untyped result, and that cast throws when the extra is absent, which the catch
            // records and which also skips initInfoAccount.
            modelCredit =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { intent.getSerializableExtra("creditResume", ModelCreditUtils::class.java) } else { @Suppress("DEPRECATION") intent.getSerializableExtra("creditResume") as ModelCreditUtils }
            initInfoAccount()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initInfoAccount() {
        jsonInfoAccount.put("creditoID", modelCredit?.accountNumber)
        // Each part is lowercased and its first letter uppercased, so an all-caps given name and
        // surname become title case joined by a space.
        jsonInfoAccount.put(
            "name",
            "${modelCredit?.name?.lowercase()?.replaceFirstChar { letra -> letra.uppercase() }} ${modelCredit?.paternal?.lowercase()?.replaceFirstChar { letra -> letra.uppercase() }}",
        )
        jsonInfoAccount.put("endPhone", modelCredit?.telefono.toString())
    }

    private fun initModelPayment() {
        // A single plan whose amount is the credit's minimum to pay; pagarDirecto later reads
        // entry 0 of this list, so the list must keep at least one entry.
        val modelPaymentPlan = ArrayList<ModelCreditoPaymentPlan>()
        modelPaymentPlan.add(
            ModelCreditoPaymentPlan(
                0, 0,  UtilsFunctions.orZero(modelCredit?.minToPay)
            )
        )
        val modelAccountData = ModelCreditoAccountData(
            preferencesManager.getStringPrefVal("account_number"),
            preferencesManager.getStringPrefVal("card_number"),
            SeleccionarMontoPagarActivity.TERMINAL_PAGO_REQUERIDO,
            modelPaymentPlan
        )
        modelPaymentCredit = ModelCreditoPayment(
            modelAccountData,
            "",
            "",
            ""
        )
    }

    private fun setupView() {
        // setDatas has to come before the type dispatch because each setupTypeN reads
        // dateCuttingSplit[1] and [2].
        initBottomMenu()
        setDatas()
        binding.run{
            // If setDatas failed, dateCuttingSplit may be too short and the setup throws; the
            // catch records it, and the colors and messages set before the failing line remain.
            try {
                // A null newType or one outside 0 to 5 matches no branch, leaving the layout's
                // default look.
                when (modelCredit?.newType) {
                    0 -> setupType0()
                    1 -> setupType1()
                    2 -> setupType2()
                    3 -> setupType3()
                    4 -> setupType4()
                    5 -> setupType5()
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }

    private fun initListeners() = binding.run{
        btnPay.setOnClickListener {
            TagueoKeys.tagueoClick(this@CreditoVencidoActivity, "ec_ccs_2_2")
            pagarDirecto()
        }

        // Passes true to the amount screen, unlike selectAmount, which uses that call's default.
        btnPayAdvance.setOnClickListener {
            modelCredit?.let{cm ->
                RouterCredito.goSeleccionarMontoPagar(
                    this@CreditoVencidoActivity,
                    cm,
                    true
                )
            }

        }

        imvInfoCredit.setOnClickListener{
            TagueoKeys.tagueoClick(this@CreditoVencidoActivity, "ec_ccs_2_7")
            showCreditAvailableInfo()
        }

        // Routes through the dispatcher so the header back icon takes the same path as the system
        // back gesture.
        imvBackCredit.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        onBackPressedDispatcher.addCallback(
            this@CreditoVencidoActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // 21 returns to whatever opened this screen; any other value opens home
                    // instead.
                    when (viewComing) {
                        21 -> finish()
                        else -> Router.goHome(this@CreditoVencidoActivity, true, true)
                    }
                }
            },
        )
    }

    fun initBottomMenu() {
        val menuBottom = binding.lyBottomMenu
        val bottomBarAction =
            BottomBarAction(this, 2, menuBottom.menuLy, preferencesManager)
        bottomBarAction.init()
    }

    private fun setupType0(){
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.main, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.main))
        val minimoAPagar = UtilsFunctions.orZero(modelCredit?.minToPay)
        val baseCutoff = UtilsFunctions.orZero(modelCredit?.newBalanceCutting)
        // The payment warning card replaces the current-status card only when both the balance at
        // cutting and the minimum to pay are above zero; if either is zero or missing, the
        // current-status card is shown.
        if (baseCutoff > 0.00 && minimoAPagar > 0.0) {
            UtilsFunctions.show(binding.cvPaymentWarning)
            UtilsFunctions.show(binding.cvCorriente, false)
        }else{
            UtilsFunctions.show(binding.cvPaymentWarning, false)
            UtilsFunctions.show(binding.cvCorriente)
        }
        UtilsFunctions.show(binding.tvLimitPayMessage, false)
        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago antes del <b>${dateCuttingSplit[2]} $month</b>", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupType1(){
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.reddish_orange, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.warning_orange))
        var mensaje =  modelCredit?.newMessage.toString().lowercase()
        //Mensaje
        UtilsFunctions.show(binding.tvLimitPayMessage, true)
        // Guards substring on an empty message; a message such as "PAGA HOY" becomes "paga hoy"
        // and then "Paga hoy".
        if (mensaje.isNotEmpty()) {
            mensaje = mensaje.substring(0, 1).uppercase() + mensaje.substring(1)
        }
        binding.tvLimitPayMessage.text = mensaje
        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago antes del <b>${dateCuttingSplit[2]} $month</b>",Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupType2(){
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.reddish_orange, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.warning_orange))
        UtilsFunctions.show(binding.tvLimitPayMessage, true)
        // Fixed text, unlike type 1, which shows the server's newMessage.
        binding.tvLimitPayMessage.text = Html.fromHtml("Tu fecha límite de pago es <b>HOY</b><br>Paga ahora para evitar recargos</br>", Html.FROM_HTML_MODE_LEGACY)
        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago antes del <b>${dateCuttingSplit[2]} $month</b>", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupType3(){
        // Types 3 to 5 share the expired color, and their messages gain a bordered background with
        // a warning icon on the left.
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.credit_expired, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.credit_expired))

        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago vencido el <b>${dateCuttingSplit[2]} $month</b>", Html.FROM_HTML_MODE_LEGACY)
        binding.tvLimitPayMessage.background = ResourcesCompat.getDrawable(resources, R.drawable.border_semi_rounded, null)
        binding.tvLimitPayMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_hexagonal, 0, 0, 0)
        UtilsFunctions.show(binding.tvLimitPayMessage, true)
        binding.tvLimitPayMessage.text = Html.fromHtml("Paga ahora y evita que aumenten los cargos", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupType4(){
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.credit_expired, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.credit_expired))

        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago vencido el <b>${dateCuttingSplit[2]} $month</b>", Html.FROM_HTML_MODE_LEGACY)
        // Type 4 still sets the date text but hides the view, unlike type 3, which keeps it
        // visible.
        UtilsFunctions.show(binding.tvLimitDate, false)
        binding.tvLimitPayMessage.background = ResourcesCompat.getDrawable(resources, R.drawable.border_semi_rounded, null)
        binding.tvLimitPayMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_hexagonal, 0, 0, 0)
        UtilsFunctions.show(binding.tvLimitPayMessage, true)
        binding.tvLimitPayMessage.text = Html.fromHtml("<b>¡Urgente!</b> Realiza tu pago para seguir utilizando tu crédito", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setupType5(){
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.credit_expired, null)
        binding.lyHeader.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.credit_expired))
        // Type 5 additionally hides the available-credit card and the next-cutting widget, leaving
        // only the amount due and the urgent message.
        UtilsFunctions.show(binding.cvCreditAvailable, false)
        UtilsFunctions.show(binding.lyWidgetCreditInfo.root, false)
        val month = Utils.getMonthString(dateCuttingSplit[1].toInt()).uppercase()
        binding.tvLimitDate.text = Html.fromHtml("Pago vencido el <b>${dateCuttingSplit[2]} $month</b>", Html.FROM_HTML_MODE_LEGACY)
        UtilsFunctions.show(binding.tvLimitDate, false)
        binding.tvLimitPayMessage.background = ResourcesCompat.getDrawable(resources, R.drawable.border_semi_rounded, null)
        binding.tvLimitPayMessage.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_hexagonal, 0, 0, 0)
        UtilsFunctions.show(binding.tvLimitPayMessage, true)
        binding.tvLimitPayMessage.text = Html.fromHtml("<b>¡Urgente!</b> Realiza tu pago", Html.FROM_HTML_MODE_LEGACY)
    }

    private fun setDatas() = binding.run {
        try {
            tvMountToPay.text = Utils.numberFormat(UtilsFunctions.orZero(modelCredit?.minToPay), 2)
            // A credit limit of zero or less hides the available-credit card rather than showing a
            // zero balance.
            if (UtilsFunctions.orZero(modelCredit?.creditLimit) > 0) {
                tvCreditAvailable.text = Utils.numberFormat(UtilsFunctions.orZero(modelCredit?.creditAvailable), 2)
                tvCreditLimit.text = "de ${Utils.numberFormat( UtilsFunctions.orZero(modelCredit?.creditLimit), 2)}"
            } else {
                UtilsFunctions.show(cvCreditAvailable, false)
            }


            // If payDate is null, toString gives "null", which splits into two pieces; the later
            // [2] index then throws into the catch below.
            dateCutting = modelCredit?.payDate?.takeLast(6).toString()
            dateCuttingSplit = dateCutting.chunked(2)
            dateLimit = modelCredit?.payDayLimit?.takeLast(6).toString()
            dateLimitSplit = dateLimit.chunked(2)

            // Reorders the pieces as index 2, index 1, index 0 with dashes before
            // Utils.converDateFormat; its result must match the yyyy-MM-dd pattern parsed in
            // verifyShowNextCuttingWidget.
            val dateLimitFormat ="${dateLimitSplit[2]}-${dateLimitSplit[1]}-${dateLimitSplit[0]}"
            val dateReconverted = Utils.converDateFormat(dateLimitFormat).toString()
            // A parse failure here throws into the catch, so the widget's date text below is then
            // never set.
            verifyShowNextCuttingWidget(dateReconverted)

            val month = Utils.getMonthString(dateLimitSplit[1].toInt()).uppercase()
            binding.lyWidgetCreditInfo.tvDateCutting.text = "${dateLimitSplit[2]} $month"
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            // Adds both raw date fields to the report so the string that failed to split or parse
            // can be seen.
            sendLogFirebase("fecha_corte ${modelCredit?.realDateInvoice}, fecha_limite ${modelCredit?.payDayLimit}")
            e.printStackTrace()
        }
    }

    private fun verifyShowNextCuttingWidget(dateInput: String){
        // Built without an explicit locale, so parsing uses the device default; input that doesn't
        // fit the pattern throws ParseException to the caller.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val dateObject = dateFormat.parse(dateInput)

        val dateMillSeconds = dateObject!!.time
        val currentDate = System.currentTimeMillis()
        // Utils.verifyDateValid compares the limit date against the current time and alone decides
        // whether the next-cutting widget is visible.
        val isDateEnable = Utils.verifyDateValid(dateMillSeconds, currentDate)
        if(isDateEnable){
            UtilsFunctions.show(binding.lyWidgetCreditInfo.root)
        }else{
            UtilsFunctions.show(binding.lyWidgetCreditInfo.root, false)
        }
    }

    /**
     * The unused View parameter gives this method the signature Android's XML onClick attribute
     * needs; the other public methods taking a View follow the same form.
     */
    fun selectAmount(view: View) {
        modelCredit?.let{
            TagueoKeys.tagueoClick(this, "ec_ccs_2_3")
            RouterCredito.goSeleccionarMontoPagar(this, it)
        }
    }

    private fun pagarDirecto() {
        // Reads the single plan built in initModelPayment, so its amount is the minimum to pay or
        // the orZero value.
        val montoAPagar = modelPaymentCredit.account_data.payment_plans[0].amount
        // Amounts below 1.0, including zero when minToPay was missing, stop with an error dialog
        // instead of opening the card payment screen.
        when (montoAPagar >= 1.0) {
            true -> {
                goToCreditoTarjetas()
            }
            false -> {
                Dialogos.showError(
                    this,
                    "¡Lo sentimos! No podemos continuar, la cantidad mínima para realizar un pago es de $1.00"
                )
            }
        }
    }

    fun goToCreditoTarjetas(){
        // Passes VIEW_COMING_EXPIRED_CREDIT so the next screen knows it was opened from this one.
        RouterCredito.goToCreditoTarjetas(this, RouterCredito.VIEW_COMING_EXPIRED_CREDIT, modelPaymentCredit)
    }

    fun goToStatementAccount(view: View) {
        modelCredit?.let{
            TagueoKeys.tagueoClick(this, "ec_ccs_2_5")
            RouterCredito.goToAccountStatements(this, 0, it)
        }
    }

    fun goToMovements(view: View) {
        modelCredit?.let{
            TagueoKeys.tagueoClick(this, "ec_ccs_2_6")
            RouterCredito.goToReumenCredito(
                this,
                modelCreditUtils = it
            )
        }
    }

    fun openPayWeb(view: View) {
        Router.goWebviewLanding(this, "https://www.tienda.example/c/pagar/", false, 0, "pagar", false, false)
    }

    fun openHelpWeb(view: View) {
        TagueoKeys.tagueoClick(this, "ec_ccs_2_1")
        Router.goWebviewLanding(this, "https://www.tienda.example/c/preguntas-frecuentes/", false, 0, "preguntas frecuentes", false, false)
    }

    fun openWhatsApp(view: View) {
        TagueoKeys.tagueoClick(this, "ec_ccs_2_8")
        val contactoWhats = preferencesManager.getStringPrefVal("contacto_whats")
        // Without a stored contact nothing happens beyond the click tag.
        if(!contactoWhats.isNullOrEmpty()){
            Utils.showWhatAppGeneric(this, preferencesManager.getStringPrefVal("contacto_whats"), "Necesito ayuda con mi crédito")
        }
    }

    fun showAccountInfo(view: View) {
        TagueoKeys.tagueoClick(this, "ec_ccs_2_4")
        // An empty card list makes first() throw and a null card number fails the !! check; both
        // are caught and fall back to an empty string.
        val last4 = try { (modelCredit?.cardList)?.first()?.cardNumber!! } catch (e: Throwable) { "" }
        bottomSheetAccountInfo = BottomSheetAccountCredit(this, jsonInfoAccount, last4)
        bottomSheetAccountInfo?.show(supportFragmentManager, "BOTTOM_INFO_ACCOUNT")
    }

    private fun showCreditAvailableInfo(){
        // Keeps a reference to the sheet, as showAccountInfo does, and shows it under its own tag.
        bottomSheetInfoCreditAvailable = BottomSheetInfoCredit(this, jsonInfoCredit)
        bottomSheetInfoCreditAvailable?.show(supportFragmentManager, "BOTTOM_INFO_CREDIT_AVAILABLE")
    }

    private fun sendLogFirebase(logString: String){
        FirebaseCrashlytics.getInstance().log(logString)
        // A synthetic non-fatal is recorded so the log line above is uploaded with a report; a log
        // line alone is only sent along with a later report.
        val e = java.lang.Exception("credito_log")
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    override fun onDestroy() {
        // Resets the status bar to the main color, since every setupTypeN changes it on this
        // window.
        window.statusBarColor = ResourcesCompat.getColor(resources, R.color.main, null)
        super.onDestroy()
        finish()
    }
}
