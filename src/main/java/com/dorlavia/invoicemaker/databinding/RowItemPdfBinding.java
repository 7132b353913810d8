/*
 * Declares the icon and tabSelection fields for the PDF row and the static factories that produce
 * it through the data-binding runtime. Each inflate overload ends in inflateInternal with
 * R.layout.row_item_pdf, and each bind overload ends in ViewDataBinding.bind. The runtime supplies
 * the concrete subclass. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for row_item_pdf; the view fields are set once in the constructor and are never null.
 */
public abstract class RowItemPdfBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final View tabSelection;

  /**
   * The concrete subclass calls this with views it has already found. Both view fields are final,
   * so they cannot be swapped after construction.
   */
  public RowItemPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, View tabSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tabSelection = tabSelection;
  }

  @NonNull
  public static RowItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemPdfBinding>inflateInternal(inflater, R.layout.row_item_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the row comes back detached, with no parent to resolve its root layout
    // params against.
    return ViewDataBinding.<RowItemPdfBinding>inflateInternal(inflater, R.layout.row_item_pdf, null, false, component);
  }

  public static RowItemPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from row_item_pdf.
    return (RowItemPdfBinding)bind(component, view, R.layout.row_item_pdf);
  }
}
