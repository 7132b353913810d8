/*
 * Exposes two ProductsListF result handlers as a Function1; the stored id chooses one, and its
 * result is returned.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class ProductsListCallback implements Function1 {
    public final int actionId;
    public final ProductsListF fragment;

    public ProductsListCallback(ProductsListF productsListF, int i) {
        this.actionId = i;
        this.fragment = productsListF;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.actionId) {
            // Here id 0 takes a String and any other id a Boolean, the opposite of
            // BusinessListCallback.
            case 0:
                return ProductsListF.handleStringResult(this.fragment, (String) obj);
            default:
                return ProductsListF.handleBooleanResult(this.fragment, (Boolean) obj);
        }
    }
}
