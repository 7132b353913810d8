/*
 * Dispatches a view click to one of two static handlers on AddOrEditShippingF, selected by the
 * immutable action id. The listener holds no state beyond that id and the fragment reference.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddOrEditShippingClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddOrEditShippingF fragment;

    public AddOrEditShippingClickListener(AddOrEditShippingF addOrEditShippingF, int i) {
        this.actionId = i;
        this.fragment = addOrEditShippingF;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddOrEditShippingF.onFirstClick(this.fragment, view);
                return;
            // Ids 1, 7 and -1 all reach onSecondClick, as does every other value but 0.
            default:
                AddOrEditShippingF.onSecondClick(this.fragment, view);
                return;
        }
    }
}
