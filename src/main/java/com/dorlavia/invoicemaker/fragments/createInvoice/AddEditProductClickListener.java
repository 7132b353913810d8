/*
 * Forwards clicks to AddEditProductF: the int given to the constructor picks which of two static
 * handlers receives the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddEditProductClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddEditProductF fragment;

    public AddEditProductClickListener(AddEditProductF addEditProductF, int i) {
        this.actionId = i;
        this.fragment = addEditProductF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddEditProductF.onFirstClick(this.fragment, view);
                return;
            // Every id except 0 goes to the second handler, so an unexpected id never throws.
            default:
                AddEditProductF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
