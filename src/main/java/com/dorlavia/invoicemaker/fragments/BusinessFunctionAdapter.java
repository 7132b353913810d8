/*
 * Adapts two BusinessFragment callbacks to Kotlin's one-argument function type and returns
 * whatever the chosen handler returns.
 */
package com.dorlavia.invoicemaker.fragments;

import kotlin.jvm.functions.Function1;

// Routes a callback value to one of the fragment's handlers, chosen by type.
public final class BusinessFunctionAdapter implements Function1 {
    public final int type;
    public final BusinessFragment fragment;

    public BusinessFunctionAdapter(BusinessFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0: 
                // Type 0 needs a Boolean argument; every other type casts to String, so a
                // mismatched value throws ClassCastException.
                return BusinessFragment.onBooleanResult(this.fragment, (Boolean)p0);
        }
        return BusinessFragment.onStringResult(this.fragment, (String)p0);
    }
}
