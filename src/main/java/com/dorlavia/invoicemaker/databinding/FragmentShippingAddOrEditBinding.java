/*
 * Exposes the views of the shipping add-or-edit fragment layout as typed final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with the same layout resource. The
 * overloads without a component argument pass DataBindingUtil's default component. A subclass such
 * as FragmentShippingAddOrEditBindingImpl fills the fields through this class's constructor, in
 * its fixed parameter order.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds nothing but view references; dirty tracking and rebinding are left to ViewDataBinding and
 * the subclass.
 */
public abstract class FragmentShippingAddOrEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addShippingContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView saveBtn;

  /**
   * Only referenced here: no code in this binding reads or writes its text, so the fee value must
   * be read by the caller.
   */
  @NonNull
  public final EditText shippingFee;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Views after _localFieldCount must arrive in exactly this order, because the subclass passes
   * cast entries of its bindings array by position. Swapping two same-typed views such as
   * backPress and saveBtn would still compile but wire the wrong widget.
   */
  public FragmentShippingAddOrEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addShippingContainer, AppBarLayout appBar,
      ImageView backPress, TextView emailTitle, ProgressBar progressBarHorizontal,
      ImageView saveBtn, EditText shippingFee, TextView title, RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShippingContainer = addShippingContainer;
    this.appBar = appBar;
    this.backPress = backPress;
    this.emailTitle = emailTitle;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.shippingFee = shippingFee;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a container is at hand.
   */
  @NonNull
  public static FragmentShippingAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShippingAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached, and the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<FragmentShippingAddOrEditBinding>inflateInternal(inflater, R.layout.fragment_shipping_add_or_edit, null, false, component);
  }

  @NonNull
  public static FragmentShippingAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent immediately, so a fragment
    // passing its container should pass false and return getRoot().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShippingAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShippingAddOrEditBinding>inflateInternal(inflater, R.layout.fragment_shipping_add_or_edit, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from fragment_shipping_add_or_edit; the cast assumes the binding
   * found for that layout is this type.
   */
  public static FragmentShippingAddOrEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShippingAddOrEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShippingAddOrEditBinding)bind(component, view, R.layout.fragment_shipping_add_or_edit);
  }
}
