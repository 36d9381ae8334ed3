/*
 * Produces CreationExtras for building a ViewModel, preferring the optional extrasProducer and
 * otherwise using the activity's defaults.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class BuscadorResultadosAnteaterActivityViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        // Falls back when the producer is null or when it returns null.
        return extras ?: activity.defaultViewModelCreationExtras
    }
}
