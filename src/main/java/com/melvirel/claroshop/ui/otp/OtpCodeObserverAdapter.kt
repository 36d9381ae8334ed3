/*
 * Wraps a plain lambda as a LiveData Observer whose equality and hash come from the wrapped
 * function.
 */
package com.melvirel.claroshop.ui.otp

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class OtpCodeObserverAdapter(
    private val block: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = block

    override fun onChanged(value: Any?) { block(value) }

    /**
     * Two adapters around the same function instance compare equal, so an equals-based lookup or
     * removal matches an adapter created earlier.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
