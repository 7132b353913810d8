/*
 * Wraps the activity_main layout so callers get typed, non-null references to its views instead of
 * repeated findViewById calls. Both inflate overloads end in bind, which also accepts a root
 * inflated elsewhere. bind looks up each required id beneath the root in a fixed order, wraps the
 * included banner layout in a BannerAdBinding, and only then calls the private constructor. The
 * first missing id stops binding with a NullPointerException, so every instance that exists holds
 * all of its views.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hbb20.CountryCodePicker;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts it to RelativeLayout, so a layout
   * whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton addFloat;

  /**
   * Holds a nested binding rather than a raw view, so the banner's inner views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  @NonNull
  public final ImageView proIcon;

  @NonNull
  public final View viewHideShow;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton addFloat, @NonNull BannerAdBinding bannerAd,
      @NonNull CountryCodePicker ccp, @NonNull RelativeLayout customToolbar,
      @NonNull ImageView imgMenu, @NonNull FragmentContainerView myNavHostFragment,
      @NonNull ImageView proIcon, @NonNull View viewHideShow) {
    this.rootView = rootView;
    this.addFloat = addFloat;
    this.bannerAd = bannerAd;
    this.ccp = ccp;
    this.customToolbar = customToolbar;
    this.imgMenu = imgMenu;
    this.myNavHostFragment = myNavHostFragment;
    this.proIcon = proIcon;
    this.viewHideShow = viewHideShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater can build layout params from it without
    // attaching; attaching is done by hand below. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_float;
      FloatingActionButton addFloat = ViewBindings.findChildViewById(rootView, id);
      if (addFloat == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      BannerAdBinding bannerAd_ = BannerAdBinding.bind(bannerAd);

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.customToolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.img_menu;
      ImageView imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.pro_icon;
      ImageView proIcon = ViewBindings.findChildViewById(rootView, id);
      if (proIcon == null) {
        break missingId;
      }

      id = R.id.view_hide_show;
      View viewHideShow = ViewBindings.findChildViewById(rootView, id);
      if (viewHideShow == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, addFloat, bannerAd_, ccp,
          customToolbar, imgMenu, myNavHostFragment, proIcon, viewHideShow);
    }
    // getResourceName gives the full package:type/entry name. If both ccp and img_menu are
    // missing, the message names ccp, because ccp is checked first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
