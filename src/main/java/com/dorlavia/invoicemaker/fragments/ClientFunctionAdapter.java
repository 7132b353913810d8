package com.dorlavia.invoicemaker.fragments;

import kotlin.jvm.functions.Function1;

// Routes a callback value to one of the fragment's handlers, chosen by type.
public final class ClientFunctionAdapter implements Function1 {
    public final int type;
    public final ClientFragment fragment;

    public ClientFunctionAdapter(ClientFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0: 
                return ClientFragment.onStringResult(this.fragment, (String)p0);
        }
        return ClientFragment.onBooleanResult(this.fragment, (Boolean)p0);
    }
}
