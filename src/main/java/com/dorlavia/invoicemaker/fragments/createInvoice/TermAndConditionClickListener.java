/*
 * Dispatches each click to one of three static TermAndConditionF handlers according to the kind
 * set in the constructor.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class TermAndConditionClickListener implements View.OnClickListener {
    public final int kind;
    public final TermAndConditionF owner;
    public TermAndConditionClickListener(TermAndConditionF termAndConditionF, int i) { this.kind = i; this.owner = termAndConditionF; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: TermAndConditionF.onAddTermClicked(owner, view); break;
            case 1: TermAndConditionF.onBackClicked(owner, view); break;
            // Any kind other than 0 or 1 triggers the clear-search handler.
            default: TermAndConditionF.onClearSearchClicked(owner, view); break;
        }
    }
}
