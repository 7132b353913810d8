/*
 * Declares two no-argument callbacks, calling and stop, for implementers.
 */
package com.dorlavia.invoicemaker.api

interface IsAPICalling {
    fun calling()
    fun stop()
}
