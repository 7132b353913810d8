/*
 * Holds the seven views of activity_language that LanguageA reaches through its binding, plus
 * static inflate and bind helpers. Each overload without a component fills in DataBindingUtil's
 * default component and ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_language. The constructor only stores the views that a concrete subclass
 * passes in.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlavia.invoicemaker.R;

/**
 * Binding for activity_language: the search bar, the Done and back buttons and the language list
 * that LanguageA uses.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * LanguageA passes its text to the language filter through a DelayedTextWatcher built with 500,
   * and clears it whenever search opens or closes.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ivSearch makes it VISIBLE and ivCloseSearch sets it GONE.
   */
  @NonNull
  public final RelativeLayout tabSearchView;

  /**
   * LanguageA stores the chosen language and moves on when this is tapped.
   */
  @NonNull
  public final TextView tvDone;

  /**
   * Subclasses must pass the views in this exact order, since each argument is stored in the field
   * of the same position.
   */
  public ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivBack, ImageView ivCloseSearch, ImageView ivSearch,
      RecyclerView recyclerView, RelativeLayout tabSearchView, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tabSearchView = tabSearchView;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_language; root may be null.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater, R.layout.activity_language, null, false, component);
  }

  /**
   * For a view already inflated from activity_language, with the default component.
   */
  public static ActivityLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from activity_language.
    return (ActivityLanguageBinding)bind(component, view, R.layout.activity_language);
  }
}
