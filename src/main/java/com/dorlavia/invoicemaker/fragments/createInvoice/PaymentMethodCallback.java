/*
 * Wraps two PaymentMethodF result handlers as one Function1 and returns whatever the chosen
 * handler returns.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class PaymentMethodCallback implements Function1 {
    public final int actionId;
    public final PaymentMethodF fragment;

    public PaymentMethodCallback(PaymentMethodF paymentMethodF, int i) {
        this.actionId = i;
        this.fragment = paymentMethodF;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            // Id 0 takes a Boolean and any other id a String. This is the same layout as
            // BusinessListCallback but the reverse of ProductsListCallback and
            // ShippingListCallback.
            case 0:
                return PaymentMethodF.handleBooleanResult(this.fragment, (Boolean) obj);
            default:
                return PaymentMethodF.handleStringResult(this.fragment, (String) obj);
        }
    }
}
