/*
 * Wraps a one-argument function as a lifecycle Observer, so that each onChanged value is passed
 * straight to the function. Equality and hash codes come from the wrapped function, so two
 * adapters around the same function count as equal and hash alike.
 */
package com.melvirel.claroshop.ui.credito.usuarioSincredito.solicitudCredito

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class EscanearIDSamAndroidxLifecycleObserver0(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
            return function
        }

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter before the delegates are
        // compared.
        return if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            functionDelegate == (other as FunctionAdapter).functionDelegate
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }
}
