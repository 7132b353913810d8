/*
 * Wraps two no-argument ProductsListF tasks as a Runnable; the id chooses which one run() calls.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

public final class ProductsListRunnable implements Runnable {
    public final int actionId;
    public final ProductsListF fragment;

    public ProductsListRunnable(ProductsListF productsListF, int i) {
        this.actionId = i;
        this.fragment = productsListF;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                ProductsListF.onPostedTask(this.fragment);
                return;
            // Every id other than 0 reaches onDelayedTask on the initControl helper class rather
            // than on the fragment itself.
            default:
                ProductsListF$initControl$8.onDelayedTask(this.fragment);
                return;
        }
    }
}
