/*
 * Inflates or wraps the payment row layout and exposes its delete and download views, its method,
 * note, date and price texts, a progress bar and its root as typed fields. Both inflate overloads
 * end in bind, which resolves seven child ids one after another and stops at the first one that is
 * missing. The private constructor means bind is the only source of instances, so any binding it
 * returns has every field non-null.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.row_item_payment that its callers use; bind() fails with the name of
 * the first id it cannot find.
 */
public final class RowItemPaymentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View del;

  @NonNull
  public final View download;

  @NonNull
  public final TextView method;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View rootSelect;

  private RowItemPaymentBinding(@NonNull View rootView, @NonNull View del, @NonNull View download,
      @NonNull TextView method, @NonNull TextView note, @NonNull TextView paymentDate,
      @NonNull TextView price, @NonNull ProgressBar progressBar, @NonNull View rootSelect) {
    this.rootView = rootView;
    this.del = del;
    this.download = download;
    this.method = method;
    this.note = note;
    this.paymentDate = paymentDate;
    this.price = price;
    this.progressBar = progressBar;
    this.rootSelect = rootSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against one and the row
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by hand afterwards because an
    // attaching inflate returns the parent, while bind needs the row root.
    View root = inflater.inflate(R.layout.row_item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order: del, download, method, note, paymentDate, price, progressBar. If
    // both note and price are absent, the error names note, since it is checked first.
    missingId: {
      id = R.id.del;
      View del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.download;
      View download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.paymentDate;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootSelect is the root view itself, not a child, so it needs no lookup and cannot be
      // missing.
      View rootSelect = rootView;

      return new RowItemPaymentBinding(rootView, del, download, method, note, paymentDate, price,
          progressBar, rootSelect);
    }
    // id still holds the failed lookup, and getResourceName turns it into a package:id/name string
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
