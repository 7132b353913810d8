package com.dorlavia.invoicemaker.adapters;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * {@link View.OnClickListener} for top-item and dot-indicator taps, chosen by the
 * {@link #type} index.
 * <pre>
 *  0  MainTopAdapter$ViewHolder  handleTopMainClick(ToPMainClickListener, position, view)
 *  1  DotsIndicator              d(DotsIndicator,       index, view)
 *  2  SpringDotsIndicator        d(SpringDotsIndicator, index, view)
 *  3+ WormDotsIndicator          d(WormDotsIndicator,   index, view)
 * </pre>
 */
public final class DotsIndicatorClickListener implements View.OnClickListener {

    /** Click listener or indicator — depends on {@link #type}. */
    public final Object target;
    /**
     * Item position for case 0 and dot index for the indicator cases; the dot index is captured
     * when the listener is built.
     */
    public final int position;
    public final int type;

    public DotsIndicatorClickListener(Object target, int position, int type) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        // Each case casts target to a different class, so type and target must be chosen together
        // by the creator.
        switch (type) {
            case 0: {

                MainTopAdapter.ViewHolder.handleTopMainClick ((MainTopAdapter.ToPMainClickListener) target, position, view);
                break;
            }
            case 1:  DotsIndicator.d       ((DotsIndicator)       target, position, view); break;
            case 2:  SpringDotsIndicator.d ((SpringDotsIndicator) target, position, view); break;
            // Any index besides 0 to 2 is treated as a worm indicator and fails on the cast
            // otherwise.
            default: WormDotsIndicator.d   ((WormDotsIndicator)   target, position, view); break;
        }
    }
}
