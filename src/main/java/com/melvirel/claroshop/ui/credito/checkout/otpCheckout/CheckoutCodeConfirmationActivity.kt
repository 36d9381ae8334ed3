/*
 * Runs the one-time-code step of a credit checkout: it asks the server to send a six-digit code by
 * WhatsApp or SMS, collects the code in six single-character fields, validates it, and then
 * submits the payment. onCreate reads the checkout extras, creates the loading dialog, requests
 * the first code and starts device profiling. The code request returns a key and an expiry time.
 * The key is reused by validation and payment, and the expiry time drives a countdown that locks
 * the fields and offers a resend when it ends. Filling the sixth field starts validation; a valid
 * code starts sendPayment, which opens the success screen or shows an error dialog whose button
 * leads out of the flow.
 */
package com.melvirel.claroshop.ui.credito.checkout.otpCheckout

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.databinding.ActivityCheckoutCodeConfirmationBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.interfaces.InterfaceDialog
import com.melvirel.claroshop.models.ModelDataOtpCode
import com.melvirel.claroshop.models.ModelDataPayment
import com.melvirel.claroshop.models.ModelOtpCode
import com.melvirel.claroshop.models.ModelPayment
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.caja.CompletionNotifier
import com.melvirel.claroshop.ui.credito.checkout.CheckoutMensualidadesActivity
import com.melvirel.claroshop.ui.credito.checkout.CheckoutSuccessPayActivity
import com.melvirel.claroshop.ui.credito.checkout.viewModels.CheckoutViewModel
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys.tagueoClick
import com.melvirel.claroshop.utils.tagueo.TagueoModel.Companion.tagueoCustomString
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.threatmetrix.TrustDefender.Config
import com.threatmetrix.TrustDefender.ProfilingOptions
import com.threatmetrix.TrustDefender.TrustDefender
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@AndroidEntryPoint(AppCompatActivity::class)
class CheckoutCodeConfirmationActivity : Hilt_CheckoutCodeConfirmationActivity(), InterfaceDialog.InterfaceDialogSimple,
    CompletionNotifier.OnFinishCallDeviceFingerPrint {

    /**
     * View model that supplies the observable requests for sending the code, validating it and
     * posting the payment.
     */
    private val vmCheckoutOtp: CheckoutViewModel by viewModels()

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager


    /**
     * Session key from the last successful code request; validateCode and sendPayment both need
     * it, so neither can run meaningfully before handleSendCodeResponse has set it.
     */
    private var key = ""
    private var countDownTimer: CountDownTimer? = null
    /**
     * Channel of the next code request: NOTIFICATION_WHATS (0) or NOTIFICATION_SMS (1). It starts
     * at 0, so the first code goes by WhatsApp.
     */
    private var typeNotification: Int = 0
    /**
     * Installment count from the intent, or -1 when the extra is absent; it is forwarded unchanged
     * to sendPayment.
     */
    private var installments: Int = -1
    private var tokenCheckout = ""
    private var paymentOptions = ""
    private var nameStore = ""
    /**
     * Dialog type codes passed to showGeneralDialog and handed back in clickViewDialog, which
     * decides where to go by comparing against them.
     */
    private var DIALOG_ERROR_SEND_CODE = 0
    private val DIALOG_ERROR_PAYMENT = 1
    /**
     * Device fingerprint sent with the payment; onFinishCallDeviceFingerPrint overwrites this
     * initial value once profiling reports a token.
     */
    private var deviceFinger = "123456"
    private val binding by lazy { ActivityCheckoutCodeConfirmationBinding.inflate(layoutInflater) }

    /**
     * Created in initUi before the first request, because every response handler shows or
     * dismisses it.
     */
    private lateinit var loading: Dialog

    companion object {
        /**
         * Values are fixed by the toggle in initListeners, which writes the literals 1 and 0 in
         * place of these constants.
         */
        const val NOTIFICATION_WHATS = 0
        const val NOTIFICATION_SMS = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Extras must be read first so that nameStore is available to the analytics events fired
        // during setup.
        getExtras()
        // initUi must run before anything touches loading, since it builds that dialog and then
        // requests the first code.
        initUi()
        initListeners()
        // Profiling starts last and runs alongside the code request; its token only needs to
        // arrive before the payment is sent.
        initTrutDefender()
    }

    private fun getExtras() {
        try {
            installments = intent.getIntExtra("installment", -1)
            // getStringExtra returns null for a missing key, and null.toString() gives the text
            // "null", so these three fields are never empty after this step.
            tokenCheckout = intent.getStringExtra("tokenCheckout").toString()
            paymentOptions = intent.getStringExtra("paymentOptions").toString()
            nameStore = intent.getStringExtra("nameStore").toString()
            // Records the screen-entry analytics event tagged with the store name; any failure
            // here is logged to Crashlytics and does not stop setup.
            tagueoClick(
                this,
                "sccs_terceros_2",tagueoCustomString("comercio", nameStore))
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun initUi() {
        // The dialog is only built here; the LOADING branches of the request observers show it.
        loading = Dialogos.showLoadingCredit(this@CheckoutCodeConfirmationActivity)
        initToolbar()
        requestCode()
    }


    /**
     * Fills the prompt with the last four characters of the mobile number and labels the two
     * resend controls: the button repeats the current channel and the link offers the other one. A
     * null mobile renders as "null" through the string template.
     */
    private fun setDatas(sendCodeResponse: ModelDataOtpCode) {
        when (typeNotification) {
            NOTIFICATION_WHATS -> {
                binding.tvNoteMessage.text =
                    "Recibiste un número de 6 dígitos por Whatsapp al **** ${sendCodeResponse.mobile?.takeLast(4)}"
                binding.btnReenviar.text = "Reenviar código vía Whatsapp"
                binding.tvResendCodeChange.text = "Reenviar código vía SMS"
            }

            NOTIFICATION_SMS -> {
                binding.tvNoteMessage.text =
                    "Recibiste un número de 6 dígitos por SMS al **** ${sendCodeResponse.mobile?.takeLast(4)}"
                binding.btnReenviar.text = "Reenviar código vía SMS"
                binding.tvResendCodeChange.text = "Reenviar código vía Whatsapp"
            }
        }
    }

    private fun initToolbar() {
        with(binding) {
            toolbarCheckoutCodeConfir.let {
                it.toolbar.title = "Seguridad"
                it.toolbar.setTitleTextAppearance(
                    this@CheckoutCodeConfirmationActivity,
                    R.style.Toolbar_TitleBold
                )
                // Routes the toolbar arrow through the back dispatcher, so it reaches the same
                // callback as the system back key and returns to the installments screen.
                it.toolbar.setNavigationOnClickListener {
                    tagueoClick(
                        this@CheckoutCodeConfirmationActivity,
                        "cccs_terceros_2_4",tagueoCustomString("comercio", nameStore)
                    )
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }

    private fun requestCode() {
        // Clears any red error state from a previous wrong code before asking for a new one.
        resetFieldsCode()
        sendNotification()
    }

    private fun initListeners() {
        // Resends the code on the current channel after logging which channel was chosen, and
        // re-enables the fields that showExpiredMessage disabled.
        binding.btnReenviar.setOnClickListener {
            if (typeNotification == NOTIFICATION_WHATS) {
                tagueoClick(
                    this,
                    "cccs_terceros_2_2",tagueoCustomString("comercio", nameStore)
                )
            } else {
                tagueoClick(
                    this,
                    "cccs_terceros_2_3",tagueoCustomString("comercio", nameStore)
                )
            }

            requestCode()
            enabledCodeInputs(true)
        }

        // Switches channel (0 becomes 1, 1 becomes 0), hides the resend controls until the new
        // countdown ends, re-enables input and requests a code on the new channel.
        binding.tvResendCodeChange.setOnClickListener {
            typeNotification = if (typeNotification == NOTIFICATION_WHATS) {
                tagueoClick(
                    this,
                    "cccs_terceros_2_3",tagueoCustomString("comercio", nameStore)
                )
                1
            } else {
                tagueoClick(
                    this,
                    "cccs_terceros_2_2",tagueoCustomString("comercio", nameStore)
                )
                0
            }
            showOptionToSend(false)
            enabledCodeInputs(true)

            requestCode()
        }

        //eliminar un caracter con el btn 67/back
        binding.etDigit1.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // On the delete key in an empty field, focus moves to the previous field with the
                // cursor at its end; for the first field it stays put. Returning false lets the
                // key event continue to its normal handling.
                val code = binding.etDigit1.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit1.requestFocus()
                    binding.etDigit1.setSelection(orZero(binding.etDigit1.text?.length))
                }
            }
            false
        }
        binding.etDigit2.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = binding.etDigit2.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit1.requestFocus()
                    binding.etDigit1.setSelection(orZero(binding.etDigit1.text?.length))
                }
            }
            false
        }
        binding.etDigit3.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = binding.etDigit3.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit2.requestFocus()
                    binding.etDigit2.setSelection(orZero(binding.etDigit2.text?.length))
                }
            }
            false
        }
        binding.etDigit4.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = binding.etDigit4.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit3.requestFocus()
                    binding.etDigit3.setSelection(orZero(binding.etDigit3.text?.length))
                }
            }
            false
        }
        binding.etDigit5.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = binding.etDigit5.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit4.requestFocus()
                    binding.etDigit4.setSelection(orZero(binding.etDigit4.text?.length))
                }
            }
            false
        }
        binding.etDigit6.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                val code = binding.etDigit6.text.toString().trim()
                if (code.isEmpty()) {
                    binding.etDigit5.requestFocus()
                    binding.etDigit5.setSelection(orZero(binding.etDigit5.text?.length))
                }
            }
            false
        }

        //input text caracter
        binding.etDigit1.onChange {
            //paste validation=
            if (binding.etDigit1.text.toString().trim().length == 6) {
                // A six-character value in any field is treated as a paste of the whole code and
                // spread across all six fields. The early return skips checkCode here, which then
                // runs from the handlers of the fields as they are filled.
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                // With exactly one character, focus moves to the next field, so typing flows left
                // to right. Otherwise the field keeps only its last character; for example, typing
                // "7" into a field holding "3" gives "37", which becomes "7".
                if (!TextUtils.isEmpty(binding.etDigit1.text) && binding.etDigit1.text.toString().length == 1) {
                    binding.etDigit1.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit1.setSelection(orZero(binding.etDigit1.text?.length))
                } else {
                    this.text1 = binding.etDigit1.text.toString().trim().takeLast(1)
                    if (this.text1.trim().isNotEmpty()) binding.etDigit1.text = this.text1.plus("").toEditable()
                }
            }
            checkCode()
        }
        binding.etDigit2.onChange {
            //paste validation=
            if (binding.etDigit2.text.toString().trim().length == 6) {
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                if (!TextUtils.isEmpty(binding.etDigit2.text) && binding.etDigit2.text.toString().length == 1) {
                    binding.etDigit2.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit2.setSelection(orZero(binding.etDigit2.text?.length))
                } else {
                    // Writing the single character back fires this handler again with length 1,
                    // which then moves focus forward. An empty result means the digit was deleted,
                    // so focus steps back one field.
                    this.text2 = binding.etDigit2.text.toString().trim().takeLast(1)
                    if (this.text2.trim().isNotEmpty()) binding.etDigit2.text = this.text2.plus("").toEditable()
                    else {  //ability to go back when numeric removed
                        binding.etDigit1.requestFocus()
                        binding.etDigit1.setSelection(orZero(binding.etDigit1.text?.length))
                    }
                }
            }
            checkCode()
        }
        binding.etDigit3.onChange {
            //paste validation=
            if (binding.etDigit3.text.toString().trim().length == 6) {
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                if (!TextUtils.isEmpty(binding.etDigit3.text) && binding.etDigit3.text.toString().length == 1) {
                    binding.etDigit3.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit3.setSelection(orZero(binding.etDigit3.text?.length))
                } else {
                    this.text3 = binding.etDigit3.text.toString().trim().takeLast(1)
                    if (this.text3.trim().isNotEmpty()) binding.etDigit3.text = this.text3.plus("").toEditable()
                    else {  //ability to go back when numeric removed
                        binding.etDigit2.requestFocus()
                        binding.etDigit2.setSelection(orZero(binding.etDigit2.text?.length))
                    }
                }
            }
            checkCode()
        }
        binding.etDigit4.onChange {
            //paste validation=
            if (binding.etDigit4.text.toString().trim().length == 6) {
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                if (!TextUtils.isEmpty(binding.etDigit4.text) && binding.etDigit4.text.toString().length == 1) {
                    binding.etDigit4.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit4.setSelection(orZero(binding.etDigit4.text?.length))
                } else {
                    this.text4 = binding.etDigit4.text.toString().trim().takeLast(1)
                    if (this.text4.trim().isNotEmpty()) binding.etDigit4.text = this.text4.plus("").toEditable()
                    else {  //ability to go back when numeric removed
                        binding.etDigit3.requestFocus()
                        binding.etDigit3.setSelection(orZero(binding.etDigit3.text?.length))
                    }
                }
            }
            checkCode()
        }
        binding.etDigit5.onChange {
            //paste validation=
            if (binding.etDigit5.text.toString().trim().length == 6) {
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                if (!TextUtils.isEmpty(binding.etDigit5.text) && binding.etDigit5.text.toString().length == 1) {
                    binding.etDigit5.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit5.setSelection(orZero(binding.etDigit5.text?.length))
                } else {
                    this.text5 = binding.etDigit5.text.toString().trim().takeLast(1)
                    if (this.text5.trim().isNotEmpty()) binding.etDigit5.text = this.text5.plus("").toEditable()
                    else {  //ability to go back when numeric removed
                        binding.etDigit4.requestFocus()
                        binding.etDigit4.setSelection(orZero(binding.etDigit4.text?.length))
                    }
                }
            }
            checkCode()
        }
        binding.etDigit6.onChange {
            //paste validation=
            if (binding.etDigit6.text.toString().trim().length == 6) {
                pasteTextValidation1(it)
                return@onChange
                //end paste validation=
            } else {
                if (!TextUtils.isEmpty(binding.etDigit6.text) && binding.etDigit6.text.toString().length == 1) {
                    binding.etDigit6.focusSearch(View.FOCUS_RIGHT)?.requestFocus()
                    binding.etDigit6.setSelection(orZero(binding.etDigit6.text?.length))
                } else {
                    this.text6 = binding.etDigit6.text.toString().trim().takeLast(1)
                    if (this.text6.trim().isNotEmpty()) binding.etDigit6.text = this.text6.plus("").toEditable()
                    else {/*ability to go back when numeric removed*/
                        binding.etDigit5.requestFocus()
                        binding.etDigit5.setSelection(orZero(binding.etDigit5.text?.length))
                    }
                }
            }
            // Every edit ends by checking whether all six fields are filled, so no submit button
            // is needed.
            checkCode()
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back always leaves this screen for the installments screen with the checkout
                // token, finishing this activity rather than popping to whatever came before.
                val i = Intent(this@CheckoutCodeConfirmationActivity, CheckoutMensualidadesActivity::class.java).apply {
                        putExtra("tokenCheckout", tokenCheckout)
                    }
                startActivity(i)
                this@CheckoutCodeConfirmationActivity.finish()
            }
        })

    }

    private fun verifyInputCode() {
        // Joins the six fields in order into one string; for example, fields 4, 8, 2, 9, 1, 3 give
        // "482913". The leading "" forces string concatenation of the Editable values.
        validarCodePhone(
            "" + binding.etDigit1.text + binding.etDigit2.text + binding.etDigit3.text + binding.etDigit4.text + binding.etDigit5.text + binding.etDigit6.text
        )
    }

    /**
     * Scratch values holding the single character each field keeps in its onChange handler; they
     * are not read anywhere else.
     */
    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""
    var text5 = ""
    var text6 = ""

    //VALIDACIONES SEGUIR FOCUS EN EL INPUT/////////////////////////////////
    internal fun pasteTextValidation1(textPaste: String) {
        // Clears all six fields first, then writes characters 0 to 5 of the value one per field.
        // If the value is shorter than six characters, substring throws partway and the empty
        // catch leaves only the fields already written.
        try {
            if (textPaste.isNotEmpty()) {
                binding.etDigit1.text = "".toEditable()
                binding.etDigit2.text = "".toEditable()
                binding.etDigit3.text = "".toEditable()
                binding.etDigit4.text = "".toEditable()
                binding.etDigit5.text = "".toEditable()
                binding.etDigit6.text = "".toEditable()
                binding.etDigit1.text = textPaste.substring(0, 1).toEditable()
                binding.etDigit2.text = textPaste.substring(1, 2).toEditable()
                binding.etDigit3.text = textPaste.substring(2, 3).toEditable()
                binding.etDigit4.text = textPaste.substring(3, 4).toEditable()
                binding.etDigit5.text = textPaste.substring(4, 5).toEditable()
                binding.etDigit6.text = textPaste.substring(5, 6).toEditable()
            }
        } catch (ignored: java.lang.Exception) {
        }
    }
   internal fun checkCode() {
        // Validation starts only when all six fields are non-empty; it is called after every edit,
        // so filling the last field triggers it.
        if (binding.etDigit1.text.toString().isNotEmpty() && binding.etDigit2.text.toString().isNotEmpty() && binding.etDigit3.text.toString().isNotEmpty() && binding.etDigit4.text.toString().isNotEmpty() && binding.etDigit5.text.toString()
                .isNotEmpty() && binding.etDigit6.text.toString().isNotEmpty()
        ) {
            verifyInputCode()    //llamada a la funcion para verificar el pin agregado
        }
    }


    private fun setNotificationError(){
        // Marks all six fields with the error border and shows the error label after a rejected
        // code or a failed validation call; resetFieldsCode undoes both.
        binding.etDigit1.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.etDigit2.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.etDigit3.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.etDigit4.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.etDigit5.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.etDigit6.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
        binding.tvCodeError.show(true)
    }

    private fun resetFieldsCode(){
        binding.etDigit1.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.etDigit2.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.etDigit3.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.etDigit4.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.etDigit5.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.etDigit6.background  = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
        binding.tvCodeError.show(false)
    }

    /**
     * Cancels any running timer so only one countdown updates the label. The timer length is
     * _minutes × 60000 ms with one tick per second; for example, 5 minutes gives a 300000 ms
     * timer.
     */
    private fun newCountDownTimer(_minutes: Int) {
        if (countDownTimer != null)
            countDownTimer!!.cancel()

        // The seconds shown are counted separately from the remaining time: each tick lowers this
        // counter, and from 0 it wraps to 59. Minutes come from millisUntilFinished, truncated by
        // TimeUnit.
        var seconds = 60

        countDownTimer = object : CountDownTimer((_minutes * 60000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick hides the resend controls, shows the countdown label and blanks its
                // text; the line below then rewrites it.
                showOptionToSend(false)
                if (seconds > 0) seconds-- else seconds = 59
                binding.tvTimeCount.text = "Reenviar código en:  " +
                        java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(
                            millisUntilFinished
                        ).toString().padStart(2, '0') + ":" +
                        seconds.toString().padStart(2, '0')


            }
            override fun onFinish() {
                // When the time runs out the code is treated as expired.
                showExpiredMessage()
            }
        }.start()
    }

    private fun showExpiredMessage(){
        // On expiry the entered digits are cleared, error marks are removed, input is locked and
        // the resend controls are shown. The button label matches the current channel, as in
        // setDatas.
        setEmptyText()
        resetFieldsCode()
        enabledCodeInputs(false)
        showOptionToSend(true)
        if (typeNotification == NOTIFICATION_WHATS) {
            binding.btnReenviar.text = "Reenviar código vía Whatsapp"
        } else {
            binding.btnReenviar.text = "Reenviar código vía SMS"
        }

    }

    fun setEmptyText() {
        binding.etDigit1.setText("")
        binding.etDigit2.setText("")
        binding.etDigit3.setText("")
        binding.etDigit4.setText("")
        binding.etDigit5.setText("")
        binding.etDigit6.setText("")
    }

    //RESPONSE SERVICE PARA LA EXPERIENCIA//////////////////////
    private fun sendNotification() {
        // Each call builds a new request from the view model and observes it for this activity's
        // lifecycle. The body is parsed with Gson into ModelOtpCode. A true data.status continues
        // the flow; a false or missing status, or an ERROR result, shows the send-code error
        // dialog. A parse failure is reported to Crashlytics and opens the general error screen,
        // finishing this one.
        val observer = vmCheckoutOtp.sendNotification(typeNotification)
        observer.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val data = response.data?.string()
                        val objCode = gson.fromJson(data, ModelOtpCode::class.java)
                        if (objCode.data?.status == true) {
                            handleSendCodeResponse(objCode.data)
                        } else {
                            Dialogos.showGeneralDialog(
                                this,
                                "Error",
                                "Inténtalo más tarde",
                                false,
                                "Enterado",
                                "",
                                DIALOG_ERROR_SEND_CODE,
                                this
                            )

                        }
                    } catch (ex: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        ex.printStackTrace()
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this,
                        "Error",
                        "Inténtalo más tarde",
                        false,
                        "Enterado",
                        "",
                        DIALOG_ERROR_SEND_CODE,
                        this
                    )
                }
                else -> {}
            }
        }
    }

    private fun handleSendCodeResponse(data: ModelDataOtpCode) {
        setDatas(data)
        binding.root.show()
        // The key must be stored before any validation, since validarCodePhone and sendPayment
        // both send it.
        key = data.key.toString()
        // The server expiry is in seconds and is converted to whole minutes, dropping the
        // remainder: 300 gives 5.0 and then 5, and 90 gives 1.5 and then 1. If orZero yields 0,
        // the timer has zero length and expires at once.
        newCountDownTimer(((data.timeExpireCode.orZero() / 60.0)).toInt())
    }

    /**
     * Sends the joined code with the stored key and the current channel. On SUCCESS, a true
     * isValid clears the error marks and goes straight to sendPayment while leaving the loading
     * dialog open. A false isValid or an ERROR result dismisses the dialog and marks the fields
     * red. A parse failure opens the general error screen.
     */
    private fun validarCodePhone(codePhone: String) {
        tagueoClick(
            this,
            "cccs_terceros_2_1",tagueoCustomString("comercio", nameStore)
        )
        val observer = vmCheckoutOtp.validateCode(key,codePhone,typeNotification)
        observer.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> loading.show()
                NetworkResponse.Status.SUCCESS -> {
                    try {
                        val gson = Gson()
                        val data = response.data?.string()
                        val objCode = gson.fromJson(data, ModelOtpCode::class.java).data
                        if (objCode?.isValid == true) {
                            resetFieldsCode()
                            sendPayment()
                        } else {
                            loading.dismiss()
                            setNotificationError()
                        }
                    } catch (ex: Exception) {
                        loading.dismiss()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        ex.printStackTrace()
                        Router.goGeneralError(this, doNotClearStack = true, finish = true)
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    setNotificationError()
                }
                else -> {}
            }
        }
    }


    /**
     * Posts the payment with the OTP key, the checkout token, the installment count and whatever
     * fingerprint has arrived by now. The LOADING branch does nothing because the dialog from
     * validation is still showing. A true data.success opens the success screen. A false result, a
     * parse failure or an ERROR shows the payment error dialog, whose button is handled in
     * clickViewDialog.
     */
    @Throws(JSONException::class)
    private fun sendPayment() {
        val observer = vmCheckoutOtp.sendPayment(key, tokenCheckout, installments, deviceFinger)
        observer.observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                }

                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val gson = Gson()
                        val data = response.data?.string()
                        val objCode = gson.fromJson(data, ModelPayment::class.java)
                        if (objCode.data?.success == true) {
                            goSuccess(objCode.data)
                        } else {
                            Dialogos.showGeneralDialog(
                                this,
                                "",
                                "No pudimos procesar tu pago, intenta más tarde o elige otra forma de pago.",
                                false,
                                "Enterado",
                                "",
                                DIALOG_ERROR_PAYMENT,
                                this
                            )
                        }
                    } catch (ex: Exception) {
                        loading.dismiss()
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        ex.printStackTrace()
                        Dialogos.showGeneralDialog(
                            this,
                            "",
                            "No pudimos procesar tu pago, intenta más tarde o elige otra forma de pago.",
                            false,
                            "Enterado",
                            "",
                            DIALOG_ERROR_PAYMENT,
                            this
                        )
                    }
                }

                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    Dialogos.showGeneralDialog(
                        this,
                        "",
                        "No pudimos procesar tu pago, intenta más tarde o elige otra forma de pago.",
                        false,
                        "Enterado",
                        "",
                        DIALOG_ERROR_PAYMENT,
                        this
                    )
                }
                else -> {
                }
            }
        }
    }

    private fun goSuccess(data: ModelDataPayment) {
        val i = Intent(this@CheckoutCodeConfirmationActivity, CheckoutSuccessPayActivity::class.java).apply {
            // The payment data is passed as Serializable along with the store name; finishing here
            // keeps back from returning to the code screen.
            putExtra("responsePayment", data as Serializable)
            putExtra("nameStore", nameStore)
        }
        startActivity(i)
        finish()
    }

    private fun openUrlInBrowser(url: String){
        // Opens the URL with any app that handles ACTION_VIEW for it, then finishes this screen.
        val urlLink = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, urlLink))
        finish()
    }

    private fun enabledCodeInputs(state: Boolean) {
        // The fields are disabled when the code expires and re-enabled by both resend controls.
        binding.etDigit1.isEnabled = state
        binding.etDigit2.isEnabled = state
        binding.etDigit3.isEnabled = state
        binding.etDigit4.isEnabled = state
        binding.etDigit5.isEnabled = state
        binding.etDigit6.isEnabled = state
    }

    /**
     * true shows the resend button and channel link and hides the countdown; false does the
     * reverse. Either way the countdown text is cleared.
     */
    private fun showOptionToSend(state:Boolean){
        binding.tvResendCodeChange.show(state)
        binding.btnReenviar.show(state)
        binding.tvTimeCount.text = ""
        binding.tvTimeCount.show(!state)
    }


    private fun sendLogFirebase(logString: String) {
        // Adds the message to the Crashlytics log and records a generic exception, so the log is
        // uploaded with a non-fatal report.
        FirebaseCrashlytics.getInstance().log(logString)
        FirebaseCrashlytics.getInstance().recordException(Exception("credito_log"))
    }


    /**
     * The dialog is dismissed first in every case. After a payment error, the alternate
     * payment-options URL from the intent is opened if it is non-empty; otherwise the app goes
     * home with the back stack cleared. The send-code error always goes home.
     */
    override fun clickViewDialog(dialog: Dialog, obj: JSONObject, type: Int, view: Int) {
        dialog.dismiss()
        if (type == DIALOG_ERROR_PAYMENT){
            if (paymentOptions.isNotEmpty()) openUrlInBrowser(paymentOptions)
            else{
                Router.goHome(this, clearStack = true, finish = true)
            }
        }else{
            Router.goHome(this, clearStack = true, finish = true)
        }
    }

    fun initTrutDefender() {
        // Configures the TrustDefender library with the organisation id, the fingerprint server,
        // this activity as context, a 10-second timeout and location and push registration. The
        // library is then initialised before any profiling request is made.
        val configInit = Config().setOrgId("YOUR_ORG_ID")
                 .setFPServer("h.online-metrix.net/fp")
                 .setContext(this)
                 .setTimeout(10, TimeUnit.SECONDS)
                 .setRegisterForLocationServices(true)
                 .setRegisterForPush(true);
        TrustDefender.getInstance().init(configInit);

        doProfileTrustDefender()
     }

     fun doProfileTrustDefender() {
        // The session id is a fixed prefix followed by the current Unix time in seconds. The
        // notifier is given this activity, whose onFinishCallDeviceFingerPrint receives the
        // resulting token.
        val profileOptions = ProfilingOptions()
                .setSessionID("decompras" + getTimeStamp())
                 TrustDefender.getInstance().doProfileRequest(profileOptions,
                 CompletionNotifier(this))
    }

    private fun getTimeStamp(): String {
        // Integer division drops the milliseconds; for example, 12345678 ms becomes "12345".
        return ((System.currentTimeMillis()) / 1000).toString()
    }

    override fun onFinishCallDeviceFingerPrint(token: String) {
        // Replaces the initial fingerprint; a payment sent before this runs carries the initial
        // value.
        deviceFinger = token
    }

}
