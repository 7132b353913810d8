/*
 * Lets CurrencyListF expose two callbacks as one Kotlin Function1, with kind choosing which runs
 * and its result returned.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class CurrencyListFunction implements Function1 {
    public final int kind;
    public final CurrencyListF owner;
    public CurrencyListFunction(CurrencyListF currencyListF, int i) { this.kind = i; this.owner = currencyListF; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            // Kind 0 is the loading handler here, the reverse order of ClientListFunction and
            // TaxListFunction.
            case 0: return CurrencyListF.onLoadingChanged(owner, (Boolean) value);
            default: return CurrencyListF.onSearchTextChanged(owner, (String) value);
        }
    }
}
