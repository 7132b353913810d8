/*
 * Routes a view click to one of two static handlers on AddClientDetailF, chosen by the action id
 * fixed at construction, and passes along the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddClientDetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddClientDetailF fragment;

    public AddClientDetailClickListener(AddClientDetailF addClientDetailF, int i) {
        this.actionId = i;
        this.fragment = addClientDetailF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddClientDetailF.onFirstClick(this.fragment, view);
                return;
            // Any id other than 0, including a negative one, lands here.
            default:
                AddClientDetailF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
