/*
 * Serves two unrelated callbacks from one class. As a PopupMenu item listener, it passes a view
 * holder, two objects and a position to a static menu handler in one of seven adapters, chosen by
 * type. As the ads library's callback, its invoke method hands the four stored values plus the
 * received object to a static method. The constructor used decides which role an instance can
 * fill, since each role casts the fields to its own types.
 */
package com.dorlavia.invoicemaker.adapters;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.invoicemaker.realm.BusinessInfo;
import com.dorlavia.invoicemaker.realm.ClientInfo;
import com.dorlavia.invoicemaker.realm.Payment;
import com.dorlavia.invoicemaker.realm.ShippingFee;
import com.dorlavia.invoicemaker.realm.Signature;
import com.dorlavia.invoicemaker.realm.TaxInfo;
import com.dorlavia.invoicemaker.realm.TermCondition;
import com.yandex.mobile.ads.impl.bi1;
import com.yandex.mobile.ads.impl.ed;
import com.yandex.mobile.ads.impl.nr0;
import com.yandex.mobile.ads.impl.zy;

/**
 * Popup menu item handler for the adapters, chosen by type; the second constructor
 * serves the ads library callback instead.
 */
public final class AdapterMenuItemClickListener implements PopupMenu.OnMenuItemClickListener, nr0.a_2 {
    /**
     * 0 to 5 pick one adapter each; any other value reaches TermConditionAdapter.
     */
    public final int type;
    public final Object holder;
    /**
     * For types 0 and 1, data holds the adapter and item the model row; for 2 and above the two
     * swap, so data is the model row and item the adapter.
     */
    public final Object data;
    public final Object item;
    public final int position;

    public AdapterMenuItemClickListener(RecyclerView.ViewHolder holder, Object data, Object item, int position, int type) {
        this.type = type;
        this.holder = holder;
        this.data = data;
        this.item = item;
        this.position = position;
    }

    public AdapterMenuItemClickListener(ed.a_2 holder, int position, bi1.c data, bi1.c item) {
        this.type = 7;
        this.holder = holder;
        this.position = position;
        this.data = data;
        this.item = item;
    }

    @Override
    public void invoke(Object obj) {
        // The argument is cast to ed, so the caller must pass an instance of that class.
        zy.t((ed.a_2) holder, position, (bi1.c) data, (bi1.c) item, (ed) obj);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (type) {
            case 0: return BusinessInfoAdapter.onMenuItemClick((BusinessInfoAdapter.ViewHolder) holder, (BusinessInfoAdapter) data, (BusinessInfo) item, position, menuItem);
            case 1: return ClientInfoAdapter.onMenuItemClick((ClientInfoAdapter.ViewHolder) holder, (ClientInfoAdapter) data, (ClientInfo) item, position, menuItem);
            case 2: return PaymentAdapter.onDeleteMenuItemSelected((PaymentAdapter.ViewHolder) holder, (Payment) data, (PaymentAdapter) item, position, menuItem);
            case 3: return ShippingAdapter.onDeleteMenuItemSelected((ShippingAdapter.ViewHolder) holder, (ShippingFee) data, (ShippingAdapter) item, position, menuItem);
            case 4: return SignatureAdapter.onMenuItemSelected((SignatureAdapter.ViewHolder) holder, (Signature) data, (SignatureAdapter) item, position, menuItem);
            case 5: return TaxAdapter.onMenuItemClick((TaxAdapter.ViewHolder) holder, (TaxInfo) data, (TaxAdapter) item, position, menuItem);
            default: return TermConditionAdapter.onMenuItemSelected((TermConditionAdapter.ViewHolder) holder, (TermCondition) data, (TermConditionAdapter) item, position, menuItem);
        }
    }
}
