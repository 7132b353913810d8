/*
 * Holds typed references to the views of the fragment_term_condition_add_or_update layout and
 * offers static ways to get them, either by inflating that layout or by wrapping a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind. In both cases a concrete
 * subclass's constructor fills the ten final view fields. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent() in its place.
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

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentTermConditionAddOrUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final TextView businessNameTitle;

  @NonNull
  public final EditText etTermsAndCondition;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDescriptionCount;

  /**
   * Copies each view argument into the final field of the same name. The subclass picks these
   * views out of its bindings array, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentTermConditionAddOrUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView backPress, TextView businessNameTitle,
      EditText etTermsAndCondition, ProgressBar progressBarHorizontal, ImageView saveBtn,
      FrameLayout tabNative, TextView title, RelativeLayout topBar, TextView tvDescriptionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backPress = backPress;
    this.businessNameTitle = businessNameTitle;
    this.etTermsAndCondition = etTermsAndCondition;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.tabNative = tabNative;
    this.title = title;
    this.topBar = topBar;
    this.tvDescriptionCount = tvDescriptionCount;
  }

  @NonNull
  public static FragmentTermConditionAddOrUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached and the caller must add it to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermConditionAddOrUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, which matches the one-argument overload but with
    // a caller-chosen component that may be null.
    return ViewDataBinding.<FragmentTermConditionAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_term_condition_add_or_update, null, false, component);
  }

  @NonNull
  public static FragmentTermConditionAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root at once. With false, root only
    // supplies the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermConditionAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTermConditionAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_term_condition_add_or_update, root, attachToRoot, component);
  }

  public static FragmentTermConditionAddOrUpdateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of creating a new view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermConditionAddOrUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks up the binding class registered for this layout id, and the cast expects
    // that class to extend this type.
    return (FragmentTermConditionAddOrUpdateBinding)bind(component, view, R.layout.fragment_term_condition_add_or_update);
  }
}
