/*
 * Reacts to invoice API errors by reporting ERROR to the optional flow callback. When the device
 * is offline, it also empties the invoice list, refreshes the empty-data view and shows the
 * no-internet snackbar.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.utils.Util

class InvoiceErrorHandler(
    private val flowCallback: ApiFlowCallback?,
    private val invoiceFragment: InvoiceFragment,
) : ErrorView {

    override fun showError(message: ErrorResponse?) {
        flowCallback?.onResult(FlowEvents.ERROR)
        // requireActivity throws if the fragment is no longer attached.
        val context = invoiceFragment.requireActivity()
        ToastMessageErrorView(context)
        if (!Util.isNetworkAvailable(invoiceFragment.binding.root.context)) {
            invoiceFragment.list.clear()
            invoiceFragment.updateNoDataView()
            invoiceFragment.showInternetSnackbar()
        }
    }
}
