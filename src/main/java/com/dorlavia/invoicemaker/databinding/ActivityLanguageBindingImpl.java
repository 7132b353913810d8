package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_language: 8 slots in the bindings array. The layout declares no variables, so
 * executeBindings only clears the dirty flag.
 */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding  {

    /**
     * No layouts are included, so mapBindings finds every view through sViewsWithIds alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // "layout/activity_language_0" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivBack, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivSearch, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDone, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSearchView, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.etSearch, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivCloseSearch, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    /**
     * mapBindings fills an array of 8: the root in slot 0 plus the seven ids mapped above.
     */
    public ActivityLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields to the base class, which fits onFieldChange never reacting to a
     * change.
     */
    private ActivityLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class; each index must match the
        // slot given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 holds the root view itself, so this field and root refer to the same view.
        this.mboundView0 = (android.view.View) bindings[0];
        // The root tag is cleared so that setRootTag can mark the root with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after the views and root tag are in place, so the rebind it
        // requests sees a complete binding.
        invalidateAll();
    }

    /**
     * The single flag bit marks the whole layout dirty; requestRebind then schedules
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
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

    /**
     * After this runs, hasPendingBindings returns false until invalidateAll is called again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
