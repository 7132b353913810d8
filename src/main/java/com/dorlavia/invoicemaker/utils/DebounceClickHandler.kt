/*
 * Wraps a click listener and drops clicks that arrive within 700 ms of the last accepted one.
 * Dropped clicks do not extend the window.
 */
package com.dorlavia.invoicemaker.utils

import android.view.View

class DebounceClickHandler(private val onClickListener: View.OnClickListener) :
    View.OnClickListener {
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > DEBOUNCE_INTERVAL) {
            lastClickTime = currentTime
            onClickListener.onClick(view)
        }
    }

    companion object {
        const val DEBOUNCE_INTERVAL = 700L
    }
}
