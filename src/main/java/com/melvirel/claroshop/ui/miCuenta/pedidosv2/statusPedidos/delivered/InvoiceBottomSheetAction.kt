/*
 * Invoice-request callback whose branch depends on a shared integer holder rather than on a fixed
 * value.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import com.melvirel.claroshop.router.Router
import com.melvirel.claroshop.utils.Utils
import kotlin.jvm.internal.Ref

// Type 0 requests the invoice over WhatsApp; any other type opens the invoicing portal.
internal class InvoiceBottomSheetAction(
    private val typeInvoice: Ref.IntRef,
    private val activity: DeliveredPedidosActivity
) : () -> Unit {
    override fun invoke() {
        // element is read on every invoke, so a value written to the holder after construction
        // still picks the branch.
        if (typeInvoice.element == 0) {
            val msgOrder = "Solicitar mi factura"
            val contactoWhats = activity.preferencesManager
                .getStringPrefVal("contacto_whats")
            // A missing or empty contacto_whats preference makes this branch do nothing.
            if (!contactoWhats.isNullOrEmpty()) {
                Utils.showWhatAppGeneric(activity, contactoWhats, msgOrder)
            }
        } else {
            Router.openBrowser(activity, "http://invoices.example/")
        }
    }
}
