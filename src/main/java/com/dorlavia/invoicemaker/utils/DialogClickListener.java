/*
 * Wires a dialog button to Utils: kind 0 reports a negative click and any other kind a positive
 * one, both with the dialog and its FragmentCallback.
 */
package com.dorlavia.invoicemaker.utils;

import android.app.Dialog;
import android.view.View;

import com.dorlavia.invoicemaker.listeners.FragmentCallback;

public final class DialogClickListener implements View.OnClickListener {
    public final FragmentCallback callback;
    public final Dialog dialog;
    public final int kind;
    /**
     * The fields are final, so a listener stays bound to one dialog and one callback.
     */
    public DialogClickListener(Dialog dialog, FragmentCallback fragmentCallback, int i) { this.kind = i; this.dialog = dialog; this.callback = fragmentCallback; }
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0: Utils.onNegativeClick(dialog, callback, view); break;
            default: Utils.onPositiveClick(dialog, this.callback, view); break;
        }
    }
}
