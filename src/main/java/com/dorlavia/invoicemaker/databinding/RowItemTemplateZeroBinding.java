/*
 * Wraps the row_item_template_zero layout, exposing the same 24 child views, with the same names
 * and types, as the template-two binding, but read from a different layout resource. Callers
 * inflate through either overload or hand an existing tree to bind. bind checks every id in order
 * and builds an instance only when all are present, otherwise it throws with the first missing id.
 * The references are final, so one instance serves exactly one inflated tree.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class RowItemTemplateZeroBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. The cast in bind requires the layout root to be a CardView, and a
   * different root class throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout billingTo;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final LinearLayout invoiceDetailValue;

  @NonNull
  public final TextView invoiceValue;

  /**
   * Looked up but left unconfigured; no adapter or layout manager is attached here, so items
   * appear only after the caller supplies them.
   */
  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final LinearLayout itemsDetail;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView shippingValue;

  @NonNull
  public final ImageView signature;

  @NonNull
  public final TextView subTotalValue;

  @NonNull
  public final TextView termsContainerValue;

  @NonNull
  public final TextView toAddress;

  @NonNull
  public final TextView toEmail;

  @NonNull
  public final TextView toPhone;

  @NonNull
  public final TextView toWebsite;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView website;

  private RowItemTemplateZeroBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull LinearLayout billingTo, @NonNull TextView createdDate, @NonNull TextView dueDate,
      @NonNull TextView email, @NonNull LinearLayout footer, @NonNull TextView invoice,
      @NonNull LinearLayout invoiceDetailValue, @NonNull TextView invoiceValue,
      @NonNull RecyclerView itemRecyclerView, @NonNull LinearLayout itemsDetail,
      @NonNull TextView paymentMethodValue, @NonNull TextView phone, @NonNull TextView shippingValue,
      @NonNull ImageView signature, @NonNull TextView subTotalValue,
      @NonNull TextView termsContainerValue, @NonNull TextView toAddress, @NonNull TextView toEmail,
      @NonNull TextView toPhone, @NonNull TextView toWebsite, @NonNull LinearLayout topHeader,
      @NonNull TextView totalValue, @NonNull TextView website) {
    this.rootView = rootView;
    this.address = address;
    this.billingTo = billingTo;
    this.createdDate = createdDate;
    this.dueDate = dueDate;
    this.email = email;
    this.footer = footer;
    this.invoice = invoice;
    this.invoiceDetailValue = invoiceDetailValue;
    this.invoiceValue = invoiceValue;
    this.itemRecyclerView = itemRecyclerView;
    this.itemsDetail = itemsDetail;
    this.paymentMethodValue = paymentMethodValue;
    this.phone = phone;
    this.shippingValue = shippingValue;
    this.signature = signature;
    this.subTotalValue = subTotalValue;
    this.termsContainerValue = termsContainerValue;
    this.toAddress = toAddress;
    this.toEmail = toEmail;
    this.toPhone = toPhone;
    this.toWebsite = toWebsite;
    this.topHeader = topHeader;
    this.totalValue = totalValue;
    this.website = website;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTemplateZeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTemplateZeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the parent only shapes LayoutParams; attaching happens
    // separately, right after.
    View root = inflater.inflate(R.layout.row_item_template_zero, parent, false);
    // With attachToParent true the parent must be non-null, because addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every id should exist in a freshly inflated layout, so an exception here signals that the
    // layout file and this lookup list have diverged.
    return bind(root);
  }

  @NonNull
  public static RowItemTemplateZeroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.address;
      // Lookup covers only children and deeper descendants of rootView. A match whose class
      // differs from the declared local type raises ClassCastException at this assignment, not a
      // break.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.billingTo;
      LinearLayout billingTo = ViewBindings.findChildViewById(rootView, id);
      if (billingTo == null) {
        break missingId;
      }

      id = R.id.createdDate;
      TextView createdDate = ViewBindings.findChildViewById(rootView, id);
      if (createdDate == null) {
        break missingId;
      }

      id = R.id.dueDate;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.invoiceDetailValue;
      LinearLayout invoiceDetailValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDetailValue == null) {
        break missingId;
      }

      id = R.id.invoiceValue;
      TextView invoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValue == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemsDetail;
      LinearLayout itemsDetail = ViewBindings.findChildViewById(rootView, id);
      if (itemsDetail == null) {
        break missingId;
      }

      id = R.id.paymentMethodValue;
      TextView paymentMethodValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodValue == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.shippingValue;
      TextView shippingValue = ViewBindings.findChildViewById(rootView, id);
      if (shippingValue == null) {
        break missingId;
      }

      id = R.id.signature;
      ImageView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.subTotalValue;
      TextView subTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (subTotalValue == null) {
        break missingId;
      }

      // The snake_case id terms_container_value feeds the camelCase field termsContainerValue, so
      // an id rename in the layout must be repeated here.
      id = R.id.terms_container_value;
      TextView termsContainerValue = ViewBindings.findChildViewById(rootView, id);
      if (termsContainerValue == null) {
        break missingId;
      }

      id = R.id.toAddress;
      TextView toAddress = ViewBindings.findChildViewById(rootView, id);
      if (toAddress == null) {
        break missingId;
      }

      id = R.id.toEmail;
      TextView toEmail = ViewBindings.findChildViewById(rootView, id);
      if (toEmail == null) {
        break missingId;
      }

      id = R.id.toPhone;
      TextView toPhone = ViewBindings.findChildViewById(rootView, id);
      if (toPhone == null) {
        break missingId;
      }

      id = R.id.toWebsite;
      TextView toWebsite = ViewBindings.findChildViewById(rootView, id);
      if (toWebsite == null) {
        break missingId;
      }

      id = R.id.topHeader;
      LinearLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.totalValue;
      TextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The sequence only affects the error text. With address and website both absent, address is
      // reported because it is checked first.
      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // Runs only after all 24 checks pass; returning here skips the throw that follows the
      // labeled block.
      return new RowItemTemplateZeroBinding((CardView) rootView, address, billingTo, createdDate,
          dueDate, email, footer, invoice, invoiceDetailValue, invoiceValue, itemRecyclerView,
          itemsDetail, paymentMethodValue, phone, shippingValue, signature, subTotalValue,
          termsContainerValue, toAddress, toEmail, toPhone, toWebsite, topHeader, totalValue,
          website);
    }
    // Resolves the stored id to its full name, for instance com.dorlavia.invoicemaker:id/phone, so
    // the exception text shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
