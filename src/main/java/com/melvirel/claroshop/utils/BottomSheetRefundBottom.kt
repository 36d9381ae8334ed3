/*
 * Shows a refund summary in a bottom sheet: the amount to return, the payment method's image and
 * description, and a message about when the refund will arrive. Payments flagged as cash go
 * through the bank card, with a reformatted bank name and a fixed 48-hour message. All other
 * payments go through the payment-method card, with a message picked by initPaymentMethod from
 * idPaymentMethod. Confirm dismisses the sheet and then runs nextAction, close only dismisses, and
 * any pause dismisses it too.
 */
package com.melvirel.claroshop.utils

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.melvirel.claroshop.R
import com.melvirel.claroshop.databinding.BottomSheetReturnBottomBinding
import com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.pendingPayment.PendientePagoPedidosActivity
import com.melvirel.claroshop.utils.UtilsFunctions.show
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.util.Locale

class BottomSheetRefundBottom(
    val hostActivity: Activity,
    val idPaymentMethod: Int,
    val urlPaymentMethod: String,
    val paymentDesc: String,
    val amountToReturn:Double,
    val cashPayment:Boolean,
    val nameBank:String,
    val nextAction: () -> Unit,
) : BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetStyleSemiRounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BottomSheetReturnBottomBinding.inflate(
        LayoutInflater.from(
            requireContext()
        )
    ).apply {
            // For cash payments the payment-method card is passed to show with false and the bank
            // card without a flag; the other branch swaps them.
            if(cashPayment){
                show(cvPaymentMethodInfo, false)
                show(cvBankInfo)

                var nameB = ""
                var bankNameProcessed = ""
                // Worked example: "BANCO AZTECA" becomes "banco azteca", then " Banco Azteca",
                // loses "Banco" to give "  Azteca", and is trimmed and prefixed to "Banco Azteca".
                // An empty name ends up as just "Banco ".
                try {
                    nameB= nameBank.lowercase(Locale.ROOT)
                    // Capitalize every word of the bank name
                    for (s in nameB.split(" ").toTypedArray()) {
                        bankNameProcessed += (" " + s.replaceFirstChar{ it.uppercase() })
                    }
                    if (bankNameProcessed.isEmpty()) bankNameProcessed = nameBank
                    // Stripping the word first keeps the fixed prefix added next from doubling it.
                    bankNameProcessed = bankNameProcessed.replace("Banco", "")
                    bankNameProcessed = "Banco ${bankNameProcessed.trim()}"
                }catch (e:Exception){

                }

                tvBankName.text = bankNameProcessed
                tvPaymentMessage.text = "Se realizará el reembolso hasta 48 horas después de validar tus datos"
            }else {
                show(cvPaymentMethodInfo)
                show(cvBankInfo, false)

                initPaymentMethod()
            }
        // This runs in both branches, so the amount, image and description are set even on the
        // card that is passed to show with false.
        tvAmountReturn.text = "Total a reembolsar: ${Utils.numberFormat(amountToReturn, 2)}"
        imvPaymentMethod.load(urlPaymentMethod)
        tvPaymentMethodDesc.text = paymentDesc
        imvClose.setOnClickListener {
            dismiss()
        }

        // The sheet is dismissed before the callback runs, so nextAction fires after the sheet has
        // closed.
        btnConfirm.setOnClickListener {
            dismiss()
            nextAction()
        }
    }.root

    /**
     * The sets are checked in order and the first one holding the id wins. If no set holds it,
     * tvPaymentMessage keeps whatever text the layout gives it.
     */
    private fun BottomSheetReturnBottomBinding.initPaymentMethod(){
        if (PendientePagoPedidosActivity.FORMA_PAGO_TCD.contains(idPaymentMethod)) {
            tvPaymentMessage.text = "Podrá verse reflejado en 3 a 10 días hábiles después de ser procesado"
        } else if (PendientePagoPedidosActivity.FORMA_PAGO_TIENDA_DEPARTAMENTAL_SEARS.contains(
                idPaymentMethod
            )
        ) {
            tvPaymentMessage.text = "Podrá verse reflejado hasta 72 horas hábiles después de ser procesado"
        } else if (PendientePagoPedidosActivity.FORMA_PAGO_CREDITO_CLAROSHOP.contains(
                idPaymentMethod
            )
        ) {
            tvPaymentMessage.text = "Podrá verse reflejado en un máximo de 24 horas después de ser procesado"
        } else if (PendientePagoPedidosActivity.FORMA_PAGO_TELMEX.contains(idPaymentMethod)) {
            tvPaymentMessage.text = "Podrá verse reflejado hasta 2 ciclos de facturación después de tu fecha de corte"
        } else if (PendientePagoPedidosActivity.FORMA_PAGO_PAYPAL.contains(idPaymentMethod)) {
            tvPaymentMessage.text = "Podrá verse reflejado minutos después de ser procesado"
        }
    }

    /**
     * Dismissing on every pause means the sheet is gone when the user comes back to the screen.
     */
    override fun onPause() {
        super.onPause()
        this@BottomSheetRefundBottom.dismiss()
    }
}
