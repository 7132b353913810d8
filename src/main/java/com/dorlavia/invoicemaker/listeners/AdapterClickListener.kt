package com.dorlavia.invoicemaker.listeners

import android.view.View

/**
 * The position and the clicked view come together, so one listener can handle several views in a
 * row.
 */
interface AdapterClickListener {

    fun onItemClick(position: Int, view: View)
}
