/*
 * Holds typed references to every view of the estimate screen's layout, so callers reach views
 * through fields instead of id lookups. The constructor stores the views passed to it and hands
 * the binding component, root and local field count to ViewDataBinding. The static inflate and
 * bind helpers are the ways to get an instance. The short forms fill in the default component and
 * delegate to the deprecated forms, which inflate R.layout.fragment_estimate or bind an existing
 * view through ViewDataBinding.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlavia.invoicemaker.R;

public abstract class FragmentEstimateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView createFloating;

    @NonNull
    public final ImageView dottedLine;

    @NonNull
    public final RelativeLayout estimateContainerId;

    @NonNull
    public final ImageView ivCreateEstimate;

    @NonNull
    public final ImageView ivDecrementMonth;

    @NonNull
    public final ImageView ivIncrementMonth;

    /**
     * Unlike the other image fields, this one is a Lottie animation view, so it needs Lottie's
     * animation API rather than plain ImageView calls.
     */
    @NonNull
    public final LottieAnimationView ivNoInternet;

    @NonNull
    public final ImageView ivSortIcon;

    @NonNull
    public final ImageView ivTotalCurrency;

    @NonNull
    public final ImageView mainIllustration;

    /**
     * noDataFound is a LinearLayout here, while the currency binding's field of the same name is
     * cast to TextView, so code shared between the screens cannot assume one type.
     */
    @NonNull
    public final LinearLayout noDataFound;

    @NonNull
    public final ProgressBar progressBarHorizontal;

    @NonNull
    public final RecyclerView rvEstimate;

    @NonNull
    public final RelativeLayout secondLinear;

    @NonNull
    public final RelativeLayout sortIcon;

    @NonNull
    public final RelativeLayout tabCreateEstimate;

    @NonNull
    public final RelativeLayout tabDateFilter;

    @NonNull
    public final FrameLayout tabNative;

    @NonNull
    public final LinearLayout tabNoInternet;

    @NonNull
    public final RelativeLayout tabRefresh;

    @NonNull
    public final RelativeLayout tabSortInvoice;

    @NonNull
    public final RelativeLayout tabState;

    @NonNull
    public final TextView textMainTitle;

    @NonNull
    public final TextView tvCreateEstimate;

    @NonNull
    public final TextView tvDashboardTotal;

    @NonNull
    public final TextView tvDashboardTotalDate;

    @NonNull
    public final TextView tvDashboardTotalPercentage;

    @NonNull
    public final TextView tvInvoiceMenu;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvSelectedMonth;

    @NonNull
    public final View viewCreateEstimate;

    @NonNull
    public final View viewDateContainer;

    @NonNull
    public final View viewNoInternet;

    /**
     * Every argument is positional, and a subclass passes views in exactly this order. Swapping
     * two parameters of the same type, such as any of the TextViews, still compiles but silently
     * wires the fields to the wrong views.
     */
    public FragmentEstimateBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, ImageView createFloating, ImageView dottedLine,
                                   RelativeLayout estimateContainerId,
                                   ImageView ivCreateEstimate, ImageView ivDecrementMonth,
                                   ImageView ivIncrementMonth, LottieAnimationView ivNoInternet,
                                   ImageView ivSortIcon, ImageView ivTotalCurrency,
                                   ImageView mainIllustration, LinearLayout noDataFound,
                                   ProgressBar progressBarHorizontal,
                                   RecyclerView rvEstimate,
                                   RelativeLayout secondLinear,
                                   RelativeLayout sortIcon, RelativeLayout tabCreateEstimate,
                                   RelativeLayout tabDateFilter, FrameLayout tabNative,
                                   LinearLayout tabNoInternet, RelativeLayout tabRefresh,
                                   RelativeLayout tabSortInvoice, RelativeLayout tabState,
                                   TextView textMainTitle, TextView tvCreateEstimate,
                                   TextView tvDashboardTotal, TextView tvDashboardTotalDate,
                                   TextView tvDashboardTotalPercentage, TextView tvInvoiceMenu,
                                   TextView tvRefresh, TextView tvSelectedMonth,
                                   View viewCreateEstimate, View viewDateContainer,
                                   View viewNoInternet) {
        // _localFieldCount sizes the superclass's tracking of observable fields; the estimate Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments copy references only, so the fields point at the same view objects that
        // live in the inflated hierarchy.
        this.createFloating = createFloating;
        this.dottedLine = dottedLine;
        this.estimateContainerId = estimateContainerId;
        this.ivCreateEstimate = ivCreateEstimate;
        this.ivDecrementMonth = ivDecrementMonth;
        this.ivIncrementMonth = ivIncrementMonth;
        this.ivNoInternet = ivNoInternet;
        this.ivSortIcon = ivSortIcon;
        this.ivTotalCurrency = ivTotalCurrency;
        this.mainIllustration = mainIllustration;
        this.noDataFound = noDataFound;
        this.progressBarHorizontal = progressBarHorizontal;
        this.rvEstimate = rvEstimate;
        this.secondLinear = secondLinear;
        this.sortIcon = sortIcon;
        this.tabCreateEstimate = tabCreateEstimate;
        this.tabDateFilter = tabDateFilter;
        this.tabNative = tabNative;
        this.tabNoInternet = tabNoInternet;
        this.tabRefresh = tabRefresh;
        this.tabSortInvoice = tabSortInvoice;
        this.tabState = tabState;
        this.textMainTitle = textMainTitle;
        this.tvCreateEstimate = tvCreateEstimate;
        this.tvDashboardTotal = tvDashboardTotal;
        this.tvDashboardTotalDate = tvDashboardTotalDate;
        this.tvDashboardTotalPercentage = tvDashboardTotalPercentage;
        this.tvInvoiceMenu = tvInvoiceMenu;
        this.tvRefresh = tvRefresh;
        this.tvSelectedMonth = tvSelectedMonth;
        this.viewCreateEstimate = viewCreateEstimate;
        this.viewDateContainer = viewDateContainer;
        this.viewNoInternet = viewNoInternet;
    }

    /**
     * Inflates with the given parent and attach flag, using the app-wide default component.
     */
    @NonNull
    public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so parent layout parameters are not applied and the root stays
     * detached.
     */
    @NonNull
    public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_estimate; it uses the default component.
     */
    public static FragmentEstimateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that the non-deprecated inflate delegates to; the component may be null.
     */
    @Deprecated
    @NonNull
    public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fragment_estimate layout and returns its binding. With
        // attachToRoot true the view is added to root immediately.
        return ViewDataBinding.<FragmentEstimateBinding>inflateInternal(inflater, R.layout.fragment_estimate, root, attachToRoot, component);
    }
    /**
     * Parentless inflate used by inflate(inflater).
     */
    @Deprecated
    @NonNull
    public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false here matches LayoutInflater's rule: a view cannot be attached to
        // a missing parent.
        return ViewDataBinding.<FragmentEstimateBinding>inflateInternal(inflater, R.layout.fragment_estimate, null, false, component);
    }
    /**
     * Deprecated form used by bind(view).
     */
    @Deprecated
    public static FragmentEstimateBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails with ClassCastException if the binding returned for the view is not a
        // FragmentEstimateBinding.
        return (FragmentEstimateBinding)ViewDataBinding.bind(component, view, R.layout.fragment_estimate);
    }
}
