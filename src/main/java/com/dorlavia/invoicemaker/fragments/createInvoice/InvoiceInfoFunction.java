/*
 * Wraps four InvoiceInfoFragment callbacks as a Kotlin Function1, where kind picks the handler and
 * also fixes the type the argument is cast to.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import com.dorlavia.invoicemaker.realm.InvoiceInfo;

import kotlin.jvm.functions.Function1;

public final class InvoiceInfoFunction implements Function1 {
    public final int kind;
    public final InvoiceInfoFragment owner;
    public InvoiceInfoFunction(InvoiceInfoFragment invoiceInfoFragment, int i) { this.kind = i; this.owner = invoiceInfoFragment; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kinds 1 and 3 take date strings, 0 an InvoiceInfo and 2 a Boolean; any other kind falls
        // to the due-date handler.
        switch (kind) {
            case 0: return InvoiceInfoFragment.onInvoiceLoaded(owner, (InvoiceInfo) value);
            case 1: return InvoiceInfoFragment.onIssueDateChanged(owner, (String) value);
            case 2: return InvoiceInfoFragment.onLoadingChanged(owner, (Boolean) value);
            default: return InvoiceInfoFragment.onInvoiceDueDateChanged(owner, (String) value);
        }
    }
}
