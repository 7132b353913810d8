/*
 * Handles long presses for two unrelated targets, keeping the target as a plain Object and casting
 * it only when the id is read.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.view.View;

import com.yandex.div.core.view2.divs.DivActionBinder;

import kotlin.jvm.functions.Function1;

public final class AddSignatureLongClickListener implements View.OnLongClickListener {
    public final int actionId;
    /**
     * Must be an AddSignatureF when the id is 0 and a Function1 otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object context;

    public AddSignatureLongClickListener(Object obj, int i) {
        this.actionId = i;
        this.context = obj;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.actionId) {
            case 0:
                return AddSignatureF.onViewLongClick((AddSignatureF) this.context, view);
            default:
                return DivActionBinder.e((Function1) this.context, view);
        }
    }
}
