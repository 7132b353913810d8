/*
 * Binds row_item by plain lookup: four children (del, price, progressBar and title) under a root
 * that is also exposed as card. bind checks the children in that order and stops at the first
 * absent id. The id variable carries that id out of the labelled block to build the error message.
 * inflate reaches bind only after the row has been inflated and, if asked, added to a parent.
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
 * Holds the views of R.layout.row_item that its callers use; bind() fails with the name of the
 * first id it cannot find.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View card;

  @NonNull
  public final View del;

  @NonNull
  public final TextView price;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private RowItemBinding(@NonNull View rootView, @NonNull View card, @NonNull View del,
      @NonNull TextView price, @NonNull ProgressBar progressBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.del = del;
    this.price = price;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as card.
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the row itself; the manual addView then attaches it on
    // request, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // card is the root view itself, not a child, so it needs no lookup and cannot be
      // missing.
      View card = rootView;

      id = R.id.del;
      // Example: a row lacking both del and title reports del, since del is checked first and the
      // block exits there.
      View del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RowItemBinding(rootView, card, del, price, progressBar, title);
    }
    // id still holds the id of the failed lookup here, because every successful path returns
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
