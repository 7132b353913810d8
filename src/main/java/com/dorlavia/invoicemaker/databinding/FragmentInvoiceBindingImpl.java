/*
 * Connects the invoice layout to its binding. mapBindings walks the inflated tree into a 41-entry
 * array by id, the private constructor casts each entry to the type of the matching base-class
 * field, and a single dirty bit drives rebinding. The views it maps range from TextViews and
 * ImageViews to a RecyclerView, a LottieAnimationView and several container layouts. Construction
 * ends by tagging the root with this binding and invalidating, so hasPendingBindings is true until
 * the first executeBindings.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_invoice: 41 slots in the bindings array. The layout declares no variables, so
 * executeBindings only clears the dirty flag.
 */
public class FragmentInvoiceBindingImpl extends FragmentInvoiceBinding  {

    /**
     * No included layouts are mapped, so every slot is a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Annotated as nullable but always assigned in the static block below, before any constructor
     * can run.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // "layout/fragment_invoice_0" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The constructor indexes by these slot numbers; tabState, in slot 1, reaches the base
        // class as the 25th view argument.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabState, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabPaid, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvReceived, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardPaidDate, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardPaid, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardPaidPercentage, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivPaid, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabDue, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvOutstanding, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardDueDate, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardDue, 11);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardDuePercentage, 12);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivDueCurrency, 13);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabCreateInvoice, 14);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivCreateInvoice, 15);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvCreateInvoice, 16);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewCreateInvoice, 17);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.second_linear, 18);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSortInvoice, 19);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvInvoiceMenu, 20);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabDateFilter, 21);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivDecrementMonth, 22);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvSelectedMonth, 23);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivIncrementMonth, 24);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewDateContainer, 25);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.sort_icon, 26);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivSortIcon, 27);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.progressBarHorizontal, 28);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.rvAll, 29);
        // Slot 30 is cast to LinearLayout in the constructor, so a different widget type under
        // this id would fail that cast at construction.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.noDataFound, 30);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.main_illustration, 31);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.text_main_title, 32);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.create_floating, 33);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.dotted_line, 34);
        // Slot 35 is cast to FrameLayout and slot 37 to LottieAnimationView, so these ids must
        // stay on those widget types.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabNative, 35);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabNoInternet, 36);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivNoInternet, 37);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabRefresh, 38);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvRefresh, 39);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewNoInternet, 40);
    }

    public FragmentInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is one root slot plus the forty ids 1 to 40 above; adding an id means growing this
        // size and the constructor's argument list together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0, the root, is passed to the base class as a RelativeLayout field rather than kept in
     * a separate mboundView0 field, so the root must be a RelativeLayout; the first two view
     * arguments come from slots 33 and 34.
     */
    private FragmentInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class; each index must match the
        // slot given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ProgressBar) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[40]
            );
        // The root is itself the invoiceContainerId field; its layout tag is cleared so that
        // setRootTag can mark it with this binding instead.
        this.invoiceContainerId.setTag(null);
        // Marks the root with this binding so later lookups from the view find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, since there are no variables or observed fields that
                // would need bits of their own.
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted without storing anything, since there is nothing to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the base constructor is 0), so
        // there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
