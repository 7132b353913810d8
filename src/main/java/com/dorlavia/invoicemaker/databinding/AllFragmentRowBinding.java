/*
 * Exposes the fourteen views of one all_fragment_row item as public final fields. Static inflate
 * and bind methods pass the all_fragment_row layout id to the AndroidX data binding runtime. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. The concrete subclass locates the views and passes them in constructor
 * parameter order. The fields are then set once and never reassigned.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public abstract class AllFragmentRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView from;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final RelativeLayout invoiceCard;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout tabMid;

  @NonNull
  public final RelativeLayout tabOptionView;

  @NonNull
  public final RelativeLayout tabTop;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRemainingDate;

  public AllFragmentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView from, TextView fromTitle, RelativeLayout invoiceCard, TextView invoiceNumber,
      ImageView more, TextView name, TextView price, ProgressBar progressBar, TextView status,
      LinearLayout tabMid, RelativeLayout tabOptionView, RelativeLayout tabTop, TextView txtDate,
      TextView txtRemainingDate) {
    // _localFieldCount is the number of observable fields the runtime watches;
    // AllFragmentRowBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.from = from;
    this.fromTitle = fromTitle;
    this.invoiceCard = invoiceCard;
    this.invoiceNumber = invoiceNumber;
    this.more = more;
    this.name = name;
    this.price = price;
    this.progressBar = progressBar;
    this.status = status;
    this.tabMid = tabMid;
    this.tabOptionView = tabOptionView;
    this.tabTop = tabTop;
    this.txtDate = txtDate;
    this.txtRemainingDate = txtRemainingDate;
  }

  @NonNull
  public static AllFragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllFragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root gives the inflated row layout parameters from that parent even when
    // attachToRoot is false. The row is added to root only when attachToRoot is true.
    return ViewDataBinding.<AllFragmentRowBinding>inflateInternal(inflater, R.layout.all_fragment_row, root, attachToRoot, component);
  }

  @NonNull
  public static AllFragmentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllFragmentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root gets no layout parameters from a parent, unlike the
    // overload that takes root.
    return ViewDataBinding.<AllFragmentRowBinding>inflateInternal(inflater, R.layout.all_fragment_row, null, false, component);
  }

  public static AllFragmentRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllFragmentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding that the runtime builds for the all_fragment_row layout id. A
    // view inflated from another layout would not produce this type.
    return (AllFragmentRowBinding)bind(component, view, R.layout.all_fragment_row);
  }
}
