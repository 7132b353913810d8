/*
 * Exposes the ten views with ids in fragment_payment, among them a SwipeRefreshLayout, a
 * RecyclerView, a ProgressBar and four TextViews, next to the root kept by ViewDataBinding. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.fragment_payment and either a
 * given component or the DataBindingUtil default. The constructor stores the views in final
 * fields.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for fragment_payment; the view fields are set once in the constructor and are never null.
 */
public abstract class FragmentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final View addIcon;

  @NonNull
  public final View backPressFrom;

  @NonNull
  public final TextView balanceValue;

  /**
   * noDataFound is typed only as View, so only View methods such as setVisibility are available on
   * it without a cast.
   */
  @NonNull
  public final View noDataFound;

  @NonNull
  public final TextView paidAmountValue;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  /**
   * recyclerView and swipeRefreshLayout keep their library types, so adapters and refresh
   * listeners can be set on them without a cast.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView valueSubTotal;

  /**
   * Parameters are ordered alphabetically by field, not by slot. The subclass passes bindings[3]
   * first because add_icon was given slot 3. Views are stored without null checks.
   */
  public FragmentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View addIcon, View backPressFrom, TextView balanceValue, View noDataFound,
      TextView paidAmountValue, ProgressBar progressBarHorizontal, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, TextView title, TextView valueSubTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.backPressFrom = backPressFrom;
    this.balanceValue = balanceValue;
    this.noDataFound = noDataFound;
    this.paidAmountValue = paidAmountValue;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title = title;
    this.valueSubTotal = valueSubTotal;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentPaymentBinding>inflateInternal(inflater, R.layout.fragment_payment, null, false, component);
  }

  public static FragmentPaymentBinding bind(@NonNull View view) {
    // The default component fills in the second argument; the view must come from
    // fragment_payment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_payment.
    return (FragmentPaymentBinding)bind(component, view, R.layout.fragment_payment);
  }
}
