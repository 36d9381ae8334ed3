package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when there is no producer or it yields null.
class ViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is called on every invocation, and its result is not cached.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
