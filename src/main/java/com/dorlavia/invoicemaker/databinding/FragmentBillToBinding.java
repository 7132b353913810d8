/*
 * Gives final, typed references to the views of the fragment_bill_to layout. These include an
 * AppBarLayout top bar, a search row made of an EditText and image views, a RecyclerView, a
 * SwipeRefreshLayout, a ProgressBar and a TextView. Static overloads either inflate that layout or
 * attach to a view tree already built from it. Each non-deprecated overload adds DataBindingUtil's
 * default component and forwards to a deprecated overload holding the layout id. The
 * ViewDataBinding helper returns the FragmentBillToBindingImpl subclass, whose constructor
 * supplies every view here.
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
 * Abstract because it only holds the views; ViewDataBinding's rebind methods are supplied by the
 * Impl subclass.
 */
public abstract class FragmentBillToBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backPressFrom;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivTempSearch;

  @NonNull
  public final TextView noDataFound;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root of the layout. The subclass takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final FrameLayout settingDetailContainer;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView title;

  /**
   * Unlike the add/update layout, where topBar is a RelativeLayout, the view with id top_bar here
   * is the AppBarLayout.
   */
  @NonNull
  public final AppBarLayout topBar;

  /**
   * Parameters are in alphabetical order, not layout order. The Impl subclass casts each slot to
   * match, so adding or removing a view changes both this list and its casts.
   */
  public FragmentBillToBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView addIcon, @NonNull ImageView backPressFrom,
      @NonNull EditText etSearch, @NonNull ImageView ivCloseSearch, @NonNull ImageView ivTempSearch,
      @NonNull TextView noDataFound, @NonNull ProgressBar progressBarHorizontal,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout settingDetailContainer,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout tabNative,
      @NonNull RelativeLayout tabSearchView, @NonNull TextView title,
      @NonNull AppBarLayout topBar) {
    // Stores the component and root, and sizes field-listener storage from _localFieldCount, which
    // is 0 from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.backPressFrom = backPressFrom;
    this.etSearch = etSearch;
    this.ivCloseSearch = ivCloseSearch;
    this.ivTempSearch = ivTempSearch;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.settingDetailContainer = settingDetailContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabNative = tabNative;
    this.tabSearchView = tabSearchView;
    this.title = title;
    this.topBar = topBar;
  }

  /**
   * Inflates under the given parent, attaching only when attachToRoot is true. The default
   * component is null unless one was set with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentBillToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent layout params.
   */
  @NonNull
  public static FragmentBillToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this when the view tree already exists and only the view references are needed.
   */
  public static FragmentBillToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bill_to and returns the binding mapped to that
    // layout id, which is the Impl subclass.
    return ViewDataBinding.<FragmentBillToBinding>inflateInternal(inflater, R.layout.fragment_bill_to, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBillToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillToBinding>inflateInternal(inflater, R.layout.fragment_bill_to, null, false, component);
  }

  @Deprecated
  public static FragmentBillToBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from fragment_bill_to.
    return (FragmentBillToBinding)bind(component, view, R.layout.fragment_bill_to);
  }
}
