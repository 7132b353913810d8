/*
 * Exposes the single PhShimmerBannerAdView inside item_ph_adapter_banner, whose root is a
 * LinearLayout. Both inflate overloads inflate the layout unattached and pass it to bind. bind
 * finds the banner by id and throws at once if it is absent.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.ads.banner.PhShimmerBannerAdView;
import com.telriro.premiumhelper.R;

public final class ItemPhAdapterBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup in bind is cast to this exact class on assignment, so a view with this id
   * but another type throws ClassCastException.
   */
  @NonNull
  public final PhShimmerBannerAdView banner;

  private ItemPhAdapterBannerBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhAdapterBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhAdapterBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ph_adapter_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhAdapterBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.banner;
      PhShimmerBannerAdView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ItemPhAdapterBannerBinding((LinearLayout) rootView, banner);
    }
    // getResourceName turns the numeric id into a name of the form package:id/banner, so the
    // message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
