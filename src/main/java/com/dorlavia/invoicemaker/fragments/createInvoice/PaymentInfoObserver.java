/*
 * Observes two data streams for PaymentInfoF with one class. The id decides whether an update is
 * cast to SingleInvoice or to AllInvoicePayment before it reaches the fragment's handler.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.AllInvoicePayment;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;

public final class PaymentInfoObserver implements Observer {
    public final int actionId;
    public final PaymentInfoF fragment;

    public PaymentInfoObserver(PaymentInfoF paymentInfoF, int i) {
        this.actionId = i;
        this.fragment = paymentInfoF;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The observed value must match the id's type (0: SingleInvoice, otherwise
        // AllInvoicePayment), or the cast throws ClassCastException.
        switch (this.actionId) {
            case 0:
                PaymentInfoF.onSingleInvoiceChanged(this.fragment, (SingleInvoice) obj);
                return;
            default:
                PaymentInfoF.onAllInvoicePaymentChanged(this.fragment, (AllInvoicePayment) obj);
                return;
        }
    }
}
