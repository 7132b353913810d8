/*
 * Adapts two invoice editor callbacks to Function1. Index 0 passes a Boolean to onStatusChanged,
 * and any other index passes an InvoiceInfo to onInvoiceInfoUpdated. Each call takes the stored
 * activity, and invoke returns the handler's result.
 */
package com.dorlavia.invoicemaker.activities;

import com.dorlavia.invoicemaker.realm.InvoiceInfo;

import kotlin.jvm.functions.Function1;

public final class CreateInvoiceFunction implements Function1 {
    public final int action;
    public final CreateInvoiceA activity;

    public CreateInvoiceFunction(CreateInvoiceA createInvoiceA, int i) {
        this.action = i;
        this.activity = createInvoiceA;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return CreateInvoiceA.onStatusChanged(this.activity, (Boolean) obj);
            default:
                return CreateInvoiceA.onInvoiceInfoUpdated(this.activity, (InvoiceInfo) obj);
        }
    }
}
