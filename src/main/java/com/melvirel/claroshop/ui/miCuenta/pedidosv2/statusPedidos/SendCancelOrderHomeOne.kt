/*
 * Callback that, when run, sends the given StatusPedidosActivity to the orders home through
 * RouterPedidos.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import com.melvirel.claroshop.router.RouterPedidos

internal class SendCancelOrderHomeOne(private val activity: StatusPedidosActivity) : Function0<Unit> {
    override fun invoke() {
        RouterPedidos.goToHomePedidos(activity)
    }
}
