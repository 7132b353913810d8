/*
 * Exposes five views of activity_templates_invoices as final fields for the screen's code, among
 * them a ProgressBar, a RecyclerView and a SwipeRefreshLayout. A subclass fills the fields only
 * through the constructor. The static inflate and bind overloads build instances from
 * R.layout.activity_templates_invoices, filling in DataBindingUtil.getDefaultComponent() when no
 * component is passed.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for activity_templates_invoices; the view fields are set once in the constructor and are
 * never null.
 */
public abstract class ActivityTemplatesInvoicesBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get only View methods, such as click listeners, without a
   * cast.
   */
  @NonNull
  public final View ivBack;

  @NonNull
  public final View noDataFound;

  /**
   * Typed as ProgressBar so callers can set its progress without a cast.
   */
  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The parameter order must match the order in which the subclass passes views. ivBack and
   * noDataFound are both View, so swapping them would raise no type error.
   */
  public ActivityTemplatesInvoicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack, View noDataFound, ProgressBar progressBarHorizontal, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static ActivityTemplatesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplatesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTemplatesInvoicesBinding>inflateInternal(inflater, R.layout.activity_templates_invoices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplatesInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTemplatesInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // parent or window.
    return ViewDataBinding.<ActivityTemplatesInvoicesBinding>inflateInternal(inflater, R.layout.activity_templates_invoices, null, false, component);
  }

  /**
   * Looks up the binding for a view already inflated from this layout, through the default
   * component.
   */
  public static ActivityTemplatesInvoicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTemplatesInvoicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_templates_invoices.
    return (ActivityTemplatesInvoicesBinding)bind(component, view, R.layout.activity_templates_invoices);
  }
}
