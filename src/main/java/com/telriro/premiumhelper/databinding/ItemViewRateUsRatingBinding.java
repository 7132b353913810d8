/*
 * Gives typed access to item_view_rate_us_rating, a ConstraintLayout root that holds an ImageView
 * and a plain View. Both inflate overloads inflate the layout unattached, attach it to parent only
 * when asked, and return what bind returns. bind requires both children and throws
 * NullPointerException naming the first absent id.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ItemViewRateUsRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivReaction;

  /**
   * The field is typed as a plain View, so a view of any type with this id passes the lookup.
   */
  @NonNull
  public final View resizer;

  private ItemViewRateUsRatingBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView ivReaction, @NonNull View resizer) {
    this.rootView = rootView;
    this.ivReaction = ivReaction;
    this.resizer = resizer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRateUsRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRateUsRatingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_rate_us_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRateUsRatingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivReaction;
      // ivReaction is looked up first. If it is missing, resizer is never looked up and the error
      // names ivReaction.
      ImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.resizer;
      View resizer = ViewBindings.findChildViewById(rootView, id);
      if (resizer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // holder is built.
      return new ItemViewRateUsRatingBinding((ConstraintLayout) rootView, ivReaction, resizer);
    }
    // getResourceName gives the package-qualified name of the failed id, so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
