/*
 * Holds the name and weight TextViews of item_toto_param_value, whose root is a LinearLayout.
 * inflate hands the view to bind, either unattached or already added to parent. bind resolves
 * tvTotoParamName and then tvTotoParamWeight, and throws NullPointerException naming the first id
 * it cannot find.
 */
package com.telriro.premiumhelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telriro.premiumhelper.R;

public final class ItemTotoParamValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotoParamName;

  @NonNull
  public final TextView tvTotoParamWeight;

  /**
   * Because the constructor is private, every instance comes from bind with all three views
   * already checked as non-null.
   */
  private ItemTotoParamValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTotoParamName, @NonNull TextView tvTotoParamWeight) {
    this.rootView = rootView;
    this.tvTotoParamName = tvTotoParamName;
    this.tvTotoParamWeight = tvTotoParamWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTotoParamValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTotoParamValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout params resolve against it without
    // attaching. addView then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toto_param_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTotoParamValueBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // For example, if the weight view is missing, id holds R.id.tvTotoParamWeight at the break and
    // the message names that resource.
    missingId: {
      id = R.id.tvTotoParamName;
      TextView tvTotoParamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTotoParamName == null) {
        break missingId;
      }

      id = R.id.tvTotoParamWeight;
      TextView tvTotoParamWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotoParamWeight == null) {
        break missingId;
      }

      return new ItemTotoParamValueBinding((LinearLayout) rootView, tvTotoParamName,
          tvTotoParamWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
