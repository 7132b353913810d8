/*
 * Adapts two BusinessListF result handlers to a Kotlin Function1. The id picks which handler runs,
 * and its return value is handed back to the caller.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class BusinessListCallback implements Function1 {
    public final int actionId;
    public final BusinessListF fragment;

    public BusinessListCallback(BusinessListF businessListF, int i) {
        this.actionId = i;
        this.fragment = businessListF;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            // Id 0 expects a Boolean argument and any other id a String; an argument of the wrong
            // type throws ClassCastException.
            case 0:
                return BusinessListF.handleBooleanResult(this.fragment, (Boolean) obj);
            default:
                return BusinessListF.handleStringResult(this.fragment, (String) obj);
        }
    }
}
