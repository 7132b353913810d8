/*
 * Routes clicks to one of three static TaxListF handlers, using the kind fixed when the listener
 * is created.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class TaxListClickListener implements View.OnClickListener {
    public final int kind;
    public final TaxListF owner;
    public TaxListClickListener(TaxListF taxListF, int i) { this.kind = i; this.owner = taxListF; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: TaxListF.onAddIconClick(owner, view); break;
            case 1: TaxListF.onBackPressClick(owner, view); break;
            // Kinds beyond 0 and 1 all reach the clear-search handler.
            default: TaxListF.onClearSearchClick(owner, view); break;
        }
    }
}
