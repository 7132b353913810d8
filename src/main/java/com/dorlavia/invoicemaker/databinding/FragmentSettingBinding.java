/*
 * Binds the fragment_setting layout to typed fields: a back image, an app bar, a nested scroll
 * container and nine text views, all under a RelativeLayout root. Callers either inflate the
 * layout, which then goes through bind, or call bind on a tree they already hold. bind searches
 * for the twelve views in declaration order and builds the object only if none is missing.
 * Otherwise it throws a NullPointerException naming the first missing view. getRoot hands back the
 * root for attaching or returning as content.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; every public field is a descendant of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView business;

  @NonNull
  public final TextView client;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView items;

  @NonNull
  public final NestedScrollView nestedContainer;

  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView tax;

  @NonNull
  public final TextView termsNCondition;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView txtCreateInvoice;

  @NonNull
  public final TextView version;

  private FragmentSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView business, @NonNull TextView client, @NonNull TextView currency,
      @NonNull TextView items, @NonNull NestedScrollView nestedContainer,
      @NonNull TextView signature, @NonNull TextView tax, @NonNull TextView termsNCondition,
      @NonNull AppBarLayout topBar, @NonNull TextView txtCreateInvoice, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.business = business;
    this.client = client;
    this.currency = currency;
    this.items = items;
    this.nestedContainer = nestedContainer;
    this.signature = signature;
    this.tax = tax;
    this.termsNCondition = termsNCondition;
    this.topBar = topBar;
    this.txtCreateInvoice = txtCreateInvoice;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root even when a parent is
    // given; the parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever this
    // flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break jumps past the return below to the error code, carrying the id of the lookup
    // that failed.
    missingId: {
      // The first missing view in this order decides the message. For example, if nestedContainer
      // is missing, the five earlier lookups succeeded, id holds R.id.nestedContainer, and
      // signature through version are skipped.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.business;
      TextView business = ViewBindings.findChildViewById(rootView, id);
      if (business == null) {
        break missingId;
      }

      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.items;
      TextView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.nestedContainer;
      NestedScrollView nestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedContainer == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tax;
      TextView tax = ViewBindings.findChildViewById(rootView, id);
      if (tax == null) {
        break missingId;
      }

      id = R.id.terms_n_condition;
      TextView termsNCondition = ViewBindings.findChildViewById(rootView, id);
      if (termsNCondition == null) {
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

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Only reached with all twelve views non-null. The cast of the root to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentSettingBinding((RelativeLayout) rootView, back, business, client, currency,
          items, nestedContainer, signature, tax, termsNCondition, topBar, txtCreateInvoice,
          version);
    }
    // The message gives the id's full resource name; getResourceName throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
