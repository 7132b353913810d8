/*
 * Holds no state and forwards each dismissal of the dialog it is attached to into the static
 * DialogUtil.onLoadingDialogDismissed.
 */
package com.dorlavia.invoicemaker.utils;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public DialogDismissListener() { }
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogUtil.onLoadingDialogDismissed(dialogInterface);
    }
}
