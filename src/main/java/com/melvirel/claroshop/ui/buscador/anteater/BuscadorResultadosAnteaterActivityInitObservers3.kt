/*
 * Single shared callback that takes a nullable Boolean and does nothing with it, for null as well
 * as true or false.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import kotlin.jvm.internal.Lambda

internal object BuscadorResultadosAnteaterActivityInitObservers3 : Lambda<Unit>(1), (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        /* no-op */
    }
}
