/*
 * Dispatches clicks for five controls of AddSignatureF. The constructor fixes the fragment and an
 * id, and onClick uses the id to pick the static handler that gets both the fragment and the
 * clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddSignatureClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddSignatureF fragment;

    public AddSignatureClickListener(AddSignatureF addSignatureF, int i) {
        this.actionId = i;
        this.fragment = addSignatureF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddSignatureF.onFirstClick(this.fragment, view);
                return;
            case 1:
                AddSignatureF.onSecondClick(this.fragment, view);
                return;
            case 2:
                AddSignatureF.onThirdClick(this.fragment, view);
                return;
            case 3:
                AddSignatureF.onFourthClick(this.fragment, view);
                return;
            // Ids 0 to 3 are matched explicitly, so id 4 and any id outside 0 to 4 call
            // onFifthClick.
            default:
                AddSignatureF.onFifthClick(this.fragment, view);
                return;
        }
    }
}
