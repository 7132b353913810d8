/*
 * Reports the outcome of a connectivity check as one boolean flag.
 */
package com.dorlavia.invoicemaker.listeners

interface InternetCallback {
    fun onConnectionResult(isConnected: Boolean)
}
