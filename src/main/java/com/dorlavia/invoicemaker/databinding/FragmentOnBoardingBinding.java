/*
 * Exposes the single view with an id in fragment_on_boarding, tabBackground, next to the root kept
 * by ViewDataBinding. Every inflate and bind overload resolves to ViewDataBinding with this layout
 * id and either a given component or the DataBindingUtil default. The constructor stores the one
 * view passed in.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for fragment_on_boarding; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class FragmentOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final View tabBackground;

  /**
   * The view is stored as given; the subclass passes bindings[1], the slot mapped to
   * R.id.tabBackground.
   */
  public FragmentOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View tabBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabBackground = tabBackground;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentOnBoardingBinding>inflateInternal(inflater, R.layout.fragment_on_boarding, null, false, component);
  }

  public static FragmentOnBoardingBinding bind(@NonNull View view) {
    // The default component fills in the second argument; the view must come from
    // fragment_on_boarding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_on_boarding.
    return (FragmentOnBoardingBinding)bind(component, view, R.layout.fragment_on_boarding);
  }
}
