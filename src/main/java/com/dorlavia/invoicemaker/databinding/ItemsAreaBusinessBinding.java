/*
 * Wraps the card layout items_area_business in a typed holder, so callers reach its checkbox,
 * logo, more, progress bar and title without repeated lookups. Both inflate methods build the view
 * tree and then call bind, the one place where views are resolved. bind either returns a holder
 * with every field set or throws, naming the first view it could not find. The root CardView is
 * also exposed as rootSelect.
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
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Use the static factory methods to create instances of
 * ItemsAreaBusinessBinding from the inflated View instance.
 *
 * This class is used without data binding and simply inflates the layout's view.
 */
public final class ItemsAreaBusinessBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final CircularImageView logo;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView rootSelect;

  @NonNull
  public final TextView title;

  private ItemsAreaBusinessBinding(@NonNull CardView rootView, @NonNull ImageView checkbox,
      @NonNull CircularImageView logo, @NonNull ImageView more, @NonNull ProgressBar progressBar,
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
  public static ItemsAreaBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsAreaBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the root gets layout params from parent without being attached;
    // attaching happens just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.items_area_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsAreaBusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before it searches, so after a break id names the missing view; the
    // lookups search the root's descendants in field order and stop at the first miss.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.logo;
      CircularImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself fills the rootSelect role, so no lookup is needed; the cast throws
      // ClassCastException if the view passed in is not a CardView.
      CardView rootSelect = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemsAreaBusinessBinding((CardView) rootView, checkbox, logo, more, progressBar,
          rootSelect, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
