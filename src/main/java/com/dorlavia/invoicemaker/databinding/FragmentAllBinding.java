/*
 * Binds the views of the fragment_all layout to typed final fields, so callers reach them without
 * repeated id lookups. An instance comes either from inflate, which builds the view tree and
 * passes it to bind, or from bind called directly on an existing tree. bind looks up eleven
 * descendants by id in a fixed order and builds the object only when all of them are found. The
 * first absent id stops binding with a NullPointerException that names it. getRoot returns the
 * RelativeLayout root.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAllBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; every other field is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView mainIllustration;

  @NonNull
  public final LinearLayout noDataFound;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final TextInputEditText searchView;

  @NonNull
  public final MaterialCardView sortIcon;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView textMainTitle;

  private FragmentAllBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dottedLine,
      @NonNull RelativeLayout linear, @NonNull ImageView mainIllustration,
      @NonNull LinearLayout noDataFound, @NonNull ProgressBar progressBarHorizontal,
      @NonNull RecyclerView rvAll, @NonNull MaterialCardView searchCardView,
      @NonNull TextInputEditText searchView, @NonNull MaterialCardView sortIcon,
      @NonNull TextView textDetail, @NonNull TextView textMainTitle) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.linear = linear;
    this.mainIllustration = mainIllustration;
    this.noDataFound = noDataFound;
    this.progressBarHorizontal = progressBarHorizontal;
    this.rvAll = rvAll;
    this.searchCardView = searchCardView;
    this.searchView = searchView;
    this.sortIcon = sortIcon;
    this.textDetail = textDetail;
    this.textMainTitle = textMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done separately below, so bind always receives the
    // layout root and not the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.fragment_all, parent, false);
    // This needs a non-null parent; if parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one exit: break skips the constructor call and
    // drops to the error code, with id still holding the view that was not found.
    missingId: {
      // findChildViewById searches only below rootView, and these lookups run in a fixed order. If
      // dotted_line is found but linear is not, the break leaves id equal to R.id.linear, and the
      // nine later views are never searched.
      id = R.id.dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.main_illustration;
      ImageView mainIllustration = ViewBindings.findChildViewById(rootView, id);
      if (mainIllustration == null) {
        break missingId;
      }

      id = R.id.noDataFound;
      LinearLayout noDataFound = ViewBindings.findChildViewById(rootView, id);
      if (noDataFound == null) {
        break missingId;
      }

      id = R.id.progressBarHorizontal;
      ProgressBar progressBarHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHorizontal == null) {
        break missingId;
      }

      id = R.id.rvAll;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextInputEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      MaterialCardView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.text_detail;
      TextView textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_main_title;
      TextView textMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (textMainTitle == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups return non-null. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentAllBinding((RelativeLayout) rootView, dottedLine, linear, mainIllustration,
          noDataFound, progressBarHorizontal, rvAll, searchCardView, searchView, sortIcon,
          textDetail, textMainTitle);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
