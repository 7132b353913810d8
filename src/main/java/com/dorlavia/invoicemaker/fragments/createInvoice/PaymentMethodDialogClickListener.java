/*
 * Handles button clicks inside the popups of PaymentMethodF, plus one settings view. It holds four
 * untyped values, which the chosen case casts to a popup binding, the fragment, the PaymentMethod
 * and the AlertDialog. Cases 0 to 2 differ only in the binding type and the handler they call, and
 * each handler also gets the clicked view. A mismatch between the id and the stored values
 * surfaces only at click time, as a ClassCastException.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import android.app.AlertDialog;
import android.view.View;

import com.dorlavia.invoicemaker.databinding.AddCustomPaymentMethodPopupLayoutBinding;
import com.dorlavia.invoicemaker.databinding.BankPopupLayoutBinding;
import com.dorlavia.invoicemaker.databinding.PaypalPopupLayoutBinding;
import com.dorlavia.invoicemaker.realm.PaymentMethod;
import com.telriro.premiumhelper.ui.settings.SettingsApi;

public final class PaymentMethodDialogClickListener implements View.OnClickListener {
    // Selects the handler; the Object fields are cast according to it.
    public final int actionId;
    public final Object binding;
    public final Object context;
    public final Object extra;
    public final Object payload;

    /**
     * Argument order is id, binding, context, payload, extra. For cases 0 to 2, context must be
     * the PaymentMethodF, payload the PaymentMethod and extra the AlertDialog.
     */
    public PaymentMethodDialogClickListener(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.actionId = i;
        this.binding = obj;
        this.context = obj2;
        this.payload = obj3;
        this.extra = obj4;
    }

    /**
     * Builds a case-1 listener directly, so callers pass no id. The fragment comes third here but
     * is still stored as context.
     */
    public PaymentMethodDialogClickListener(BankPopupLayoutBinding bankPopupLayoutBinding, PaymentMethod paymentMethod, PaymentMethodF paymentMethodF, AlertDialog alertDialog) {
        this.actionId = 1;
        this.context = paymentMethodF;
        this.binding = bankPopupLayoutBinding;
        this.payload = paymentMethod;
        this.extra = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PaymentMethod paymentMethod = (PaymentMethod) this.payload;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                PaymentMethodF.onPaypalPopupClick((PaypalPopupLayoutBinding) this.binding, (PaymentMethodF) this.context, paymentMethod, alertDialog, view);
                return;
            case 1:
                PaymentMethodF paymentMethodF = (PaymentMethodF) this.context;
                AlertDialog alertDialog2 = (AlertDialog) this.extra;
                PaymentMethodF.onBankPopupClick((BankPopupLayoutBinding) this.binding, (PaymentMethod) this.payload, paymentMethodF, alertDialog2, view);
                return;
            case 2:
                AlertDialog alertDialog3 = (AlertDialog) this.extra;
                PaymentMethodF.onCustomPaymentMethodPopupClick((AddCustomPaymentMethodPopupLayoutBinding) this.binding, (PaymentMethodF) this.context, (PaymentMethod) this.payload, alertDialog3, view);
                return;
            // For ids 3 and above, the fields hold a SettingsApi, a View and two Strings instead
            // of payment objects.
            default:
                SettingsApi.b((SettingsApi) this.binding, (View) this.context, (String) this.payload, (String) this.extra, view);
                return;
        }
    }
}
