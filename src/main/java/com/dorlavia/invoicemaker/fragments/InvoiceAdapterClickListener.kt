/*
 * Handles taps on invoice list rows. It records the tapped invoice, then opens that invoice or its
 * options menu. A flag held by the fragment blocks further taps until a delayed main-thread task
 * clears it.
 */
package com.dorlavia.invoicemaker.fragments

import android.os.Handler
import android.os.Looper
import android.view.View

import com.dorlavia.invoicemaker.R
import com.dorlavia.invoicemaker.activities.HomeA
import com.dorlavia.invoicemaker.listeners.AdapterClickListener
import com.dorlavia.invoicemaker.utils.DebounceClickHandler

class InvoiceAdapterClickListener(private val invoiceFragment: InvoiceFragment) :
    AdapterClickListener {

    companion object {

        /**
         * Re-arms the tap guard; the delayed task posted after each accepted tap calls this.
         */
        fun enableAdapterClicking(fragment: InvoiceFragment) {
            with(fragment) {
                adapterClickingEnable = true
            }
        }
    }

    override fun onItemClick(position: Int, view: View) {

        // This runs before the guard, so ignored taps still change the selection; an out-of-range
        // position throws.
        invoiceFragment.selectedInvoiceItem = invoiceFragment.list[position]

        HomeA.isViewFromSetting = false

        if (invoiceFragment.adapterClickingEnable) {
            invoiceFragment.adapterClickingEnable = false
            // A tap on any other view id still uses up the guard until the guard is re-armed.
            when (view.id) {
                R.id.invoiceCard -> {
                    invoiceFragment.performInvoiceOpenLogic()
                }

                R.id.more -> {
                    invoiceFragment.selectedInvoiceItem?.let {
                        invoiceFragment.performInvoiceOptionLogic(view, it)
                    }
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({ enableAdapterClicking(invoiceFragment) }, DebounceClickHandler.DEBOUNCE_INTERVAL)
        }
    }
}
