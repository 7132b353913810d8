/*
 * Sends each click to one of three static CurrencyListF handlers, picked by the kind stored at
 * construction.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class CurrencyListClickListener implements View.OnClickListener {
    public final int kind;
    public final CurrencyListF owner;
    public CurrencyListClickListener(CurrencyListF currencyListF, int i) { this.kind = i; this.owner = currencyListF; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: CurrencyListF.onSearchClick(owner, view); break;
            case 1: CurrencyListF.onCloseSearchClick(owner, view); break;
            // Kinds other than 0 and 1 all land on the back-press handler.
            default: CurrencyListF.onBackPressClick(owner, view); break;
        }
    }
}
