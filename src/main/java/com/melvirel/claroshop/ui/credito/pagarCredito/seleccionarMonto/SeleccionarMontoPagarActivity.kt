/*
 * Lets the user choose how much to pay on a credit account and hands the resulting payment model
 * to the card-selection screen. onCreate reads the credit summary from the intent, builds a
 * single-plan ModelCreditoPayment from stored account and card numbers, and preselects an option.
 * Each option writes an amount and a terminal code into payment_plans[0]. Radio clicks and the
 * "other amount" field keep that plan up to date, and continuarPago re-reads the checked button
 * before requiring at least 1.00 to continue.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.ActivitySeleccionarMontoPagarBinding
import com.melvirel.claroshop.di.SharedPreferencesManager
import com.melvirel.claroshop.models.ModelCreditUtils
import com.melvirel.claroshop.models.ModelCreditoAccountData
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.models.ModelCreditoPaymentPlan
import com.melvirel.claroshop.router.RouterCredito
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions.onChange
import com.melvirel.claroshop.utils.UtilsFunctions.orZero
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.melvirel.claroshop.utils.UtilsFunctions.toEditable
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
class SeleccionarMontoPagarActivity : Hilt_SeleccionarMontoPagarActivity() {

    /**
     * The payment sent onward; its account_data.payment_plans[0] is the one slot every option
     * writes its amount into.
     */
    private var modelPaymentCredit = ModelCreditoPayment()
    /**
     * Credit summary from the intent; stays null if reading the extra fails, so every orZero()
     * read below yields 0.0.
     */
    private var modelCredit: ModelCreditUtils? = null
    /**
     * When true and no minimum is due, the monthly payment is offered instead of the minimum.
     */
    private var advancePayment: Boolean = false

    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    private val binding by lazy {
        ActivitySeleccionarMontoPagarBinding.inflate(layoutInflater)
    }


    /**
     * getExtras must run before initUi, because setDatas reads modelCredit and advancePayment to
     * choose the preselected option.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_7")
        getExtras()
        initUi()
        initListeners()
    }

    private fun getExtras() {
        try {
            advancePayment = intent.getBooleanExtra("advancePayment", false)
            // API 33 and later use the typed getSerializableExtra; older versions cast the untyped
            // result, which throws when the extra is absent.
            modelCredit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("creditResume", ModelCreditUtils::class.java)
            } else {
                intent.getSerializableExtra("creditResume") as ModelCreditUtils
            }
        } catch (ex: Exception) {
            // The failure is only recorded, so the screen still opens, with null credit data and
            // zero amounts.
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    fun initUi(){
        initToolbar()
        // Must run before setDatas, which writes into payment_plans[0] of the model built here.
        initModelPayment()
        initRadioButtons()
        setDatas()
    }

    private fun initModelPayment() {
        // Starts with terminal 0 and one plan of amount 0.0; later code indexes that plan at
        // position 0.
        modelPaymentCredit =
            ModelCreditoPayment(
                ModelCreditoAccountData(
                    preferencesManager.getStringPrefVal("account_number"),
                    preferencesManager.getStringPrefVal("card_number"),
                    0,
                    arrayListOf(ModelCreditoPaymentPlan(0, 0, 0.0))
                ),
                "","",""
            )
    }

    private fun initListeners() {
        onChange(binding.edOtherPay) {
            // The leading "0" lets input that starts with a decimal point parse, e.g. ".5" becomes
            // "0.5", and "12.5" becomes "012.5", which is 12.5; empty text gives 0.0.
            modelPaymentCredit.account_data.payment_plans[0].amount = if (it.isNotEmpty()) "0$it".toDouble() else 0.0
        }
        // Touching the amount field also selects the "other amount" option
        binding.edOtherPay.setOnTouchListener { v, event ->
            when (event?.action) {
                // Both press and release are handled, so the first touch on an unfocused field
                // selects "other amount" before the field gains focus.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN -> {
                    if (v != null && !v.hasFocus()) {
                        binding.rbOtherPay.performClick()

                    }
                }
            }
            // Returning false leaves the event unconsumed, so the EditText still handles focus and
            // cursor placement itself.
            false
        }
    }

    private fun setDatas(){
        resetButtons()
        // Example: advancePayment true and minToPay 0.0 (or null credit data) selects the monthly
        // payment and hides the minimum row; any minToPay above zero selects the minimum and hides
        // the monthly row.
        if (advancePayment && modelCredit?.minToPay.orZero() <= 0.0){
            modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.monthlyPayment.orZero()
            modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_MENSUALIDAD
            binding.lyMonthPay.show()
            binding.rbMonthPay.isChecked = true
            binding.lyMinPay.show(false)
        }else{
            modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.minToPay.orZero()
            modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_REQUERIDO
            binding.lyMonthPay.show(false)
            binding.rbMinPay.isChecked = true
        }
        // All three labels are always filled, even for the hidden row; missing values show as 0
        // with two decimals.
        binding.tvMonthPay.text = Utils.numberFormat(modelCredit?.monthlyPayment.orZero(),2)
        binding.tvNotInterestPay.text = Utils.numberFormat(modelCredit?.newBalanceCutting.orZero(),2)
        binding.tvMinPay.text = Utils.numberFormat(modelCredit?.minToPay.orZero(),2)
    }

    private fun initRadioButtons(){
        // The first state matches unchecked buttons (gray) and the second matches checked ones
        // (red).
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_checked)
            ), intArrayOf(Color.GRAY, Color.RED)
        )
        binding.rbMonthPay.buttonTintList = colorStateList
        binding.rbNotInterestPay.buttonTintList = colorStateList
        binding.rbMinPay.buttonTintList = colorStateList
        binding.rbOtherPay.buttonTintList = colorStateList
    }

    private fun initToolbar() {
        with(binding.toolbarAmount) {
            toolbar.title = "Selecciona el monto a pagar"
            toolbar.setTitleTextAppearance(this@SeleccionarMontoPagarActivity, R.style.Toolbar_TitleBold)
            // Back navigation logs its tag and then closes the screen without passing a result.
            toolbar.setNavigationOnClickListener {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_6")
                finish()
            }
        }
    }

    fun goToCreditoTarjetas(){
        RouterCredito.goToCreditoTarjetas(this, modelPaymentCredit = modelPaymentCredit)
    }

    fun continuarPago(view: View) {
        // The amount is rebuilt from whichever button is checked right now, so the value left by
        // the text listener or earlier clicks does not decide it.
        validateRadioButtonChecked()
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_1")
        // The minimum is 1.00, so an amount of 0.99 shows the error dialog and 1.00 continues; a
        // failed parse or missing credit data gives 0.0 and also stops here.
        if (modelPaymentCredit.account_data.payment_plans[0].amount.orZero() >= 1) {
            goToCreditoTarjetas()
        }else{
            Dialogos.showError(this,"¡Lo sentimos! No podemos continuar, la cantidad mínima para realizar un pago es de $1.00")
        }
    }

    /**
     * The checks are separate ifs, so if several buttons were checked, the last matching block
     * decides the amount and terminal.
     */
    fun validateRadioButtonChecked() {
        if (binding.rbMonthPay.isChecked) {
            modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.monthlyPayment.orZero()
            modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_MENSUALIDAD
        }
        if (binding.rbMinPay.isChecked) {
            modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.minToPay.orZero()
            modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_REQUERIDO
        }
        if (binding.rbNotInterestPay.isChecked) {
            modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.newBalanceCutting.orZero()
            modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_LIQUIDAR
        }
        if (binding.rbOtherPay.isChecked) {
            try {
                modelPaymentCredit.account_data.payment_plans[0].amount =
                    if (binding.edOtherPay.text.toString().isNotEmpty()) {
                        binding.edOtherPay.text.toString().toDouble()
                    } else 0.0
            } catch (ex: Exception) {
                // Text that is not a valid number turns into 0.0, which continuarPago then rejects
                // with its minimum-amount error.
                modelPaymentCredit.account_data.payment_plans[0].amount = 0.0
            }
            modelPaymentCredit.account_data.terminal = TERMINAL_OTRO_MONTO
        }
    }

    /**
     * Each branch accepts either the radio button's id or its surrounding row's id, so tapping
     * anywhere in a row selects that option.
     */
    fun radioButtonClick(view: View) {
        // Runs first so the other buttons are unchecked before this branch checks its own.
        disableRadioButtons(view.id)
        when (view.id) {
            binding.rbMonthPay.id, binding.lyMonthPay.id -> {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_2")
                binding.rbMonthPay.isChecked = true
                modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.monthlyPayment.orZero()
                modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_MENSUALIDAD
            }
            binding.rbNotInterestPay.id, binding.lyNotInterestPay.id -> {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_3")
                binding.rbNotInterestPay.isChecked = true
                modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.newBalanceCutting.orZero()
                modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_LIQUIDAR
            }
            binding.rbMinPay.id, binding.lyMinPay.id -> {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_2")
                binding.rbMinPay.isChecked = true
                modelPaymentCredit.account_data.payment_plans[0].amount = modelCredit?.minToPay.orZero()
                modelPaymentCredit.account_data.terminal = TERMINAL_PAGO_REQUERIDO
            }
            binding.rbOtherPay.id, binding.lyOtherPay.id -> {
                TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_7_5")
                binding.rbOtherPay.isChecked = true
                try {
                    modelPaymentCredit.account_data.payment_plans[0].amount =
                        if (binding.edOtherPay.text.toString().isNotEmpty()) {
                            binding.edOtherPay.text.toString().toDouble()
                        } else 0.0
                } catch (ex: Exception) {
                    modelPaymentCredit.account_data.payment_plans[0].amount = 0.0
                }
                modelPaymentCredit.account_data.terminal = TERMINAL_OTRO_MONTO
                // Focus and keyboard are shown so the user can type the custom amount right away.
                binding.edOtherPay.requestFocus()
                Utils.showKeyBoard(this)
                Utils.showKeyBoard(this, binding.edOtherPay)
            }
        }
    }


    private fun disableRadioButtons(viewID: Int) {
        // Every option except "other amount" clears all buttons and the typed text. Choosing
        // "other amount" with text already present skips the reset, so the typed amount is kept.
        if (viewID != binding.rbOtherPay.id && viewID != binding.lyOtherPay.id){
            resetButtons()
        }else{
            if (binding.edOtherPay.text.toString().isEmpty()){
                resetButtons()
            }
        }
    }

    /**
     * Clears every selection and the custom amount text, removes focus from the field and hides
     * the keyboard.
     */
    private fun resetButtons() {
        binding.rbMonthPay.isChecked = false
        binding.rbNotInterestPay.isChecked = false
        binding.rbMinPay.isChecked = false
        binding.rbOtherPay.isChecked = false
        binding.edOtherPay.text = "".toEditable()
        binding.edOtherPay.clearFocus()
        Utils.hideKeyboard(this)
        Utils.hideKeyBoard(this, binding.edOtherPay)
    }


    /**
     * Terminal codes stored in account_data.terminal, one per option: monthly, minimum, payoff
     * (newBalanceCutting) and other amount.
     */
    companion object{
        val TERMINAL_PAGO_MENSUALIDAD = 31
        val TERMINAL_PAGO_REQUERIDO = 36
        val TERMINAL_PAGO_LIQUIDAR = 38
        val TERMINAL_OTRO_MONTO = 39
    }


}
