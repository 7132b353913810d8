/*
 * Maps the fragment_item_add_or_edit layout to typed fields so that item-editing code can read and
 * set its text inputs, spinner and labels directly. Either inflate overload inflates the layout
 * and hands the root to bind. bind checks fifteen ids in order, wraps the included banner in a
 * BannerAdBinding, and then builds the instance through the private constructor. The first missing
 * id throws a NullPointerException with its resource name, so a constructed binding never holds a
 * null field.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentItemAddOrEditBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final BannerAdBinding bannerAd;

  /**
   * The EditText fields are typed as EditText, so callers can read getText() without casts. The
   * layout must declare an EditText or a subclass for each of these ids.
   */
  @NonNull
  public final EditText discountEdit;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final EditText itemDescription;

  @NonNull
  public final EditText itemNameEdit;

  @NonNull
  public final EditText itemPriceEdit;

  @NonNull
  public final EditText itemQuantity;

  @NonNull
  public final TextView saveBtn;

  /**
   * Typed as Spinner, so adapters and selection listeners can be set directly on this field.
   */
  @NonNull
  public final Spinner spinnerDiscount;

  @NonNull
  public final EditText taxRateEdit;

  @NonNull
  public final TextView title;

  /**
   * In this layout topBar is a RelativeLayout and appBar is the AppBarLayout. The view under
   * top_bar must therefore be a RelativeLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout topBar;

  private FragmentItemAddOrEditBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull AppBarLayout appBar, @NonNull ImageView backPress, @NonNull BannerAdBinding bannerAd,
      @NonNull EditText discountEdit, @NonNull TextView discountText,
      @NonNull EditText itemDescription, @NonNull EditText itemNameEdit,
      @NonNull EditText itemPriceEdit, @NonNull EditText itemQuantity, @NonNull TextView saveBtn,
      @NonNull Spinner spinnerDiscount, @NonNull EditText taxRateEdit, @NonNull TextView title,
      @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.amount = amount;
    this.appBar = appBar;
    this.backPress = backPress;
    this.bannerAd = bannerAd;
    this.discountEdit = discountEdit;
    this.discountText = discountText;
    this.itemDescription = itemDescription;
    this.itemNameEdit = itemNameEdit;
    this.itemPriceEdit = itemPriceEdit;
    this.itemQuantity = itemQuantity;
    this.saveBtn = saveBtn;
    this.spinnerDiscount = spinnerDiscount;
    this.taxRateEdit = taxRateEdit;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAddOrEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the full overload with a null parent and false, so the caller attaches the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemAddOrEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always lets the inflater use the parent for layout params
    // only. The addView below then attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_item_add_or_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAddOrEditBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appBar;
      // Each lookup assigns to a typed local, so a view found under the id but of another class
      // throws ClassCastException instead of breaking out to the missing-view error.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_press;
      ImageView backPress = ViewBindings.findChildViewById(rootView, id);
      if (backPress == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The banner include is the only nested binding here; it is built as soon as its root is
      // found, ahead of the remaining eleven lookups.
      BannerAdBinding bannerAd_ = BannerAdBinding.bind(bannerAd);

      id = R.id.discountEdit;
      EditText discountEdit = ViewBindings.findChildViewById(rootView, id);
      if (discountEdit == null) {
        break missingId;
      }

      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      EditText itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemNameEdit;
      EditText itemNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemNameEdit == null) {
        break missingId;
      }

      id = R.id.item_price_edit;
      EditText itemPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceEdit == null) {
        break missingId;
      }

      id = R.id.itemQuantity;
      EditText itemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantity == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.spinner_discount;
      Spinner spinnerDiscount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDiscount == null) {
        break missingId;
      }

      id = R.id.taxRateEdit;
      EditText taxRateEdit = ViewBindings.findChildViewById(rootView, id);
      if (taxRateEdit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All fifteen lookups passed, so every argument is non-null; the root is passed as the
      // RelativeLayout cast.
      return new FragmentItemAddOrEditBinding((RelativeLayout) rootView, amount, appBar, backPress,
          bannerAd_, discountEdit, discountText, itemDescription, itemNameEdit, itemPriceEdit,
          itemQuantity, saveBtn, spinnerDiscount, taxRateEdit, title, topBar);
    }
    // For example, if spinner_discount is absent, every check up to save_btn passes, and id is
    // left at R.id.spinner_discount, whose full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
