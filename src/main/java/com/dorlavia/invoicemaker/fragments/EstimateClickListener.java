/*
 * Lets one listener class serve up to eight click targets of an EstimateFragment. The type code
 * picks the handler, and the clicked view is passed through unchanged. The fragment and type are
 * fixed at construction.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by type.
public final class EstimateClickListener implements View.OnClickListener {
    public final int type;
    public final EstimateFragment fragment;

    public EstimateClickListener(EstimateFragment fragment, int type) {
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
                EstimateFragment.onFirstClick(this.fragment, view);
                return;
            case 1: 
                EstimateFragment.onSecondClick(this.fragment, view);
                return;
            case 2: 
                EstimateFragment.onThirdClick(this.fragment, view);
                return;
            case 3: 
                EstimateFragment.onFourthClick(this.fragment, view);
                return;
            case 4: 
                EstimateFragment.onFifthClick(this.fragment, view);
                return;
            case 5: 
                EstimateFragment.onSixthClick(this.fragment, view);
                return;
            case 6: 
                EstimateFragment.onSeventhClick(this.fragment, view);
                return;
            default: 
                EstimateFragment.onEighthClick(this.fragment, view);
                return;
        }
    }
}
