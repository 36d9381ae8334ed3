/*
 * Callback that starts a cancellation through the activity's initCancel, passing the reason id,
 * the detail text and the selected order.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import com.melvirel.claroshop.models.ModelPedidosV2

import kotlin.jvm.internal.Ref

internal class CancelReasonAction(
    private val activity: HomePedidosActivity,
    private val idReasonCancel: Ref.IntRef,
    private val cancelDetail: Ref.ObjectRef<String>,
    private val orderSelected: ModelPedidosV2,
) : () -> Unit {

    override fun invoke() {
        // The refs are read when the callback runs, not when it is built, so any later writes to
        // them are the values sent.
        activity.initCancel(
            idReasonCancel.element,
            cancelDetail.element,
            orderSelected,
            cancelDetail.element,
            "cancel",
        )
    }
}
