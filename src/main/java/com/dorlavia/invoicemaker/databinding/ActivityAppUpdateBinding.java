/*
 * Gives typed access to the views of the activity_app_update layout and creates instances by
 * inflating that layout or by wrapping a view already inflated from it. Each inflate overload ends
 * in ViewDataBinding.inflateInternal and each bind overload ends in ViewDataBinding.bind, both
 * with R.layout.activity_app_update. The object returned is an ActivityAppUpdateBindingImpl, which
 * locates the seven views and passes them to this constructor.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.invoicemaker.R;

public abstract class ActivityAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView proIcon;

  @NonNull
  public final RelativeLayout tabMainUpdateApp;

  @NonNull
  public final RelativeLayout tabUpdateApp;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateApp;

  /**
   * The views must arrive in field order, not layout order. ActivityAppUpdateBindingImpl does this
   * by passing slots 3, 5, 6, 1, 4, 2 and 7 of its bindings array. A reordered parameter therefore
   * has to be matched in that call, or a view lands in the wrong field or fails its cast. The
   * fields are final, so each binding keeps the same views for its whole life.
   */
  public ActivityAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView proIcon, RelativeLayout tabMainUpdateApp, RelativeLayout tabUpdateApp,
      RelativeLayout toolbar, TextView tvDescription, TextView tvTitle, TextView tvUpdateApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.proIcon = proIcon;
    this.tabMainUpdateApp = tabMainUpdateApp;
    this.tabUpdateApp = tabUpdateApp;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvUpdateApp = tvUpdateApp;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component. The root and
   * attachToRoot values are passed through unchanged to the four-argument form.
   */
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppUpdateBinding>inflateInternal(inflater, R.layout.activity_app_update, null, false, component);
  }

  /**
   * Use this on a view tree that was already inflated from activity_app_update. The two-argument
   * form casts the result to this type, so the view has to come from that layout.
   */
  public static ActivityAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAppUpdateBinding)bind(component, view, R.layout.activity_app_update);
  }
}
