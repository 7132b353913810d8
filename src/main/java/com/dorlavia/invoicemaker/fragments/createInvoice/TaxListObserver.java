/*
 * Observes LiveData for the tax list screen: kind 0 delivers loaded taxes to TaxListF, and other
 * kinds deliver a saved invoice.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.AllTax;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;

public final class TaxListObserver implements Observer {
    public final int kind;
    public final TaxListF owner;
    public TaxListObserver(TaxListF taxListF, int i) { this.kind = i; this.owner = taxListF; }
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: TaxListF.onTaxLoaded(owner, (AllTax) value); break;
            // The saved-invoice case calls a static on TaxListF$initControl$7, passing the owning
            // TaxListF in.
            default: TaxListF$initControl$7.onInvoiceSaved(owner, (SingleInvoice) value); break;
        }
    }
}
