/*
 * Gives typed access to the widgets of the fragment_currency layout. These include an app bar with
 * a back icon and title, a search row, two radio buttons with a radio group and an example label,
 * and a list inside a pull-to-refresh container. Progress, empty-result and container views
 * complete the set. The static inflate and bind factories end in ViewDataBinding helpers that
 * build the layout's concrete binding, which hands each view to the constructor to fix the final
 * fields. The class holds no state and runs no logic beyond those references.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public abstract class FragmentCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton abbrevation;

  @NonNull
  public final ImageView backPressFrom;

  @NonNull
  public final FrameLayout currencyContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView example;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTempSearch;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final LinearLayout radio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AndroidX SwipeRefreshLayout, so callers can use its refresh listener and state
   * methods without a cast.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RadioButton symbol;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout topBar;

  /**
   * Parameters follow alphabetical field order, and the concrete binding must match it. Several
   * share a type: four ImageViews, three TextViews, two FrameLayouts and two RadioButtons. A
   * misordered argument would compile but point a field at the wrong view.
   */
  public FragmentCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton abbrevation, ImageView backPressFrom, FrameLayout currencyContainer,
      EditText etSearch, TextView example, ImageView ivCloseSearch, ImageView ivSearch,
      ImageView ivTempSearch, TextView noDataFound, ProgressBar progressBarHorizontal,
      LinearLayout radio, RadioGroup radioGroup, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, RadioButton symbol, FrameLayout tabNative,
      RelativeLayout tabSearchView, TextView title, AppBarLayout topBar) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.abbrevation = abbrevation;
    this.backPressFrom = backPressFrom;
    this.currencyContainer = currencyContainer;
    this.etSearch = etSearch;
    this.example = example;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.ivTempSearch = ivTempSearch;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.radio = radio;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.symbol = symbol;
    this.tabNative = tabNative;
    this.tabSearchView = tabSearchView;
    this.title = title;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_currency with root as parent, adds it to root only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentCurrencyBinding>inflateInternal(inflater, R.layout.fragment_currency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the tree detached; the caller must place getRoot() in a
    // container.
    return ViewDataBinding.<FragmentCurrencyBinding>inflateInternal(inflater, R.layout.fragment_currency, null, false, component);
  }

  public static FragmentCurrencyBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_currency; the cast assumes the view's tree came
    // from this layout.
    return (FragmentCurrencyBinding)bind(component, view, R.layout.fragment_currency);
  }
}
