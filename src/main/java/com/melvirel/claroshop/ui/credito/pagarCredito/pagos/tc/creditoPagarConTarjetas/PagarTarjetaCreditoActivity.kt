/*
 * Collects the security code of a stored credit card and pays a credit with it. onCreate reads the
 * card and the payment body from the intent. It styles a card image and sets a CVV length limit
 * from the card number's leading digits. It also starts device profiling, whose session id, later
 * replaced by the returned token, goes into the payment's device_fingerprint field. Tapping pay
 * first checks the card with the CVV through CreditoViewModel and posts the payment only on a 200
 * answer; one loading dialog spans both calls.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.pagos.tc.creditoPagarConTarjetas

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityPagarTarjetaCreditoBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCardCvv
import com.melvirel.claroshop.models.ModelCardInfoResponse
import com.melvirel.claroshop.models.ModelCardsCredit
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentResponse
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.ui.caja.CompletionNotifier
import com.melvirel.claroshop.ui.credito.viewModels.CreditoViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils.Companion.hideKeyboard
import com.melvirel.claroshop.utils.Utils.Companion.showKeyBoard
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.threatmetrix.TrustDefender.Config
import com.threatmetrix.TrustDefender.EndNotifier
import com.threatmetrix.TrustDefender.ProfilingOptions
import com.threatmetrix.TrustDefender.TrustDefender
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class PagarTarjetaCreditoActivity : Hilt_PagarTarjetaCreditoActivity(), CompletionNotifier.OnFinishCallDeviceFingerPrint {

    /**
     * Scoped to this activity, so both network calls below go through the same view model
     * instance.
     */
    private val vmCredito: CreditoViewModel by viewModels()
    @Inject lateinit var preferencesManager: SharedPreferencesManager
    private val binding: ActivityPagarTarjetaCreditoBinding by lazy {
        ActivityPagarTarjetaCreditoBinding.inflate(layoutInflater)
    }
    /**
     * Created in initUi, and only shown or dismissed by observers registered after onCreate, so it
     * is always initialized by then.
     */
    private lateinit var loading: Dialog
    /**
     * Read by setDatas and the CVV listener to pick the brand. When it is null, pan.toString()
     * yields "null", which matches no prefix, so the default look and a 3-digit limit apply.
     */
    var cardInfo: ModelCardsCredit? = null
    /**
     * Body of the payment request; when it is null, prepareRequestPayment sends nothing.
     */
    private var modelPaymentCredit: ModelCreditoPayment? = null
    /**
     * Takes the session id of the profiling that this screen starts, so a payment sent before
     * profiling finishes carries it too; onFinishCallDeviceFingerPrint then delivers the token.
     */
    private var deviceFinger: String = "123456"
    /**
     * Holds the typed code only while its length fits the brand, otherwise empty; getInfoCard
     * skips the request when it is empty.
     */
    var cvv: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getExtras must run before initUi because setDatas reads cardInfo. initUi must run before
        // initListeners because the listeners use the lateinit loading dialog.
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_12")
        getExtras()
        initUi()
        initListeners()
        // Started last; it overwrites the initial deviceFinger with a fresh session id before any
        // tap can read it.
        initTrutDefender()
    }

    @Suppress("DEPRECATION")
    private fun getExtras() {
        // Before Android 13 the cast throws when an extra is missing, and the catch leaves the
        // fields null. If cardInfo fails, modelPaymentCredit is never read.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                cardInfo = intent.getSerializableExtra("cardInfo", ModelCardsCredit::class.java)
                modelPaymentCredit = intent.getSerializableExtra("modelPaymentCredit", ModelCreditoPayment::class.java)
            } else {
                cardInfo = intent.getSerializableExtra("cardInfo") as ModelCardsCredit
                modelPaymentCredit = intent.getSerializableExtra("modelPaymentCredit") as ModelCreditoPayment
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        loading = Dialogos.showLoadingCredit(this)
        initToolbar()
        setDatas()
        setupCvvInput()
    }

    private fun setupCvvInput() {
        binding.tilCvv.editText?.requestFocus()
        binding.tilCvv.editText?.let { showKeyBoard(this, it) }         // abrir teclado en el tilCvv
        showKeyBoard(this)
    }

    private fun initToolbar() {
        binding.toolbarPayCredit.toolbar.title = "Ingresa el código de seguridad"
        binding.toolbarPayCredit.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_12_2")
            hideKeyboard(this)
            finish()
        }
    }

    private fun setDatas() {
        // The brand needs both a leading digit and a matching marca, compared in lower case. For
        // example, pan "4111…" with marca "VISA" becomes "visa" and gets the Visa style, while a
        // "5…" pan labelled "Visa" falls through to the default branch.
        if ((cardInfo?.pan.toString().startsWith("4")) && (cardInfo?.marca.toString()
                .lowercase() == "visa")
        ) {
            showAmex(false)
            binding.cCardBack.background =
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_tc_visa, null)
            binding.icBancoBack.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_visa, null)
            )
            binding.tilCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(3));
        } else if ((cardInfo?.pan.toString().startsWith("5")) && (cardInfo?.marca.toString()
                .lowercase() == "mastercard")
        ) {
            showAmex(false)
            binding.cCardBack.background =
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_tc_mastercard, null)
            binding.icBancoBack.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_master, null)
            )
            binding.tilCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(3));

        } else if (cardInfo?.pan.toString().startsWith("3")) {
            showAmex(true)
            binding.cCardFront.background =
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_tc_amex, null)
            binding.icBanco.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_american, null)
            )
            binding.cardName.text = cardInfo?.nombre?.uppercase()
            binding.tilCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(4));
        } else if (cardInfo?.pan.toString().startsWith("636318")) {
            showAmex(false)
            binding.cCardBack.background =
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_carnet, null)
            binding.icBancoBack.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_carnet, null)
            )
            binding.tilCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(3));
        } else {
            showAmex(false)
            binding.cCardBack.background =
                ResourcesCompat.getDrawable(resources, R.drawable.gradient_default, null)
            binding.icBancoBack.setImageDrawable(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_tdc_default, null)
            )
            binding.tilCvv.editText?.filters = arrayOf(InputFilter.LengthFilter(3));
        }
    }

    /**
     * Exactly one card face is visible. The back view and the CVV location hint appear only for
     * non-American cards.
     */
    private fun showAmex(show: Boolean) {
        show(binding.cvAmex, show) // Si es American se muestra el dorso del TC
        show(binding.cvBack, !show) // Si no es American se muestra el cvv de la parte trasera de la TC
        show(binding.tvCvvMessage, !show) // Si no es American se muestra el mensaje de ubicación del CVV
    }

    private fun initListeners() {

        binding.tilCvv.editText?.onChange { s ->
            binding.tvCvv.text = s
            binding.tvCvvAmex.text = s
            // The required length follows the same "3" prefix rule as setDatas. For example, an
            // American card with "123" clears cvv and keeps the pay button disabled until a fourth
            // digit is typed.
            if ((s.length == 3) && (!cardInfo?.pan.toString().startsWith("3"))) {
                cvv = s
                binding.btnPay.isEnabled = true
            } else if ((s.length == 4) && (cardInfo?.pan.toString().startsWith("3"))) {
                cvv = s
                binding.btnPay.isEnabled = true
            } else {
                cvv = ""
                binding.btnPay.isEnabled = false
            }
        }

        binding.btnPay.setOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_12_1")

            prepareRequestPayment()
        }
    }

    /** pagar con TC ya registrada **/
    private fun prepareRequestPayment() {
        try {
            // This is the profiling session id until onFinishCallDeviceFingerPrint replaces it
            // with the token, so an early tap sends the session id.
            val deviceId = deviceFinger
            modelPaymentCredit?.device_fingerprint = deviceId

            modelPaymentCredit?.let { getInfoCard(it) }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /** consultar TC **/
    private fun getInfoCard(paymentCredit: ModelCreditoPayment) {
        // The button is enabled only when cvv is set, so this guard normally holds when a tap
        // reaches here.
        if (cvv.isNotEmpty()) {
            val modelCardCvv = ModelCardCvv(cvv)

            val response: LiveData<NetworkResponse<ModelCardInfoResponse>> =
                vmCredito.getInfoCardCredito(modelPaymentCredit?.token_card.toString(), modelCardCvv)

            // Each tap calls the view model again and observes the new LiveData, so repeated taps
            // add further observers.
            response.observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        // The dialog is shown here and stays up through pagarCredito, which
                        // dismisses it when the payment finishes.
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        handleResponseInfoCard(it, paymentCredit)
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun handleResponseInfoCard(
        it: NetworkResponse<ModelCardInfoResponse>?,
        paymentCredit: ModelCreditoPayment
    ) {
        // A SUCCESS status is not enough on its own: any HTTP code other than 200, or a null
        // wrapper, goes to the general error screen without paying.
        if ((it != null) && (it.code == 200)) {
            pagarCredito(paymentCredit)
        } else {
            loading.dismiss()
            Router.goGeneralError(this, doNotClearStack = true, finish = true)
        }
    }

    private fun pagarCredito(paymentCredit: ModelCreditoPayment) {
        val response: LiveData<NetworkResponse<ModelCreditoPaymentResponse>> =
            vmCredito.postCreditoPaymentT1(paymentCredit)
        response.observe(this) {
            // No LOADING case is handled here; the dialog opened during the card check is still
            // showing.
            when (it.status) {
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    handleResponsePayCredit(it)
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showDialogSimple(this, msg = "Ha ocurrido un error al procesar su pago, favor de intentar más tarde")
                }
                else -> {}
            }
        }
    }

    private fun handleResponsePayCredit(it: NetworkResponse<ModelCreditoPaymentResponse>?) {
        try {
            val response = it?.data?.data

            // Only an explicit true counts as success; a null status or a null body shows the
            // error dialog with the server message, or with empty text.
            if ((response != null) && response.status == true) {
                // The authorization id is passed as text, so a null id arrives as "null".
                RouterCredito.goToSuccessPay(this, response.authorization_id.toString())
            } else {
                Dialogos.showError(this, response?.message.orEmpty())
            }

        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    /** TrustDefender fingerPrint **/
    fun initTrutDefender() {
        // The profiler gives up after 10 seconds; init runs before doProfileTrustDefender, which
        // depends on it.
        val configuration: Config = Config()
            .setOrgId("YOUR_ORG_ID")
            .setFPServer("h.online-metrix.net/fp")
            .setContext(this)
            .setTimeout(10, TimeUnit.SECONDS)
            .setRegisterForLocationServices(true)
            .setRegisterForPush(true)

        TrustDefender.getInstance().init(configuration)
        doProfileTrustDefender()
    }

    fun doProfileTrustDefender() {
        // The session id is "decompras" followed by whole epoch seconds. For example, 1234567890
        // ms becomes "decompras1234567".
        val sessionID = "decompras" + getTimeStamp()
        deviceFinger = sessionID
        val profOptions: ProfilingOptions = ProfilingOptions()
            .setSessionID(sessionID)

        TrustDefender.getInstance()
            .doProfileRequest(profOptions, CompletionNotifier(this) as EndNotifier)
    }

    private fun getTimeStamp(): String {
        return (System.currentTimeMillis() / 1000).toString()
    }

    override fun onFinishCallDeviceFingerPrint(token: String) {
        // Any payment sent after this callback carries the token instead of the session id.
        deviceFinger = token
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the keyboard opened by setupCvvInput when the screen closes.
        hideKeyboard(this)
    }
}
