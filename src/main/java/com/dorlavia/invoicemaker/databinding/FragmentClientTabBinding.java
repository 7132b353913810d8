/*
 * Holds typed, final references to the views of the fragment_client_tab layout, so callers reach
 * its search box, list, progress bar and offline panels without findViewById lookups. Callers get
 * an instance only through the static inflate and bind factories. Each of those ends in a
 * ViewDataBinding helper that builds this layout's concrete subclass, and that subclass fills the
 * fields through the constructor. The class keeps no state beyond these references; dirty tracking
 * and rebinding live in the subclass and ViewDataBinding.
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

public abstract class FragmentClientTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout clientContainerId;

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

  @NonNull
  public final RelativeLayout tabRefresh;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final View viewNoInternet;

  /**
   * Parameters follow the alphabetical order of the field names, and the subclass passes views in
   * exactly that order. Several share a type, such as the two RelativeLayouts or the two
   * FrameLayouts, so swapping two arguments would still compile but point a field at the wrong
   * view.
   */
  public FragmentClientTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout clientContainerId, EditText etSearch, ImageView ivCloseSearch,
      LottieAnimationView ivNoInternet, ImageView ivTempSearch, TextView noDataFound,
      ProgressBar progressBarHorizontal, RecyclerView recyclerView, FrameLayout tabNative,
      LinearLayout tabNoInternet, RelativeLayout tabRefresh, RelativeLayout tabSearchView,
      TextView tvRefresh, View viewNoInternet) {
    // The local field count is handed to ViewDataBinding unchanged; the concrete subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clientContainerId = clientContainerId;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivNoInternet = ivNoInternet;
    this.ivTempSearch = ivTempSearch;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.tabNative = tabNative;
    this.tabNoInternet = tabNoInternet;
    this.tabRefresh = tabRefresh;
    this.tabSearchView = tabSearchView;
    this.tvRefresh = tvRefresh;
    this.viewNoInternet = viewNoInternet;
  }

  @NonNull
  public static FragmentClientTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component from DataBindingUtil, which stays null unless the app
    // registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_client_tab with root as parent, adds it to root
    // only when attachToRoot is true, and returns the binding for the inflated tree.
    return ViewDataBinding.<FragmentClientTabBinding>inflateInternal(inflater, R.layout.fragment_client_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClientTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClientTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached tree, so the caller must place getRoot() in a
    // container itself.
    return ViewDataBinding.<FragmentClientTabBinding>inflateInternal(inflater, R.layout.fragment_client_tab, null, false, component);
  }

  public static FragmentClientTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClientTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_client_tab; the
    // cast relies on the layout id passed here.
    return (FragmentClientTabBinding)bind(component, view, R.layout.fragment_client_tab);
  }
}
