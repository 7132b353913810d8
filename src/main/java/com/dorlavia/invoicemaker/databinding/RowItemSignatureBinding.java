/*
 * Inflates or wraps the signature row layout and exposes its checkbox and signature images, a more
 * view and a progress bar as typed fields. Both inflate overloads end in bind, which checks four
 * child ids in field order and throws on the first missing one. The constructor is private, so
 * every instance comes from bind with all fields set.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.row_item_signature that its callers use; bind() fails with the name
 * of the first id it cannot find.
 */
public final class RowItemSignatureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView ivSignature;

  @NonNull
  public final View more;

  @NonNull
  public final ProgressBar progressBar;

  private RowItemSignatureBinding(@NonNull View rootView, @NonNull ImageView checkbox,
      @NonNull ImageView ivSignature, @NonNull View more, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivSignature = ivSignature;
    this.more = more;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row comes back detached and its root layout params are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false and adds the view by hand, because an attaching inflate returns
    // the parent and bind must receive the row itself.
    View root = inflater.inflate(R.layout.row_item_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSignatureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks stop at the first gap. A row that holds ivSignature but no checkbox fails on
    // checkbox, and the later ids are never looked up.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivSignature;
      ImageView ivSignature = ViewBindings.findChildViewById(rootView, id);
      if (ivSignature == null) {
        break missingId;
      }

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new RowItemSignatureBinding(rootView, checkbox, ivSignature, more, progressBar);
    }
    // getResourceName turns the failed id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
