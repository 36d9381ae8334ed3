/*
 * Wraps a plain function as a lifecycle Observer that passes each emitted value straight to it.
 * Equality and hashCode delegate to the wrapped function, so two wrappers around the same function
 * count as the same observer when a collection looks one up for removal.
 */
package com.melvirel.claroshop.ui.buscador.anteater

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class BuscadorResultadosAnteaterActivitySamAndroidxLifecycleObserver0(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another Observer that is also a FunctionAdapter can be equal; any other object,
        // null included, returns false.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
