/*
 * Wraps two InvoiceFragment tasks as a Runnable: type 0 runs runScheduledTask, and any other value
 * runs InvoiceFragment$initControl$1.runTask on the same fragment.
 */
package com.dorlavia.invoicemaker.fragments;

// Runs one of the fragment's deferred tasks, chosen by type.
public final class InvoiceRunnable implements Runnable {
    public final int type;
    public final InvoiceFragment fragment;

    public InvoiceRunnable(InvoiceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Any nonzero code, including negatives, takes the default branch.
        switch (this.type) {
            case 0: 
                InvoiceFragment.runScheduledTask(this.fragment);
                return;
            default: 
                InvoiceFragment$initControl$1.runTask(this.fragment);
                return;
        }
    }
}
