/*
 * Wraps item_ph_adapter_ad_view, whose root FrameLayout is itself the container field, so bind
 * needs no child lookup. Both inflate overloads feed into bind as the other bindings here do.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telriro.premiumhelper.R;

public final class ItemPhAdapterAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ItemPhAdapterAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhAdapterAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhAdapterAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_ph_adapter_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhAdapterAdViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only missing-view case this method can
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new ItemPhAdapterAdViewBinding((FrameLayout) rootView, container);
  }
}
