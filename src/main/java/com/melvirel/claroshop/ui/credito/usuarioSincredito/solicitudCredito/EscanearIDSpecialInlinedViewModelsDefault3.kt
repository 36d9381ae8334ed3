/*
 * Produces the creation extras used when building a view model. An optional producer is asked
 * first, and the activity's default extras are used instead whenever that producer is absent or
 * returns null.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class EscanearIDSpecialInlinedViewModelsDefault3(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val function = extrasProducer
        val result: CreationExtras
        result = if (function != null) {
            val container = function.invoke()
            // The producer exists but gave null, so this falls back to the same defaults as the
            // no-producer branch.
            container ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
        return result
    }
}
