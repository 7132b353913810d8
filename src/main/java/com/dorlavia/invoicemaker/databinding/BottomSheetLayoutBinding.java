/*
 * Gives typed access to the signInLayout LinearLayout of bottom_sheet_layout and supplies static
 * inflate and bind entry points. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload asks the
 * AndroidX data binding runtime to inflate or bind the bottom_sheet_layout id. A concrete subclass
 * finds the view and passes it to the constructor.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public abstract class BottomSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout signInLayout;

  public BottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout signInLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned, so callers can hold the field for the binding's whole
    // life.
    this.signInLayout = signInLayout;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates bottom_sheet_layout into root, attaching it only when attachToRoot
    // is true, and returns the runtime's binding for that layout id.
    return ViewDataBinding.<BottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_layout, null, false, component);
  }

  public static BottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime maps the bottom_sheet_layout id to this binding type.
    return (BottomSheetLayoutBinding)bind(component, view, R.layout.bottom_sheet_layout);
  }
}
