/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each change to it. Equality and
 * hashing go through the wrapped function, so two adapters around the same function instance
 * compare equal, which lets such an adapter match one already registered.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2.statusPedidos.refundReturn

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RefundPedidosObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
