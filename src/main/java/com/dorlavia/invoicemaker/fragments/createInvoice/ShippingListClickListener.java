/*
 * Routes clicks on three ShippingListF controls to static handlers chosen by the constructor's id,
 * each given the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class ShippingListClickListener implements View.OnClickListener {
    public final int actionId;
    public final ShippingListF fragment;

    public ShippingListClickListener(ShippingListF shippingListF, int i) {
        this.actionId = i;
        this.fragment = shippingListF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ShippingListF.onFirstClick(this.fragment, view);
                return;
            case 1:
                ShippingListF.onSecondClick(this.fragment, view);
                return;
            // Covers id 2 and every id not matched above.
            default:
                ShippingListF.onThirdClick(this.fragment, view);
                return;
        }
    }
}
