/*
 * Exposes the search-text and loading callbacks of TaxListF as a single Kotlin Function1, selected
 * by kind, returning the handler's value.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class TaxListFunction implements Function1 {
    public final int kind;
    public final TaxListF owner;
    public TaxListFunction(TaxListF taxListF, int i) { this.kind = i; this.owner = taxListF; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return TaxListF.onSearchTextChanged(owner, (String) value);
            // Any kind except 0 expects a Boolean argument.
            default: return TaxListF.onLoadingChanged(owner, (Boolean) value);
        }
    }
}
