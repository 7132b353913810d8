/*
 * Lets a Handler deliver its messages to the fragment's onHandlerMessage.
 */
package com.dorlavia.invoicemaker.fragments;

import android.os.Handler;
import android.os.Message;

import androidx.fragment.app.Fragment;

// Type 0 passes the message to an EstimateFragment, any other type to an InvoiceFragment.
public final class FragmentMessageCallback implements Handler.Callback {
    public final int type;
    public final Fragment fragment;

    public FragmentMessageCallback(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The returned boolean tells the Handler whether the message was handled. The fragment
        // cast must match the type, or it throws ClassCastException.
        switch (this.type) {
            case 0: 
                return EstimateFragment.onHandlerMessage((EstimateFragment)this.fragment, message);
        }
        return InvoiceFragment.onHandlerMessage((InvoiceFragment)this.fragment, message);
    }
}
