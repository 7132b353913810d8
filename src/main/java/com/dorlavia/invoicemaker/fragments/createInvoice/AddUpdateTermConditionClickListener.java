/*
 * Forwards clicks to AddUpdateTermConditionF; the stored action id chooses between two static
 * handlers that receive the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddUpdateTermConditionClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddUpdateTermConditionF fragment;

    public AddUpdateTermConditionClickListener(AddUpdateTermConditionF addUpdateTermConditionF, int i) {
        this.actionId = i;
        this.fragment = addUpdateTermConditionF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddUpdateTermConditionF.onFirstClick(this.fragment, view);
                return;
            // No id is rejected: every value other than 0 reaches the second handler.
            default:
                AddUpdateTermConditionF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
