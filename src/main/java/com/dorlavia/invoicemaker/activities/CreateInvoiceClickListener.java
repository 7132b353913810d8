/*
 * Routes clicks on the invoice editor to seventeen static handlers that each take the activity and
 * the clicked view. The index given at construction picks the handler. The activity is held in a
 * typed field, so no cast is needed at click time.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

public final class CreateInvoiceClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 15 choose explicit handlers; any other value runs handleDoneClick.
     */
    public final int action;
    /**
     * Held for the listener's lifetime, so a listener attached to a view keeps the activity
     * reachable for as long as the view holds it.
     */
    public final CreateInvoiceA activity;

    public CreateInvoiceClickListener(CreateInvoiceA createInvoiceA, int i) {
        this.action = i;
        this.activity = createInvoiceA;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: index 8 reaches the due-date handler and 9 the invoice-date handler. Indexes 12
        // and 15 reach two separate handlers, handleSaveAction and handleSaveClick, so the index
        // must match the intended one.
        switch (this.action) {
            case 0:
                CreateInvoiceA.onItemClick(this.activity, view);
                break;
            case 1:
                CreateInvoiceA.hideKeyboard(this.activity, view);
                break;
            case 2:
                CreateInvoiceA.openItems(this.activity, view);
                break;
            case 3:
                CreateInvoiceA.applyDiscount(this.activity, view);
                break;
            case 4:
                CreateInvoiceA.dismissKeyboard(this.activity, view);
                break;
            case 5:
                CreateInvoiceA.switchToEstimate(this.activity, view);
                break;
            case 6:
                CreateInvoiceA.toggleCompanyVisibility(this.activity, view);
                break;
            case 7:
                CreateInvoiceA.closeCreateInvoice(this.activity, view);
                break;
            case 8:
                CreateInvoiceA.openDueDatePicker(this.activity, view);
                break;
            case 9:
                CreateInvoiceA.openInvoiceDatePicker(this.activity, view);
                break;
            case 10:
                CreateInvoiceA.openNoteDialog(this.activity, view);
                break;
            case 11:
                CreateInvoiceA.onAddClientClick(this.activity, view);
                break;
            case 12:
                CreateInvoiceA.handleSaveAction(this.activity, view);
                break;
            case 13:
                CreateInvoiceA.onSendClick(this.activity, view);
                break;
            case 14:
                CreateInvoiceA.addLineItem(this.activity, view);
                break;
            case 15:
                CreateInvoiceA.handleSaveClick(this.activity, view);
                break;
            default:
                CreateInvoiceA.handleDoneClick(this.activity, view);
                break;
        }
    }
}
