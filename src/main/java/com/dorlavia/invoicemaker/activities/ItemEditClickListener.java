/*
 * Dispatches clicks on ItemEditA's controls to four static handlers, passing the stored activity
 * and the clicked view.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.View;

/**
 * {@link View.OnClickListener} for the four {@link ItemEditA} click handlers.
 * <pre>
 *  0  showDeleteDialog
 *  1  onBackClick
 *  2  onSaveClick
 *  3+ onPercentageClick
 * </pre>
 */
public final class ItemEditClickListener implements View.OnClickListener {

    public final ItemEditA activity;
    public final int action;

    public ItemEditClickListener(ItemEditA activity, int action) {
        this.action   = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 2 choose their own handler; 3 and every other value, negatives included,
        // reach onPercentageClick, so a new index needs its own case.
        switch (action) {
            case 0: ItemEditA.showDeleteDialog(activity, view);   break;
            case 1: ItemEditA.onBackClick(activity, view);         break;
            case 2: ItemEditA.onSaveClick(activity, view);         break;
            default: ItemEditA.onPercentageClick(activity, view);   break;
        }
    }
}
