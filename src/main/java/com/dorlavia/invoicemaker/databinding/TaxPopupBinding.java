/*
 * Wraps the tax_popup layout, whose root is a CardView, and exposes six of its child views with
 * fixed types. inflate inflates the layout and passes the new root to bind. bind looks the
 * children up by id in a fixed order, then either builds the binding or throws. The constructor is
 * private and is reached only from bind after every lookup succeeds, so each public field is
 * non-null.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class TaxPopupBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final RelativeLayout containerDiscount;

    @NonNull
    public final TextView discount;

    @NonNull
    public final TextView save;

    @NonNull
    public final EditText taxName;

    @NonNull
    public final EditText taxPercent;

    private TaxPopupBinding(@NonNull CardView rootView, @NonNull TextView cancel,
            @NonNull RelativeLayout containerDiscount, @NonNull TextView discount,
            @NonNull TextView save, @NonNull EditText taxName, @NonNull EditText taxPercent) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.containerDiscount = containerDiscount;
        this.discount = discount;
        this.save = save;
        this.taxName = taxName;
        this.taxPercent = taxPercent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes inflate return the layout root rather than the
        // parent, so bind receives the card; attaching is then done by hand.
        View root = inflater.inflate(R.layout.tax_popup, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TaxPopupBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still holding the id just tried. For
        // example, if cancel, container_discount and discount are found but save is not, id is
        // R.id.save and the message names save.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.container_discount;
            RelativeLayout containerDiscount = ViewBindings.findChildViewById(rootView, id);
            if (containerDiscount == null) {
                break missingId;
            }

            id = R.id.discount;
            TextView discount = ViewBindings.findChildViewById(rootView, id);
            if (discount == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.tax_name;
            EditText taxName = ViewBindings.findChildViewById(rootView, id);
            if (taxName == null) {
                break missingId;
            }

            id = R.id.tax_percent;
            EditText taxPercent = ViewBindings.findChildViewById(rootView, id);
            if (taxPercent == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView.
            return new TaxPopupBinding((CardView) rootView, cancel, containerDiscount, discount,
                    save, taxName, taxPercent);
        }
        // getResourceName gives the full package:type/entry name of the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
