/*
 * Zero-argument producer that returns the activity's ViewModelStore, read each time it is invoked,
 * so ViewModels are kept in that activity's store.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class BuscadorResultadosAnteaterActivityViewModelsDefault2(
    private val activity: ComponentActivity
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
