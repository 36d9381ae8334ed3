/*
 * Sends the given activity to RouterPedidos.goToHomePedidos whenever this no-argument callback is
 * invoked.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.router.RouterPedidos

internal class CancelOrderGoHomeAction1(private val activity: HomePedidosActivity) : () -> Unit {
    override fun invoke() {
        RouterPedidos.goToHomePedidos(activity)
    }
}
