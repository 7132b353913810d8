/*
 * Forwards clicks on SignatureListF views to one of two static handlers, chosen by the id and
 * given the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class SignatureListClickListener implements View.OnClickListener {
    public final int actionId;
    public final SignatureListF fragment;

    public SignatureListClickListener(SignatureListF signatureListF, int i) {
        this.actionId = i;
        this.fragment = signatureListF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                SignatureListF.onFirstClick(this.fragment, view);
                return;
            // All ids except 0 land here.
            default:
                SignatureListF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
