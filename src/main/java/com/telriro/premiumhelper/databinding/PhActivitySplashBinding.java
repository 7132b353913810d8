/*
 * Wraps ph_activity_splash, a ConstraintLayout root with a logo ImageView, a ProgressBar and a
 * title TextView. inflate inflates the layout unattached, optionally adds it to parent, and passes
 * it to bind. bind looks up the three children in order and throws NullPointerException naming the
 * first missing id. The root is also exposed through the public root field, alongside getRoot.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class PhActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView phSplashLogoImage;

  @NonNull
  public final ProgressBar phSplashProgress;

  @NonNull
  public final TextView phSplashTitleText;

  /**
   * This field holds the same object that getRoot returns; bind fills both from one cast of
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  private PhActivitySplashBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView phSplashLogoImage, @NonNull ProgressBar phSplashProgress,
                                  @NonNull TextView phSplashTitleText, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.phSplashLogoImage = phSplashLogoImage;
    this.phSplashProgress = phSplashProgress;
    this.phSplashTitleText = phSplashTitleText;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // This local root is only the inflated view; it is stored as the root field once bind runs.
    View root = inflater.inflate(R.layout.ph_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The logo is checked first, then the progress bar, then the title. The root is not looked up
    // because it is rootView itself.
    missingId: {
      id = R.id.ph_splash_logo_image;
      ImageView phSplashLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (phSplashLogoImage == null) {
        break missingId;
      }

      id = R.id.ph_splash_progress;
      ProgressBar phSplashProgress = ViewBindings.findChildViewById(rootView, id);
      if (phSplashProgress == null) {
        break missingId;
      }

      id = R.id.ph_splash_title_text;
      TextView phSplashTitleText = ViewBindings.findChildViewById(rootView, id);
      if (phSplashTitleText == null) {
        break missingId;
      }

      // root is rootView itself rather than a child found by lookup, so it cannot be missing. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new PhActivitySplashBinding((ConstraintLayout) rootView, phSplashLogoImage,
              phSplashProgress, phSplashTitleText, root);
    }
    // This line is reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
