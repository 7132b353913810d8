package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds fragment_add_payment: 12 slots in the bindings array. The layout declares no variables, so
 * executeBindings only clears the dirty flag.
 * The included layout (bannerAd) is a plain layout without a root tag of its own, so it is found by
 * its include id and bound with its own static bind method.
 */
public class FragmentAddPaymentBindingImpl extends FragmentAddPaymentBinding  {

    /**
     * No included layouts are registered, so bannerAd is mapped like any other id view in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // "layout/fragment_add_payment_0" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must stay unique and below the 12 passed to mapBindings; a reused slot would
        // overwrite another view.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.back_press, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.save_btn, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.progressBarHorizontal, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.creationDate, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.amount, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvSpinnerPaymentMethod, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabChequeNo, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.chequeNo, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.itemDescription, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDescriptionCount, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.bannerAd, 11);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public FragmentAddPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = slot 0 for the root plus the 11 ids above. Adding an id to the map means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class; each index must match the
        // slot given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[1]
            , bindings[11] != null ? com.dorlavia.invoicemaker.databinding.BannerAdBinding.bind((android.view.View) bindings[11]) : null
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ProgressBar) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root view itself, so the tag cleared below is the root's.
        this.mboundView0 = (android.view.View) bindings[0];
        // The root tag is cleared so that setRootTag can mark the root with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers take, so a flag cleared on another thread is
            // seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing it, since the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
