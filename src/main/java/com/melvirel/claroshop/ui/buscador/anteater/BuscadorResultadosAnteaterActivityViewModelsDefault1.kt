/*
 * Zero-argument producer that returns the activity's default ViewModelProvider.Factory, read from
 * the activity each time it is invoked rather than at construction.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class BuscadorResultadosAnteaterActivityViewModelsDefault1(
    private val activity: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
