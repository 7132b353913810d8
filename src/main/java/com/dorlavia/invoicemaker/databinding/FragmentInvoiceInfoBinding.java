/*
 * Gives typed access to the twelve views with ids in fragment_invoice_info and offers static
 * factories that create that binding. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_invoice_info. The shorter forms only add the default component from
 * DataBindingUtil. The constructor copies the view references into final fields, so callers read
 * them straight off the binding once it exists.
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
 * Binding for fragment_invoice_info; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class FragmentInvoiceInfoBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView currencyEdit;

  @NonNull
  public final TextView editCreationDate;

  @NonNull
  public final TextView editDueDate;

  @NonNull
  public final TextView editDueTerm;

  /**
   * editInvoice and editPo are typed EditText, so their text can be read and changed directly; the
   * date, term and currency fields are plain TextView.
   */
  @NonNull
  public final EditText editInvoice;

  @NonNull
  public final EditText editPo;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final View save;

  @NonNull
  public final View tabCurrencyEdit;

  @NonNull
  public final TextView txtCreateInvoice;

  @NonNull
  public final TextView txtInvoiceNumber;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * stored as given, with no null check. Many parameters share a type, so passing two of them out
   * of order would still compile but would bind the wrong views.
   */
  public FragmentInvoiceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View back, TextView currencyEdit, TextView editCreationDate, TextView editDueDate,
      TextView editDueTerm, EditText editInvoice, EditText editPo,
      ProgressBar progressBarHorizontal, View save, View tabCurrencyEdit,
      TextView txtCreateInvoice, TextView txtInvoiceNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.currencyEdit = currencyEdit;
    this.editCreationDate = editCreationDate;
    this.editDueDate = editDueDate;
    this.editDueTerm = editDueTerm;
    this.editInvoice = editInvoice;
    this.editPo = editPo;
    this.progressBarHorizontal = progressBarHorizontal;
    this.save = save;
    this.tabCurrencyEdit = tabCurrencyEdit;
    this.txtCreateInvoice = txtCreateInvoice;
    this.txtInvoiceNumber = txtInvoiceNumber;
  }

  @NonNull
  public static FragmentInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvoiceInfoBinding>inflateInternal(inflater, R.layout.fragment_invoice_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentInvoiceInfoBinding>inflateInternal(inflater, R.layout.fragment_invoice_info, null, false, component);
  }

  public static FragmentInvoiceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInvoiceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_invoice_info.
    return (FragmentInvoiceInfoBinding)bind(component, view, R.layout.fragment_invoice_info);
  }
}
