/*
 * Tap callback identifying the pressed button by an Int id.
 */
package com.dorlavia.invoicemaker.listeners

interface OnSignInButtonClickListener {

    fun onTap(id: Int)
}
