/*
 * When invoked, this returns the activity's ViewModelStore, so the view models it holds are scoped
 * to that activity.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class EscanearIDSpecialInlinedViewModelsDefault2(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
