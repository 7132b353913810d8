/*
 * Exposes the views of the shipping fee list layout as typed final fields: a top bar with back,
 * title and add controls, a search row, a swipe-to-refresh list, an empty-state text and a
 * progress bar. Static factories either inflate fragment_shipping_fee or attach to an existing
 * root. Every factory reaches ViewDataBinding.inflateInternal or bind with that same resource. A
 * subclass such as FragmentShippingFeeBindingImpl fills the fields through the constructor by
 * position. No listener, adapter or text is set here, so the owning screen wires all behavior.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Adds no state beyond the fourteen view references; dirty tracking lives in the subclass.
 */
public abstract class FragmentShippingFeeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backPressFrom;

  /**
   * The search text is not observed by this binding; any filtering must come from a listener the
   * caller attaches.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivTempSearch;

  /**
   * Visibility is not toggled here; the caller decides when to show it against the list.
   */
  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  /**
   * Receives no adapter or layout manager from this class; the owning screen must set both before
   * any row appears.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout shippingContainerId;

  /**
   * Refresh gestures reach code only through a listener the caller sets; this binding registers
   * none.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout topBar;

  /**
   * Parameter order follows the field names, not the view order, so each argument depends on the
   * subclass's index. For example, addIcon comes first yet is taken from bindings[4]. Reordering
   * parameters would silently misassign the four ImageViews.
   */
  public FragmentShippingFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addIcon, ImageView backPressFrom, EditText etSearch, ImageView ivCloseSearch,
      ImageView ivTempSearch, TextView noDataFound, ProgressBar progressBarHorizontal,
      RecyclerView recyclerView, FrameLayout shippingContainerId, SwipeRefreshLayout swipeRefreshLayout,
      FrameLayout tabNative, RelativeLayout tabSearchView, TextView title, AppBarLayout topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.backPressFrom = backPressFrom;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivTempSearch = ivTempSearch;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.shippingContainerId = shippingContainerId;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabNative = tabNative;
    this.tabSearchView = tabSearchView;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params.
   */
  @NonNull
  public static FragmentShippingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached; the caller must attach
    // getRoot().
    return ViewDataBinding.<FragmentShippingFeeBinding>inflateInternal(inflater, R.layout.fragment_shipping_fee, null, false, component);
  }

  @NonNull
  public static FragmentShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent at once, so a fragment handing its
    // container should pass false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShippingFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentShippingFeeBinding>inflateInternal(inflater, R.layout.fragment_shipping_fee, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from fragment_shipping_fee; the cast assumes the binding found for
   * that layout is this type.
   */
  public static FragmentShippingFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShippingFeeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShippingFeeBinding)bind(component, view, R.layout.fragment_shipping_fee);
  }
}
