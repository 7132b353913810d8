/*
 * Inflates or attaches the exit dialog layout and keeps its root plus four child views. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * hand the root to bind. bind searches the root's descendants for each id in a fixed order, then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.exit_dialog that its callers use; bind() fails with the name of the
 * first id it cannot find.
 */
public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cancelDialog;

  @NonNull
  public final View exit;

  @NonNull
  public final View rateImg;

  @NonNull
  public final View rateUsOnGoogle;

  private ExitDialogBinding(@NonNull View rootView, @NonNull View cancelDialog,
      @NonNull View exit, @NonNull View rateImg, @NonNull View rateUsOnGoogle) {
    this.rootView = rootView;
    this.cancelDialog = cancelDialog;
    this.exit = exit;
    this.rateImg = rateImg;
    this.rateUsOnGoogle = rateUsOnGoogle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, and
    // the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in this order, so if both exit and rateImg are absent, the message names
    // exit.
    missingId: {
      id = R.id.cancelDialog;
      View cancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelDialog == null) {
        break missingId;
      }

      id = R.id.exit;
      View exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.rateImg;
      View rateImg = ViewBindings.findChildViewById(rootView, id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.rateUsOnGoogle;
      View rateUsOnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rateUsOnGoogle == null) {
        break missingId;
      }

      return new ExitDialogBinding(rootView, cancelDialog, exit, rateImg, rateUsOnGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
