/*
 * Sends view clicks to fourteen static handlers across activities, adapters, fragments and
 * settings screens, all through one listener class. Each instance carries an index plus two
 * objects fixed at construction. onClick casts the two objects to the types the chosen branch
 * expects and passes them with the clicked view. What the two objects are depends on the index.
 * Owner is sometimes the screen and sometimes a binding, dialog or sign-in client, so callers must
 * supply them in the order that branch casts them.
 */
package com.dorlavia.invoicemaker.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dorlavia.invoicemaker.adapters.PaymentAdapter;
import com.dorlavia.invoicemaker.adapters.PaymentMethodAdapter;
import com.dorlavia.invoicemaker.databinding.DiscountLayoutBinding;
import com.dorlavia.invoicemaker.fragments.EstimateFragment;
import com.dorlavia.invoicemaker.fragments.InvoiceFragment;
import com.dorlavia.invoicemaker.realm.Payment;
import com.dorlavia.invoicemaker.realm.PaymentMethod;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.snackbar.Snackbar;
import com.telriro.premiumhelper.ui.settings.SettingsApi;
import com.telriro.premiumhelper.ui.settings.secret.adapters.ParamsAdapter;
import com.telriro.premiumhelper.ui.settings.secret.fragments.LogsFragment;
import com.telriro.premiumhelper.ui.settings.secret.model.LogItem;
import com.telriro.premiumhelper.ui.settings.secret.model.ParamItem;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * Indexes 0 to 12 pick explicit branches; any other value reaches ParamsAdapter.a.
     */
    public final int action;
    /**
     * First object handed to the handler; it is not always the owning screen, as index 0 puts a
     * DiscountLayoutBinding here and index 2 an AlertDialog.
     */
    public final Object owner;
    /**
     * Second object handed to the handler, for example the Payment clicked in index 5 or the
     * wrapped click listener in index 9.
     */
    public final Object argument;

    public ClickActionListener(Object obj, Object obj2, int i) {
        this.action = i;
        this.owner = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: ClickActionListener(adapter, payment, 5) calls
        // PaymentAdapter.onPaymentClick(adapter, payment, view). The constructor stores both
        // objects unchecked, so a pair that does not match the branch types throws
        // ClassCastException only when clicked.
        switch (this.action) {
            case 0:
                CreateInvoiceA.saveDiscount((DiscountLayoutBinding) this.owner, (CreateInvoiceA) this.argument, view);
                break;
            case 1:
                DownloadTemplateA.onSnackbarActionClick((DownloadTemplateA) this.owner, (Snackbar) this.argument, view);
                break;
            case 2:
                ItemEditA.confirmDelete((AlertDialog) this.owner, (ItemEditA) this.argument, view);
                break;
            case 3:
                ProfileActivity.onGoogleAccountClick((GoogleSignInClient) this.owner, (ProfileActivity) this.argument, view);
                break;
            case 4:
                TemplatesActivity.onSnackbarActionClick((TemplatesActivity) this.owner, (Snackbar) this.argument, view);
                break;
            case 5:
                PaymentAdapter.onPaymentClick((PaymentAdapter) this.owner, (Payment) this.argument, view);
                break;
            case 6:
                PaymentMethodAdapter.onPaymentMethodClick((PaymentMethodAdapter) this.owner, (PaymentMethod) this.argument, view);
                break;
            case 7:
                EstimateFragment.onFilterClearClick((EstimateFragment) this.owner, (AlertDialog) this.argument, view);
                break;
            case 8:
                InvoiceFragment.onFilterClearClick((InvoiceFragment) this.owner, (AlertDialog) this.argument, view);
                break;
            case 9:
                Snackbar.a((Snackbar) this.owner, (View.OnClickListener) this.argument, view);
                break;
            case 10:
                SettingsApi.f((SettingsApi) this.owner, (String) this.argument, view);
                break;
            case 11:
                SettingsApi.c((SettingsApi) this.owner, (Context) this.argument, view);
                break;
            case 12:
                LogsFragment.a((LogsFragment) this.owner, (LogItem) this.argument, view);
                break;
            default:
                ParamsAdapter.a((ParamsAdapter) this.owner, (ParamItem) this.argument, view);
                break;
        }
    }
}
