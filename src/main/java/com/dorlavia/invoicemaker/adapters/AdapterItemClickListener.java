package com.dorlavia.invoicemaker.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.invoicemaker.realm.BusinessInfo;
import com.dorlavia.invoicemaker.realm.ClientInfo;
import com.dorlavia.invoicemaker.realm.Payment;
import com.dorlavia.invoicemaker.realm.PaymentMethod;
import com.dorlavia.invoicemaker.realm.Product;
import com.dorlavia.invoicemaker.realm.ShippingFee;
import com.dorlavia.invoicemaker.realm.Signature;
import com.dorlavia.invoicemaker.realm.TaxInfo;
import com.dorlavia.invoicemaker.realm.TermCondition;

/**
 * {@link View.OnClickListener} that forwards to a static handler in the target adapter,
 * chosen by the {@link #type} index.
 * <pre>
 *  0  BusinessInfoAdapter   onMoreButtonClick(ViewHolder, adapter, item, position, view)
 *  1  ClientInfoAdapter     showPopupMenu(ViewHolder, adapter, item, position, view)
 *  2  PaymentAdapter        showDeleteMenu(ViewHolder, payment, adapter, position, view)
 *  3  PaymentMethodAdapter  onMethodClicked(PaymentMethod, adapter, position, vh, view)
 *  4  ProductAdapter        showDeleteDialog(ViewHolder, product, adapter, position, view)
 *  5  ShippingAdapter       showMoreMenu(ViewHolder, shippingFee, adapter, position, view)
 *  6  SignatureAdapter      showPopupMenu(ViewHolder, signature, adapter, position, view)
 *  7  TaxAdapter            showItemMenu(ViewHolder, taxInfo, adapter, position, view)
 *  8+ TermConditionAdapter  showPopupMenu(ViewHolder, term, adapter, position, view)
 * </pre>
 */
public final class AdapterItemClickListener implements View.OnClickListener {

    public final int type;
    public final Object holder;
    public final Object data;
    public final Object item;
    public final int position;

    public AdapterItemClickListener(RecyclerView.ViewHolder holder, Object data, Object item, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
        this.item = item;
        this.position = position;
    }

    /**
     * Stores the method in holder and the view holder in item, the field order case 3 reads back.
     */
    public AdapterItemClickListener(PaymentMethod method, PaymentMethodAdapter adapter, int position, PaymentMethodAdapter.ViewHolder viewHolder) {
        this.type = 3;
        this.holder = method;
        this.data = adapter;
        this.position = position;
        this.item = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The argument order differs by type: cases 0 and 1 take adapter then item, cases 2 and 4
        // to 8 take item then adapter, so keep field order consistent with the caller.
        switch (type) {
            case 0: BusinessInfoAdapter.onMoreButtonClick((BusinessInfoAdapter.ViewHolder) holder, (BusinessInfoAdapter) data, (BusinessInfo) item, position, view); break;
            case 1: ClientInfoAdapter.showPopupMenu((ClientInfoAdapter.ViewHolder) holder, (ClientInfoAdapter) data, (ClientInfo) item, position, view); break;
            case 2: PaymentAdapter.showDeleteMenu((PaymentAdapter.ViewHolder) holder, (Payment) data, (PaymentAdapter) item, position, view); break;
            // Relies on the dedicated constructor's swapped field layout; building type 3 through
            // the general constructor with holder and item swapped breaks the casts.
            case 3: PaymentMethodAdapter.onMethodClicked((PaymentMethod) holder, (PaymentMethodAdapter) data, position, (PaymentMethodAdapter.ViewHolder) item, view); break;
            case 4: ProductAdapter.showDeleteDialog((ProductAdapter.ViewHolder) holder, (Product) data, (ProductAdapter) item, position, view); break;
            case 5: ShippingAdapter.showMoreMenu((ShippingAdapter.ViewHolder) holder, (ShippingFee) data, (ShippingAdapter) item, position, view); break;
            case 6: SignatureAdapter.showPopupMenu((SignatureAdapter.ViewHolder) holder, (Signature) data, (SignatureAdapter) item, position, view); break;
            case 7: TaxAdapter.showItemMenu((TaxAdapter.ViewHolder) holder, (TaxInfo) data, (TaxAdapter) item, position, view); break;
            default: TermConditionAdapter.showPopupMenu((TermConditionAdapter.ViewHolder) holder, (TermCondition) data, (TermConditionAdapter) item, position, view); break;
        }
    }
}
