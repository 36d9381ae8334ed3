package com.melvirel.claroshop.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a `(T) -> Unit` function into an Android [Observer].
 *
 * Implements [FunctionAdapter] so that equality and hash code follow the wrapped function.
 */
internal class ObserverFunctionAdapter<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(arg: T) = function(arg)

    /**
     * A new wrapper of the same function equals an earlier one; hashCode follows the same
     * function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && (other is FunctionAdapter && function == other.getFunctionDelegate())
    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
