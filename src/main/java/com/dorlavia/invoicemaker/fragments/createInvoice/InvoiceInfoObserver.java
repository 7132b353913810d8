/*
 * Feeds LiveData updates carrying a SingleInvoice to InvoiceInfoFragment, kind 0 for a fetched
 * invoice and any other kind for a saved one.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;

public final class InvoiceInfoObserver implements Observer {
    public final int kind;
    public final InvoiceInfoFragment owner;
    public InvoiceInfoObserver(InvoiceInfoFragment invoiceInfoFragment, int i) { this.kind = i; this.owner = invoiceInfoFragment; }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (kind) {
            // Both branches cast to SingleInvoice; a null value passes the cast unchanged.
            case 0: InvoiceInfoFragment.onInvoiceFetched(owner, (SingleInvoice) value); break;
            default: InvoiceInfoFragment.onInvoiceSaved(owner, (SingleInvoice) value); break;
        }
    }
}
