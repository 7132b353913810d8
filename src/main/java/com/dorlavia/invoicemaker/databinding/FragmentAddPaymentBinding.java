/*
 * Declares the typed views of fragment_add_payment, including an included banner layout held as
 * its own binding, and the static ways to obtain a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id and a binding component; the shorter
 * overloads fill in DataBindingUtil's default component. bind wraps a view that is already
 * inflated. A subclass passes the views it found to the constructor in parameter order.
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
 * Binding for fragment_add_payment; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class FragmentAddPaymentBinding extends ViewDataBinding {
  @NonNull
  public final EditText amount;

  @NonNull
  public final View backPress;

  /**
   * An included layout, held as its own binding.
   */
  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final EditText chequeNo;

  @NonNull
  public final TextView creationDate;

  @NonNull
  public final EditText itemDescription;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final View tabChequeNo;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvSpinnerPaymentMethod;

  /**
   * Each argument is stored in the field of the same name. The subclass supplies its array slots
   * in exactly this order, so reordering the parameters without changing that call would attach
   * views to the wrong fields.
   */
  public FragmentAddPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amount, View backPress, BannerAdBinding bannerAd, EditText chequeNo,
      TextView creationDate, EditText itemDescription, ProgressBar progressBarHorizontal,
      View saveBtn, View tabChequeNo, TextView tvDescriptionCount,
      TextView tvSpinnerPaymentMethod) {
    // ViewDataBinding receives the component, the root and the number of observed local fields
    // before any view field is set; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.backPress = backPress;
    this.bannerAd = bannerAd;
    this.chequeNo = chequeNo;
    this.creationDate = creationDate;
    this.itemDescription = itemDescription;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.tabChequeNo = tabChequeNo;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvSpinnerPaymentMethod = tvSpinnerPaymentMethod;
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null if none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it; when
    // attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<FragmentAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_add_payment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the caller must place the returned root itself.
    return ViewDataBinding.<FragmentAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_add_payment, null, false, component);
  }

  public static FragmentAddPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_add_payment.
    return (FragmentAddPaymentBinding)bind(component, view, R.layout.fragment_add_payment);
  }
}
