/*
 * Lets one listener class serve two click targets of a ClientFragment: type 0 calls onFirstClick,
 * and every other value calls onSecondClick with the clicked view.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by type.
public final class ClientClickListener implements View.OnClickListener {
    public final int type;
    public final ClientFragment fragment;

    public ClientClickListener(ClientFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is singled out, so negative or larger codes all reach the default branch.
        switch (this.type) {
            case 0: 
                ClientFragment.onFirstClick(this.fragment, view);
                return;
            default: 
                ClientFragment.onSecondClick(this.fragment, view);
                return;
        }
    }
}
