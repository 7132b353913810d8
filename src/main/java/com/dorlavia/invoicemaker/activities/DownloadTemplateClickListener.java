/*
 * Sends clicks on the template download screen to one of two static handlers on the stored
 * activity. Index 0 runs onBackClick and every other index runs onDownloadClick, each with the
 * clicked view.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

public final class DownloadTemplateClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadTemplateA activity;

    public DownloadTemplateClickListener(DownloadTemplateA downloadTemplateA, int i) {
        this.action = i;
        this.activity = downloadTemplateA;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DownloadTemplateA.onBackClick(this.activity, view);
                break;
            default:
                DownloadTemplateA.onDownloadClick(this.activity, view);
                break;
        }
    }
}
