/*
 * Handles taps on estimate list rows. It first stores the tapped item as the fragment's selection.
 * If the fragment's adapterClickingEnable gate is open, it closes the gate, then opens the invoice
 * for a card tap or shows the item's options for the more button. A main-thread callback reopens
 * the gate after DebounceClickHandler.DEBOUNCE_INTERVAL.
 */
package com.dorlavia.invoicemaker.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.DebounceClickHandler

class AdapterClickCallback(private val estimateFragment: EstimateFragment) :
    AdapterClickListener {
    companion object {
        fun enableAdapterClicking(fragment: EstimateFragment) {
            fragment.adapterClickingEnable = true
        }
    }

    override fun onItemClick(position: Int, view: View) {
        // This runs before the gate check, so a tap ignored by the debounce still changes the
        // selection; position must be a valid index into list.
        estimateFragment.selectedInvoiceItem = estimateFragment.list[position]
        HomeA.isViewFromSetting = false
        if (estimateFragment.adapterClickingEnable) {
            estimateFragment.adapterClickingEnable = false
            if (view.getId() == R.id.invoiceCard) {
                estimateFragment.performInvoiceOpenLogic()
            } else if (view.getId() == R.id.more) {
                estimateFragment.selectedInvoiceItem?.let { invoiceInfo ->
                    estimateFragment.performInvoiceOptionLogic(
                        view, invoiceInfo
                    )
                }
            }
            // Re-enable clicks after a short delay to ignore rapid repeated taps
            Handler(Looper.getMainLooper()).postDelayed(
        { enableAdapterClicking(estimateFragment) }, DebounceClickHandler.DEBOUNCE_INTERVAL)
        }
    }
}
