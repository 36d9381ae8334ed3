/*
 * Supplies a ViewModelProvider.Factory on demand, returning the activity's default factory each
 * time it is invoked.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
