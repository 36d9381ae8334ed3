package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Proporciona los extras de creación para los ViewModels asociados a la actividad.
class ViewModelCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * A non-null result from extrasProducer wins. A missing producer or a null result falls back
     * to the activity's default extras.
     */
    override fun invoke() = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
