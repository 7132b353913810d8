/*
 * Dispatches clicks from the invoice info screen to five static InvoiceInfoFragment handlers,
 * indexed by the kind passed in when the listener is built.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class InvoiceInfoClickListener implements View.OnClickListener {
    public final int kind;
    public final InvoiceInfoFragment owner;
    public InvoiceInfoClickListener(InvoiceInfoFragment invoiceInfoFragment, int i) { this.kind = i; this.owner = invoiceInfoFragment; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: InvoiceInfoFragment.onSaveClicked(owner, view); break;
            case 1: InvoiceInfoFragment.onBackClicked(owner, view); break;
            case 2: InvoiceInfoFragment.onCurrencyEditClicked(owner, view); break;
            case 3: InvoiceInfoFragment.onEditCreationDateClicked(owner, view); break;
            // Kind 4 and every value outside 0 to 3 open the due-date editor.
            default: InvoiceInfoFragment.onEditDueDateClicked(owner, view); break;
        }
    }
}
