/*
 * Gives typed access to the seven views of the tax_item_view layout, which is rooted at a
 * CardView. Every factory ends in ViewDataBinding. The inflate overloads go through
 * inflateInternal with R.layout.tax_item_view, and the bind overloads go through
 * ViewDataBinding.bind with the same layout id. Each overload fills in DataBindingUtil's default
 * component when none is given. The view fields are assigned once in the constructor and never
 * change afterwards.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class TaxItemViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView checkbox;

    @NonNull
    public final CircularImageView logo;

    @NonNull
    public final ImageView more;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView rootSelect;

    @NonNull
    public final TextView tvTaxPercentage;

    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses locate the views and pass them in; _localFieldCount is how many observable fields
     * the subclass tracks, and TaxItemViewBindingImpl passes 0.
     */
    public TaxItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView checkbox, CircularImageView logo, ImageView more, ProgressBar progressBar,
            CardView rootSelect, TextView tvTaxPercentage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.logo = logo;
        this.more = more;
        this.progressBar = progressBar;
        this.rootSelect = rootSelect;
        this.tvTaxPercentage = tvTaxPercentage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static TaxItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload below, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaxItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same path with an explicit parent, which also supplies layout params for the inflated
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TaxItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.tax_item_view and returns the binding registered for
        // that layout id.
        return ViewDataBinding.<TaxItemViewBinding>inflateInternal(inflater, R.layout.tax_item_view, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TaxItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TaxItemViewBinding>inflateInternal(inflater, R.layout.tax_item_view, null, false, component);
    }

    public static TaxItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaxItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a tax_item_view layout.
        return (TaxItemViewBinding)bind(component, view, R.layout.tax_item_view);
    }
}
