/*
 * Gives typed access to the views of ph_features_table: two header texts and five rows, each with
 * a check ImageView and an AppCompatTextView, inside a ScrollView root. inflate creates the tree
 * and passes its root to bind. bind looks up each child and fails on the first absent id. The root
 * itself also serves as the scroll field, so the binding exposes the ScrollView both through
 * getRoot and through scroll.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

public final class PhFeaturesTableBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView basicText;

  /**
   * The five feature rows come in pairs of check and text. bind looks them up row by row, checking
   * feature_1_check before feature_1_text and so on, so an absent row is reported by its check id
   * first.
   */
  @NonNull
  public final ImageView feature1Check;

  @NonNull
  public final AppCompatTextView feature1Text;

  @NonNull
  public final ImageView feature2Check;

  @NonNull
  public final AppCompatTextView feature2Text;

  @NonNull
  public final ImageView feature3Check;

  @NonNull
  public final AppCompatTextView feature3Text;

  @NonNull
  public final ImageView feature4Check;

  @NonNull
  public final AppCompatTextView feature4Text;

  @NonNull
  public final ImageView feature5Check;

  @NonNull
  public final AppCompatTextView feature5Text;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final ScrollView scroll;

  private PhFeaturesTableBinding(@NonNull ScrollView rootView, @NonNull TextView basicText,
      @NonNull ImageView feature1Check, @NonNull AppCompatTextView feature1Text,
      @NonNull ImageView feature2Check, @NonNull AppCompatTextView feature2Text,
      @NonNull ImageView feature3Check, @NonNull AppCompatTextView feature3Text,
      @NonNull ImageView feature4Check, @NonNull AppCompatTextView feature4Text,
      @NonNull ImageView feature5Check, @NonNull AppCompatTextView feature5Text,
      @NonNull TextView premiumText, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.basicText = basicText;
    this.feature1Check = feature1Check;
    this.feature1Text = feature1Text;
    this.feature2Check = feature2Check;
    this.feature2Text = feature2Text;
    this.feature3Check = feature3Check;
    this.feature3Text = feature3Text;
    this.feature4Check = feature4Check;
    this.feature4Text = feature4Text;
    this.feature5Check = feature5Check;
    this.feature5Text = feature5Text;
    this.premiumText = premiumText;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhFeaturesTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView gets no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhFeaturesTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the ScrollView itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ph_features_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhFeaturesTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id still set, leading to the throw after it.
    missingId: {
      id = R.id.basic_text;
      // findChildViewById searches only below rootView, so it could not return the root itself.
      // That is why scroll is not resolved this way.
      TextView basicText = ViewBindings.findChildViewById(rootView, id);
      if (basicText == null) {
        break missingId;
      }

      id = R.id.feature_1_check;
      ImageView feature1Check = ViewBindings.findChildViewById(rootView, id);
      if (feature1Check == null) {
        break missingId;
      }

      id = R.id.feature_1_text;
      AppCompatTextView feature1Text = ViewBindings.findChildViewById(rootView, id);
      if (feature1Text == null) {
        break missingId;
      }

      id = R.id.feature_2_check;
      ImageView feature2Check = ViewBindings.findChildViewById(rootView, id);
      if (feature2Check == null) {
        break missingId;
      }

      id = R.id.feature_2_text;
      AppCompatTextView feature2Text = ViewBindings.findChildViewById(rootView, id);
      if (feature2Text == null) {
        break missingId;
      }

      id = R.id.feature_3_check;
      ImageView feature3Check = ViewBindings.findChildViewById(rootView, id);
      if (feature3Check == null) {
        break missingId;
      }

      id = R.id.feature_3_text;
      AppCompatTextView feature3Text = ViewBindings.findChildViewById(rootView, id);
      if (feature3Text == null) {
        break missingId;
      }

      id = R.id.feature_4_check;
      ImageView feature4Check = ViewBindings.findChildViewById(rootView, id);
      if (feature4Check == null) {
        break missingId;
      }

      id = R.id.feature_4_text;
      AppCompatTextView feature4Text = ViewBindings.findChildViewById(rootView, id);
      if (feature4Text == null) {
        break missingId;
      }

      id = R.id.feature_5_check;
      ImageView feature5Check = ViewBindings.findChildViewById(rootView, id);
      if (feature5Check == null) {
        break missingId;
      }

      id = R.id.feature_5_text;
      AppCompatTextView feature5Text = ViewBindings.findChildViewById(rootView, id);
      if (feature5Text == null) {
        break missingId;
      }

      id = R.id.premium_text;
      TextView premiumText = ViewBindings.findChildViewById(rootView, id);
      if (premiumText == null) {
        break missingId;
      }

      // Taking the root directly needs no lookup and cannot fail for absence. If the root is not a
      // ScrollView, it throws ClassCastException.
      ScrollView scroll = (ScrollView) rootView;

      // The same cast is repeated for the rootView argument, so rootView and scroll end up as one
      // object.
      return new PhFeaturesTableBinding((ScrollView) rootView, basicText, feature1Check,
          feature1Text, feature2Check, feature2Text, feature3Check, feature3Text, feature4Check,
          feature4Text, feature5Check, feature5Text, premiumText, scroll);
    }
    // For example, if feature_3_text is the first absent view, the exception message names that
    // resource instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
