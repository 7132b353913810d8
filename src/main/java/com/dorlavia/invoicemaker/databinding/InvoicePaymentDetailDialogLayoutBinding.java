/*
 * Holds references to three views of invoice_payment_detail_dialog_layout and provides static ways
 * to inflate that layout or wrap an existing view of it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind with this layout
 * id. A concrete subclass supplies the three views through the constructor.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public abstract class InvoicePaymentDetailDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  /**
   * Stores the three views passed in. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public InvoicePaymentDetailDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerDiscount, TextView tvCancel,
      TextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDiscount = containerDiscount;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static InvoicePaymentDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and a null parent, so the root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoicePaymentDetailDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no parent is used, either for attaching or for layout
    // parameters.
    return ViewDataBinding.<InvoicePaymentDetailDialogLayoutBinding>inflateInternal(inflater, R.layout.invoice_payment_detail_dialog_layout, null, false, component);
  }

  @NonNull
  public static InvoicePaymentDetailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view joins root at once. With false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoicePaymentDetailDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's component, which may be null, together with the same layout id.
    return ViewDataBinding.<InvoicePaymentDetailDialogLayoutBinding>inflateInternal(inflater, R.layout.invoice_payment_detail_dialog_layout, root, attachToRoot, component);
  }

  public static InvoicePaymentDetailDialogLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoicePaymentDetailDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the class that ViewDataBinding.bind chooses for this layout id to extend
    // this type.
    return (InvoicePaymentDetailDialogLayoutBinding)bind(component, view, R.layout.invoice_payment_detail_dialog_layout);
  }
}
