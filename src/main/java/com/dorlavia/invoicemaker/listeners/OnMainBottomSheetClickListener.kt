package com.dorlavia.invoicemaker.listeners

/**
 * Two choices offered by a bottom sheet: estimate or invoice.
 */
interface OnMainBottomSheetClickListener {

    fun onEstimateClick()
    fun onInvoiceClick()

}
