/*
 * Lets a plain Kotlin function be registered as a lifecycle Observer, forwarding each onChanged
 * value to it.
 */
package com.melvirel.claroshop.ui.miCuenta.pedidosv2

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as a lifecycle [Observer]; equality follows the wrapped function. */
internal class ObserverFunctionAdapter<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun equals(other: Any?): Boolean {
        // Any Observer that also exposes an equal function delegate matches, so two adapters
        // around the same function compare equal.
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> = function as Function<*>

    /**
     * Hashes the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
