/*
 * Routes clicks on AddUpdateTaxF views to one of two static handlers chosen by the action id, each
 * given the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddUpdateTaxClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddUpdateTaxF fragment;

    public AddUpdateTaxClickListener(AddUpdateTaxF addUpdateTaxF, int i) {
        this.actionId = i;
        this.fragment = addUpdateTaxF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddUpdateTaxF.onFirstClick(this.fragment, view);
                return;
            // Any id but 0 selects onSecondClick.
            default:
                AddUpdateTaxF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
