/*
 * Runs a six-box one-time-code screen. It asks the view model to send a code by the
 * NOTIFICATION_WHATS or NOTIFICATION_SMS channel, keeps the returned key, and starts a
 * three-minute countdown that allows a resend when it ends. Each box's key and text listeners move
 * focus between boxes, and checkCode fires verification once all six are filled. verifyInputCode
 * then picks one of three view-model calls by viewComing and routes to the next screen on success.
 * A single loading dialog and the requestProcess flag are shared by every network observer, so the
 * dialog must exist before the first request.
 */
package com.melvirel.claroshop.ui.otp

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.melvirel.claroshop.R
import com.melvirel.claroshop.connectivity.api.NetworkResponse
import com.melvirel.claroshop.connectivity.api.convertToObject
import com.melvirel.claroshop.databinding.ActivityOtpCodeConfirmationBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.router.RouterCredito.Companion.CREDITO_VIEW_COMING_SOLICITUD_CREDITO
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class OtpCodeConfirmationActivity : Hilt_OtpCodeConfirmationActivity() {

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager
    private lateinit var loading: AlertDialog

    private val vmOtp: OtpViewModel by viewModels()
    private val binding: ActivityOtpCodeConfirmationBinding by lazy {
        ActivityOtpCodeConfirmationBinding.inflate(layoutInflater)
    }

    // tipo de vista de donde se está entrando ( -1 -> default )
    private var viewComing = -1
    /**
     * Channel for the current send and resend, and it starts on NOTIFICATION_WHATS. The
     * change-channel link flips it, and acceptCreditCaja also sends it to the server.
     */
    private var typeNotification = NOTIFICATION_WHATS
    /**
     * Holds the last digits of the phone with masking asterisks removed, for example "******1234"
     * becomes "1234".
     */
    private var endPhone: String = ""
    private var code: Int = 0
    /**
     * Set from the send response only when viewComing is CREDITO_VIEW_COMING_SOLICITUD_CREDITO,
     * and later passed to getClaroScore and Router.goFormulario.
     */
    private var mobile: String = ""
    /**
     * Server key from the latest successful send. Every verification call sends it with the typed
     * code, and it stays empty until a send succeeds.
     */
    private var key: String = ""
    /**
     * Forwarded unchanged to Router.goFormulario after a positive score.
     */
    private var telmex: Boolean = false
    /**
     * Forwarded unchanged to Router.goPromocionesSears when viewComing is 12.
     */
    private var acceptCredit: Boolean = false
    /**
     * Forwarded unchanged to Router.goConfirmarPago when viewComing is 11.
     */
    private var titleFormaPago: String = ""
    /**
     * Blocks a second verification request while one is in flight. The three verification methods
     * set it, and only their SUCCESS or ERROR branches clear it, so LOADING leaves it set.
     */
    private var requestProcess = false
    /**
     * Holds the only live countdown so newCountDownTimer can cancel it before it starts another.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        const val NOTIFICATION_WHATS = 0
        const val NOTIFICATION_SMS = 1
    }

    /**
     * getExtras must run before initUi, because setDatas and requestCode read viewComing. initUi
     * must create the loading dialog before requestCode, whose observer shows that dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getExtras()
        initUi()
        initListeners()
    }
    
    /**
     * Reads the launch extras with defaults: viewComing -1, code 0 and both flags false. It also
     * logs the screen tag only for the credit-request flow.
     */
    private fun getExtras() {
        viewComing = intent.getIntExtra("viewComing", -1)
        code = intent.getIntExtra("code", 0)
        endPhone = intent.getStringExtra("endPhone").toString().replace("*","")
        telmex = intent.getBooleanExtra("telmex", false)
        acceptCredit = intent.getBooleanExtra("acceptCredit", false)
        titleFormaPago = intent.getStringExtra("titleFormaPago").toString()

        if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
            TagueoKeys.tagueoScreen(this, "sccs_7")
        }
    }

    /**
     * Creates the loading dialog, sets the toolbar, labels the texts for the current channel and
     * sends the first code right away.
     */
    private fun initUi() {
        loading = Dialogos.showLoading(this)
        initToolbar()
        setDatas()
        requestCode()
    }

    /**
     * Labels the note and the resend button for the current channel and offers the other channel
     * on tvResendCodeChange. On NOTIFICATION_SMS, for example, the button reads SMS and the link
     * reads the other option.
     */
    private fun setDatas() {
        binding.run {
            when (typeNotification) {
                NOTIFICATION_WHATS -> {
                    tvNoteMessage.text = "Recibiste un número de 6 dígitos por Whatsapp."
                    btnReenviar.text = "Reenviar código vía Whatsapp"
                    tvResendCodeChange.text = "Reenviar código vía SMS"
                }
                NOTIFICATION_SMS -> {
                    tvNoteMessage.text = "Recibiste un número de 6 dígitos por SMS."
                    btnReenviar.text = "Reenviar código vía SMS"
                    tvResendCodeChange.text = "Reenviar código vía Whatsapp"
                }
            }
        }
    }

    private fun initToolbar() {
        binding.run {
            headerToolbar.toolbar.title = "Seguridad"
            headerToolbar.toolbar.setTitleTextAppearance(this@OtpCodeConfirmationActivity, R.style.Toolbar_TitleBold)
            // Tags the click in the credit-request flow, then goes through the dispatcher, so the
            // callback registered in initListeners finishes the activity.
            headerToolbar.toolbar.setNavigationOnClickListener {
                if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                    TagueoKeys.tagueoClick(this@OtpCodeConfirmationActivity, "sccs_7_4")
                }
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * Clears any red error borders before the new send, so a fresh code starts from a neutral
     * state.
     */
    private fun requestCode() {
        resetFieldsCode()
        when (typeNotification) {
            NOTIFICATION_WHATS -> sendWhatsNotification()
            NOTIFICATION_SMS -> sendSMSNotification()
        }
    }

    private fun initListeners() {
        binding.run {
            // The countdown's expiry disabled the boxes, so they are enabled again along with the
            // new request.
            btnReenviar.setOnClickListener {
                if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                    TagueoKeys.tagueoClick(this@OtpCodeConfirmationActivity, "sccs_7_2")
                }
                requestCode()
                enabledCodeInputs(true)
            }

            tvResendCodeChange.setOnClickListener {
                if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                    TagueoKeys.tagueoClick(this@OtpCodeConfirmationActivity, "sccs_7_5")
                }
                // Flips the channel both ways: WHATS becomes SMS, and any other value becomes
                // WHATS.
                typeNotification = when (typeNotification) {
                    NOTIFICATION_WHATS -> NOTIFICATION_SMS
                    else -> NOTIFICATION_WHATS
                }
                setDatas()
                // Hides the resend options and shows the timer text until the new send's countdown
                // takes over.
                showOptionToSend(false)
                enabledCodeInputs(true)
                requestCode()
            }

            // Each key listener handles the delete key in an empty box by focusing the box before
            // it and placing the cursor at the end of its text. The first box just keeps focus on
            // itself. Returning false lets the delete event continue to the normal handling.
            etDigit1.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit1 = "${etDigit1.text}".trim()
                        if(digit1.isEmpty()) {
                            etDigit1.requestFocus()
                            etDigit1.setSelection(etDigit1.text?.length.orZero())
                        }
                    }
                }
                false
            }

            etDigit2.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit2 = "${etDigit2.text}".trim()
                        if(digit2.isEmpty()) {
                            etDigit1.requestFocus()
                            etDigit1.setSelection(etDigit1.text?.length.orZero())
                        }
                    }
                }
                false
            }

            etDigit3.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit3 = "${etDigit3.text}".trim()
                        if(digit3.isEmpty()) {
                            etDigit2.requestFocus()
                            etDigit2.setSelection(etDigit2.text?.length.orZero())
                        }
                    }
                }
                false
            }

            etDigit4.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit4 = "${etDigit4.text}".trim()
                        if(digit4.isEmpty()) {
                            etDigit3.requestFocus()
                            etDigit3.setSelection(etDigit3.text?.length.orZero())
                        }
                    }
                }
                false
            }

            etDigit5.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit5 = "${etDigit5.text}".trim()
                        if(digit5.isEmpty()) {
                            etDigit4.requestFocus()
                            etDigit4.setSelection(etDigit4.text?.length.orZero())
                        }
                    }
                }
                false
            }

            etDigit6.setOnKeyListener { _, keyCode, _ ->
                when(keyCode) {
                    KeyEvent.KEYCODE_DEL -> {
                        val digit6 = "${etDigit6.text}".trim()
                        if(digit6.isEmpty()) {
                            etDigit5.requestFocus()
                            etDigit5.setSelection(etDigit5.text?.length.orZero())
                        }
                    }
                }
                false
            }

            // Only edits made in the focused box react, so text set by code in other boxes does
            // not re-enter these handlers. One character moves focus to the next empty box, or
            // calls checkCode if the next box is already filled. Any other length from 0 to 6 goes
            // to pasteTextValidation1, which spreads the text over the boxes, and the cursor then
            // moves to the end. Lengths above 6 match no branch and are ignored.
            etDigit1.onChange {
                if (!binding.etDigit1.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit1.setSelection(binding.etDigit1.length())
                    }
                    1 -> {
                        if (binding.etDigit2.text.toString() == "") {
                            binding.etDigit2.requestFocus()
                        } else {
                            checkCode()
                        }

                    }
                }
            }

            etDigit2.onChange {
                if (!binding.etDigit2.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit2.setSelection(binding.etDigit2.length())
                    }
                    1 -> {
                        if (binding.etDigit3.text.toString() == "") {
                            binding.etDigit3.requestFocus()
                        } else {
                            checkCode()
                        }

                    }
                }
            }

            etDigit3.onChange {
                if (!binding.etDigit3.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit3.setSelection(binding.etDigit3.length())
                    }
                    1 -> {
                        if (binding.etDigit4.text.toString() == "") {
                            binding.etDigit4.requestFocus()
                        } else {
                            checkCode()
                        }
                    }
                }
            }

            etDigit4.onChange {
                if (!binding.etDigit4.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit4.setSelection(binding.etDigit4.length())
                    }
                    1 -> {
                        if (binding.etDigit5.text.toString() == "") {
                            binding.etDigit5.requestFocus()
                        } else {
                            checkCode()
                        }
                    }
                }
            }

            etDigit5.onChange {
                if (!binding.etDigit5.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit5.setSelection(binding.etDigit5.length())
                    }
                    1 -> {
                        if (binding.etDigit6.text.toString() == "") {
                            binding.etDigit6.requestFocus()
                        } else {
                            checkCode()
                        }

                    }
                }
            }

            etDigit6.onChange {
                if (!binding.etDigit6.hasFocus()) return@onChange
                when(it.length) {
                    0, 2 , 3, 4, 5, 6 -> {
                        pasteTextValidation1(""+it)
                        binding.etDigit6.setSelection(binding.etDigit6.length())
                    }
                    // The last box has no next box, so a single character goes straight to
                    // checkCode.
                    1 -> checkCode()
                }
            }
        }

        // Back always just finishes the activity, with no confirmation.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
    }

    /**
     * Joins the six boxes in order, for example 1,2,3,4,5,6 becomes "123456". The credit-request
     * flow validates the phone, values 11 and 12 use acceptCreditCaja, and every other viewComing,
     * including the default -1, uses acceptCredit.
     */
    private fun verifyInputCode() {
        val code = "${binding.etDigit1.text}${binding.etDigit2.text}${binding.etDigit3.text}${binding.etDigit4.text}${binding.etDigit5.text}${binding.etDigit6.text}"

        when (viewComing) {
            CREDITO_VIEW_COMING_SOLICITUD_CREDITO -> {
                TagueoKeys.tagueoClick(this, "sccs_7_1")
                TagueoKeys.tagueoFacebook(this, "sccs_codigo_verificacion")
                // result code phone
                validarCodePhone(code)
            }
            11, 12 -> {
                // result code caja
                acceptCreditCaja(code)
            }
            else -> {
                acceptCredit(code)
            }
        }
    }

    var text1 = ""
    var text2 = ""
    var text3 = ""
    var text4 = ""
    var text5 = ""
    var text6 = ""

    /**
     * Spreads pasted text one character per box, for example "482913" puts 4 in box 1 through 3 in
     * box 6. All boxes are cleared first. Text shorter than six characters throws in substring
     * after filling as many boxes as it has characters, and the empty catch stops the spread
     * there. Empty text changes nothing.
     */
    fun pasteTextValidation1(textPaste: String) {
        binding.run {
            try {
                if (textPaste.isNotEmpty() && textPaste.length > 0) {
                    etDigit1.text = "".toEditable()
                    etDigit2.text = "".toEditable()
                    etDigit3.text = "".toEditable()
                    etDigit4.text = "".toEditable()
                    etDigit5.text = "".toEditable()
                    etDigit6.text = "".toEditable()
                    etDigit1.text = textPaste.substring(0,1).toEditable()
                    etDigit2.text = textPaste.substring(1,2).toEditable()
                    etDigit3.text = textPaste.substring(2,3).toEditable()
                    etDigit4.text = textPaste.substring(3,4).toEditable()
                    etDigit5.text = textPaste.substring(4,5).toEditable()
                    etDigit6.text = textPaste.substring(5,6).toEditable()
                }
            } catch (e: Exception){

            }
        }
    }

    /**
     * Starts verification only when all six boxes hold text. It is called from the text listeners,
     * so the last box to be filled triggers it.
     */
    fun checkCode() {
        binding.run {
            if(etDigit1.text.toString() .isNotEmpty() &&
                etDigit2.text.toString() .isNotEmpty() &&
                etDigit3.text.toString() .isNotEmpty() &&
                etDigit4.text.toString() .isNotEmpty() &&
                etDigit5.text.toString() .isNotEmpty() &&
                etDigit6.text.toString() .isNotEmpty()
            ){
                verifyInputCode()
            }
        }
    }

    /**
     * Marks all six boxes with the error border and shows the code error text. It is used when
     * verification fails with any status other than 409.
     */
    private fun setNotificationError() {
        binding.run {
            etDigit1.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            etDigit2.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            etDigit3.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            etDigit4.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            etDigit5.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            etDigit6.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_error)
            tvCodeError.show(true)
        }
    }

    /**
     * Restores the normal border on all six boxes and hides the error text. It undoes
     * setNotificationError.
     */
    private fun resetFieldsCode() {
        binding.run {
            etDigit1.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            etDigit2.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            etDigit3.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            etDigit4.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            etDigit5.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            etDigit6.background = ContextCompat.getDrawable(applicationContext,R.drawable.border_item_rounded)
            tvCodeError.show(false)
        }
    }

    /**
     * Cancels any earlier timer, then counts down minutos minutes with one tick per second. The
     * minutes part comes from millisUntilFinished, while seconds come from a separate counter that
     * starts at 60, is decremented before each display and wraps from 0 to 59. For example, the
     * first tick shows seconds 59, and with about 125000 ms left the minutes part shows 02.
     */
    private fun newCountDownTimer(minutos: Int) {
        countDownTimer?.cancel()
        var counter = 60
        countDownTimer = object : CountDownTimer(60000 * minutos.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Hides the resend options on every tick so they stay hidden while the countdown
                // runs.
                showOptionToSend(false)
                if (counter > 0) counter -= 1 else counter = 59
                binding.tvTimeCount.text =
                    "Reenviar código en:  ${
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished).toString().padStart(2, '0')
                    }:${counter.toString().padStart(2, '0')}"
            }
            // When the countdown ends, the current code is treated as expired.
            override fun onFinish() {
                showExpiredMessage()
            }
        }.start()
    }

    /**
     * Clears the boxes, resets borders and disables input so no stale code can be entered, then
     * shows the resend options. The button label follows the channel, where 0 is
     * NOTIFICATION_WHATS.
     */
    private fun showExpiredMessage() {
        setEmptyText()
        resetFieldsCode()
        enabledCodeInputs(false)
        showOptionToSend(true)
        if (typeNotification == 0) {
            binding.btnReenviar.text = "Reenviar código vía Whatsapp"
        } else {
            binding.btnReenviar.text = "Reenviar código vía SMS"
        }
    }

    /**
     * Clears all six boxes. None of them has focus after being disabled, so the onChange guards
     * ignore these edits.
     */
    fun setEmptyText() {
        binding.run {
            etDigit1.setText("")
            etDigit2.setText("")
            etDigit3.setText("")
            etDigit4.setText("")
            etDigit5.setText("")
            etDigit6.setText("")
        }
    }

    /**
     * Observes the SMS send. On success, data.phoneExists set to true shows the server message, or
     * a default one, and leaves key unchanged with no timer. Otherwise it stores mobile
     * (credit-request flow only) and key and starts a three-minute countdown. Any missing JSON
     * field or parse failure shows the generic retry error.
     */
    private fun sendSMSNotification() {
        vmOtp.sendSMSNotification(viewComing).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val res = response.data?.string().convertToObject()
                        if(res.getJSONObject("data").has("phoneExists") && res.getJSONObject("data").getBoolean("phoneExists") ) {
                            if(res.getJSONObject("data").has("message")) {
                                Dialogos.showError(this, res.getJSONObject("data").getString("message"))
                            } else {
                                Dialogos.showError(this, "Este teléfono ya está registrado en otra cuenta.")
                            }
                        } else {
                            if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                                mobile = res.getJSONObject("data").getString("mobile")
                            }
                            key = res.getJSONObject("data").getString("key")
                            newCountDownTimer(3)
                        }
                    } catch (e: Exception) {
                        Dialogos.showError(this, "Inténtalo más tarde.")
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    handleResponseError(error = response.error)
                }
            }
        }
    }

    /**
     * Same handling as sendSMSNotification for the NOTIFICATION_WHATS channel: it checks
     * phoneExists, then stores key and mobile and starts the three-minute timer.
     */
    private fun sendWhatsNotification() {
        vmOtp.sendWhatsNotification(viewComing).observe(this) { response ->
            when (response.status) {
                NetworkResponse.Status.LOADING -> {
                    loading.show()
                }
                NetworkResponse.Status.SUCCESS -> {
                    loading.dismiss()
                    try {
                        val res = response.data?.string().convertToObject()
                        if(res.getJSONObject("data").has("phoneExists") && res.getJSONObject("data").getBoolean("phoneExists") ) {
                            if(res.getJSONObject("data").has("message")) {
                                Dialogos.showError(this, res.getJSONObject("data").getString("message"))
                            } else {
                                Dialogos.showError(this, "Este teléfono ya está registrado en otra cuenta.")
                            }
                        } else {
                            if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                                mobile = res.getJSONObject("data").getString("mobile")
                            }
                            key = res.getJSONObject("data").getString("key")

                            newCountDownTimer(3)
                        }
                    } catch (e: Exception) {
                        Dialogos.showError(this, "Inténtalo más tarde.")
                    }
                }
                NetworkResponse.Status.ERROR -> {
                    loading.dismiss()
                    handleResponseError(error = response.error)
                }
            }
        }
    }

    /**
     * Shows data.message from the error body when it can be read. A null body, a missing key or
     * any JSON failure leaves the default retry text.
     */
    private fun handleResponseError(error: JSONObject?) {
        var message = "Inténtalo más tarde"
        try {
            error?.getJSONObject("data")?.let {
                message = "${it.getString("message")}"
            }
        }catch (e: Exception){}
        Dialogos.showError(this, message)
    }

    /**
     * Sends key and the typed code when no request is pending. A non-null success body goes on to
     * checkClaroScore, and a null body or any exception logs to Crashlytics and opens the general
     * error screen. A 409 shows the server's metadata message, and any other error marks the boxes
     * red.
     */
    private fun validarCodePhone(codePhone: String) {
        if (!requestProcess) {
            requestProcess = true
            vmOtp.validarCodePhone(key, codePhone).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        requestProcess = false
                        loading.dismiss()
                        try {
                            if (it.data != null) {
                                checkClaroScore()
                            } else {
                                sendLogFirebase("ValidarCodePhone: con response nulo")
                                Router.goGeneralError(this, finish = true, doNotClearStack = true)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this, finish = true, doNotClearStack = true)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        requestProcess = false
                        loading.dismiss()
                        if (it.code == 409) {
                            validate409Code(it.error)
                        } else {
                            // show error codigo
                            setNotificationError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for viewComing 11 and 12, and it also sends the current channel. On success it routes
     * by viewComing. Error handling matches validarCodePhone.
     */
    private fun acceptCreditCaja(codePhone: String) {
        if (!requestProcess) {
            requestProcess = true
            vmOtp.acceptCreditCaja(key, codePhone, typeNotification).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        requestProcess = false
                        loading.dismiss()
                        validateActivityToGo()
                    }
                    NetworkResponse.Status.ERROR -> {
                        requestProcess = false
                        loading.dismiss()
                        if (it.code == 409) {
                            validate409Code(it.error)
                        } else {
                            // show error codigo
                            setNotificationError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Used for every other viewComing. On success it stores "credit_accept" as true before opening
     * the credit home, so code that reads that preference sees the acceptance. Error handling
     * matches validarCodePhone.
     */
    private fun acceptCredit(codePhone: String) {
        if (!requestProcess) {
            requestProcess = true
            vmOtp.aceptCredit(key, codePhone).observe(this) {
                when (it.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        requestProcess = false
                        loading.dismiss()
                        preferencesManager.setBooleanPrefVal("credit_accept", true)
                        RouterCredito.goCreditoHome(this)
                    }
                    NetworkResponse.Status.ERROR -> {
                        requestProcess = false
                        loading.dismiss()
                        if (it.code == 409) {
                            validate409Code(it.error)
                        } else {
                            // show error codigo
                            setNotificationError()
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the text from metadata.message in a 409 body. A null body, a missing metadata or
     * message, or a JSON failure all give the default retry text.
     */
    private fun validate409Code(obj: JSONObject?) {
        val message = try {
            val metadata = obj?.let {
                if (it.has("metadata")) {
                    it.getJSONObject("metadata")
                } else null
            }
            metadata?.let {
                if (it.has("message")) {
                    it.getString("message").toString()
                } else "Inténtalo más tarde"
            } ?: run { "Inténtalo más tarde" }
        } catch (e: Exception) { "Inténtalo más tarde" }
       Dialogos.showError(this, message)
    }

    // 11 -> confirmar pago, 12 -> promociones sears
    private fun validateActivityToGo() {
        // Any value other than 11 or 12 does nothing. Only acceptCreditCaja calls this, and it is
        // reached only for those two values.
        when (viewComing) {
            11 -> goConfirmPago()
            12 -> Router.goPromocionesSears(this, acceptCredit = acceptCredit, tcDepartamental = true)
        }
    }

    @Throws(JSONException::class)
    private fun checkClaroScore() {
        // In the credit-request flow it tags the click with the normalized promo code, and skips
        // the tag when the code is empty.
        if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
            val promoName = refactorPromoName()
            if (promoName.isNotEmpty()) TagueoKeys.tagueoClick(this, "sccs_terceros_$promoName")
        }

        // Without a stored idUser the score is never requested. The case is recorded to
        // Crashlytics and the user is told to log in again.
        val idUser = preferencesManager.getStringPrefVal("idUser")
        if (idUser.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().run {
                log("Parametros claroscore(2) en OTP vacios ${preferencesManager.getStringPrefVal("idUser")}:${preferencesManager.getStringPrefVal("name")}")
                val message = "Algunos valores para evalucación claroscore(2) en OTP vacios"
                recordException(Exception(message))
            }
            Dialogos.showDialogSimple(this, msg = "Datos incorrectos, si el error persiste vuelva a iniciar sesión.")
        } else {
            // Requests the score for the mobile saved from the send response. A true
            // respuestaCScore opens the form, and a false one shows the server's notice. A success
            // outside the credit-request flow, or any parse failure, opens the general error
            // screen.
            vmOtp.getClaroScore(mobile).observe(this) { response ->
                when (response.status) {
                    NetworkResponse.Status.LOADING -> {
                        loading.show()
                    }
                    NetworkResponse.Status.SUCCESS -> {
                        loading.dismiss()
                        try {
                        val res = response.data?.string().convertToObject()
                        if (viewComing == CREDITO_VIEW_COMING_SOLICITUD_CREDITO) {
                            if (res.getBoolean("respuestaCScore")) {
                                Router.goFormulario(this, mobile, telmex)
                            } else {
                                showDialogErrorNotification(res)
                            }
                        } else {
                            sendLogFirebase("getClaroScore: viewcoming diferente de solicitud")
                            Router.goGeneralError(this, finish = true, doNotClearStack = true)
                        }
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            Router.goGeneralError(this, finish = true, doNotClearStack = true)
                        }
                    }
                    NetworkResponse.Status.ERROR -> {
                        loading.dismiss()
                        // A 400 with a body shows that body's message through
                        // validateErrorClaroScore. A 400 without a body, or any other code, goes
                        // to the general error screen, and only the 400 path passes
                        // doNotClearStack.
                        if (response.code == 400) {
                            response.error?.let { error ->
                                validateErrorClaroScore(error)
                            } ?: Router.goGeneralError(this, finish = true, doNotClearStack = true)
                        } else {
                            Router.goGeneralError(this, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns dots and spaces into underscores and lowercases the result, for example "Promo 2.0"
     * becomes "promo_2_0".
     */
    private fun refactorPromoName(): String =
        preferencesManager.getStringPrefVal("codPromo").replace(".", "_").replace(" ", "_").lowercase()


    @Throws(JSONException::class)
    private fun showDialogErrorNotification(json: JSONObject) {
        if (json.has("notificacion")) {
            Dialogos.showDialogErrorFull(
                this,
                json.getString("notificacion"),
                json.getString("mensaje1"),
                json.getString("mensaje2")
            )
        } else {
            Dialogos.showDialogErrorFull(
                this,
                mensaje1 = json.getString("leyenda1"),
                mensaje2 = json.getString("leyenda2")
            )
        }
    }

    @Throws(JSONException::class)
    fun validateErrorClaroScore(data: JSONObject) {
        val message = if (data.has("codMen")) {
            data.getString("codMen")
        } else if (data.has("sMensaje")) {
            data.getString("sMensaje")
        } else {
            "Ha ocurrido un error al realizar la solicitud, favor de intentar más tarde"
        }
        Dialogos.showDialogSimple(this, msg = message)
    }

    private fun goConfirmPago() {
        Router.goConfirmarPago(this, viewComing, titleFormaPago, finish = true)
    }

    /**
     * Enables or disables all six boxes together. It disables them on expiry and enables them
     * again on resend or a channel change.
     */
    private fun enabledCodeInputs(opcion: Boolean) {
        binding.run {
            etDigit1.isEnabled = opcion
            etDigit2.isEnabled = opcion
            etDigit3.isEnabled = opcion
            etDigit4.isEnabled = opcion
            etDigit5.isEnabled = opcion
            etDigit6.isEnabled = opcion
        }
    }

    /**
     * Shows the resend button and channel link when true, or the countdown text when false. The
     * countdown text is always cleared, so an old time never lingers.
     */
    private fun showOptionToSend(opcion: Boolean) {
        binding.run {
            tvResendCodeChange.show(opcion)
            btnReenviar.show(opcion)
            tvTimeCount.text = ""
            tvTimeCount.show(!(opcion))
        }
    }

    /**
     * Records a non-fatal exception named "credito_log" next to the log line, so the message
     * reaches Crashlytics with that report.
     */
    private fun sendLogFirebase(logString: String) {
        FirebaseCrashlytics.getInstance().run {
            log(logString)
            recordException(Exception("credito_log"))
        }
    }

}
