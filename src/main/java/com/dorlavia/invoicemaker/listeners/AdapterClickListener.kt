/*
 * Callback for clicks and actions raised from list rows, each reported with the row position.
 */
package com.dorlavia.invoicemaker.listeners

import android.view.View

interface AdapterClickListener {

    fun onItemClick(position: Int, view: View)
    /**
     * These actions have empty default bodies, so implementers override only onItemClick plus what
     * they use.
     */
    fun duplicate(position: Int, holderView: View, itemType: Int, pos: Int) {}
    fun preview(pos: Int, holderView: View?) {}
    fun menuOption(position: Int, holderView: View?) {}
    fun save(pos: Int, holderView: View?, flag: Int, selectedPaidType: Int, isSendMail: Boolean) {}
    fun proceedToSend(pos: Int) {}
    fun clickAddPayment(pos: Int) {}
    fun downloadAll(pos: Int) {}
}
