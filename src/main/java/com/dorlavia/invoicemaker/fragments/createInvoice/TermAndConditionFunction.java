/*
 * Adapts the search-text and loading handlers of TermAndConditionF to a Kotlin Function1, with
 * kind choosing both the handler and the argument's cast.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class TermAndConditionFunction implements Function1 {
    public final int kind;
    public final TermAndConditionF owner;
    public TermAndConditionFunction(TermAndConditionF termAndConditionF, int i) { this.kind = i; this.owner = termAndConditionF; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return TermAndConditionF.onSearchTextChanged(owner, (String) value);
            // Every kind except 0 casts to Boolean, so passing a String there throws
            // ClassCastException.
            default: return TermAndConditionF.onLoadingChanged(owner, (Boolean) value);
        }
    }
}
