/*
 * Binds the fragment_create_invoice layout into typed fields, three of which are nested bindings
 * for included sub-layouts (banner, further items and items area) instead of plain views. Either
 * inflate overload feeds bind, which walks seventeen ids in a fixed order beneath the root. An
 * included sub-layout is first found as a plain View and then wrapped at once, before the next
 * lookup. The private constructor receives the wrapped bindings, so callers reach included views
 * through them. A missing id ends binding with a NullPointerException naming it, so no instance
 * exists with an absent view.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentCreateInvoiceBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, since bind casts it to that class; the cast happens only
   * after all seventeen lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final BannerAdBinding bannerAd;

  @NonNull
  public final RelativeLayout billTo;

  @NonNull
  public final TextView billToDes;

  /**
   * Nested binding for the container_further include; its inner views live in the
   * FurtherItemsLayoutBinding, not in this class.
   */
  @NonNull
  public final FurtherItemsLayoutBinding containerFurther;

  @NonNull
  public final TextView createdOn;

  @NonNull
  public final RelativeLayout forwardFrom;

  @NonNull
  public final TextView fromDetails;

  @NonNull
  public final RelativeLayout invoiceCard;

  @NonNull
  public final TextView invoiceNumber;

  /**
   * Nested binding for the items_area include, built by ItemsAreaContainerBinding.bind from the
   * view found under that id.
   */
  @NonNull
  public final ItemsAreaContainerBinding itemsArea;

  /**
   * Declared as NestedScrollView, so the layout must use that class (or a subclass) for
   * nestedContainer, or bind fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView nestedContainer;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView save;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView txtCreateInvoice;

  private FragmentCreateInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull BannerAdBinding bannerAd, @NonNull RelativeLayout billTo,
      @NonNull TextView billToDes, @NonNull FurtherItemsLayoutBinding containerFurther,
      @NonNull TextView createdOn, @NonNull RelativeLayout forwardFrom,
      @NonNull TextView fromDetails, @NonNull RelativeLayout invoiceCard,
      @NonNull TextView invoiceNumber, @NonNull ItemsAreaContainerBinding itemsArea,
      @NonNull NestedScrollView nestedContainer, @NonNull RelativeLayout preview,
      @NonNull TextView previewText, @NonNull TextView save, @NonNull AppBarLayout topBar,
      @NonNull TextView txtCreateInvoice) {
    this.rootView = rootView;
    this.back = back;
    this.bannerAd = bannerAd;
    this.billTo = billTo;
    this.billToDes = billToDes;
    this.containerFurther = containerFurther;
    this.createdOn = createdOn;
    this.forwardFrom = forwardFrom;
    this.fromDetails = fromDetails;
    this.invoiceCard = invoiceCard;
    this.invoiceNumber = invoiceNumber;
    this.itemsArea = itemsArea;
    this.nestedContainer = nestedContainer;
    this.preview = preview;
    this.previewText = previewText;
    this.save = save;
    this.topBar = topBar;
    this.txtCreateInvoice = txtCreateInvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here. The root is attached by the
    // explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateInvoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The include's view is wrapped right after it is found. If a later id such as billTo is
      // missing, this nested binding has already been built and is then discarded.
      BannerAdBinding bannerAd_ = BannerAdBinding.bind(bannerAd);

      id = R.id.billTo;
      RelativeLayout billTo = ViewBindings.findChildViewById(rootView, id);
      if (billTo == null) {
        break missingId;
      }

      id = R.id.bill_to_des;
      TextView billToDes = ViewBindings.findChildViewById(rootView, id);
      if (billToDes == null) {
        break missingId;
      }

      id = R.id.container_further;
      View containerFurther = ViewBindings.findChildViewById(rootView, id);
      if (containerFurther == null) {
        break missingId;
      }
      // Same pattern as the banner: find the include's root as a plain View, break out if it is
      // absent, then wrap it in its own binding class.
      FurtherItemsLayoutBinding containerFurther_ = FurtherItemsLayoutBinding.bind(containerFurther);

      id = R.id.created_on;
      TextView createdOn = ViewBindings.findChildViewById(rootView, id);
      if (createdOn == null) {
        break missingId;
      }

      id = R.id.forwardFrom;
      RelativeLayout forwardFrom = ViewBindings.findChildViewById(rootView, id);
      if (forwardFrom == null) {
        break missingId;
      }

      id = R.id.from_details;
      TextView fromDetails = ViewBindings.findChildViewById(rootView, id);
      if (fromDetails == null) {
        break missingId;
      }

      id = R.id.invoiceCard;
      RelativeLayout invoiceCard = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCard == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.items_area;
      View itemsArea = ViewBindings.findChildViewById(rootView, id);
      if (itemsArea == null) {
        break missingId;
      }
      // Third and last include, wrapped in ItemsAreaContainerBinding before the scroll container
      // is looked up.
      ItemsAreaContainerBinding itemsArea_ = ItemsAreaContainerBinding.bind(itemsArea);

      id = R.id.nestedContainer;
      NestedScrollView nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.preview;
      RelativeLayout preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_text;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.top_bar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txt_create_invoice;
      TextView txtCreateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtCreateInvoice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The wrapped bindings (bannerAd_,
      // containerFurther_, itemsArea_) are passed in, not the raw views found for their ids.
      return new FragmentCreateInvoiceBinding((RelativeLayout) rootView, back, bannerAd_, billTo,
          billToDes, containerFurther_, createdOn, forwardFrom, fromDetails, invoiceCard,
          invoiceNumber, itemsArea_, nestedContainer, preview, previewText, save, topBar,
          txtCreateInvoice);
    }
    // id holds the last id tried, which is the one that failed. For example, a layout lacking both
    // from_details and save reports from_details, because it comes earlier in the sequence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
