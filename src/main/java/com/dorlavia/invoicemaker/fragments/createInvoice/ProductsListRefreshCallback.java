/*
 * Serves ProductsListF as both a swipe-to-refresh listener and an activity result callback,
 * forwarding each event to a static method with the fragment. It keeps no id, since each interface
 * has a single handler.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ProductsListRefreshCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
    public final ProductsListF fragment;

    public ProductsListRefreshCallback(ProductsListF productsListF) {
        this.fragment = productsListF;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // The result is cast to ActivityResult, so this instance must only receive results of that
        // type.
        ProductsListF.onActivityResultReceived(this.fragment, (ActivityResult) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        ProductsListF.onRefreshRequested(this.fragment);
    }
}
