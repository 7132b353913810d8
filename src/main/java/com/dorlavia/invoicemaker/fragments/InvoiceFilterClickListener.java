/*
 * Forwards clicks from the filter dialog to three InvoiceFragment handlers, passing along the
 * dialog's binding and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

import com.dorlavia.invoicemaker.databinding.FilterDialogLayoutBinding;

// Routes a click in the filter dialog to one of the fragment's handlers, chosen by type.
public final class InvoiceFilterClickListener implements View.OnClickListener {
    public final int type;
    public final InvoiceFragment fragment;
    /**
     * Handed unchanged to whichever handler is chosen, together with the fragment.
     */
    public final FilterDialogLayoutBinding binding;

    public InvoiceFilterClickListener(InvoiceFragment fragment, FilterDialogLayoutBinding binding, int type) {
        this.type = type;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 pick the first and second handlers; any other value, including negatives,
        // picks onThirdFilterClick.
        switch (this.type) {
            case 0: 
                InvoiceFragment.onFirstFilterClick(this.fragment, this.binding, view);
                return;
            case 1: 
                InvoiceFragment.onSecondFilterClick(this.fragment, this.binding, view);
                return;
            default: 
                InvoiceFragment.onThirdFilterClick(this.fragment, this.binding, view);
                return;
        }
    }
}
