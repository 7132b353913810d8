/*
 * Runs one deferred action on the stored view: kind 0 hands it to Utils.enableView, and any other
 * kind hands it to BottomAppBar.a.
 */
package com.dorlavia.invoicemaker.utils;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final View view;
    public ViewRunnable(View view, int i) { this.kind = i; this.view = view; }
    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: Utils.enableView(view); break;
            default: BottomAppBar.a(view); break;
        }
    }
}
