/*
 * No-argument callback that passes its activity to RouterPedidos.goToHomePedidos each time it
 * runs.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.router.RouterPedidos

internal class CancelOrderGoHomeAction2(private val activity: HomePedidosActivity) : () -> Unit {
    override fun invoke() {
        RouterPedidos.goToHomePedidos(activity)
    }
}
