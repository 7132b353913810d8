/*
 * Typed view holder for the template-download screen, exposing the toolbar, download tab, progress
 * views and banner of activity_download_template as final fields. The inflate overloads without a
 * component supply DataBindingUtil's default and delegate to the ones that take it, which call
 * inflateInternal with this layout id; bind wraps a view that is already inflated.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class ActivityDownloadTemplateBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout tabDonwloadProgress;

  @NonNull
  public final LinearLayout tabDownload;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  /**
   * The base constructor receives the component, root and observable-slot count; each view
   * argument is stored as given.
   */
  public ActivityDownloadTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhShimmerBannerAdView banner, ImageView ivBack, ImageView ivDownload,
      ProgressBar progressBar, RelativeLayout tabDonwloadProgress, LinearLayout tabDownload,
      RelativeLayout toolbar, TextView tvDownload, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.progressBar = progressBar;
    this.tabDonwloadProgress = tabDonwloadProgress;
    this.tabDownload = tabDownload;
    this.toolbar = toolbar;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  /**
   * No parent and no attachment: the caller must add the result's root to a hierarchy or set it as
   * content.
   */
  @NonNull
  public static ActivityDownloadTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root lets it supply layout params; attachToRoot true also adds the inflated views to
   * it.
   */
  @NonNull
  public static ActivityDownloadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadTemplateBinding>inflateInternal(inflater, R.layout.activity_download_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadTemplateBinding>inflateInternal(inflater, R.layout.activity_download_template, null, false, component);
  }

  /**
   * Uses the default component; the view must have been inflated from activity_download_template.
   */
  public static ActivityDownloadTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding registered for this layout id.
    return (ActivityDownloadTemplateBinding)bind(component, view, R.layout.activity_download_template);
  }
}
