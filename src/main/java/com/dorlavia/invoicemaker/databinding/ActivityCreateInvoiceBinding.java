/*
 * Typed view holder for the invoice-creation screen: it exposes each identified view of
 * activity_create_invoice as a final field, including two nested bindings for included
 * sub-layouts. Instances come from the static inflate overloads, which inflate the layout and
 * return it typed as this class, or from bind, which wraps an already inflated view. The lighter
 * overloads fill in DataBindingUtil's default component and delegate to the overloads taking an
 * explicit component, so every path ends in inflateInternal or the base bind with the same layout
 * id.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class ActivityCreateInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final RelativeLayout billTo;

  @NonNull
  public final TextView billToDes;

  /**
   * Binding of the included further-items sub-layout rather than a raw view, so its own views are
   * reached through this object.
   */
  @NonNull
  public final FurtherItemsLayoutBinding containerFurther;

  @NonNull
  public final FrameLayout createInoviceContainer;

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
   * Also a nested binding, for the items area sub-layout.
   */
  @NonNull
  public final ItemsAreaContainerBinding itemsArea;

  @NonNull
  public final ImageView ivViewBusiness;

  @NonNull
  public final NestedScrollView nestedContainer;

  @NonNull
  public final RelativeLayout preview;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView save;

  @NonNull
  public final LinearLayout tabBusinessDetail;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView txtCreateInvoice;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the view arguments
   * are stored as given, one per field.
   */
  public ActivityCreateInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, PhShimmerBannerAdView banner, RelativeLayout billTo, TextView billToDes,
      FurtherItemsLayoutBinding containerFurther, FrameLayout createInoviceContainer,
      TextView createdOn, RelativeLayout forwardFrom, TextView fromDetails,
      RelativeLayout invoiceCard, TextView invoiceNumber, ItemsAreaContainerBinding itemsArea,
      ImageView ivViewBusiness, NestedScrollView nestedContainer, RelativeLayout preview,
      TextView previewText, ProgressBar progressBarHorizontal, ImageView save,
      LinearLayout tabBusinessDetail, AppBarLayout topBar, TextView txtCreateInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.banner = banner;
    this.billTo = billTo;
    this.billToDes = billToDes;
    this.containerFurther = containerFurther;
    this.createInoviceContainer = createInoviceContainer;
    this.createdOn = createdOn;
    this.forwardFrom = forwardFrom;
    this.fromDetails = fromDetails;
    this.invoiceCard = invoiceCard;
    this.invoiceNumber = invoiceNumber;
    this.itemsArea = itemsArea;
    this.ivViewBusiness = ivViewBusiness;
    this.nestedContainer = nestedContainer;
    this.preview = preview;
    this.previewText = previewText;
    this.progressBarHorizontal = progressBarHorizontal;
    this.save = save;
    this.tabBusinessDetail = tabBusinessDetail;
    this.topBar = topBar;
    this.txtCreateInvoice = txtCreateInvoice;
  }

  /**
   * Shortest path: uses the default component and no parent, so the result is not attached.
   */
  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated views are added to root; root also supplies layout params.
   */
  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads that take a root converge here; inflateInternal inflates the layout id
   * and returns its binding.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInvoiceBinding>inflateInternal(inflater, R.layout.activity_create_invoice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateInvoiceBinding>inflateInternal(inflater, R.layout.activity_create_invoice, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_create_invoice rather than inflating anew, using
   * the default component.
   */
  public static ActivityCreateInvoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id; the cast assumes the view came from
    // the matching layout.
    return (ActivityCreateInvoiceBinding)bind(component, view, R.layout.activity_create_invoice);
  }
}
