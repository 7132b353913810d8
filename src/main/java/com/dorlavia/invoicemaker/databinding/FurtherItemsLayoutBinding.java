/*
 * Holds typed references to sixteen views of further_items_layout, one of them the layout's root,
 * and offers static ways to inflate the layout or wrap an existing view of it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.further_items_layout, and every
 * bind overload ends in ViewDataBinding.bind with the same id. The returned object is a concrete
 * subclass whose constructor passes the located views in to fill the final fields.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public abstract class FurtherItemsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout currencyCard;

  @NonNull
  public final TextView currencyValue;

  /**
   * FurtherItemsLayoutBindingImpl fills this field with bindings[0], the root view of the layout,
   * rather than with one of its children.
   */
  @NonNull
  public final LinearLayout furtherItemsArea;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final ImageView ivStamp;

  @NonNull
  public final LinearLayout markAsCard;

  @NonNull
  public final TextView markAsValue;

  @NonNull
  public final TextView markAsValueEstimate;

  @NonNull
  public final RelativeLayout signatureMoveToBtn;

  @NonNull
  public final TextView signatureTitles;

  @NonNull
  public final RelativeLayout stampMoveToBtn;

  @NonNull
  public final TextView stampTitles;

  @NonNull
  public final LinearLayout tabNote;

  @NonNull
  public final LinearLayout termsNCondition;

  @NonNull
  public final TextView termsValue;

  @NonNull
  public final TextView tvNote;

  /**
   * Assigns each view to its matching final field. The subclass decides which array slot feeds
   * which parameter, so argument order here must stay aligned with that constructor call.
   */
  public FurtherItemsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currencyCard, TextView currencyValue, LinearLayout furtherItemsArea,
      ImageView ivSignature, ImageView ivStamp, LinearLayout markAsCard, TextView markAsValue,
      TextView markAsValueEstimate, RelativeLayout signatureMoveToBtn, TextView signatureTitles,
      RelativeLayout stampMoveToBtn, TextView stampTitles, LinearLayout tabNote,
      LinearLayout termsNCondition, TextView termsValue, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyCard = currencyCard;
    this.currencyValue = currencyValue;
    this.furtherItemsArea = furtherItemsArea;
    this.ivSignature = ivSignature;
    this.ivStamp = ivStamp;
    this.markAsCard = markAsCard;
    this.markAsValue = markAsValue;
    this.markAsValueEstimate = markAsValueEstimate;
    this.signatureMoveToBtn = signatureMoveToBtn;
    this.signatureTitles = signatureTitles;
    this.stampMoveToBtn = stampMoveToBtn;
    this.stampTitles = stampTitles;
    this.tabNote = tabNote;
    this.termsNCondition = termsNCondition;
    this.termsValue = termsValue;
    this.tvNote = tvNote;
  }

  @NonNull
  public static FurtherItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FurtherItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container until the caller adds it.
    return ViewDataBinding.<FurtherItemsLayoutBinding>inflateInternal(inflater, R.layout.further_items_layout, null, false, component);
  }

  @NonNull
  public static FurtherItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view joins root immediately. With false, root is used
    // only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FurtherItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted and passed through to inflateInternal.
    return ViewDataBinding.<FurtherItemsLayoutBinding>inflateInternal(inflater, R.layout.further_items_layout, root, attachToRoot, component);
  }

  public static FurtherItemsLayoutBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from further_items_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FurtherItemsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind chooses the binding class for the layout id. The cast relies on that class
    // being this type or a subclass of it.
    return (FurtherItemsLayoutBinding)bind(component, view, R.layout.further_items_layout);
  }
}
