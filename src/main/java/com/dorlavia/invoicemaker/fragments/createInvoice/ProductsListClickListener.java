/*
 * Dispatches clicks on three ProductsListF controls through one class; the id chosen at
 * construction selects the static handler that receives the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class ProductsListClickListener implements View.OnClickListener {
    public final int actionId;
    public final ProductsListF fragment;

    public ProductsListClickListener(ProductsListF productsListF, int i) {
        this.actionId = i;
        this.fragment = productsListF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ProductsListF.onFirstClick(this.fragment, view);
                return;
            case 1:
                ProductsListF.onSecondClick(this.fragment, view);
                return;
            // Id 2, and any other unmatched value, runs onThirdClick.
            default:
                ProductsListF.onThirdClick(this.fragment, view);
                return;
        }
    }
}
