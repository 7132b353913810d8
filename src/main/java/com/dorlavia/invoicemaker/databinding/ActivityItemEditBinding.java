/*
 * Holds typed references to the views of activity_item_edit and offers static inflate and bind
 * entry points. Each overload without a component argument passes DataBindingUtil's default
 * component to the overload that takes one. Those overloads inflate or bind by
 * R.layout.activity_item_edit through ViewDataBinding. A concrete subclass collects the views and
 * passes them to the constructor, which only stores them.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for activity_item_edit; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class ActivityItemEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  /**
   * Typed as a plain View, so any view type in the layout under this id fits the field.
   */
  @NonNull
  public final View backPress;

  @NonNull
  public final View del;

  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final EditText itemDescription;

  @NonNull
  public final EditText itemNameEdit;

  @NonNull
  public final EditText itemPriceEdit;

  @NonNull
  public final EditText itemQuantity;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final EditText taxRateEdit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvSpinnerPercentage;

  /**
   * The parameter order is the contract with subclasses: ActivityItemEditBindingImpl passes its
   * casted slots in exactly this order, so reordering parameters here without changing it would
   * assign the wrong views. _localFieldCount is the number of observed fields, and the subclass
   * passes 0.
   */
  public ActivityItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, View backPress, View del, EditText discountEdit, TextView discountText,
      EditText itemDescription, EditText itemNameEdit, EditText itemPriceEdit,
      EditText itemQuantity, ProgressBar progressBarHorizontal, View saveBtn,
      EditText taxRateEdit, TextView title, TextView tvDescriptionCount,
      TextView tvSpinnerPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backPress = backPress;
    this.del = del;
    this.discountEdit = discountEdit;
    this.discountText = discountText;
    this.itemDescription = itemDescription;
    this.itemNameEdit = itemNameEdit;
    this.itemPriceEdit = itemPriceEdit;
    this.itemQuantity = itemQuantity;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.taxRateEdit = taxRateEdit;
    this.title = title;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvSpinnerPercentage = tvSpinnerPercentage;
  }

  /**
   * The parent root may be null; attachToRoot true adds the inflated layout to it.
   */
  @NonNull
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemEditBinding>inflateInternal(inflater, R.layout.activity_item_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemEditBinding>inflateInternal(inflater, R.layout.activity_item_edit, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_item_edit.
    return (ActivityItemEditBinding)bind(component, view, R.layout.activity_item_edit);
  }
}
