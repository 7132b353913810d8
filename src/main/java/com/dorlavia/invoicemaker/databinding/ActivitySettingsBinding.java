/*
 * Gives typed access to the nine views of activity_settings: eight typed only as View and one
 * TextView named version. As with the other layouts here, the inflate overloads build the tree
 * from R.layout.activity_settings and bind attaches to an existing view. Both paths end in
 * ViewDataBinding, which picks the concrete binding class for the layout id.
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
 * Binding for activity_settings; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final View business;

  @NonNull
  public final View client;

  @NonNull
  public final View currency;

  @NonNull
  public final View items;

  @NonNull
  public final View signature;

  @NonNull
  public final View tax;

  @NonNull
  public final View termsNCondition;

  /**
   * version is the only TextView. The other fields are typed View, so without a cast only
   * view-level calls such as setOnClickListener can be made on them.
   */
  @NonNull
  public final TextView version;

  /**
   * Nine views arrive by position, in alphabetical order of field name. Swapping two View
   * parameters would still compile, so any reorder must be matched wherever this constructor is
   * called.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, View business, View client, View currency, View items, View signature, View tax,
      View termsNCondition, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.business = business;
    this.client = client;
    this.currency = currency;
    this.items = items;
    this.signature = signature;
    this.tax = tax;
    this.termsNCondition = termsNCondition;
    this.version = version;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once. False lets root only supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_settings.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
