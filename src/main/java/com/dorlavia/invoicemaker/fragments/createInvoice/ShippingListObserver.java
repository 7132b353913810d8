/*
 * Observes two ShippingListF data streams with one class. Id 0 treats an update as AllShipping for
 * the fragment's handler; any other id treats it as a SingleInvoice for the initControl helper.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.AllShipping;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;

public final class ShippingListObserver implements Observer {
    public final int actionId;
    public final ShippingListF fragment;

    public ShippingListObserver(ShippingListF shippingListF, int i) {
        this.actionId = i;
        this.fragment = shippingListF;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A value of the wrong type for the id fails at the cast with ClassCastException.
        switch (this.actionId) {
            case 0:
                ShippingListF.onAllShippingChanged(this.fragment, (AllShipping) obj);
                return;
            default:
                ShippingListF$initControl$7.onSingleInvoiceChanged(this.fragment, (SingleInvoice) obj);
                return;
        }
    }
}
