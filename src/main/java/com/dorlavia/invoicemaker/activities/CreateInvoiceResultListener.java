/*
 * One class serves as both an activity-result callback and a popup-menu listener for the invoice
 * editor, forwarding each event to a static handler on the stored activity.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

public final class CreateInvoiceResultListener implements ActivityResultCallback, PopupMenu.OnMenuItemClickListener {
    public final int action;
    public final CreateInvoiceA activity;

    public CreateInvoiceResultListener(CreateInvoiceA createInvoiceA, int i) {
        this.action = i;
        this.activity = createInvoiceA;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Ignores action, so every instance forwards the ActivityResult the same way.
        CreateInvoiceA.onActivityResult(this.activity, (ActivityResult) obj);
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Index 1 reaches onPopupMenuItemClick and any other value reaches onEstimateClick; the
        // returned boolean tells PopupMenu whether the click was handled.
        switch (this.action) {
            case 1:
                return CreateInvoiceA.onPopupMenuItemClick(this.activity, menuItem);
            default:
                return CreateInvoiceA.onEstimateClick(this.activity, menuItem);
        }
    }
}
