/*
 * Lets one listener class serve three clickable views of AddOrUpdateCompanyInfoFragmentFrom. The
 * id given to the constructor decides which static click handler runs, and each handler receives
 * the fragment and the clicked view.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

public final class AddOrUpdateCompanyInfoClickListener implements View.OnClickListener {
    public final int actionId;
    public final AddOrUpdateCompanyInfoFragmentFrom fragment;

    public AddOrUpdateCompanyInfoClickListener(AddOrUpdateCompanyInfoFragmentFrom addOrUpdateCompanyInfoFragmentFrom, int i) {
        this.actionId = i;
        this.fragment = addOrUpdateCompanyInfoFragmentFrom;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                AddOrUpdateCompanyInfoFragmentFrom.onFirstClick(this.fragment, view);
                return;
            case 1:
                AddOrUpdateCompanyInfoFragmentFrom.onSecondClick(this.fragment, view);
                return;
            // Ids 0 and 1 have their own handlers; 2 and every other value fall through to
            // onThirdClick.
            default:
                AddOrUpdateCompanyInfoFragmentFrom.onThirdClick(this.fragment, view);
                return;
        }
    }
}
