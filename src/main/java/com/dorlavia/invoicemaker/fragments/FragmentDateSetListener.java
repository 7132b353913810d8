/*
 * Passes the picked date, together with the target TextView, to the chosen fragment's
 * onDateSelected.
 */
package com.dorlavia.invoicemaker.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

// Type 0 reports the chosen date to an EstimateFragment, any other type to an InvoiceFragment.
public final class FragmentDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int type;
    public final TextView textView;
    public final Fragment fragment;

    public FragmentDateSetListener(TextView textView, Fragment fragment, int type) {
        this.type = type;
        this.textView = textView;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The fragment cast must match the type; a type 0 listener holding an InvoiceFragment
        // throws ClassCastException.
        switch (this.type) {
            case 0: 
                EstimateFragment.onDateSelected(this.textView, (EstimateFragment)this.fragment, datePicker, year, month, day);
                return;
            default: 
                InvoiceFragment.onDateSelected(this.textView, (InvoiceFragment)this.fragment, datePicker, year, month, day);
                return;
        }
    }
}
