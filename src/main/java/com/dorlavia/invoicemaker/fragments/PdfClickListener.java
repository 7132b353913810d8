/*
 * Lets one listener class serve up to five click targets of a PDFViewerF, passing the clicked view
 * to the handler picked by type.
 */
package com.dorlavia.invoicemaker.fragments;

import android.view.View;

// Routes a click to one of the fragment's handlers, chosen by type.
public final class PdfClickListener implements View.OnClickListener {
    public final int type;
    public final PDFViewerF fragment;

    public PdfClickListener(PDFViewerF fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map in order to the first through fourth handlers, so type 2 calls
        // onThirdClick; any other value calls onFifthClick.
        switch (this.type) {
            case 0: 
                PDFViewerF.onFirstClick(this.fragment, view);
                return;
            case 1: 
                PDFViewerF.onSecondClick(this.fragment, view);
                return;
            case 2: 
                PDFViewerF.onThirdClick(this.fragment, view);
                return;
            case 3: 
                PDFViewerF.onFourthClick(this.fragment, view);
                return;
            default: 
                PDFViewerF.onFifthClick(this.fragment, view);
                return;
        }
    }
}
