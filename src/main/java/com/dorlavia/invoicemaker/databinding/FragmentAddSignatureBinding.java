/*
 * Declares the typed views of fragment_add_signature, among them a SilkySignaturePad, a
 * LottieAnimationView and a horizontal ProgressBar, and the static ways to get a binding for that
 * layout. Every inflate overload reaches ViewDataBinding.inflateInternal with this layout id; the
 * shorter ones fill in DataBindingUtil's default component. bind wraps a view that is already
 * inflated. A subclass hands its found views to the constructor in parameter order.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.invoicemaker.R;
import com.ixritra.silkysignature.ui.SilkySignaturePad;

/**
 * Binding for fragment_add_signature; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class FragmentAddSignatureBinding extends ViewDataBinding {
  @NonNull
  public final View backPress;

  @NonNull
  public final View card;

  @NonNull
  public final View choseColor;

  @NonNull
  public final View clearButton;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final View saveBtn;

  @NonNull
  public final SilkySignaturePad signaturePad;

  /**
   * Each argument lands in the field of the same name; types alone would not catch a swap among
   * the plain View arguments, so callers must keep to this order.
   */
  public FragmentAddSignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backPress, View card, View choseColor, View clearButton, LottieAnimationView lottie,
      ProgressBar progressBarHorizontal, View saveBtn, SilkySignaturePad signaturePad) {
    // ViewDataBinding receives the component, the root and the count of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.card = card;
    this.choseColor = choseColor;
    this.clearButton = clearButton;
    this.lottie = lottie;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.signaturePad = signaturePad;
  }

  @NonNull
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil's default, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSignatureBinding>inflateInternal(inflater, R.layout.fragment_add_signature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentAddSignatureBinding>inflateInternal(inflater, R.layout.fragment_add_signature, null, false, component);
  }

  public static FragmentAddSignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_add_signature.
    return (FragmentAddSignatureBinding)bind(component, view, R.layout.fragment_add_signature);
  }
}
