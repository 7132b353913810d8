/*
 * Maps four actions on AddPaymentF to a single listener type. onClick switches on the stored id
 * and calls the matching static handler with the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddPaymentClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddPaymentF fragment;

    public AddPaymentClickListener(AddPaymentF addPaymentF, int i) {
        this.actionId = i;
        this.fragment = addPaymentF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddPaymentF.onFirstClick(this.fragment, view);
                return;
            case 1:
                AddPaymentF.onSecondClick(this.fragment, view);
                return;
            case 2:
                AddPaymentF.onThirdClick(this.fragment, view);
                return;
            // The fourth handler is the catch-all: id 3, and any value above 3 or below 0, ends up
            // here.
            default:
                AddPaymentF.onFourthClick(this.fragment, view);
                return;
        }
    }
}
