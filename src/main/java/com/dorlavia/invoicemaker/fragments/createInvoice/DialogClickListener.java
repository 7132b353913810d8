/*
 * Dispatches a dialog button click to one of two static handlers chosen by the id. No fragment is
 * held, so each handler gets only the dialog and the clicked button identifier.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.content.DialogInterface;

import com.telriro.permissions.PermissionUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int actionId;

    public DialogClickListener(int i) {
        this.actionId = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                AddSignatureF.onDialogClick(dialogInterface, i);
                return;
            // Every id except 0 reaches PermissionUtils.a.
            default:
                PermissionUtils.a(dialogInterface, i);
                return;
        }
    }
}
