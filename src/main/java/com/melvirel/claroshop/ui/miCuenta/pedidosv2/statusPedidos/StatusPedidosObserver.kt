/*
 * Adapts a plain function to a LiveData Observer, passing each changed value to it. Equality and
 * hash code follow the wrapped function, so two wrappers around the same function count as the
 * same observer.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StatusPedidosObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
