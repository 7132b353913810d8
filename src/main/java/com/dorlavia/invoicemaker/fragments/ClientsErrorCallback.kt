/*
 * Reports any API error to the flow callback as COMPLETE and ignores the error details, so
 * listeners end loading as they would on a normal finish.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents

class ClientsErrorCallback(private val flowCallback: ApiFlowCallback) : ErrorView {
    override fun showError(message: ErrorResponse?) {
        flowCallback.onResult(FlowEvents.COMPLETE)
    }
}
