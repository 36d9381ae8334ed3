/*
 * Callback that, when invoked, finishes the DeliveredPedidosActivity passed to its constructor.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

internal class CloseActivityLambda1(
    private val activity: DeliveredPedidosActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
