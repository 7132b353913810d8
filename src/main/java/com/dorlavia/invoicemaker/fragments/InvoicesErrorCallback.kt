/*
 * Handles errors from the invoice list request for EstimateFragment by reporting ERROR to the
 * optional flow callback. When the device is offline, it also empties the fragment's list,
 * refreshes the empty-state view and shows the internet snackbar. When the device is online, the
 * list is kept.
 */
package com.dorlavia.invoicemaker.fragments

import com.dorlavia.invoicemaker.api.ErrorResponse
import com.dorlavia.invoicemaker.api.ErrorView
import com.dorlavia.invoicemaker.api.ToastMessageErrorView
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents
import com.dorlavia.invoicemaker.utils.Util

class InvoicesErrorCallback(private val flowCallback: ApiFlowCallback?, private val fragment: EstimateFragment) : ErrorView {
    override fun showError(message: ErrorResponse?) {
        flowCallback?.onResult(FlowEvents.ERROR)
        val requireActivity = fragment.requireActivity()
        ToastMessageErrorView(requireActivity)
        if (!Util.isNetworkAvailable(fragment.binding.getRoot().getContext())) {
            fragment.list.clear()
            fragment.updateNoDataView()
            fragment.showInternetSnackbar()
        }
    }
}
