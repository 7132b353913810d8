/*
 * Wraps a lambda as a LiveData Observer and passes it every value, including null.
 */
package com.dorlavia.invoicemaker.fragments

import androidx.lifecycle.Observer

class FunctionObserver(private val function: ((Any?) -> Unit)) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        function(o)
    }
}
