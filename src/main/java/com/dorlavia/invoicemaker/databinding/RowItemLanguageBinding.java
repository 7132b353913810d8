/*
 * Declares the typed view fields for the language row and the static factories that create it
 * through the data-binding runtime. Every inflate overload ends in ViewDataBinding's
 * inflateInternal with R.layout.row_item_language, and every bind overload ends in
 * ViewDataBinding.bind. The runtime supplies the concrete subclass. The overloads without a
 * component argument fill in DataBindingUtil's default component.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for row_item_language; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class RowItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelection;

  @NonNull
  public final View tabBackground;

  @NonNull
  public final View tabSelection;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * The concrete subclass calls this with views it has already resolved, and _localFieldCount is
   * passed straight to ViewDataBinding. The five view fields are final, so they cannot be replaced
   * after construction.
   */
  public RowItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelection, View tabBackground, View tabSelection, TextView tvFlag,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelection = ivSelection;
    this.tabBackground = tabBackground;
    this.tabSelection = tabSelection;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowItemLanguageBinding>inflateInternal(inflater, R.layout.row_item_language, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the row comes back detached, with no parent to resolve its
    // root layout params against.
    return ViewDataBinding.<RowItemLanguageBinding>inflateInternal(inflater, R.layout.row_item_language, null, false, component);
  }

  public static RowItemLanguageBinding bind(@NonNull View view) {
    // Uses the default component; the deprecated overload below does the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from row_item_language.
    return (RowItemLanguageBinding)bind(component, view, R.layout.row_item_language);
  }
}
