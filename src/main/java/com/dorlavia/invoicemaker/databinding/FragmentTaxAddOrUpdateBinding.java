/*
 * Exposes the views of the tax add-or-update layout as typed final fields: a top bar with back,
 * title and save controls, a progress bar, a container named tabNative, and two titled text inputs
 * for tax name and rate. Static factories inflate fragment_tax_add_or_update or attach to an
 * existing root. Every factory ends in ViewDataBinding.inflateInternal or bind with that resource.
 * A subclass such as FragmentTaxAddOrUpdateBindingImpl supplies the views positionally through the
 * constructor.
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
 * Holds only view references; nothing here reads or validates input.
 */
public abstract class FragmentTaxAddOrUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addTaxContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final TextView businessNameTitle;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final FrameLayout tabNative;

  /**
   * Text is neither pre-filled nor read by this binding. Loading an existing tax for update, or
   * collecting the entered name, is up to the caller.
   */
  @NonNull
  public final EditText taxName;

  /**
   * An EditText like taxName, so the rate arrives as text; any parsing or range check happens
   * outside this class.
   */
  @NonNull
  public final EditText taxRate;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  /**
   * Arguments must follow this order exactly. taxName and taxRate are both EditText, as are the
   * three TextViews, so a swap in the subclass's indices would compile yet bind the rate field
   * where the name is expected.
   */
  public FragmentTaxAddOrUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addTaxContainer, AppBarLayout appBar, ImageView backPress,
      TextView businessNameTitle, TextView emailTitle, ProgressBar progressBarHorizontal,
      ImageView saveBtn, FrameLayout tabNative, EditText taxName, EditText taxRate, TextView title,
      RelativeLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaxContainer = addTaxContainer;
    this.appBar = appBar;
    this.backPress = backPress;
    this.businessNameTitle = businessNameTitle;
    this.emailTitle = emailTitle;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.tabNative = tabNative;
    this.taxName = taxName;
    this.taxRate = taxRate;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Parentless inflation, so the root carries no container layout params.
   */
  @NonNull
  public static FragmentTaxAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaxAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToParent false returns a detached root for the caller to attach.
    return ViewDataBinding.<FragmentTaxAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_tax_add_or_update, null, false, component);
  }

  @NonNull
  public static FragmentTaxAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent immediately, so a fragment should pass false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaxAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaxAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_tax_add_or_update, parent, attachToParent, component);
  }

  /**
   * For a root already inflated from fragment_tax_add_or_update; the cast assumes the binding
   * found for that layout is this type.
   */
  public static FragmentTaxAddOrUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaxAddOrUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaxAddOrUpdateBinding)bind(component, view, R.layout.fragment_tax_add_or_update);
  }
}
