/*
 * Gives typed access to the three identified views of the activity_term_of_use layout: a WebView,
 * a CheckBox and a MaterialButton. Instances come either by inflating the layout through
 * ViewDataBinding.inflateInternal or by wrapping an already inflated tree through
 * ViewDataBinding.bind. Both paths use R.layout.activity_term_of_use and the default
 * DataBindingComponent unless a component is passed explicitly. ActivityTermOfUseBindingImpl is
 * the class that finds the views and passes them to the constructor.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityTermOfUseBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow alphabetical field order, so ActivityTermOfUseBindingImpl passes slots 3, 2
   * and 1 for accept, checkbox and webView. A renamed or reordered parameter needs the same change
   * there.
   */
  public ActivityTermOfUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton accept, CheckBox checkbox, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.checkbox = checkbox;
    this.webView = webView;
  }

  /**
   * Forwards root and attachToRoot unchanged with DataBindingUtil's default component. With
   * attachToRoot false the caller is responsible for adding the returned root.
   */
  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTermOfUseBinding>inflateInternal(inflater, R.layout.activity_term_of_use, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTermOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTermOfUseBinding>inflateInternal(inflater, R.layout.activity_term_of_use, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_term_of_use. The two-argument form casts the
   * result to this class, so the view must come from that layout.
   */
  public static ActivityTermOfUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTermOfUseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTermOfUseBinding)bind(component, view, R.layout.activity_term_of_use);
  }
}
