/*
 * Binds row_item_business, whose root must be a CardView. bind looks up two ImageViews (checkbox
 * and logo), a plain View (more), a ProgressBar and a title TextView under that root. The root is
 * exposed twice, through getRoot and as rootSelect. Lookups run in field order, and the first
 * absent id ends the block and names itself in the NullPointerException. getRoot narrows its
 * return type to CardView, so callers reach card methods without a cast.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.row_item_business that its callers use; bind() fails with the name of
 * the first id it cannot find.
 */
public final class RowItemBusinessBinding implements ViewBinding {
  /**
   * This is the same object as rootSelect, stored once as the binding's root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View more;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView rootSelect;

  @NonNull
  public final TextView title;

  private RowItemBusinessBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull ImageView logo, @NonNull View more, @NonNull ProgressBar progressBar,
      @NonNull CardView rootSelect, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.logo = logo;
    this.more = more;
    this.progressBar = progressBar;
    this.rootSelect = rootSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the card itself, which bind then casts;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_item_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      // Example: if both checkbox and title are absent, the message names checkbox, because it is
      // looked up first.
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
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

      // rootSelect is the root view itself, not a child, so it needs no lookup and cannot be
      // missing.
      CardView rootSelect = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardView has already thrown ClassCastException at the rootSelect
      // cast, but only when checkbox, logo, more and progressBar were all found; otherwise the
      // missing id is reported first.
      return new RowItemBusinessBinding((CardView) rootView, checkbox, logo, more, progressBar,
          rootSelect, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
