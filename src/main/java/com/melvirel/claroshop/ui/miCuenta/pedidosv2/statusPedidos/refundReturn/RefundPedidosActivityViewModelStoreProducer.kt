/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels obtained through it are scoped
 * to that activity.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

public class RefundPedidosActivityViewModelStoreProducer(private val activity: ComponentActivity):
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
