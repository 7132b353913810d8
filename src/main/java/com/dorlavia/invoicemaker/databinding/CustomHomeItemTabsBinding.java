/*
 * Provides the binding type for custom_home_item_tabs, which exposes no views beyond the root. The
 * static inflate overloads create the view tree and its binding from
 * R.layout.custom_home_item_tabs, and bind wraps a view tree that already exists. Each overload
 * that lacks a component argument supplies DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for custom_home_item_tabs. No view of this layout is reached through the binding, so it
 * holds only the root.
 */
public abstract class CustomHomeItemTabsBinding extends ViewDataBinding {
  /**
   * Stores nothing of its own; the local field count goes straight to ViewDataBinding.
   */
  public CustomHomeItemTabsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomHomeItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal create the matching binding for the inflated view.
    return ViewDataBinding.<CustomHomeItemTabsBinding>inflateInternal(inflater, R.layout.custom_home_item_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static CustomHomeItemTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomHomeItemTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and no attachment, so layout parameters from the root
    // element are dropped.
    return ViewDataBinding.<CustomHomeItemTabsBinding>inflateInternal(inflater, R.layout.custom_home_item_tabs, null, false, component);
  }

  public static CustomHomeItemTabsBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomHomeItemTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from custom_home_item_tabs.
    return (CustomHomeItemTabsBinding)bind(component, view, R.layout.custom_home_item_tabs);
  }
}
