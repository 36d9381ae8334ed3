package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Proporciona la fábrica predeterminada del ViewModel asociado a la actividad
class DefaultViewModelProviderFactoryProducer(private val activity: ComponentActivity): Function0<ViewModelProvider.Factory> {
    /**
     * The factory is read on every call, so it is whatever the activity holds at that moment.
     */
    override fun invoke() = activity.defaultViewModelProviderFactory
}
