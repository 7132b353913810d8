/*
 * Toggles the filter dialog's client-name row between a loading state and an idle state as API
 * flow events arrive: START swaps the icon for a progress bar and blocks taps, and COMPLETE
 * restores both.
 */
package com.dorlavia.invoicemaker.fragments

import android.view.View

import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding
import com.dorlavia.invoicemaker.listeners.ApiFlowCallback
import com.dorlavia.invoicemaker.listeners.FlowEvents

class ClientFilterCallback(private val dialogBinding: FilterDialogLayoutBinding) :
    ApiFlowCallback {
    override fun onResult(flowType: FlowEvents) {

        if (flowType == FlowEvents.START) {
            dialogBinding.ivClientName.visibility = View.GONE
            dialogBinding.progressBar.visibility = View.VISIBLE
            dialogBinding.tvClientName.isClickable = false
        }
        // Any event other than START or COMPLETE leaves the views unchanged.
        if (flowType == FlowEvents.COMPLETE) {
            dialogBinding.ivClientName.visibility = View.VISIBLE
            dialogBinding.progressBar.visibility = View.GONE
            dialogBinding.tvClientName.isClickable = true
        }
    }

}
