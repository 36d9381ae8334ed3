/*
 * When invoked, calls finish on the DeliveredPedidosActivity given at construction.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

internal class CloseActivityLambda2(
    private val activity: DeliveredPedidosActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
