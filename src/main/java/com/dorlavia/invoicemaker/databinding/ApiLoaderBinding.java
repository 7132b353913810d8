/*
 * Wraps the api_loader layout, a LinearLayout root with a please TextView and a ProgressBar, in a
 * typed holder. inflate creates the tree and passes it to bind. bind looks up each required child,
 * then returns a binding or throws if any child is absent.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class ApiLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView please;

  @NonNull
  public final ProgressBar progressBar;

  private ApiLoaderBinding(@NonNull LinearLayout rootView, @NonNull TextView please,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.please = please;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApiLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApiLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false so that inflate returns the new root rather than
    // parent, while parent still supplies layout parameters. The root is added by hand below.
    View root = inflater.inflate(R.layout.api_loader, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApiLoaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of the labeled block then leaves id
    // naming the first absent view; if progress_bar is missing, the exception below names
    // progress_bar.
    missingId: {
      id = R.id.please;
      TextView please = ViewBindings.findChildViewById(rootView, id);
      if (please == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ApiLoaderBinding((LinearLayout) rootView, please, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
