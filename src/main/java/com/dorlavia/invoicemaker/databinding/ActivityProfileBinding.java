/*
 * Exposes the five views of activity_profile as typed fields. An instance is created either
 * through the inflate overloads, which inflate R.layout.activity_profile via
 * ViewDataBinding.inflateInternal, or through bind on a view that already exists. In both cases
 * ActivityProfileBindingImpl supplies the concrete instance and fills the fields from its bindings
 * array.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for activity_profile; the view fields are set once in the constructor and are never null.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * In ActivityProfileBindingImpl this field is found by the id back_press, the only field whose
   * name differs from its view id.
   */
  @NonNull
  public final View backPress;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView email;

  @NonNull
  public final View logout;

  /**
   * profileImg is in slot 2 of the bindings array but comes last in the constructor, because the
   * parameters run alphabetically while the slots follow a different order.
   */
  @NonNull
  public final ImageView profileImg;

  public ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backPress, TextView displayName, TextView email, View logout, ImageView profileImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.displayName = displayName;
    this.email = email;
    this.logout = logout;
    this.profileImg = profileImg;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() on to the deprecated two-argument form, which
   * does the lookup and the cast.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
