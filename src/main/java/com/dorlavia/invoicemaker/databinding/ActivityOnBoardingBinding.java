/*
 * Holds the five views of activity_on_boarding, among them a ViewPager2 and a PageIndicatorView
 * from com.rd. Each inflate overload, and bind for a view that is already inflated, returns an
 * instance built by ActivityOnBoardingBindingImpl. That class takes the views from slots 1 to 5 of
 * its bindings array and hands them to the constructor. The single-argument inflate is the
 * simplest entry point: it has no parent and attaches nothing.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorlavia.invoicemaker.R;
import com.rd.PageIndicatorView;

/**
 * Binding for activity_on_boarding; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 onBoardingPager;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView tvNext;

  /**
   * tvSkip is typed View, not TextView like tvNext and tvTitle, so calling text methods on it
   * needs a cast at the call site.
   */
  @NonNull
  public final View tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow alphabetical order of field name, not slot order.
   * ActivityOnBoardingBindingImpl therefore sends slots 1, 3, 5, 4 and 2 in that sequence so that
   * each view lands in the right field.
   */
  public ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 onBoardingPager, PageIndicatorView pageIndicatorView, TextView tvNext,
      View tvSkip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBoardingPager = onBoardingPager;
    this.pageIndicatorView = pageIndicatorView;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as a plain Object. The other overloads fill it
    // in from DataBindingUtil.getDefaultComponent() and then call these.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_on_boarding.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
