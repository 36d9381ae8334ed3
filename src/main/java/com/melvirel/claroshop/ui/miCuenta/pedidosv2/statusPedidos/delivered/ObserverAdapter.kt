/*
 * Adapts a plain function to an androidx Observer, passing each onChanged value straight through
 * to it.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.delivered

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer; equality follows the wrapped function.
internal class ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Requires other to be both an Observer and a FunctionAdapter, so a plain Observer is never
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
               getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Uses the same delegate as equals, so equal adapters have the same hash code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
