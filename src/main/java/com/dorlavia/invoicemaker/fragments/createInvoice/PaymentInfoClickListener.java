/*
 * Routes clicks on PaymentInfoF views to one of two static handlers selected by the id, passing
 * along the fragment and the view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class PaymentInfoClickListener implements View.OnClickListener {
    public final int actionId;
    public final PaymentInfoF fragment;

    public PaymentInfoClickListener(PaymentInfoF paymentInfoF, int i) {
        this.actionId = i;
        this.fragment = paymentInfoF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PaymentInfoF.onFirstClick(this.fragment, view);
                return;
            // Ids other than 0 all take this branch.
            default:
                PaymentInfoF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
