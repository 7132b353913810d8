/*
 * Presents two ShippingListF result handlers as a Function1 whose return value is the chosen
 * handler's result.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class ShippingListCallback implements Function1 {
    public final int actionId;
    public final ShippingListF fragment;

    public ShippingListCallback(ShippingListF shippingListF, int i) {
        this.actionId = i;
        this.fragment = shippingListF;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            // Id 0 expects a String and other ids a Boolean; an argument of the wrong type throws
            // ClassCastException.
            case 0:
                return ShippingListF.handleStringResult(this.fragment, (String) obj);
            default:
                return ShippingListF.handleBooleanResult(this.fragment, (Boolean) obj);
        }
    }
}
