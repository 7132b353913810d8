/*
 * Closes or cancels dialogs from button clicks in the invoice editor, item editor, adapters and
 * list fragments. Each instance keeps one AlertDialog and an index. onClick passes that dialog and
 * the clicked view to the static handler the index selects. The dialog field is already typed, so
 * no cast happens at click time.
 */
package com.dorlavia.invoicemaker.activities;

import android.app.AlertDialog;
import android.view.View;

import com.dorlavia.invoicemaker.adapters.BusinessInfoAdapter;
import com.dorlavia.invoicemaker.adapters.ClientInfoAdapter;
import com.dorlavia.invoicemaker.adapters.PaymentAdapter;
import com.dorlavia.invoicemaker.adapters.ProductAdapter;
import com.dorlavia.invoicemaker.adapters.ShippingAdapter;
import com.dorlavia.invoicemaker.adapters.SignatureAdapter;
import com.dorlavia.invoicemaker.adapters.TaxAdapter;
import com.dorlavia.invoicemaker.adapters.TermConditionAdapter;
import com.dorlavia.invoicemaker.fragments.EstimateFragment;
import com.dorlavia.invoicemaker.fragments.InvoiceFragment;
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentMethodF;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 15 choose explicit handlers; any other value reaches
     * PaymentMethodF.closeAddDialog.
     */
    public final int action;
    public final AlertDialog dialog;

    public DialogClickListener(AlertDialog alertDialog, int i) {
        this.action = i;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: DialogClickListener(dialog, 5) calls PaymentAdapter.closeDialog(dialog, view),
        // while index 6 calls PaymentAdapter.cancelDialog, so the two neighbouring values take
        // different paths.
        switch (this.action) {
            case 0:
                CreateInvoiceA.closeDiscountDialog(this.dialog, view);
                break;
            case 1:
                CreateInvoiceA.cancelDiscount(this.dialog, view);
                break;
            case 2:
                ItemEditA.closeDeleteDialog(this.dialog, view);
                break;
            // Indexes 3 to 11 each call a different adapter's handler, except 5 and 6, which both
            // belong to PaymentAdapter.
            case 3:
                BusinessInfoAdapter.closeDialog(this.dialog, view);
                break;
            case 4:
                ClientInfoAdapter.closeDialog(this.dialog, view);
                break;
            case 5:
                PaymentAdapter.closeDialog(this.dialog, view);
                break;
            case 6:
                PaymentAdapter.cancelDialog(this.dialog, view);
                break;
            case 7:
                ProductAdapter.closeDialog(this.dialog, view);
                break;
            case 8:
                ShippingAdapter.closeDialog(this.dialog, view);
                break;
            case 9:
                SignatureAdapter.closeDialog(this.dialog, view);
                break;
            case 10:
                TaxAdapter.closeDialog(this.dialog, view);
                break;
            case 11:
                TermConditionAdapter.closeDialog(this.dialog, view);
                break;
            case 12:
                EstimateFragment.closeDeleteDialog(this.dialog, view);
                break;
            case 13:
                InvoiceFragment.closeDeleteDialog(this.dialog, view);
                break;
            // Index 14, index 15 and the default all belong to PaymentMethodF and call three
            // distinct handlers.
            case 14:
                PaymentMethodF.onEditBankCancel(this.dialog, view);
                break;
            case 15:
                PaymentMethodF.closeEditDialog(this.dialog, view);
                break;
            default:
                PaymentMethodF.closeAddDialog(this.dialog, view);
                break;
        }
    }
}
