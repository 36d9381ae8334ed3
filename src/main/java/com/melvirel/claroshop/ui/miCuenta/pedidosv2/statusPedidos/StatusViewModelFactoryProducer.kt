/*
 * Supplies the activity's default ViewModelProvider.Factory, read again on each invocation, for
 * creating view models.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class StatusViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
