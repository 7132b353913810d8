/*
 * Routes a click to one of three static ClientListF handlers, picked by the kind set at
 * construction.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class ClientListClickListener implements View.OnClickListener {
    public final int kind;
    public final ClientListF owner;
    public ClientListClickListener(ClientListF clientListF, int i) { this.kind = i; this.owner = clientListF; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: ClientListF.onAddIconClick(owner, view); break;
            case 1: ClientListF.onBackPressClick(owner, view); break;
            // Any kind other than 0 or 1, including negatives, reaches the clear-search handler.
            default: ClientListF.onClearSearchClick(owner, view); break;
        }
    }
}
