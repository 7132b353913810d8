/*
 * Exposes the eight id'd views of fragment_product_add_or_edit: three EditText inputs, two
 * TextViews and three plain Views. Inflating and binding go through ViewDataBinding with this
 * layout's resource id. The overloads without a component argument substitute DataBindingUtil's
 * default component. FragmentProductAddOrEditBindingImpl fills the fields, taking each one from
 * its bindings array by slot.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for fragment_product_add_or_edit; the view fields are set once in the constructor and are
 * never null.
 */
public abstract class FragmentProductAddOrEditBinding extends ViewDataBinding {
  @NonNull
  public final View backPress;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText price;

  @NonNull
  public final View progressBarHorizontal;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescriptionCount;

  /**
   * Parameters follow the alphabetical order of the field names and must match the cast order in
   * FragmentProductAddOrEditBindingImpl. name and price are both EditText, so swapping them there
   * would still compile but bind each field to the other input.
   */
  public FragmentProductAddOrEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backPress, EditText etDescription, EditText name, EditText price,
      View progressBarHorizontal, View saveBtn, TextView title, TextView tvDescriptionCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.etDescription = etDescription;
    this.name = name;
    this.price = price;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.title = title;
    this.tvDescriptionCount = tvDescriptionCount;
  }

  @NonNull
  public static FragmentProductAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated form to root at once; with false, root only
    // shapes its layout params.
    return ViewDataBinding.<FragmentProductAddOrEditBinding>inflateInternal(inflater, R.layout.fragment_product_add_or_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout_ attributes are not applied until some container adds
    // the view.
    return ViewDataBinding.<FragmentProductAddOrEditBinding>inflateInternal(inflater, R.layout.fragment_product_add_or_edit, null, false, component);
  }

  public static FragmentProductAddOrEditBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_product_add_or_edit; the overload below casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductAddOrEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_product_add_or_edit.
    return (FragmentProductAddOrEditBinding)bind(component, view, R.layout.fragment_product_add_or_edit);
  }
}
