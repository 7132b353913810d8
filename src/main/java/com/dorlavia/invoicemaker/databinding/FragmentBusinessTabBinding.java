/*
 * Gives final, typed references to the views of the fragment_business_tab layout. These include a
 * search row, a RecyclerView holder, a LottieAnimationView, a refresh row and a plain View, along
 * with static methods to inflate that layout or attach to an existing tree of it. The
 * non-deprecated overloads supply DataBindingUtil's default component and forward to deprecated
 * overloads carrying R.layout.fragment_business_tab. The ViewDataBinding helper builds the
 * FragmentBusinessTabBindingImpl subclass, which casts each mapped view and passes it to the
 * constructor here.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.invoicemaker.R;

/**
 * Abstract because it only keeps the view references; flag handling and rebinding come from the
 * Impl subclass.
 */
public abstract class FragmentBusinessTabBinding extends ViewDataBinding {
  /**
   * This is the root of the layout. The subclass fills it from slot 0 of the mapped views.
   */
  @NonNull
  public final FrameLayout businessContainerId;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final LottieAnimationView ivNoInternet;

  @NonNull
  public final ImageView ivTempSearch;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final LinearLayout tabNoInternet;

  /**
   * This is one of three RelativeLayout fields, alongside tabRefresh and tabSearchView. The
   * subclass tells them apart only by slot index, so mixing up slots would not fail any cast.
   */
  @NonNull
  public final RelativeLayout tabRecyclerview;

  @NonNull
  public final RelativeLayout tabRefresh;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewNoInternet;

  /**
   * Parameters are in alphabetical order, which differs from the order of ids in the layout. The
   * subclass maps slot indices onto this order.
   */
  public FragmentBusinessTabBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout businessContainerId, @NonNull EditText etSearch,
      @NonNull ImageView ivCloseSearch, @NonNull LottieAnimationView ivNoInternet,
      @NonNull ImageView ivTempSearch, @NonNull TextView noDataFound,
      @NonNull ProgressBar progressBarHorizontal, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout tabNative, @NonNull LinearLayout tabNoInternet,
      @NonNull RelativeLayout tabRecyclerview, @NonNull RelativeLayout tabRefresh,
      @NonNull RelativeLayout tabSearchView, @NonNull TextView tvRefresh,
      @NonNull View viewNoInternet) {
    // Stores the component and root, and sizes field-listener storage from _localFieldCount (0
    // from the subclass).
    super(_bindingComponent, _root, _localFieldCount);
    this.businessContainerId = businessContainerId;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivNoInternet = ivNoInternet;
    this.ivTempSearch = ivTempSearch;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.tabNative = tabNative;
    this.tabNoInternet = tabNoInternet;
    this.tabRecyclerview = tabRecyclerview;
    this.tabRefresh = tabRefresh;
    this.tabSearchView = tabSearchView;
    this.tvRefresh = tvRefresh;
    this.viewNoInternet = viewNoInternet;
  }

  /**
   * Inflates under the given parent with the caller's attach flag. The default component is null
   * unless DataBindingUtil.setDefaultComponent set one.
   */
  @NonNull
  public static FragmentBusinessTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentBusinessTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an already inflated fragment_business_tab tree without inflating again.
   */
  public static FragmentBusinessTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding mapped to its id, the Impl
    // subclass.
    return ViewDataBinding.<FragmentBusinessTabBinding>inflateInternal(inflater, R.layout.fragment_business_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching, matching the one-argument inflate.
    return ViewDataBinding.<FragmentBusinessTabBinding>inflateInternal(inflater, R.layout.fragment_business_tab, null, false, component);
  }

  @Deprecated
  public static FragmentBusinessTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_business_tab.
    return (FragmentBusinessTabBinding)bind(component, view, R.layout.fragment_business_tab);
  }
}
