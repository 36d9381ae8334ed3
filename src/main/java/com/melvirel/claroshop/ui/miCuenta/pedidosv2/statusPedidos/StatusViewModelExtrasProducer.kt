/*
 * Supplies CreationExtras for creating a view model. It uses the given producer's result when that
 * producer exists and returns non-null, and otherwise the activity's default extras.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class StatusViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
