/*
 * Serves three clickable views of BusinessListF with one class; the constructor's id selects which
 * static handler gets the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class BusinessListClickListener implements View.OnClickListener {
    public final int actionId;
    public final BusinessListF fragment;

    public BusinessListClickListener(BusinessListF businessListF, int i) {
        this.actionId = i;
        this.fragment = businessListF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BusinessListF.onFirstClick(this.fragment, view);
                return;
            case 1:
                BusinessListF.onSecondClick(this.fragment, view);
                return;
            // Id 2, and any id that is not 0 or 1, runs onThirdClick.
            default:
                BusinessListF.onThirdClick(this.fragment, view);
                return;
        }
    }
}
