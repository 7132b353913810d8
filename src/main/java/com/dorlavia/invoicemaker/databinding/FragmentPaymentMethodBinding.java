/*
 * Binds the fragment_payment_method layout's five named views to typed fields under a
 * RelativeLayout root. inflate builds the tree from the layout and passes it to bind, or bind can
 * be called directly on an existing tree. bind builds the object only when every view is found,
 * and otherwise throws a NullPointerException naming the first missing one.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backPressFrom;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppBarLayout topBar;

  private FragmentPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIcon, @NonNull ImageView backPressFrom, @NonNull FrameLayout tabNative,
      @NonNull TextView title, @NonNull AppBarLayout topBar) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.backPressFrom = backPressFrom;
    this.tabNative = tabNative;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and leaving id set to the
    // view that was not found.
    missingId: {
      // Views are checked in the order add_icon, back_press_from, tabNative, title, top_bar. If
      // title is absent, id ends as R.id.title and top_bar is never searched.
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.back_press_from;
      ImageView backPressFrom = ViewBindings.findChildViewById(rootView, id);
      if (backPressFrom == null) {
        break missingId;
      }

      id = R.id.tabNative;
      FrameLayout tabNative = ViewBindings.findChildViewById(rootView, id);
      if (tabNative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // This runs only when all five views exist. The root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new FragmentPaymentMethodBinding((RelativeLayout) rootView, addIcon, backPressFrom,
          tabNative, title, topBar);
    }
    // Converts the numeric id into its package:id/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
