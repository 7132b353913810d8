/*
 * Holds direct references to nine views inside a tree whose root is a NestedScrollView: an
 * ImageView, a MaterialButton, three RelativeLayouts and four TextViews. inflate builds the layout
 * and hands its root to bind, and bind can also wrap an existing tree. bind either fills every
 * field or throws, so callers read the fields without lookups or null checks.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentPremiumDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final MaterialButton buyNow;

  @NonNull
  public final RelativeLayout monthPlan;

  @NonNull
  public final TextView monthPrice;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final RelativeLayout weekPlan;

  @NonNull
  public final TextView weekPrice;

  @NonNull
  public final RelativeLayout yearPlan;

  @NonNull
  public final TextView yearPrice;

  private FragmentPremiumDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView backPress, @NonNull MaterialButton buyNow,
      @NonNull RelativeLayout monthPlan, @NonNull TextView monthPrice,
      @NonNull TextView premiumText, @NonNull RelativeLayout weekPlan,
      @NonNull TextView weekPrice, @NonNull RelativeLayout yearPlan,
      @NonNull TextView yearPrice) {
    this.rootView = rootView;
    this.backPress = backPress;
    this.buyNow = buyNow;
    this.monthPlan = monthPlan;
    this.monthPrice = monthPrice;
    this.premiumText = premiumText;
    this.weekPlan = weekPlan;
    this.weekPrice = weekPrice;
    this.yearPlan = yearPlan;
    this.yearPrice = yearPrice;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than the parent. A
    // given parent only supplies layout parameters, and attaching happens below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_premium_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_press;
      // findChildViewById searches below the root's children, not the root itself. A view found
      // under this id must be an ImageView, or the cast in the assignment fails.
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.buyNow;
      MaterialButton buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      id = R.id.monthPlan;
      RelativeLayout monthPlan = ViewBindings.findChildViewById(rootView, id);
      if (monthPlan == null) {
        break missingId;
      }

      id = R.id.monthPrice;
      TextView monthPrice = ViewBindings.findChildViewById(rootView, id);
      if (monthPrice == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      id = R.id.weekPlan;
      RelativeLayout weekPlan = ViewBindings.findChildViewById(rootView, id);
      if (weekPlan == null) {
        break missingId;
      }

      id = R.id.weekPrice;
      TextView weekPrice = ViewBindings.findChildViewById(rootView, id);
      if (weekPrice == null) {
        break missingId;
      }

      id = R.id.yearPlan;
      RelativeLayout yearPlan = ViewBindings.findChildViewById(rootView, id);
      if (yearPlan == null) {
        break missingId;
      }

      id = R.id.yearPrice;
      TextView yearPrice = ViewBindings.findChildViewById(rootView, id);
      if (yearPrice == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; any other type throws ClassCastException here even
      // though all nine lookups succeeded.
      return new FragmentPremiumDialogBinding((NestedScrollView) rootView, backPress, buyNow,
          monthPlan, monthPrice, premiumText, weekPlan, weekPrice, yearPlan, yearPrice);
    }
    // getResourceName returns the package:id/name form. For example, if back_press is found but
    // buyNow is not, id still holds R.id.buyNow and the message ends in id/buyNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
