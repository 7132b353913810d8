package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of one selectable card row with a checkbox, a delete icon and a title.
 */
public final class RowItemShippingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView del;

  @NonNull
  public final CardView rootSelect;

  @NonNull
  public final TextView title;

  private RowItemShippingBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull ImageView del, @NonNull CardView rootSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.del = del;
    this.rootSelect = rootSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This binding inflates row_item_shipping, so the ids bound below must exist in that layout.
    View root = inflater.inflate(R.layout.row_item_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemShippingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.del;
      // The del field is filled from the view with id del, and must be an ImageView.
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      // rootSelect is the card root itself, taken without a lookup, so it is the same object that
      // getRoot() returns.
      CardView rootSelect = (CardView) rootView;

      id = R.id.title;
      // The title field is filled from the view with id title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowItemShippingBinding((CardView) rootView, checkbox, del, rootSelect, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
