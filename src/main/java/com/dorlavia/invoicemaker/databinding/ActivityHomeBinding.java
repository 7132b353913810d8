/*
 * Typed view holder for the home screen, exposing the toolbar, search row, tab strip, pager,
 * banner and other views of activity_home as final fields, with the included drawer menu reached
 * through a nested MenuLeftDrawerBinding. Callers get it from inflate, which builds the views from
 * the layout, or from bind, which wraps a view already inflated from it. Overloads without a
 * component pass DataBindingUtil's default and delegate, so all inflate paths end in
 * inflateInternal with this layout id.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.invoicemaker.R;
import com.google.android.material.tabs.TabLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final PhShimmerBannerAdView banner;

  @NonNull
  public final RelativeLayout customToolbar;

  /**
   * Nested binding, so drawer views are reached through drawerNavigation's own fields rather than
   * directly.
   */
  @NonNull
  public final MenuLeftDrawerBinding drawerNavigation;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout homeContainerId;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivCloseSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTempSearch;

  @NonNull
  public final LottieAnimationView proIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tabMainView;

  @NonNull
  public final LinearLayout tabSearchPremium;

  @NonNull
  public final RelativeLayout tabSearchView;

  @NonNull
  public final TextView tvHomeTitle;

  /**
   * Typed only as View, so it carries no widget-specific API.
   */
  @NonNull
  public final View viewHideShow;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The slot count goes to the base class; the views are stored one per field, in the order
   * listed.
   */
  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhShimmerBannerAdView banner, RelativeLayout customToolbar,
      MenuLeftDrawerBinding drawerNavigation, EditText etSearch, FrameLayout homeContainerId,
      ImageView imgMenu, ImageView ivAddIcon, ImageView ivCloseSearch, ImageView ivSearch,
      ImageView ivTempSearch, LottieAnimationView proIcon, TabLayout tabLayout,
      RelativeLayout tabMainView, LinearLayout tabSearchPremium, RelativeLayout tabSearchView,
      TextView tvHomeTitle, View viewHideShow, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.customToolbar = customToolbar;
    this.drawerNavigation = drawerNavigation;
    this.etSearch = etSearch;
    this.homeContainerId = homeContainerId;
    this.imgMenu = imgMenu;
    this.ivAddIcon = ivAddIcon;
    this.ivCloseSearch = ivCloseSearch;
    this.ivSearch = ivSearch;
    this.ivTempSearch = ivTempSearch;
    this.proIcon = proIcon;
    this.tabLayout = tabLayout;
    this.tabMainView = tabMainView;
    this.tabSearchPremium = tabSearchPremium;
    this.tabSearchView = tabSearchView;
    this.tvHomeTitle = tvHomeTitle;
    this.viewHideShow = viewHideShow;
    this.viewPager = viewPager;
  }

  /**
   * Returns an unattached binding: no parent is given and attachToRoot is false.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root, when given, supplies layout params; attachToRoot true also adds the views under it.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate overloads that take a root end here, passing the layout id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * For a view already inflated from activity_home; uses the default component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind yields the binding for this layout id.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
