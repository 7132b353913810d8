/*
 * Binds the premium-offer layout's views to typed fields. inflate builds the layout and passes its
 * root to bind, which resolves each child by id in a fixed order. bind wraps the two included
 * sub-layouts in their own binding objects and returns one holder with final fields. The nested
 * bindings come from PhFeaturesTableBinding.bind and PhHeaderBinding.bind, so callers reach those
 * inner views through featuresLayout and headerLayout. Binding stops at the first missing id with
 * a NullPointerException naming it.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivityPremiumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space betweenHeaderAndFeatures;

  @NonNull
  public final Space betweenXAndHeader;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnCta;

  /**
   * Holds a binding for the features sub-layout, not a raw View; the view found under
   * features_layout is passed to PhFeaturesTableBinding.bind.
   */
  @NonNull
  public final PhFeaturesTableBinding featuresLayout;

  /**
   * Likewise wraps the view found under header_layout via PhHeaderBinding.bind.
   */
  @NonNull
  public final PhHeaderBinding headerLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView startLikeProTryLimitedButton;

  @NonNull
  public final TextView tvOfferInfo;

  @NonNull
  public final TextView tvPriceCurrent;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so instances come only from bind after every child has been found, which keeps all
   * twelve public fields non-null.
   */
  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space betweenHeaderAndFeatures, @NonNull Space betweenXAndHeader,
      @NonNull ImageView btnClose, @NonNull TextView btnCta,
      @NonNull PhFeaturesTableBinding featuresLayout, @NonNull PhHeaderBinding headerLayout,
      @NonNull ProgressBar progress, @NonNull TextView startLikeProTryLimitedButton,
      @NonNull TextView tvOfferInfo, @NonNull TextView tvPriceCurrent,
      @NonNull TextView tvPriceOld, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.betweenHeaderAndFeatures = betweenHeaderAndFeatures;
    this.betweenXAndHeader = betweenXAndHeader;
    this.btnClose = btnClose;
    this.btnCta = btnCta;
    this.featuresLayout = featuresLayout;
    this.headerLayout = headerLayout;
    this.progress = progress;
    this.startLikeProTryLimitedButton = startLikeProTryLimitedButton;
    this.tvOfferInfo = tvOfferInfo;
    this.tvPriceCurrent = tvPriceCurrent;
    this.tvPriceOld = tvPriceOld;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root instead of the parent. A
    // non-null parent still supplies layout params, and the manual addView below does the
    // attaching, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id lives outside the labeled block so its last assigned value, the id of the first child not
    // found, survives the break. Checks run in the order written, so with both btnClose and
    // tvTerms absent only btnClose is reported.
    missingId: {
      id = R.id.between_header_and_features;
      Space betweenHeaderAndFeatures = ViewBindings.findChildViewById(rootView, id);
      if (betweenHeaderAndFeatures == null) {
        break missingId;
      }

      id = R.id.between_x_and_header;
      Space betweenXAndHeader = ViewBindings.findChildViewById(rootView, id);
      if (betweenXAndHeader == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.features_layout;
      // Typed as plain View because only the included layout's root is needed here. Its children
      // are resolved by the nested bind call after the null check, so that bind never receives
      // null.
      View featuresLayout = ViewBindings.findChildViewById(rootView, id);
      if (featuresLayout == null) {
        break missingId;
      }
      PhFeaturesTableBinding binding_featuresLayout = PhFeaturesTableBinding.bind(featuresLayout);

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      PhHeaderBinding binding_headerLayout = PhHeaderBinding.bind(headerLayout);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_like_pro_try_limited_button;
      TextView startLikeProTryLimitedButton = ViewBindings.findChildViewById(rootView, id);
      if (startLikeProTryLimitedButton == null) {
        break missingId;
      }

      id = R.id.tvOfferInfo;
      TextView tvOfferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferInfo == null) {
        break missingId;
      }

      id = R.id.tvPriceCurrent;
      TextView tvPriceCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceCurrent == null) {
        break missingId;
      }

      id = R.id.tvPriceOld;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      return new ActivityPremiumBinding((ConstraintLayout) rootView, betweenHeaderAndFeatures,
          betweenXAndHeader, btnClose, btnCta, binding_featuresLayout, binding_headerLayout,
          progress, startLikeProTryLimitedButton, tvOfferInfo, tvPriceCurrent, tvPriceOld, tvTerms);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
