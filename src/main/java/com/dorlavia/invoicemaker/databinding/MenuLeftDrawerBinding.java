/*
 * Gives typed access to the views of the menu_left_drawer layout. inflate builds the view tree
 * from R.layout.menu_left_drawer and passes its root to bind. bind looks up each required child by
 * id and hands them all, with the root, to the private constructor. bind can also be called
 * directly on a tree inflated elsewhere. The result holds only final references, so it reflects
 * the tree as found at bind time and does no later lookups. getRoot returns the RelativeLayout
 * that callers attach or set as content.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Instances are made only through bind, because the constructor is private, and bind checks every
 * view for null before constructing.
 */
public final class MenuLeftDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnDeleteAccount;

  @NonNull
  public final RelativeLayout btnInvoiceLayout;

  @NonNull
  public final RelativeLayout btnPremium;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final RelativeLayout btnRate;

  @NonNull
  public final RelativeLayout btnSetting;

  @NonNull
  public final RelativeLayout btnSupport;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView invoiceImg;

  @NonNull
  public final ImageView ivDarkMode;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivMyCreation;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView moreImg;

  @NonNull
  public final ImageView privacyImg;

  @NonNull
  public final ImageView profileImg;

  @NonNull
  public final ImageView rateImg;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final ImageView supportImg;

  @NonNull
  public final RelativeLayout tabDarkMode;

  @NonNull
  public final RelativeLayout tabLanguage;

  @NonNull
  public final RelativeLayout tabMyCreation;

  @NonNull
  public final TextView tvDarkMode;

  /**
   * Only stores references and checks nothing itself. The argument order must match the single
   * call in bind, because many parameters share a type and a swap would still compile.
   */
  private MenuLeftDrawerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnDeleteAccount, @NonNull RelativeLayout btnInvoiceLayout,
      @NonNull RelativeLayout btnPremium, @NonNull RelativeLayout btnPrivacy,
      @NonNull RelativeLayout btnProfile, @NonNull RelativeLayout btnRate,
      @NonNull RelativeLayout btnSetting, @NonNull RelativeLayout btnSupport,
      @NonNull ImageView deleteImg, @NonNull ImageView invoiceImg, @NonNull ImageView ivDarkMode,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivMyCreation, @NonNull TextView more,
      @NonNull ImageView moreImg, @NonNull ImageView privacyImg, @NonNull ImageView profileImg,
      @NonNull ImageView rateImg, @NonNull ImageView shareImg, @NonNull ImageView supportImg,
      @NonNull RelativeLayout tabDarkMode, @NonNull RelativeLayout tabLanguage,
      @NonNull RelativeLayout tabMyCreation, @NonNull TextView tvDarkMode) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnInvoiceLayout = btnInvoiceLayout;
    this.btnPremium = btnPremium;
    this.btnPrivacy = btnPrivacy;
    this.btnProfile = btnProfile;
    this.btnRate = btnRate;
    this.btnSetting = btnSetting;
    this.btnSupport = btnSupport;
    this.deleteImg = deleteImg;
    this.invoiceImg = invoiceImg;
    this.ivDarkMode = ivDarkMode;
    this.ivLanguage = ivLanguage;
    this.ivMyCreation = ivMyCreation;
    this.more = more;
    this.moreImg = moreImg;
    this.privacyImg = privacyImg;
    this.profileImg = profileImg;
    this.rateImg = rateImg;
    this.shareImg = shareImg;
    this.supportImg = supportImg;
    this.tabDarkMode = tabDarkMode;
    this.tabLanguage = tabLanguage;
    this.tabMyCreation = tabMyCreation;
    this.tvDarkMode = tvDarkMode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLeftDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams for the root, and inflate then returns the new root instead of the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.menu_left_drawer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLeftDrawerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below. At that point id
    // still holds the resource id that was not found.
    missingId: {
      id = R.id.btn_deleteAccount;
      // findChildViewById searches the views below rootView. The lookups run in field order, so
      // when several views are absent, only the first one is reported.
      LinearLayout btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btnInvoiceLayout;
      RelativeLayout btnInvoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      RelativeLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      RelativeLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      RelativeLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      RelativeLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btn_support;
      RelativeLayout btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = ViewBindings.findChildViewById(rootView, id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.invoice_img;
      ImageView invoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceImg == null) {
        break missingId;
      }

      id = R.id.ivDarkMode;
      ImageView ivDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDarkMode == null) {
        break missingId;
      }

      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivMyCreation;
      ImageView ivMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCreation == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more_img;
      ImageView moreImg = ViewBindings.findChildViewById(rootView, id);
      if (moreImg == null) {
        break missingId;
      }

      id = R.id.privacy_img;
      ImageView privacyImg = ViewBindings.findChildViewById(rootView, id);
      if (privacyImg == null) {
        break missingId;
      }

      id = R.id.profileImg;
      ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      id = R.id.rate_img;
      ImageView rateImg = ViewBindings.findChildViewById(rootView, id);
      if (rateImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.support_img;
      ImageView supportImg = ViewBindings.findChildViewById(rootView, id);
      if (supportImg == null) {
        break missingId;
      }

      id = R.id.tabDarkMode;
      RelativeLayout tabDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tabDarkMode == null) {
        break missingId;
      }

      id = R.id.tabLanguage;
      RelativeLayout tabLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tabLanguage == null) {
        break missingId;
      }

      id = R.id.tabMyCreation;
      RelativeLayout tabMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (tabMyCreation == null) {
        break missingId;
      }

      id = R.id.tvDarkMode;
      TextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new MenuLeftDrawerBinding((RelativeLayout) rootView, btnDeleteAccount,
          btnInvoiceLayout, btnPremium, btnPrivacy, btnProfile, btnRate, btnSetting, btnSupport,
          deleteImg, invoiceImg, ivDarkMode, ivLanguage, ivMyCreation, more, moreImg, privacyImg,
          profileImg, rateImg, shareImg, supportImg, tabDarkMode, tabLanguage, tabMyCreation,
          tvDarkMode);
    }
    // getResourceName turns the numeric id into a readable name. For example, if btn_premium is
    // the first absent view, the message names package:id/btn_premium instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with absent views,
    // so the NonNull fields always hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
