/*
 * Maps item_toto_param_key, a FrameLayout root holding one TextView, onto a typed field. inflate
 * inflates the layout without attaching it and adds it to parent only on request. It then passes
 * the view to bind, which finds the TextView by id or throws with its resource name.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ItemTotoParamKeyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind returns only after it has found this view, so a holder never carries null here.
   */
  @NonNull
  public final TextView tvTotoParamKey;

  private ItemTotoParamKeyBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTotoParamKey) {
    this.rootView = rootView;
    this.tvTotoParamKey = tvTotoParamKey;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotoParamKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotoParamKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_toto_param_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotoParamKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvTotoParamKey;
      TextView tvTotoParamKey = ViewBindings.findChildViewById(rootView, id);
      if (tvTotoParamKey == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to that root type. If the layout's root element
      // changes, this cast throws ClassCastException.
      return new ItemTotoParamKeyBinding((FrameLayout) rootView, tvTotoParamKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
