/*
 * Holds references to four views of invoice_delete_confirm_dialog_layout and provides static ways
 * to inflate that layout or bind an existing view of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind, both with the
 * same layout id. A concrete subclass supplies the views through the constructor.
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

public abstract class InvoiceDeleteConfirmDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDiscount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the four views passed in. _localFieldCount is forwarded unchanged to the base class.
   */
  public InvoiceDeleteConfirmDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerDiscount, TextView tvCancel, TextView tvDelete,
      TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDiscount = containerDiscount;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static InvoiceDeleteConfirmDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent, leaving the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDeleteConfirmDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<InvoiceDeleteConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.invoice_delete_confirm_dialog_layout, null, false, component);
  }

  @NonNull
  public static InvoiceDeleteConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InvoiceDeleteConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component, which may be null, to inflateInternal.
    return ViewDataBinding.<InvoiceDeleteConfirmDialogLayoutBinding>inflateInternal(inflater, R.layout.invoice_delete_confirm_dialog_layout, root, attachToRoot, component);
  }

  public static InvoiceDeleteConfirmDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InvoiceDeleteConfirmDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding class that ViewDataBinding.bind picks for this layout id to
    // extend this type.
    return (InvoiceDeleteConfirmDialogLayoutBinding)bind(component, view, R.layout.invoice_delete_confirm_dialog_layout);
  }
}
