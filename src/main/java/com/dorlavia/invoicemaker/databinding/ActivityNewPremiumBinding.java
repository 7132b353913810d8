/*
 * Gives typed access to the 29 identified views of the activity_new_premium layout. These include
 * a ViewPager2 with a page indicator and parallel week, month and year groups of a container, a
 * tab, an icon, a label and a price view. It also holds the subscribe, watch-video, terms and info
 * views. Instances come from the inflate overloads, which end in ViewDataBinding.inflateInternal,
 * or from the bind overloads, which end in ViewDataBinding.bind, always with
 * R.layout.activity_new_premium. ActivityNewPremiumBindingImpl builds the actual object and fills
 * these final fields through the constructor.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dorlavia.invoicemaker.R;
import com.rd.PageIndicatorView;

public abstract class ActivityNewPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backPress;

  @NonNull
  public final ImageView ivInfoOne;

  @NonNull
  public final ImageView ivInfoTwo;

  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivWeek;

  @NonNull
  public final ImageView ivYear;

  @NonNull
  public final LinearLayout packageDetailSection;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager2 premiumPager;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final RelativeLayout tabMainMonth;

  @NonNull
  public final RelativeLayout tabMainSubscribe;

  @NonNull
  public final RelativeLayout tabMainWeek;

  @NonNull
  public final RelativeLayout tabMainYear;

  @NonNull
  public final RelativeLayout tabMonth;

  @NonNull
  public final RelativeLayout tabPopular;

  @NonNull
  public final RelativeLayout tabSubscribe;

  /**
   * tabWatchVideo is declared as a LinearLayout, while the other tab fields are RelativeLayout.
   * ActivityNewPremiumBindingImpl casts slot 22 to the same type. If the layout's view is changed
   * to another class, that cast fails with ClassCastException when the binding is built.
   */
  @NonNull
  public final LinearLayout tabWatchVideo;

  @NonNull
  public final RelativeLayout tabWeek;

  @NonNull
  public final RelativeLayout tabYear;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceWeek;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTermsAndCondition;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView watchVideo;

  /**
   * Takes 29 views after the three ViewDataBinding arguments, ordered alphabetically by field name
   * rather than by position in the layout. ActivityNewPremiumBindingImpl passes backPress from
   * slot 2, ivInfoOne from slot 28 and premiumPager from slot 1. Adding, removing or reordering a
   * parameter means changing that call in the same way, because a mismatch puts a view in the
   * wrong field or breaks a cast. Every field is set exactly once here.
   */
  public ActivityNewPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backPress, ImageView ivInfoOne, ImageView ivInfoTwo, ImageView ivMonth,
      ImageView ivWeek, ImageView ivYear, LinearLayout packageDetailSection,
      PageIndicatorView pageIndicatorView, ViewPager2 premiumPager, TextView premiumText,
      RelativeLayout tabMainMonth, RelativeLayout tabMainSubscribe, RelativeLayout tabMainWeek,
      RelativeLayout tabMainYear, RelativeLayout tabMonth, RelativeLayout tabPopular,
      RelativeLayout tabSubscribe, LinearLayout tabWatchVideo, RelativeLayout tabWeek,
      RelativeLayout tabYear, TextView tvMonth, TextView tvPriceMonth, TextView tvPriceWeek,
      TextView tvPriceYear, TextView tvSubscribe, TextView tvTermsAndCondition, TextView tvWeek,
      TextView tvYear, TextView watchVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backPress = backPress;
    this.ivInfoOne = ivInfoOne;
    this.ivInfoTwo = ivInfoTwo;
    this.ivMonth = ivMonth;
    this.ivWeek = ivWeek;
    this.ivYear = ivYear;
    this.packageDetailSection = packageDetailSection;
    this.pageIndicatorView = pageIndicatorView;
    this.premiumPager = premiumPager;
    this.premiumText = premiumText;
    this.tabMainMonth = tabMainMonth;
    this.tabMainSubscribe = tabMainSubscribe;
    this.tabMainWeek = tabMainWeek;
    this.tabMainYear = tabMainYear;
    this.tabMonth = tabMonth;
    this.tabPopular = tabPopular;
    this.tabSubscribe = tabSubscribe;
    this.tabWatchVideo = tabWatchVideo;
    this.tabWeek = tabWeek;
    this.tabYear = tabYear;
    this.tvMonth = tvMonth;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceWeek = tvPriceWeek;
    this.tvPriceYear = tvPriceYear;
    this.tvSubscribe = tvSubscribe;
    this.tvTermsAndCondition = tvTermsAndCondition;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.watchVideo = watchVideo;
  }

  /**
   * Fills in DataBindingUtil's default component and forwards root and attachToRoot unchanged. Use
   * it when the premium screen's views go under an existing parent.
   */
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single-argument form inflates with no parent and does not attach the result. The caller
   * places the returned root, for example as an activity's content view.
   */
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPremiumBinding>inflateInternal(inflater, R.layout.activity_new_premium, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPremiumBinding>inflateInternal(inflater, R.layout.activity_new_premium, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_new_premium. The two-argument form casts whatever
   * ViewDataBinding.bind returns to this class, so a view from another layout is not a valid
   * input.
   */
  public static ActivityNewPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPremiumBinding)bind(component, view, R.layout.activity_new_premium);
  }
}
