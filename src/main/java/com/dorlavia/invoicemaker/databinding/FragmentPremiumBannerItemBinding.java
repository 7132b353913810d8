/*
 * Gives typed access to the two id'd views of fragment_premium_banner_item, a plain View and a
 * TextView, through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_premium_banner_item. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated ones that
 * take it. FragmentPremiumBannerItemBindingImpl reads both views out of its bindings array and
 * passes them to the constructor here.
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
 * Binding for fragment_premium_banner_item; the view fields are set once in the constructor and are
 * never null.
 */
public abstract class FragmentPremiumBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final View tabBanner;

  @NonNull
  public final TextView tvBanner;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount is the number of
   * observable fields the binding tracks, which is 0 for this layout.
   */
  public FragmentPremiumBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabBanner, TextView tvBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBanner = tabBanner;
    this.tvBanner = tvBanner;
  }

  @NonNull
  public static FragmentPremiumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last installed, which is null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies the layout params for the inflated view and
    // does not receive it.
    return ViewDataBinding.<FragmentPremiumBannerItemBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPremiumBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no layout params, so the container that
    // later adds the view must supply them.
    return ViewDataBinding.<FragmentPremiumBannerItemBinding>inflateInternal(inflater, R.layout.fragment_premium_banner_item, null, false, component);
  }

  public static FragmentPremiumBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_premium_banner_item.
    return (FragmentPremiumBannerItemBinding)bind(component, view, R.layout.fragment_premium_banner_item);
  }
}
