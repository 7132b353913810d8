package com.dorlavia.invoicemaker.adapters;

import android.app.AlertDialog;
import android.view.View;

import com.dorlavia.invoicemaker.realm.BusinessInfo;
import com.dorlavia.invoicemaker.realm.ClientInfo;
import com.dorlavia.invoicemaker.realm.CurrenciesItem;
import com.dorlavia.invoicemaker.realm.Payment;
import com.dorlavia.invoicemaker.realm.Product;
import com.dorlavia.invoicemaker.realm.ShippingFee;
import com.dorlavia.invoicemaker.realm.Signature;
import com.dorlavia.invoicemaker.realm.TaxInfo;
import com.dorlavia.invoicemaker.realm.TermCondition;
import com.dorlavia.invoicemaker.utils.Prefs;

/**
 * {@link View.OnClickListener} for adapter dialog actions, chosen by the {@link #type} index.
 * <pre>
 *  0  BusinessInfoAdapter   onDeleteConfirmClick(AlertDialog, ViewHolder, item, adapter, position, view)
 *  1  ClientInfoAdapter     deleteClient(AlertDialog, ViewHolder, item, adapter, position, view)
 *  2  CurrencyAdapter       onCurrencyClick(adapter, prefs, item, holder, position, view)
 *  3  PaymentAdapter        confirmDelete(AlertDialog, ViewHolder, item, adapter, position, view)
 *  4  ProductAdapter        confirmDelete(AlertDialog, ViewHolder, item, adapter, position, view)
 *  5  ShippingAdapter       confirmDelete(AlertDialog, ViewHolder, item, adapter, position, view)
 *  6  SignatureAdapter      confirmDelete(AlertDialog, ViewHolder, item, adapter, position, view)
 *  7  TaxAdapter            deleteTax(AlertDialog, ViewHolder, item, adapter, position, view)
 *  8+ TermConditionAdapter  confirmDelete(AlertDialog, ViewHolder, item, adapter, position, view)
 * </pre>
 * For CurrencyAdapter {@code dialog} carries the adapter, {@code holder} the {@link Prefs}
 * and {@code adapter} the {@code ViewHolder}.
 */
public final class DialogClickListener implements View.OnClickListener {

    public final Object dialog;
    public final Object adapter;
    public final Object holder;
    public final Object item;
    public final int position;
    public final int type;

    /**
     * Constructor order is dialog, holder, item, adapter; field order in the switch follows this,
     * so callers must keep that sequence.
     */
    public DialogClickListener(Object dialog, Object holder, Object item, Object adapter, int position, int type) {
        this.type = type;
        this.dialog = dialog;
        this.holder = holder;
        this.item = item;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Only case 2 reuses the fields for different types: the adapter in dialog, Prefs in
        // holder and the view holder in adapter.
        switch (type) {
            case 0: BusinessInfoAdapter.onDeleteConfirmClick((AlertDialog) dialog, (BusinessInfoAdapter.ViewHolder) holder, (BusinessInfo) item, (BusinessInfoAdapter) adapter, position, view); break;
            case 1: ClientInfoAdapter.deleteClient((AlertDialog) dialog, (ClientInfoAdapter.ViewHolder) holder, (ClientInfo) item, (ClientInfoAdapter) adapter, position, view); break;
            // Casting follows the CurrencyAdapter layout from the class comment; passing a real
            // AlertDialog here would throw ClassCastException.
            case 2: CurrencyAdapter.onCurrencyClick((CurrencyAdapter) dialog, (Prefs) holder, (CurrenciesItem) item, (CurrencyAdapter.ViewHolder) adapter, position, view); break;
            case 3: PaymentAdapter.confirmDelete((AlertDialog) dialog, (PaymentAdapter.ViewHolder) holder, (Payment) item, (PaymentAdapter) adapter, position, view); break;
            case 4: ProductAdapter.confirmDelete((AlertDialog) dialog, (ProductAdapter.ViewHolder) holder, (Product) item, (ProductAdapter) adapter, position, view); break;
            case 5: ShippingAdapter.confirmDelete((AlertDialog) dialog, (ShippingAdapter.ViewHolder) holder, (ShippingFee) item, (ShippingAdapter) adapter, position, view); break;
            case 6: SignatureAdapter.confirmDelete((AlertDialog) dialog, (SignatureAdapter.ViewHolder) holder, (Signature) item, (SignatureAdapter) adapter, position, view); break;
            case 7: TaxAdapter.deleteTax((AlertDialog) dialog, (TaxAdapter.ViewHolder) holder, (TaxInfo) item, (TaxAdapter) adapter, position, view); break;
            // Indices 8 and above, and negatives, end here, so the item must be a TermCondition
            // and dialog an AlertDialog.
            default: TermConditionAdapter.confirmDelete((AlertDialog) dialog, (TermConditionAdapter.ViewHolder) holder, (TermCondition) item, (TermConditionAdapter) adapter, position, view); break;
        }
    }
}
