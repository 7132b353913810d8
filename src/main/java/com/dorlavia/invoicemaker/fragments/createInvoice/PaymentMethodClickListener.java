/*
 * Sends clicks on PaymentMethodF views to one of three static handlers; the id fixed at
 * construction chooses which one receives the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class PaymentMethodClickListener implements View.OnClickListener {
    public final int actionId;
    public final PaymentMethodF fragment;

    public PaymentMethodClickListener(PaymentMethodF paymentMethodF, int i) {
        this.actionId = i;
        this.fragment = paymentMethodF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PaymentMethodF.onFirstClick(this.fragment, view);
                return;
            case 1:
                PaymentMethodF.onSecondClick(this.fragment, view);
                return;
            // Id 2, and every id other than 0 and 1, calls onThirdClick.
            default:
                PaymentMethodF.onThirdClick(this.fragment, view);
                return;
        }
    }
}
