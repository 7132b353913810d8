/*
 * Binds the popup_dropdown layout, whose only typed view is a RecyclerView, through the data
 * binding library instead of plain lookups. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_dropdown, and bind goes through
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.invoicemaker.R;

public abstract class PopupDropdownBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then stores
   * the RecyclerView it receives.
   */
  public PopupDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates both inflation and creation of the binding to ViewDataBinding, so attachToRoot is
    // applied by the library and not by this class.
    return ViewDataBinding.<PopupDropdownBinding>inflateInternal(inflater, R.layout.popup_dropdown, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PopupDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupDropdownBinding>inflateInternal(inflater, R.layout.popup_dropdown, null, false, component);
  }

  public static PopupDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding that ViewDataBinding.bind returns for
    // R.layout.popup_dropdown being a PopupDropdownBinding.
    return (PopupDropdownBinding)bind(component, view, R.layout.popup_dropdown);
  }
}
