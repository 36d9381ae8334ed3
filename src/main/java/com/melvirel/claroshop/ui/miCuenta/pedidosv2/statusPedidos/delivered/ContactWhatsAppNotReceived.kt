/*
 * When invoked, reads the contact stored under the contacto_whats preference and hands it, with a
 * fixed message, to Utils.showWhatAppGeneric.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import com.melvirel.claroshop.utils.Utils

internal class ContactWhatsAppNotReceived(
    private val activity: DeliveredPedidosActivity
) : () -> Unit {
    override fun invoke() {
        val msgOrder = "No recibí mi producto"
        val contactoWhats = activity.preferencesManager
            .getStringPrefVal("contacto_whats")
        // If the contact is null or empty, nothing happens.
        if (!contactoWhats.isNullOrEmpty()) {
            Utils.showWhatAppGeneric(activity, contactoWhats, msgOrder)
        }
    }
}
