/*
 * Adapts two ClientListF callbacks to a Kotlin Function1, with kind choosing the handler and its
 * result returned unchanged.
 */
package com.dorlavia.invoicemaker.fragments.createInvoice;

import kotlin.jvm.functions.Function1;

public final class ClientListFunction implements Function1 {
    public final int kind;
    public final ClientListF owner;
    public ClientListFunction(ClientListF clientListF, int i) { this.kind = i; this.owner = clientListF; }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: return ClientListF.onSearchTextChanged(owner, (String) value);
            // Every kind but 0 casts to Boolean, so a wrong argument type throws
            // ClassCastException.
            default: return ClientListF.onLoadingChanged(owner, (Boolean) value);
        }
    }
}
