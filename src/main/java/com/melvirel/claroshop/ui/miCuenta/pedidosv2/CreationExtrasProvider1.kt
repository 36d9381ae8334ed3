/*
 * Supplies CreationExtras for ViewModel creation, using the optional producer's result and falling
 * back to the activity's defaultViewModelCreationExtras.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

class CreationExtrasProvider1(
    private val extrasProducer: (() ->
    androidx.lifecycle.viewmodel.CreationExtras)?,
    private val activity: androidx.activity.ComponentActivity
) : () -> androidx.lifecycle.viewmodel.CreationExtras {
    override fun invoke(): androidx.lifecycle.viewmodel.CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras!!
    }
}
