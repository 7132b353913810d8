/*
 * Wraps the ad_loading_dialog layout, whose RelativeLayout root contains a SpinKitView. The
 * inflate overloads build the view tree and then pass it to bind. bind looks up the spinner and
 * returns a binding that holds it and the root; the root is stored both as rootView and as
 * adLoadProgress. Unlike the data-binding classes, this class keeps no dirty flags and has no
 * rebind step.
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

public final class AdLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLoadProgress;

  @NonNull
  public final SpinKitView spinKit;

  private AdLoadingDialogBinding(@NonNull RelativeLayout rootView,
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
  public static AdLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot as false, and the root is added to the parent
    // afterwards only when attachToParent is set. This means attachToParent true requires a
    // non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.ad_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump to the code that throws. In that case id still
    // holds R.id.spin_kit, which is used to name the missing view.
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      // adLoadProgress is the root itself, so the root must be a RelativeLayout or this cast
      // fails.
      RelativeLayout adLoadProgress = (RelativeLayout) rootView;

      return new AdLoadingDialogBinding((RelativeLayout) rootView, adLoadProgress, spinKit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name for the missing id, which comes from getResourceName,
    // so the missing view can be identified in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
