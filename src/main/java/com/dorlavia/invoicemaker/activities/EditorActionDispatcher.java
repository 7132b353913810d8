/*
 * Lets one listener class serve twelve search fields. Each instance stores the screen that owns
 * the field plus an index. onEditorAction casts that screen to the matching activity or fragment
 * type and passes the view, action id and key event to its static handler. The target and index
 * must be paired correctly at construction, because the cast only happens when the event fires.
 */
package com.dorlavia.invoicemaker.activities;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dorlavia.invoicemaker.fragments.BusinessFragment;
import com.dorlavia.invoicemaker.fragments.ClientFragment;
import com.dorlavia.invoicemaker.fragments.createInvoice.BusinessListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ClientListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.CurrencyListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.PaymentMethodF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ProductsListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.ShippingListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.TaxListF;
import com.dorlavia.invoicemaker.fragments.createInvoice.TermAndConditionF;

/**
 * {@link TextView.OnEditorActionListener} for the app's search fields.
 * <p>
 * Forwards {@code onEditorAction(view, actionId, event)} to the static handler of the
 * screen in {@link #target}, chosen by the {@link #type} index.
 */
public final class EditorActionDispatcher implements TextView.OnEditorActionListener {

    /**
     * Values 0 to 10 map to one screen each; 11 and any other value go to TermAndConditionF.
     */
    public final int type;       // dispatch index
    /**
     * Held for the listener's lifetime, so the screen stays reachable as long as the field keeps
     * this listener.
     */
    public final Object target;  // screen whose static handler receives the event

    public EditorActionDispatcher(Object target, int type) {
        this.type    = type;
        this.target  = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's boolean is returned unchanged; under the Android contract, true tells the
        // TextView the action was consumed. A target of the wrong class for the index throws
        // ClassCastException here, when the user presses the action key, not when the listener is
        // built.
        switch (type) {
            // ── Activities ──────────────────────────────────────────────────────
            case  0: return HomeA.onSearchEditorAction((HomeA) target, view, actionId, event);
            case  1: return LanguageA.onSearchEditorAction((LanguageA) target, view, actionId, event);

            // ── Tab fragments ───────────────────────────────────────────────────
            case  2: return BusinessFragment.handleSearchAction((BusinessFragment) target, view, actionId, event);
            case  3: return ClientFragment.onSearchEditorAction((ClientFragment) target, view, actionId, event);

            // ── Create-invoice fragments ────────────────────────────────────────
            case  4: return BusinessListF.onEditorAction((BusinessListF) target, view, actionId, event);
            case  5: return ClientListF.onSearchEditorAction((ClientListF) target, view, actionId, event);
            case  6: return CurrencyListF.onSearchEditorAction((CurrencyListF) target, view, actionId, event);
            case  7: return PaymentMethodF.onSearchEditorAction((PaymentMethodF) target, view, actionId, event);
            case  8: return ProductsListF.onEditorAction((ProductsListF) target, view, actionId, event);
            case  9: return ShippingListF.onSearchEditorAction((ShippingListF) target, view, actionId, event);
            case 10: return TaxListF.onSearchEditorAction((TaxListF) target, view, actionId, event);

            // ── Default: TermAndConditionF ──────────────────────────────────────
            default: return TermAndConditionF.onSearchEditorAction(
                    (TermAndConditionF) target, view, actionId, event);
        }
    }
}
