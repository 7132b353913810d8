/*
 * Holds typed references to the views of the invoice screen's layout, from the paid and due
 * dashboards to the list, the sort and date filter controls, and the no-internet and empty states.
 * The constructor records each view passed in and forwards the binding component, root and local
 * field count to ViewDataBinding. Callers obtain an instance through the static helpers: the plain
 * inflate and bind forms supply the default component and delegate to deprecated overloads. Those
 * overloads inflate R.layout.fragment_invoice through inflateInternal or wrap an existing view
 * through ViewDataBinding.bind.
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

public abstract class FragmentInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView createFloating;

    @NonNull
    public final ImageView dottedLine;

    @NonNull
    public final RelativeLayout invoiceContainerId;

    @NonNull
    public final ImageView ivCreateInvoice;

    @NonNull
    public final ImageView ivDecrementMonth;

    @NonNull
    public final ImageView ivDueCurrency;

    @NonNull
    public final ImageView ivIncrementMonth;

    /**
     * This field is a Lottie animation view rather than an ImageView, so playback calls come from
     * Lottie's API.
     */
    @NonNull
    public final LottieAnimationView ivNoInternet;

    @NonNull
    public final ImageView ivPaid;

    @NonNull
    public final ImageView ivSortIcon;

    @NonNull
    public final ImageView mainIllustration;

    @NonNull
    public final LinearLayout noDataFound;

    @NonNull
    public final ProgressBar progressBarHorizontal;

    @NonNull
    public final RecyclerView rvAll;

    @NonNull
    public final RelativeLayout secondLinear;

    @NonNull
    public final RelativeLayout sortIcon;

    @NonNull
    public final RelativeLayout tabCreateInvoice;

    @NonNull
    public final RelativeLayout tabDateFilter;

    @NonNull
    public final RelativeLayout tabDue;

    @NonNull
    public final FrameLayout tabNative;

    @NonNull
    public final LinearLayout tabNoInternet;

    @NonNull
    public final RelativeLayout tabPaid;

    @NonNull
    public final RelativeLayout tabRefresh;

    @NonNull
    public final RelativeLayout tabSortInvoice;

    /**
     * tabState is a LinearLayout in this binding but a RelativeLayout in the estimate binding.
     * Code handling both screens must treat it as a plain ViewGroup or View.
     */
    @NonNull
    public final LinearLayout tabState;

    @NonNull
    public final TextView textMainTitle;

    @NonNull
    public final TextView tvCreateInvoice;

    @NonNull
    public final TextView tvDashboardDue;

    @NonNull
    public final TextView tvDashboardDueDate;

    @NonNull
    public final TextView tvDashboardDuePercentage;

    @NonNull
    public final TextView tvDashboardPaid;

    @NonNull
    public final TextView tvDashboardPaidDate;

    @NonNull
    public final TextView tvDashboardPaidPercentage;

    @NonNull
    public final TextView tvInvoiceMenu;

    @NonNull
    public final TextView tvOutstanding;

    @NonNull
    public final TextView tvReceived;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvSelectedMonth;

    @NonNull
    public final View viewCreateInvoice;

    @NonNull
    public final View viewDateContainer;

    @NonNull
    public final View viewNoInternet;

    /**
     * Parameters are matched purely by position, so a subclass must pass views in this exact
     * order. Many neighbours share a type, such as the run of TextViews from tvDashboardDue to
     * tvSelectedMonth, so a swap compiles without error and wires the wrong views.
     */
    public FragmentInvoiceBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, ImageView createFloating, ImageView dottedLine,
                                  RelativeLayout invoiceContainerId,
                                  ImageView ivCreateInvoice, ImageView ivDecrementMonth,
                                  ImageView ivDueCurrency, ImageView ivIncrementMonth,
                                  LottieAnimationView ivNoInternet, ImageView ivPaid,
                                  ImageView ivSortIcon, ImageView mainIllustration,
                                  LinearLayout noDataFound, ProgressBar progressBarHorizontal,
                                  RecyclerView rvAll, RelativeLayout secondLinear,
                                  RelativeLayout sortIcon, RelativeLayout tabCreateInvoice,
                                  RelativeLayout tabDateFilter, RelativeLayout tabDue,
                                  FrameLayout tabNative, LinearLayout tabNoInternet,
                                  RelativeLayout tabPaid, RelativeLayout tabRefresh,
                                  RelativeLayout tabSortInvoice, LinearLayout tabState,
                                  TextView textMainTitle, TextView tvCreateInvoice,
                                  TextView tvDashboardDue, TextView tvDashboardDueDate,
                                  TextView tvDashboardDuePercentage, TextView tvDashboardPaid,
                                  TextView tvDashboardPaidDate, TextView tvDashboardPaidPercentage,
                                  TextView tvInvoiceMenu, TextView tvOutstanding,
                                  TextView tvReceived, TextView tvRefresh,
                                  TextView tvSelectedMonth, View viewCreateInvoice, View viewDateContainer,
                                  View viewNoInternet) {
        // _localFieldCount is the number of observable fields the superclass tracks for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        // Only references are stored, so each field refers to the same view object that lives in
        // the inflated hierarchy.
        this.createFloating = createFloating;
        this.dottedLine = dottedLine;
        this.invoiceContainerId = invoiceContainerId;
        this.ivCreateInvoice = ivCreateInvoice;
        this.ivDecrementMonth = ivDecrementMonth;
        this.ivDueCurrency = ivDueCurrency;
        this.ivIncrementMonth = ivIncrementMonth;
        this.ivNoInternet = ivNoInternet;
        this.ivPaid = ivPaid;
        this.ivSortIcon = ivSortIcon;
        this.mainIllustration = mainIllustration;
        this.noDataFound = noDataFound;
        this.progressBarHorizontal = progressBarHorizontal;
        this.rvAll = rvAll;
        this.secondLinear = secondLinear;
        this.sortIcon = sortIcon;
        this.tabCreateInvoice = tabCreateInvoice;
        this.tabDateFilter = tabDateFilter;
        this.tabDue = tabDue;
        this.tabNative = tabNative;
        this.tabNoInternet = tabNoInternet;
        this.tabPaid = tabPaid;
        this.tabRefresh = tabRefresh;
        this.tabSortInvoice = tabSortInvoice;
        this.tabState = tabState;
        this.textMainTitle = textMainTitle;
        this.tvCreateInvoice = tvCreateInvoice;
        this.tvDashboardDue = tvDashboardDue;
        this.tvDashboardDueDate = tvDashboardDueDate;
        this.tvDashboardDuePercentage = tvDashboardDuePercentage;
        this.tvDashboardPaid = tvDashboardPaid;
        this.tvDashboardPaidDate = tvDashboardPaidDate;
        this.tvDashboardPaidPercentage = tvDashboardPaidPercentage;
        this.tvInvoiceMenu = tvInvoiceMenu;
        this.tvOutstanding = tvOutstanding;
        this.tvReceived = tvReceived;
        this.tvRefresh = tvRefresh;
        this.tvSelectedMonth = tvSelectedMonth;
        this.viewCreateInvoice = viewCreateInvoice;
        this.viewDateContainer = viewDateContainer;
        this.viewNoInternet = viewNoInternet;
    }

    /**
     * Inflates with the given parent and attach flag, using the default component.
     */
    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view is returned detached and without the parent's
     * layout parameters.
     */
    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view that was already inflated from fragment_invoice, using the default component.
     */
    public static FragmentInvoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that the three-argument inflate forwards to; the component argument may
     * be null.
     */
    @Deprecated
    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_invoice and returns its binding. When attachToRoot is
        // true, the new view is added to root before returning.
        return ViewDataBinding.<FragmentInvoiceBinding>inflateInternal(inflater, R.layout.fragment_invoice, root, attachToRoot, component);
    }
    /**
     * Parentless overload reached from inflate(inflater).
     */
    @Deprecated
    @NonNull
    public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent requires attachToRoot to be false, because there is nothing to attach the
        // view to.
        return ViewDataBinding.<FragmentInvoiceBinding>inflateInternal(inflater, R.layout.fragment_invoice, null, false, component);
    }
    /**
     * Deprecated overload reached from bind(view).
     */
    @Deprecated
    public static FragmentInvoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding returned for this view is of another
        // type.
        return (FragmentInvoiceBinding)ViewDataBinding.bind(component, view, R.layout.fragment_invoice);
    }
}
