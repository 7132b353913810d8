/*
 * Wraps a view tree inflated from add_custom_payment_method_popup_layout in an object with typed
 * fields for its cancel, delete, save and text entry views. inflate always inflates without
 * attaching, then adds the root to parent itself when asked. Both inflate paths end in bind, which
 * looks up each id under the root in a fixed order.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.add_custom_payment_method_popup_layout that its callers use; bind()
 * fails with the name of the first id it cannot find.
 */
public final class AddCustomPaymentMethodPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final View delete;

  @NonNull
  public final EditText editTextMethod;

  @NonNull
  public final View save;

  private AddCustomPaymentMethodPopupLayoutBinding(@NonNull View rootView, @NonNull View cancel,
      @NonNull View delete, @NonNull EditText editTextMethod, @NonNull View save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.editTextMethod = editTextMethod;
    this.save = save;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCustomPaymentMethodPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCustomPaymentMethodPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than parent; the root
    // is then added by hand.
    View root = inflater.inflate(R.layout.add_custom_payment_method_popup_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCustomPaymentMethodPopupLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      View delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.editTextMethod;
      // The generic lookup casts to EditText on assignment, so a view with this id of another type
      // throws ClassCastException.
      EditText editTextMethod = ViewBindings.findChildViewById(rootView, id);
      if (editTextMethod == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new AddCustomPaymentMethodPopupLayoutBinding(rootView, cancel, delete, editTextMethod,
          save);
    }
    // id still holds the last id tried. For example, if only delete is missing, the message names
    // the resource name of R.id.delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
