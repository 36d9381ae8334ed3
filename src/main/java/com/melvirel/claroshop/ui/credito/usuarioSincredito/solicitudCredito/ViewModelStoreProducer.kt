package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Proporciona el almacenador de ViewModels asociado a la actividad.
class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    /**
     * The store is looked up each time this is called, not captured when the producer is built.
     */
    override fun invoke() = activity.viewModelStore
}
