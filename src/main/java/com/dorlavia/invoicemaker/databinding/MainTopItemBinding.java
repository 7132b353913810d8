/*
 * Declares the views of the main_top_item data-binding layout (an icon, a LinearLayout named
 * tabSelection and a text view) as final fields set once by the constructor. The static inflate
 * and bind methods create no binding directly; they hand the layout id to the data-binding
 * runtime, which builds the matching concrete subclass. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MainTopItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout tabSelection;
    @NonNull
    public final TextView textView;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks;
     * MainTopItemBindingImpl passes 0.
     */
    public MainTopItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, LinearLayout tabSelection, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tabSelection = tabSelection;
        this.textView = textView;
    }
    @NonNull
    public static MainTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // These overloads forward the default DataBindingComponent so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MainTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainTopItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id and returns the binding the runtime creates for
        // that layout, typed as this class.
        return androidx.databinding.ViewDataBinding.<MainTopItemBinding>inflateInternal(inflater, com.dorlavia.invoicemaker.R.layout.main_top_item, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static MainTopItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MainTopItemBinding>inflateInternal(inflater, com.dorlavia.invoicemaker.R.layout.main_top_item, null, false, component);
    }
    @Deprecated
    public static MainTopItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires that the binding created for this view belongs to main_top_item.
        return (MainTopItemBinding)bind(component, view, com.dorlavia.invoicemaker.R.layout.main_top_item);
    }
}
