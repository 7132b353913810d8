package com.dorlavia.invoicemaker.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.invoicemaker.realm.BusinessInfo;
import com.dorlavia.invoicemaker.realm.ClientInfo;
import com.dorlavia.invoicemaker.realm.InvoiceTemplateInfo;
import com.dorlavia.invoicemaker.realm.Product;
import com.dorlavia.invoicemaker.realm.ShippingFee;
import com.dorlavia.invoicemaker.realm.Signature;
import com.dorlavia.invoicemaker.realm.TaxInfo;
import com.dorlavia.invoicemaker.realm.TermCondition;

/**
 * {@link View.OnClickListener} that dispatches item-click callbacks of several
 * RecyclerView adapters, chosen by the {@link #type} index.
 * <pre>
 *  0  BusinessInfoAdapter   onItemClick(adapter, item, position, view)
 *  1  ClientInfoAdapter     onItemClick(adapter, item, position, view)
 *  2  ProductAdapter        dispatchItemClick(adapter, item, position, view)
 *  3  ShippingAdapter       onRowSelected(adapter, item, position, view)
 *  4  SignatureAdapter      onSignatureClick(adapter, item, position, view)
 *  5  TaxAdapter            onRootSelected(adapter, item, position, view)
 *  6  TemplatesAdapter      onTemplateClick(adapter, item, position, view)
 *  7+ TermConditionAdapter  onItemClick(adapter, item, position, view)
 * </pre>
 */
public final class RecyclerItemClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;
    /**
     * Selects both the static handler and the item cast; the adapter must be an instance of the
     * class named in that row of the table.
     */
    public final int type;

    public RecyclerItemClickListener(RecyclerView.Adapter adapter, Object item, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Each handler gets the position captured at construction, which can go stale if items are
        // inserted or removed before the click.
        switch (type) {
            case 0: BusinessInfoAdapter.onItemClick((BusinessInfoAdapter) adapter, (BusinessInfo) item, position, view); break;
            case 1: ClientInfoAdapter.onItemClick((ClientInfoAdapter) adapter, (ClientInfo) item, position, view); break;
            case 2: ProductAdapter.dispatchItemClick((ProductAdapter) adapter, (Product) item, position, view); break;
            case 3: ShippingAdapter.onRowSelected((ShippingAdapter) adapter, (ShippingFee) item, position, view); break;
            case 4: SignatureAdapter.onSignatureClick((SignatureAdapter) adapter, (Signature) item, position, view); break;
            case 5: TaxAdapter.onRootSelected((TaxAdapter) adapter, (TaxInfo) item, position, view); break;
            case 6: TemplatesAdapter.onTemplateClick((TemplatesAdapter) adapter, (InvoiceTemplateInfo) item, position, view); break;
            // Any index from 7 up, and any negative one, lands here and expects a
            // TermConditionAdapter and TermCondition.
            default: TermConditionAdapter.onItemClick((TermConditionAdapter) adapter, (TermCondition) item, position, view); break;
        }
    }
}
