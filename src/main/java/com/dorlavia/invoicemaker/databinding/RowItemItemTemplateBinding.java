/*
 * Holds direct references to the views of a row whose root is a LinearLayout: five TextViews
 * looked up by id, plus the root itself. inflate builds the layout and passes its root to bind,
 * and bind can also be called on an existing tree. bind either fills every field or throws.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class RowItemItemTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final LinearLayout row;

  /**
   * Reached only from bind after all five lookups succeed, so no field is null.
   */
  private RowItemItemTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView description, @NonNull TextView discount, @NonNull TextView price,
      @NonNull TextView quantity, @NonNull LinearLayout row) {
    this.rootView = rootView;
    this.amount = amount;
    this.description = description;
    this.discount = discount;
    this.price = price;
    this.quantity = quantity;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done below, so the returned root is the row itself even when a
    // parent is given to supply layout parameters.
    View root = inflater.inflate(R.layout.row_item_item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemItemTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      // A match must be a TextView; a view of another type under this id would fail the cast in
      // the assignment.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // row is not looked up but is the root itself, so row and getRoot() hold the same
      // LinearLayout. A root of any other type throws ClassCastException here.
      LinearLayout row = (LinearLayout) rootView;

      return new RowItemItemTemplateBinding((LinearLayout) rootView, amount, description, discount,
          price, quantity, row);
    }
    // If, say, amount and description are found but discount is not, id holds R.id.discount and
    // the exception message names that id in package:id/discount form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
