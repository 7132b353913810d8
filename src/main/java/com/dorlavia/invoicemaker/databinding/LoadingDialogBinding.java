/*
 * Binds the loading_dialog layout: a RelativeLayout root that contains one SpinKitView spinner.
 * bind resolves the spinner, reuses the root view as the adLoadProgress field, and throws with the
 * id name if the spinner is absent. The inflate methods only build the tree and defer to bind.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Use the static factory methods to create instances of
 * LoadingDialogBinding from the inflated View instance.
 *
 * This class is used without data binding and simply inflates the layout's view.
 */
public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLoadProgress;

  @NonNull
  public final SpinKitView spinKit;

  private LoadingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLoadProgress, @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.adLoadProgress = adLoadProgress;
    this.spinKit = spinKit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but false so layout params come from parent; attaching is done
    // manually, so a null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is adLoadProgress, so the same view backs both getRoot and this field; the
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout adLoadProgress = (RelativeLayout) rootView;

      // spin_kit is the only view looked up, so it is the only id the message below can name.
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      return new LoadingDialogBinding((RelativeLayout) rootView, adLoadProgress, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
