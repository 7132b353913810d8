/*
 * Wraps a view tree inflated from discount_layout in an object with fields for the discount
 * TextView, the editDiscount field, a Spinner, the tvSpinnerPercentage TextView, and the cancel
 * and save views. inflate never lets the inflater attach the view; it adds the root to parent
 * itself when asked and then calls bind. bind finds the six ids under the root one by one and
 * builds the object only when all of them exist.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.discount_layout that its callers use; bind() fails with the name of
 * the first id it cannot find.
 */
public final class DiscountLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final TextView discount;

  @NonNull
  public final EditText editDiscount;

  @NonNull
  public final View save;

  @NonNull
  public final Spinner spinnerDiscount;

  @NonNull
  public final TextView tvSpinnerPercentage;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * views is null.
   */
  private DiscountLayoutBinding(@NonNull View rootView, @NonNull View cancel,
      @NonNull TextView discount, @NonNull EditText editDiscount, @NonNull View save,
      @NonNull Spinner spinnerDiscount, @NonNull TextView tvSpinnerPercentage) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discount = discount;
    this.editDiscount = editDiscount;
    this.save = save;
    this.spinnerDiscount = spinnerDiscount;
    this.tvSpinnerPercentage = tvSpinnerPercentage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not applied; the caller adds getRoot() to
    // the place where it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind needs; adding
    // it to parent happens next.
    View root = inflater.inflate(R.layout.discount_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.editDiscount;
      EditText editDiscount = ViewBindings.findChildViewById(rootView, id);
      if (editDiscount == null) {
        break missingId;
      }

      id = R.id.save;
      View save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.spinnerDiscount;
      // A view with this id that is not a Spinner makes the generic cast throw ClassCastException
      // instead of taking the missing-view path.
      Spinner spinnerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiscount == null) {
        break missingId;
      }

      id = R.id.tvSpinnerPercentage;
      TextView tvSpinnerPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinnerPercentage == null) {
        break missingId;
      }

      return new DiscountLayoutBinding(rootView, cancel, discount, editDiscount, save,
          spinnerDiscount, tvSpinnerPercentage);
    }
    // Only the first missing id in lookup order is reported, even if later ones are missing too.
    // For example, a missing spinner alone yields a name such as
    // com.dorlavia.invoicemaker:id/spinnerDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
