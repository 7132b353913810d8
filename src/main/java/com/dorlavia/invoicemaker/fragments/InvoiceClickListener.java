/*
 * Lets one listener class serve up to eight click targets of an InvoiceFragment. The type code
 * picks the handler, and the clicked view is passed through unchanged. The fragment and type are
 * fixed at construction.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by type.
public final class InvoiceClickListener implements View.OnClickListener {
    public final int type;
    public final InvoiceFragment fragment;

    public InvoiceClickListener(InvoiceFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 map in order to the first through seventh handlers, so type 3 calls
        // onFourthClick. A code of 7, or any other value including negatives, falls to
        // onEighthClick.
        switch (this.type) {
            case 0: 
                InvoiceFragment.onFirstClick(this.fragment, view);
                return;
            case 1: 
                InvoiceFragment.onSecondClick(this.fragment, view);
                return;
            case 2: 
                InvoiceFragment.onThirdClick(this.fragment, view);
                return;
            case 3: 
                InvoiceFragment.onFourthClick(this.fragment, view);
                return;
            case 4: 
                InvoiceFragment.onFifthClick(this.fragment, view);
                return;
            case 5: 
                InvoiceFragment.onSixthClick(this.fragment, view);
                return;
            case 6: 
                InvoiceFragment.onSeventhClick(this.fragment, view);
                return;
            default: 
                InvoiceFragment.onEighthClick(this.fragment, view);
                return;
        }
    }
}
