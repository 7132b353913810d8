/*
 * Observes two SignatureListF data streams. Id 0 hands AllSignature updates to the fragment's
 * handler; other ids hand SingleInvoice updates to the initControl helper class.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import androidx.lifecycle.Observer;

import com.dorlavia.invoicemaker.api.pojo.AllSignature;
import com.dorlavia.invoicemaker.api.pojo.SingleInvoice;

public final class SignatureListObserver implements Observer {
    public final int actionId;
    public final SignatureListF fragment;

    public SignatureListObserver(SignatureListF signatureListF, int i) {
        this.actionId = i;
        this.fragment = signatureListF;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast follows the id alone, so attaching an instance to data of the other type throws
        // ClassCastException on the first update.
        switch (this.actionId) {
            case 0:
                SignatureListF.onAllSignatureChanged(this.fragment, (AllSignature) obj);
                return;
            default:
                SignatureListF$initControl$2.onSingleInvoiceChanged(this.fragment, (SingleInvoice) obj);
                return;
        }
    }
}
