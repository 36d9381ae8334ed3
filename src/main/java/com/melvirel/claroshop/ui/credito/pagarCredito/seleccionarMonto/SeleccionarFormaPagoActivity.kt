/*
 * Lets the user pick how to pay a credit amount and opens the matching screen. onCreate reads
 * tokenT1User and a serialized ModelCreditoPayment from the intent, sets up the toolbar and shows
 * the first payment plan's amount. Each public go handler takes a View, tags a click and then
 * navigates. The card route needs the model and hands it whole to Router, while the SPEI and store
 * routes pass only the amount, with SPEI also passing the token.
 */
package com.melvirel.claroshop.ui.credito.pagarCredito.seleccionarMonto

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.melvirel.claroshop.databinding.ActivitySeleccionarFormaPagoBinding
import com.melvirel.claroshop.models.ModelCreditoPayment
import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoSpeiActivity
import com.melvirel.claroshop.ui.credito.pagarCredito.pagos.CreditoPagoTiendaActivity
import com.melvirel.claroshop.utils.Dialogos
import com.melvirel.claroshop.utils.Utils
import com.melvirel.claroshop.utils.UtilsFunctions
import com.melvirel.claroshop.utils.tagueo.TagueoKeys
import com.google.firebase.crashlytics.FirebaseCrashlytics

class SeleccionarFormaPagoActivity : AppCompatActivity() {
    private val binding by lazy { ActivitySeleccionarFormaPagoBinding.inflate(layoutInflater) }
    private var modelPaymentCredit: ModelCreditoPayment? = null
    private var tokenT1User = ""
    private var loading: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TagueoKeys.tagueoScreen(binding.root.context, "ec_ccs_8")
        getExtras()
        initUi()
    }

    private fun getExtras() {
        tokenT1User = intent.getStringExtra("tokenT1User").toString()
        try {
            modelPaymentCredit =
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("modelPaymentCredit", ModelCreditoPayment::class.java)
                } else {
                    // If the extra is absent, casting null throws, the catch records it, and
                    // modelPaymentCredit stays null.
                    intent.getSerializableExtra("modelPaymentCredit") as ModelCreditoPayment
                }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    private fun initUi() {
        initToolbar()
        loading = Dialogos.showLoadingCredit(this@SeleccionarFormaPagoActivity)
        setDatas()
    }

    private fun initToolbar() {
        binding.toolbarSelectPay.toolbar.title = "Elige una forma de pago"
        binding.toolbarSelectPay.toolbar.setNavigationOnClickListener {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_8_4")
            finish()
        }
    }

    private fun setDatas() {
        // Flag 0 is FROM_HTML_MODE_LEGACY, and the markup shows the amount in bold black. A null
        // anywhere in the chain reaches orZero, but get(0) throws on an empty payment_plans list,
        // so at least one plan is expected.
        binding.tvAmountToPay.text =
            Html.fromHtml(
                "Total a pagar: <font color=#000000><b>" +
                    "${Utils.numberFormat(UtilsFunctions.orZero(modelPaymentCredit?.account_data?.payment_plans?.get(0)?.amount), 2)}" +
                    "</b></font>",
                0
            )
    }

    fun goAddCard(view: View) {
        // Without a model nothing happens, not even the tag.
        modelPaymentCredit?.let {
            TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_8_1")
            Router.goTarjetaCreditoAdd(this@SeleccionarFormaPagoActivity, 0, it)
        }
    }

    /**
     * Unlike goAddCard, this runs even when the model is null and sends whatever orZero yields for
     * a missing amount.
     */
    fun goSpei(view: View) {
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_8_2")
        startActivity(
            Intent(this@SeleccionarFormaPagoActivity, CreditoPagoSpeiActivity::class.java)
                .apply {
                    putExtra("amountToPay", UtilsFunctions.orZero(modelPaymentCredit?.account_data?.payment_plans?.get(0)?.amount))
                    putExtra("tokenT1User", tokenT1User)
                }
        )
    }

    /**
     * Sends the same amount as goSpei, but the store screen receives no token.
     */
    fun goDepartamental(view: View) {
        TagueoKeys.tagueoClick(binding.root.context, "ec_ccs_8_3")
        startActivity(
            Intent(this@SeleccionarFormaPagoActivity, CreditoPagoTiendaActivity::class.java)
                .apply {
                    putExtra("amountToPay", UtilsFunctions.orZero(modelPaymentCredit?.account_data?.payment_plans?.get(0)?.amount))
                }
        )
    }
}
