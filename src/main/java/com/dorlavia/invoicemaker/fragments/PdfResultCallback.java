/*
 * Dispatches a result callback value to one of two PDFViewerF handlers, chosen by a type fixed at
 * construction.
 */
package com.dorlavia.invoicemaker.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;

// Type 0 receives a permission result map, any other type an activity result.
public final class PdfResultCallback implements ActivityResultCallback {
    public final int type;
    public final PDFViewerF fragment;

    public PdfResultCallback(PDFViewerF fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object p0) {
        switch (this.type) {
            case 0: 
                PDFViewerF.onPermissionsResult(this.fragment, (Map)p0);
                return;
            default: 
                PDFViewerF.onActivityResultReceived(this.fragment, (ActivityResult)p0);
                return;
        }
    }
}
