/*
 * Gives code typed access to the views of the activity_templates layout. Both inflate overloads
 * funnel into bind, which checks ten ids beneath the root in declaration order and passes the
 * found views to the private constructor. The first absent id aborts with a NullPointerException
 * that carries its resource name. No included layout is wrapped here, so every field is a plain
 * view reference. Because only bind constructs an instance, each public field is non-null whenever
 * a binding exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityTemplatesBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be of that class;
   * getRoot returns this same instance each time.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout email;

  @NonNull
  public final LinearLayout savePDF;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView txtCreateInvoice;

  /**
   * The declared class must match the view in the layout: bind assigns the looked-up view straight
   * to this type.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTemplatesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CardView bottomCard, @NonNull ImageView delete, @NonNull DotsIndicator dotsIndicator,
      @NonNull LinearLayout email, @NonNull LinearLayout savePDF, @NonNull LinearLayout share,
      @NonNull AppBarLayout topBar, @NonNull TextView txtCreateInvoice,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomCard = bottomCard;
    this.delete = delete;
    this.dotsIndicator = dotsIndicator;
    this.email = email;
    this.savePDF = savePDF;
    this.share = share;
    this.topBar = topBar;
    this.txtCreateInvoice = txtCreateInvoice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller must add the root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can create fitting layout params. Attaching stays
    // false here and is done explicitly, and this path requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplatesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      // findChildViewById returns the view as the type of the target variable. A view with this id
      // but a different class throws ClassCastException here instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomCard;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.email;
      LinearLayout email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.savePDF;
      LinearLayout savePDF = ViewBindings.findChildViewById(rootView, id);
      if (savePDF == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a missing child is reported before a
      // wrong root type would be.
      return new ActivityTemplatesBinding((RelativeLayout) rootView, back, bottomCard, delete,
          dotsIndicator, email, savePDF, share, topBar, txtCreateInvoice, viewPager);
    }
    // If only share is missing, the lookups from back through savePDF succeed, then share breaks
    // out with id still set to R.id.share, and the message ends in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
