/*
 * Passes every click straight to the static InvoiceInfoFragment.onEmptyClick; it holds no state,
 * so no fragment reference is kept.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class InvoiceInfoSimpleClickListener implements View.OnClickListener {
    public InvoiceInfoSimpleClickListener() { }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InvoiceInfoFragment.onEmptyClick(view);
    }
}
