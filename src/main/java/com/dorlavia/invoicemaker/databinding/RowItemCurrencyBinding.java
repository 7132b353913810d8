/*
 * Inflates or wraps the currency row layout and exposes its abbreviation, symbol and currency
 * texts, its checkbox image and its root as typed fields. Both inflate overloads end in bind,
 * which looks up each child id in a fixed order and either builds the binding or throws. The
 * constructor is private, so bind is the only way to get an instance.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorlavia.invoicemaker.R;

/**
 * Holds the views of R.layout.row_item_currency that its callers use; bind() fails with the name of
 * the first id it cannot find.
 */
public final class RowItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView abbreviation;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView currency;

  @NonNull
  public final View rootSelect;

  @NonNull
  public final TextView symbol;

  private RowItemCurrencyBinding(@NonNull View rootView, @NonNull TextView abbreviation,
      @NonNull ImageView checkbox, @NonNull TextView currency, @NonNull View rootSelect,
      @NonNull TextView symbol) {
    this.rootView = rootView;
    this.abbreviation = abbreviation;
    this.checkbox = checkbox;
    this.currency = currency;
    this.rootSelect = rootSelect;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-based layout params and comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. An attaching inflate returns the parent instead of the new view, which would
    // hand bind the wrong view.
    View root = inflater.inflate(R.layout.row_item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemCurrencyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.abbreviation;
      TextView abbreviation = ViewBindings.findChildViewById(rootView, id);
      if (abbreviation == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // rootSelect is the root view itself, not a child, so it needs no lookup and cannot be
      // missing.
      View rootSelect = rootView;

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      return new RowItemCurrencyBinding(rootView, abbreviation, checkbox, currency, rootSelect,
          symbol);
    }
    // This line is reached only through a break, so id holds the first failed lookup. For example,
    // a row without a checkbox child throws with a message ending in id/checkbox, because
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
