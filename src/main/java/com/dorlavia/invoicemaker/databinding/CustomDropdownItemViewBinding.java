/*
 * Gives custom_dropdown_item_view a binding type with one TextView field, tvTitle. A subclass
 * passes the view in through the constructor. The inflate and bind overloads build instances from
 * R.layout.custom_dropdown_item_view, and those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for custom_dropdown_item_view; the view fields are set once in the constructor and are
 * never null.
 */
public abstract class CustomDropdownItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * tvTitle comes from the subclass's slot array and is stored once; the final field cannot be
   * pointed at another view later.
   */
  public CustomDropdownItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomDropdownItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the layout's own parameters be resolved against that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropdownItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomDropdownItemViewBinding>inflateInternal(inflater, R.layout.custom_dropdown_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDropdownItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomDropdownItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root element's layout parameters are not applied until the
    // view is added somewhere.
    return ViewDataBinding.<CustomDropdownItemViewBinding>inflateInternal(inflater, R.layout.custom_dropdown_item_view, null, false, component);
  }

  public static CustomDropdownItemViewBinding bind(@NonNull View view) {
    // Finds or creates the binding for a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomDropdownItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from custom_dropdown_item_view.
    return (CustomDropdownItemViewBinding)bind(component, view, R.layout.custom_dropdown_item_view);
  }
}
