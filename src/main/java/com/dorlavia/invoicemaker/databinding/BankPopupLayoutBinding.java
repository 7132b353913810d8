/*
 * Holds typed references to the bank_popup_layout views, which are six EditText inputs plus the
 * cancel, save, discount, container and divHead views under a RelativeLayout root. inflate builds
 * the tree and passes its root to bind. bind finds every child by id and builds the binding only
 * if all eleven are present. Otherwise it throws, naming the first absent id. Callers read and
 * write the inputs through the public fields and take the root view from getRoot.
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

public final class BankPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText AccountHolder;

  @NonNull
  public final EditText BankCode;

  @NonNull
  public final EditText BankName;

  @NonNull
  public final EditText IBAN;

  @NonNull
  public final EditText accountNumber;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView discount;

  @NonNull
  public final RelativeLayout divHead;

  @NonNull
  public final TextView save;

  @NonNull
  public final EditText swift;

  private BankPopupLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText AccountHolder, @NonNull EditText BankCode, @NonNull EditText BankName,
      @NonNull EditText IBAN, @NonNull EditText accountNumber, @NonNull ImageView cancel,
      @NonNull LinearLayout container, @NonNull TextView discount, @NonNull RelativeLayout divHead,
      @NonNull TextView save, @NonNull EditText swift) {
    this.rootView = rootView;
    this.AccountHolder = AccountHolder;
    this.BankCode = BankCode;
    this.BankName = BankName;
    this.IBAN = IBAN;
    this.accountNumber = accountNumber;
    this.cancel = cancel;
    this.container = container;
    this.discount = discount;
    this.divHead = divHead;
    this.save = save;
    this.swift = swift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, which bind needs.
    // parent, when given, still supplies layout parameters to the popup root.
    View root = inflater.inflate(R.layout.bank_popup_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: AccountHolder, BankCode, BankName, IBAN, accountNumber,
    // cancel, container, discount, divHead, save, then swift. Each sets id first, so the first
    // null result breaks out with id still holding that view's id. If BankName and swift are both
    // absent, only BankName is reported.
    missingId: {
      id = R.id.AccountHolder;
      EditText AccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (AccountHolder == null) {
        break missingId;
      }

      id = R.id.BankCode;
      EditText BankCode = ViewBindings.findChildViewById(rootView, id);
      if (BankCode == null) {
        break missingId;
      }

      id = R.id.BankName;
      EditText BankName = ViewBindings.findChildViewById(rootView, id);
      if (BankName == null) {
        break missingId;
      }

      id = R.id.IBAN;
      EditText IBAN = ViewBindings.findChildViewById(rootView, id);
      if (IBAN == null) {
        break missingId;
      }

      id = R.id.accountNumber;
      EditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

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
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root would not be found here.
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.divHead;
      RelativeLayout divHead = ViewBindings.findChildViewById(rootView, id);
      if (divHead == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.swift;
      EditText swift = ViewBindings.findChildViewById(rootView, id);
      if (swift == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a RelativeLayout. The
      // remaining arguments follow the constructor's parameter order.
      return new BankPopupLayoutBinding((RelativeLayout) rootView, AccountHolder, BankCode,
          BankName, IBAN, accountNumber, cancel, container, discount, divHead, save, swift);
    }
    // getResourceName turns the stored integer id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
