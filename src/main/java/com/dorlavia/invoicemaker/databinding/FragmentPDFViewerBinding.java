/*
 * Exposes the six views with ids in fragment_p_d_f_viewer, one of them a PDFView, plus the root
 * kept by ViewDataBinding. The inflate and bind overloads all end in ViewDataBinding with this
 * layout id, using either a given component or the DataBindingUtil default. The constructor copies
 * each view into a final field.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Binding for fragment_p_d_f_viewer; the view fields are set once in the constructor and are never
 * null.
 */
public abstract class FragmentPDFViewerBinding extends ViewDataBinding {
  @NonNull
  public final View ivBack;

  /**
   * pdfView keeps its PDFView type, so its own methods are reachable without a cast; ivBack and
   * the four tab fields are plain View.
   */
  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final View tabDownload;

  @NonNull
  public final View tabEmail;

  @NonNull
  public final View tabPrint;

  @NonNull
  public final View tabShare;

  /**
   * Arguments are positional and five share the type View, so swapping two would compile yet bind
   * the wrong views. The subclass passes slot 4 then slot 3, so tabDownload gets bindings[4] and
   * tabEmail gets bindings[3].
   */
  public FragmentPDFViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View ivBack, PDFView pdfView, View tabDownload, View tabEmail, View tabPrint, View tabShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pdfView = pdfView;
    this.tabDownload = tabDownload;
    this.tabEmail = tabEmail;
    this.tabPrint = tabPrint;
    this.tabShare = tabShare;
  }

  @NonNull
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPDFViewerBinding>inflateInternal(inflater, R.layout.fragment_p_d_f_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPDFViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller adds the returned root itself.
    return ViewDataBinding.<FragmentPDFViewerBinding>inflateInternal(inflater, R.layout.fragment_p_d_f_viewer, null, false, component);
  }

  public static FragmentPDFViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPDFViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from fragment_p_d_f_viewer.
    return (FragmentPDFViewerBinding)bind(component, view, R.layout.fragment_p_d_f_viewer);
  }
}
