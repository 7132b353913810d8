/*
 * Binds the item_estimate_area_container layout to typed fields under a LinearLayout root. These
 * are an add button, a RecyclerView, and the discount, shipping, tax and subtotal cards with their
 * text views. inflate creates the tree from the layout and passes it to bind, and bind can also be
 * used on an existing tree. bind resolves thirteen descendants in a fixed order and constructs the
 * object only if all are present. The first missing one raises a NullPointerException that names
 * its id. getRoot returns the LinearLayout root.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.button.MaterialButton;

public final class ItemEstimateAreaContainerBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the bound root itself, and only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discountCard;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final TextView discountValue;

  @NonNull
  public final MaterialButton itemAdd;

  @NonNull
  public final RecyclerView recyclerView;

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

  private ItemEstimateAreaContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discountCard, @NonNull TextView discountTitle,
      @NonNull TextView discountValue, @NonNull MaterialButton itemAdd,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shippingCard,
      @NonNull TextView shippingValue, @NonNull LinearLayout subTotalLayout,
      @NonNull LinearLayout taxCard, @NonNull TextView taxTitle, @NonNull TextView taxValue,
      @NonNull TextView totalItemsPrice, @NonNull TextView valueSubTotal) {
    this.rootView = rootView;
    this.discountCard = discountCard;
    this.discountTitle = discountTitle;
    this.discountValue = discountValue;
    this.itemAdd = itemAdd;
    this.recyclerView = recyclerView;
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
  public static ItemEstimateAreaContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-derived layout params are produced and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEstimateAreaContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root for bind, while parent
    // still shapes the layout params. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_estimate_area_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEstimateAreaContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any failed lookup leaves this block with id pointing at the missing view,
    // bypassing the constructor call.
    missingId: {
      // Lookups search only rootView's descendants, in this order. If discountCard and
      // discountTitle exist but discount_value does not, id ends as R.id.discount_value and the
      // ten later lookups never run. If rootView is not a ViewGroup, this first lookup already
      // returns null.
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

      id = R.id.discount_value;
      TextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.itemAdd;
      MaterialButton itemAdd = ViewBindings.findChildViewById(rootView, id);
      if (itemAdd == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // This runs only after all thirteen lookups succeed. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemEstimateAreaContainerBinding((LinearLayout) rootView, discountCard,
          discountTitle, discountValue, itemAdd, recyclerView, shippingCard, shippingValue,
          subTotalLayout, taxCard, taxTitle, taxValue, totalItemsPrice, valueSubTotal);
    }
    // Converts the failing numeric id into its package:id/entry resource name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
