/*
 * Gives typed access to the views of paypal_popup_layout: a header with a cancel image, three
 * EditTexts and two TextViews, inside a RelativeLayout root. inflate creates the tree and passes
 * its root to bind. bind resolves each id in turn and fails on the first one it cannot find. The
 * binding only holds references, so reading or writing the EditText contents is left to whoever
 * holds it.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class PaypalPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RelativeLayout divHead;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText invoiceHere;

  @NonNull
  public final EditText receiverName;

  @NonNull
  public final TextView save;

  private PaypalPopupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout container, @NonNull TextView discount,
      @NonNull RelativeLayout divHead, @NonNull EditText email, @NonNull EditText invoiceHere,
      @NonNull EditText receiverName, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.discount = discount;
    this.divHead = divHead;
    this.email = email;
    this.invoiceHere = invoiceHere;
    this.receiverName = receiverName;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies LayoutParams and inflate returns the
    // popup root itself. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.paypal_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalPopupLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out with id set to that view's resource id, which the
    // code after the block turns into the exception message.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.divHead;
      RelativeLayout divHead = ViewBindings.findChildViewById(rootView, id);
      if (divHead == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.invoiceHere;
      EditText invoiceHere = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHere == null) {
        break missingId;
      }

      id = R.id.receiverName;
      EditText receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeeded. The root must be a RelativeLayout for the
      // cast to succeed.
      return new PaypalPopupLayoutBinding((RelativeLayout) rootView, cancel, container, discount,
          divHead, email, invoiceHere, receiverName, save);
    }
    // For example, if the save view is absent, the message ends with the full resource name of
    // R.id.save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
