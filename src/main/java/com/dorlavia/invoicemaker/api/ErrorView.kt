/*
 * Callback through which screens display an ErrorResponse, which may be null.
 */
package com.dorlavia.invoicemaker.api

interface ErrorView {
    fun showError(error: ErrorResponse?)
}
