/*
 * Lets one listener class serve two click targets of a BusinessFragment: type 0 calls
 * onFirstClick, and every other value calls onSecondClick with the clicked view.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by type.
public final class BusinessClickListener implements View.OnClickListener {
    public final int type;
    public final BusinessFragment fragment;

    public BusinessClickListener(BusinessFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is singled out, so negative or larger codes all reach the default branch.
        switch (this.type) {
            case 0: 
                BusinessFragment.onFirstClick(this.fragment, view);
                return;
            default: 
                BusinessFragment.onSecondClick(this.fragment, view);
                return;
        }
    }
}
