/*
 * Declares the abstract data binding for row_item_cart, holding twelve views: eight TextViews and
 * four plain Views, one of which, rootSelect, is the layout root itself. Every factory ends in
 * ViewDataBinding with R.layout.row_item_cart, and the overloads without a component argument use
 * DataBindingUtil's default. RowItemCartBindingImpl fills the fields from its twelve-slot array
 * and passes slot 0, the root, as rootSelect.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for row_item_cart; the view fields are set once in the constructor and are never null.
 */
public abstract class RowItemCartBinding extends ViewDataBinding {
  @NonNull
  public final View amountDiv;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final View discountedDiv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceQty;

  @NonNull
  public final View rootSelect;

  @NonNull
  public final TextView tax;

  @NonNull
  public final View taxDiv;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView total;

  /**
   * Parameters follow the alphabetical order of the field names. Several neighbours share the
   * TextView type, such as discount and discountValue, so misordered arguments in the Impl would
   * compile and put text in the wrong view.
   */
  public RowItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View amountDiv, TextView discount, TextView discountValue, View discountedDiv,
      TextView itemName, TextView price, TextView priceQty, View rootSelect, TextView tax,
      View taxDiv, TextView taxValue, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountDiv = amountDiv;
    this.discount = discount;
    this.discountValue = discountValue;
    this.discountedDiv = discountedDiv;
    this.itemName = itemName;
    this.price = price;
    this.priceQty = priceQty;
    this.rootSelect = rootSelect;
    this.tax = tax;
    this.taxDiv = taxDiv;
    this.taxValue = taxValue;
    this.total = total;
  }

  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which stays null unless DataBindingUtil.setDefaultComponent
    // was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root immediately, which a RecyclerView adapter
    // must not do, since the list attaches item views itself.
    return ViewDataBinding.<RowItemCartBinding>inflateInternal(inflater, R.layout.row_item_cart, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row's layout_ attributes produce no layout params until a container adds
    // it.
    return ViewDataBinding.<RowItemCartBinding>inflateInternal(inflater, R.layout.row_item_cart, null, false, component);
  }

  public static RowItemCartBinding bind(@NonNull View view) {
    // view must be a row_item_cart root; binding any other layout's root fails at the cast in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from row_item_cart.
    return (RowItemCartBinding)bind(component, view, R.layout.row_item_cart);
  }
}
