/*
 * Lets row views in several adapters report clicks through one listener class. Each instance keeps
 * an AdapterClickListener, the row position and an index, and onClick hands the listener, position
 * and clicked view to the matching static ViewHolder method.
 */
package com.dorlavia.invoicemaker.adapters;

import android.view.View;

import com.dorlavia.invoicemaker.listeners.AdapterClickListener;

/** Forwards a view holder click with its position to an adapter's static handler, chosen by type. */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int type;
    public final AdapterClickListener listener;
    /**
     * Captured when the listener is made, so it is the position at that time, not one looked up
     * when the click arrives.
     */
    public final int position;

    public ViewHolderClickListener(AdapterClickListener listener, int position, int type) {
        this.type = type;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 6 each pick one method; 7 and any other value go to MyPDFAdapter.
        switch (type) {
            case 0: AllFragmentAdapter.ViewHolder.onInvoiceCardClick(listener, position, view); break;
            case 1: AllFragmentAdapter.ViewHolder.onMoreClick(listener, position, view); break;
            case 2: CustomDropdownAdapter.ViewHolder.dispatchItemClick(listener, position, view); break;
            case 3: EstimateFragmentAdapter.ViewHolder.dispatchInvoiceCardClick(listener, position, view); break;
            case 4: EstimateFragmentAdapter.ViewHolder.dispatchMoreClick(listener, position, view); break;
            case 5: InvoiceItemAdapter.ViewHolder.dispatchRowClick(listener, position, view); break;
            case 6: LanguageAdapter.ViewHolder.handleItemClick(listener, position, view); break;
            default: MyPDFAdapter.ViewHolder.handleItemClick(listener, position, view); break;
        }
    }
}
