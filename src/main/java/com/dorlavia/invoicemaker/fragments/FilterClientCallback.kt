/*
 * Switches the filter dialog's client row between loading and idle states. START hides the icon,
 * shows the progress bar and blocks taps on the client name, and COMPLETE reverses all three. Any
 * other event, such as ERROR, leaves the row as it is.
 */
package com.dorlavia.invoicemaker.fragments

import android.view.View
import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents

class FilterClientCallback(private val dialogBinding: FilterDialogLayoutBinding) :
    ApiFlowCallback {
    override fun onResult(flowType: FlowEvents) {
        if (flowType === FlowEvents.START) {
            dialogBinding.ivClientName.visibility = View.GONE
            dialogBinding.progressBar.visibility = View.VISIBLE
            dialogBinding.tvClientName.isClickable = false
        }
        if (flowType === FlowEvents.COMPLETE) {
            dialogBinding.ivClientName.visibility = View.VISIBLE
            dialogBinding.progressBar.visibility = View.GONE
            dialogBinding.tvClientName.isClickable = true
        }
    }
}
