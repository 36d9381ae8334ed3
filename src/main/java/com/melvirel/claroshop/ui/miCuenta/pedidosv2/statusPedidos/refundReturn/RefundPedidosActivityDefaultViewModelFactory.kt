/*
 * Hands out the activity's default ViewModelProvider.Factory on each call, as a function object
 * that ViewModel lookups invoke lazily.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

public class RefundPedidosActivityDefaultViewModelFactory(private val activity: ComponentActivity):
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory  {
        return activity.defaultViewModelProviderFactory
    }
}
