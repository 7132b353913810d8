/*
 * On any error, sends COMPLETE to the flow callback so that its loading state is undone; the error
 * message is ignored.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents

class ClientListErrorHandler(private val flowCallback: ApiFlowCallback) : ErrorView {

    override fun showError(message: ErrorResponse?) {
        flowCallback.onResult(FlowEvents.COMPLETE)
    }
}
