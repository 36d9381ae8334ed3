/*
 * Wraps a one-argument function as a LiveData Observer that forwards each value to it.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adaptador para observar cambios en los LiveData.
 */

internal class ObserverAdapter(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Adapters that wrap the same function are equal and share a hash code, so a new wrapper still
     * matches a registered one.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter) && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
