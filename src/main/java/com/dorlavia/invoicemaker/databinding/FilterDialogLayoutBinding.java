/*
 * Inflates or attaches the filter dialog layout and keeps its root plus eight child views, three
 * typed as TextView and one as ProgressBar. The inflate overloads build the view tree unattached,
 * add it to the parent only when asked, and pass the root to bind. bind resolves every id beneath
 * the root in a fixed order and either returns the binding or stops at the first id it cannot
 * find.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.filter_dialog_layout that its callers use; bind() fails with the name
 * of the first id it cannot find.
 */
public final class FilterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View apply;

  @NonNull
  public final View cancel;

  @NonNull
  public final TextView from;

  @NonNull
  public final View ivClientName;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View reset;

  @NonNull
  public final TextView to;

  @NonNull
  public final TextView tvClientName;

  private FilterDialogLayoutBinding(@NonNull View rootView, @NonNull View apply,
      @NonNull View cancel, @NonNull TextView from, @NonNull View ivClientName,
      @NonNull ProgressBar progressBar, @NonNull View reset, @NonNull TextView to,
      @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.apply = apply;
    this.cancel = cancel;
    this.from = from;
    this.ivClientName = ivClientName;
    this.progressBar = progressBar;
    this.reset = reset;
    this.to = to;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself; passing parent still lets
    // the root's layout parameters be built for that container.
    View root = inflater.inflate(R.layout.filter_dialog_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run from apply to tvClientName; if cancel and to are both missing, only cancel
    // is reported.
    missingId: {
      id = R.id.apply;
      View apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.cancel;
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.from;
      // findChildViewById is generic, so this assignment casts; a view with this id that is not a
      // TextView fails with ClassCastException instead of the missing-view message.
      TextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.ivClientName;
      View ivClientName = ViewBindings.findChildViewById(rootView, id);
      if (ivClientName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The same typed cast applies here: the view found must be a ProgressBar.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset;
      View reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      return new FilterDialogLayoutBinding(rootView, apply, cancel, from, ivClientName, progressBar,
          reset, to, tvClientName);
    }
    // Reached only through a break, with id holding the resource id that failed; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
