/*
 * Inflates or wraps the payment-method row layout and exposes its edit view, check image, name
 * text and shippingCard view as typed fields. Both inflate overloads end in bind, which looks up
 * four child ids and throws on the first missing one. The root is reachable only through getRoot.
 * The private constructor leaves bind as the only way to build an instance.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.row_item_payment_method that its callers use; bind() fails with the
 * name of the first id it cannot find.
 */
public final class RowItemPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View edit;

  @NonNull
  public final ImageView isChecked;

  @NonNull
  public final TextView name;

  @NonNull
  public final View shippingCard;

  private RowItemPaymentMethodBinding(@NonNull View rootView, @NonNull View edit,
      @NonNull ImageView isChecked, @NonNull TextView name, @NonNull View shippingCard) {
    this.rootView = rootView;
    this.edit = edit;
    this.isChecked = isChecked;
    this.name = name;
    this.shippingCard = shippingCard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The row is attached afterwards because an attaching
    // inflate would return the parent instead of the row that bind expects.
    View root = inflater.inflate(R.layout.row_item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPaymentMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // All four ids are looked up below the root, and the checks run in field order. With edit and
    // name both absent, the message names edit.
    missingId: {
      id = R.id.edit;
      View edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.isChecked;
      ImageView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.shippingCard;
      View shippingCard = ViewBindings.findChildViewById(rootView, id);
      if (shippingCard == null) {
        break missingId;
      }

      return new RowItemPaymentMethodBinding(rootView, edit, isChecked, name, shippingCard);
    }
    // This is reached only after a break, and id names the failed lookup. For example, a missing
    // isChecked gives a message ending in id/isChecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
