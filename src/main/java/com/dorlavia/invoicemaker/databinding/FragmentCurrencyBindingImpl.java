/*
 * Binds the currency screen's layout to typed view references. A static table gives each view id a
 * slot in the array that mapBindings fills from the inflated root. The private constructor casts
 * those slots into the parent's fields, clears the container's tag and marks the binding dirty.
 * The layout declares no variables or observable fields, so the dirty-flag methods only record
 * whether a rebind is pending, and executeBindings just clears that record.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCurrencyBindingImpl extends FragmentCurrencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers start at 1 because mapBindings puts the root view, which has no entry here,
        // in slot 0. Each id must keep its slot, since the constructor reads the array by these
        // numbers; for example, abbrevation's slot 15 becomes the first view handed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.top_bar, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.back_press_from, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.title, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivSearch, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSearchView, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivTempSearch, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.etSearch, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivCloseSearch, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.progressBarHorizontal, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabNative, 11);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.radio, 12);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.radioGroup, 13);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.symbol, 14);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.abbrevation, 15);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.example, 16);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.recyclerView, 17);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.noDataFound, 18);
    }

    public FragmentCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: one root slot plus the 18 mapped ids. It must grow whenever an
        // id is added to the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. The casts follow the parent
        // constructor's parameter order, and a view of another class in a slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RadioGroup) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Clears the container's tag, then setRootTag stores this binding on the root view so a
        // later lookup on that view finds it.
        this.currencyContainer.setTag(null);
        setRootTag(root);
        // Sets a single dirty bit so the scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under this same lock in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flags makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
