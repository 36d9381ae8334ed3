/*
 * When invoked, this returns the given activity's default ViewModel factory, so view models are
 * created the same way the activity would create them by default.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class EscanearIDSpecialInlinedViewModelsDefault1(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
