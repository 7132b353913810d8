/*
 * Wraps a function as a LiveData Observer that passes each value to it; equality and hash code
 * follow the wrapped function, so two wrappers of one function compare equal.
 */
package com.dorlavia.invoicemaker.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: T) {
        function(value)
    }

}
