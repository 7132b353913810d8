/*
 * Wraps the layout items_area_container, a LinearLayout root holding 25 views with ids, in one
 * typed holder so callers use fields instead of repeated findViewById calls. Both inflate
 * overloads create the tree and pass its root to bind, the only place where views are resolved.
 * bind checks every id in a fixed order and either builds a holder with all fields set or throws
 * on the first id it cannot find. Instances are immutable: each field is assigned once in the
 * private constructor and never changes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.button.MaterialButton;

/**
 * Use the static factory methods to create instances of
 * ItemsAreaContainerBinding from the inflated View instance.
 *
 * This class is used without data binding and simply inflates the layout's view.
 */
public final class ItemsAreaContainerBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; unlike the 25 public fields it comes
   * from the view passed to bind, not from a lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once bind returns, each of these public fields points at a live view in this tree, so callers
   * can use them without null checks.
   */
  @NonNull
  public final LinearLayout balanceCard;

  @NonNull
  public final TextView balanceTitle;

  @NonNull
  public final TextView balanceValue;

  @NonNull
  public final ImageView bank;

  @NonNull
  public final LinearLayout discountCard;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final LinearLayout enterAmount;

  @NonNull
  public final MaterialButton itemAdd;

  @NonNull
  public final ImageView navigate;

  @NonNull
  public final TextView paidAmountTitle;

  @NonNull
  public final TextView paidAmountValue;

  @NonNull
  public final LinearLayout paidBalanceDiv;

  @NonNull
  public final RelativeLayout paymentMethodDiv;

  @NonNull
  public final TextView paymentMethodTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedPaymentMethod;

  @NonNull
  public final LinearLayout shippingCard;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final LinearLayout subTotalLayout;

  @NonNull
  public final LinearLayout taxCard;

  @NonNull
  public final TextView taxTitle;

  @NonNull
  public final TextView taxValue;

  @NonNull
  public final TextView totalItemsPrice;

  @NonNull
  public final TextView valueSubTotal;

  /**
   * Many parameters share the type TextView or LinearLayout, so swapping two of them here or in
   * the call from bind would still compile but wire a field to the wrong view; the order must
   * match bind's argument list exactly.
   */
  private ItemsAreaContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout balanceCard, @NonNull TextView balanceTitle,
      @NonNull TextView balanceValue, @NonNull ImageView bank, @NonNull LinearLayout discountCard,
      @NonNull TextView discountTitle, @NonNull TextView discountValue,
      @NonNull LinearLayout enterAmount, @NonNull MaterialButton itemAdd,
      @NonNull ImageView navigate, @NonNull TextView paidAmountTitle,
      @NonNull TextView paidAmountValue, @NonNull LinearLayout paidBalanceDiv,
      @NonNull RelativeLayout paymentMethodDiv, @NonNull TextView paymentMethodTitle,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedPaymentMethod,
      @NonNull LinearLayout shippingCard, @NonNull TextView shippingValue,
      @NonNull LinearLayout subTotalLayout, @NonNull LinearLayout taxCard,
      @NonNull TextView taxTitle, @NonNull TextView taxValue, @NonNull TextView totalItemsPrice,
      @NonNull TextView valueSubTotal) {
    this.rootView = rootView;
    this.balanceCard = balanceCard;
    this.balanceTitle = balanceTitle;
    this.balanceValue = balanceValue;
    this.bank = bank;
    this.discountCard = discountCard;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.enterAmount = enterAmount;
    this.itemAdd = itemAdd;
    this.navigate = navigate;
    this.paidAmountTitle = paidAmountTitle;
    this.paidAmountValue = paidAmountValue;
    this.paidBalanceDiv = paidBalanceDiv;
    this.paymentMethodDiv = paymentMethodDiv;
    this.paymentMethodTitle = paymentMethodTitle;
    this.recyclerView = recyclerView;
    this.selectedPaymentMethod = selectedPaymentMethod;
    this.shippingCard = shippingCard;
    this.shippingValue = shippingValue;
    this.subTotalLayout = subTotalLayout;
    this.taxCard = taxCard;
    this.taxTitle = taxTitle;
    this.taxValue = taxValue;
    this.totalItemsPrice = totalItemsPrice;
    this.valueSubTotal = valueSubTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsAreaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container; the caller must attach it,
    // for example as a dialog or activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsAreaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with false so the root's layout params come from parent; the
    // manual addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.items_area_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAreaContainerBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in declaration order, so if several views are missing the message names the
    // earliest one; for example, with both bank and taxTitle absent it reports bank.
    missingId: {
      id = R.id.balanceCard;
      LinearLayout balanceCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceCard == null) {
        break missingId;
      }

      id = R.id.balanceTitle;
      TextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitle == null) {
        break missingId;
      }

      id = R.id.balanceValue;
      TextView balanceValue = ViewBindings.findChildViewById(rootView, id);
      if (balanceValue == null) {
        break missingId;
      }

      id = R.id.bank;
      ImageView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.discountCard;
      LinearLayout discountCard = ViewBindings.findChildViewById(rootView, id);
      if (discountCard == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      // Ids mix snake case and camel case, as with discount_value behind the discountValue field,
      // so each lookup must use the id exactly as the layout declares it.
      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.enterAmount;
      LinearLayout enterAmount = ViewBindings.findChildViewById(rootView, id);
      if (enterAmount == null) {
        break missingId;
      }

      id = R.id.itemAdd;
      MaterialButton itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.navigate;
      ImageView navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.paidAmountTitle;
      TextView paidAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountTitle == null) {
        break missingId;
      }

      id = R.id.paidAmountValue;
      TextView paidAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (paidAmountValue == null) {
        break missingId;
      }

      id = R.id.paidBalanceDiv;
      LinearLayout paidBalanceDiv = ViewBindings.findChildViewById(rootView, id);
      if (paidBalanceDiv == null) {
        break missingId;
      }

      id = R.id.paymentMethodDiv;
      RelativeLayout paymentMethodDiv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodDiv == null) {
        break missingId;
      }

      id = R.id.paymentMethodTitle;
      TextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The binding only finds this view; it sets no adapter or layout manager here, so the caller
      // must configure the list before it shows anything.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedPaymentMethod;
      TextView selectedPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (selectedPaymentMethod == null) {
        break missingId;
      }

      id = R.id.shippingCard;
      LinearLayout shippingCard = ViewBindings.findChildViewById(rootView, id);
      if (shippingCard == null) {
        break missingId;
      }

      id = R.id.shipping_value;
      TextView shippingValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingValue == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.taxCard;
      LinearLayout taxCard = ViewBindings.findChildViewById(rootView, id);
      if (taxCard == null) {
        break missingId;
      }

      id = R.id.taxTitle;
      TextView taxTitle = ViewBindings.findChildViewById(rootView, id);
      if (taxTitle == null) {
        break missingId;
      }

      id = R.id.tax_value;
      TextView taxValue = ViewBindings.findChildViewById(rootView, id);
      if (taxValue == null) {
        break missingId;
      }

      id = R.id.totalItemsPrice;
      TextView totalItemsPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalItemsPrice == null) {
        break missingId;
      }

      id = R.id.value_sub_total;
      TextView valueSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueSubTotal == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the lookups search only below the root; a
      // root that is not a LinearLayout throws ClassCastException here.
      return new ItemsAreaContainerBinding((LinearLayout) rootView, balanceCard, balanceTitle,
          balanceValue, bank, discountCard, discountTitle, discountValue, enterAmount, itemAdd,
          navigate, paidAmountTitle, paidAmountValue, paidBalanceDiv, paymentMethodDiv,
          paymentMethodTitle, recyclerView, selectedPaymentMethod, shippingCard, shippingValue,
          subTotalLayout, taxCard, taxTitle, taxValue, totalItemsPrice, valueSubTotal);
    }
    // A missing taxTitle, for instance, gives a message ending in
    // com.dorlavia.invoicemaker:id/taxTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
