/*
 * Logs each received bitmap, then passes it to the activity's saveMediaToStorage to be stored.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn

import android.graphics.Bitmap
import timber.log.Timber

internal class RefundPedidosActivitySaveBitmapLambda(private val activity:RefundPedidosActivity):(Bitmap) -> Unit{
    override fun invoke(it: Bitmap) {
        Timber.d("${it}")
        activity.saveMediaToStorage(it)
    }
}
