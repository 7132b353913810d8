/*
 * Maps a layout with four buttons, two RecyclerViews, a fragment container and status text views
 * to typed fields. inflate creates the layout and hands the root to bind, which finds each child
 * by id in a fixed order and builds one holder with final fields. The first child not found ends
 * binding with a NullPointerException naming its id. The root is exposed twice, through getRoot
 * and through the public rootView field.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ActivitySecretSettingsBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the trailing underscore keeps it apart from the public
   * rootView field, which bind fills with the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnFetchRemote;

  @NonNull
  public final Button btnOnboarding;

  @NonNull
  public final Button btnRelaunch;

  @NonNull
  public final Button btnViewHideConfig;

  @NonNull
  public final ConstraintLayout containerToto;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View dividerToto;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RecyclerView itemsRV;

  @NonNull
  public final LinearLayout offeringLayout;

  @NonNull
  public final RecyclerView paramsList;

  /**
   * Not a child lookup: bind stores the root itself here, so rootView and getRoot() refer to the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemPurchase;

  @NonNull
  public final TextView tvTotoStatus;

  /**
   * Private; only bind calls it, after every lookup succeeded, so no field is null.
   */
  private ActivitySecretSettingsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnFetchRemote, @NonNull Button btnOnboarding, @NonNull Button btnRelaunch,
      @NonNull Button btnViewHideConfig, @NonNull ConstraintLayout containerToto,
      @NonNull View dividerToto, @NonNull FrameLayout fragmentContainer,
      @NonNull RecyclerView itemsRV, @NonNull LinearLayout offeringLayout,
      @NonNull RecyclerView paramsList, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemPurchase, @NonNull TextView tvTotoStatus) {
    this.rootView_ = rootView_;
    this.btnFetchRemote = btnFetchRemote;
    this.btnOnboarding = btnOnboarding;
    this.btnRelaunch = btnRelaunch;
    this.btnViewHideConfig = btnViewHideConfig;
    this.containerToto = containerToto;
    this.dividerToto = dividerToto;
    this.fragmentContainer = fragmentContainer;
    this.itemsRV = itemsRV;
    this.offeringLayout = offeringLayout;
    this.paramsList = paramsList;
    this.rootView = rootView;
    this.tvItemPurchase = tvItemPurchase;
    this.tvTotoStatus = tvTotoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecretSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent, while a
    // non-null parent still shapes its layout params. Attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_secret_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecretSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is declared before the labeled block so that after any break it holds the id that failed.
    // For example, if itemsRV and paramsList are both missing, the checks stop at itemsRV and the
    // message names itemsRV.
    missingId: {
      id = R.id.btnFetchRemote;
      Button btnFetchRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchRemote == null) {
        break missingId;
      }

      id = R.id.btn_onboarding;
      Button btnOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboarding == null) {
        break missingId;
      }

      id = R.id.btn_relaunch;
      Button btnRelaunch = ViewBindings.findChildViewById(rootView, id);
      if (btnRelaunch == null) {
        break missingId;
      }

      id = R.id.btnViewHideConfig;
      Button btnViewHideConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHideConfig == null) {
        break missingId;
      }

      id = R.id.containerToto;
      ConstraintLayout containerToto = ViewBindings.findChildViewById(rootView, id);
      if (containerToto == null) {
        break missingId;
      }

      id = R.id.dividerToto;
      View dividerToto = ViewBindings.findChildViewById(rootView, id);
      if (dividerToto == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.itemsRV;
      RecyclerView itemsRV = ViewBindings.findChildViewById(rootView, id);
      if (itemsRV == null) {
        break missingId;
      }

      id = R.id.offeringLayout;
      LinearLayout offeringLayout = ViewBindings.findChildViewById(rootView, id);
      if (offeringLayout == null) {
        break missingId;
      }

      id = R.id.paramsList;
      RecyclerView paramsList = ViewBindings.findChildViewById(rootView, id);
      if (paramsList == null) {
        break missingId;
      }

      // The root is cast here, between lookups, with no null check, because it is the view being
      // searched rather than a child. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before tvItemPurchase is looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tvItemPurchase;
      TextView tvItemPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPurchase == null) {
        break missingId;
      }

      id = R.id.tvTotoStatus;
      TextView tvTotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotoStatus == null) {
        break missingId;
      }

      // The cast root is passed twice: first as the private root that getRoot returns, and again
      // as rootView_ for the public rootView field.
      return new ActivitySecretSettingsBinding((ConstraintLayout) rootView, btnFetchRemote,
          btnOnboarding, btnRelaunch, btnViewHideConfig, containerToto, dividerToto,
          fragmentContainer, itemsRV, offeringLayout, paramsList, rootView_, tvItemPurchase,
          tvTotoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
