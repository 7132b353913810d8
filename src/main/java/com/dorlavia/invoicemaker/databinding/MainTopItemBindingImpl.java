/*
 * Concrete binding for main_top_item, with a FrameLayout root and three views that have ids but no
 * variables. The constructor fills a four-slot array through mapBindings, passes three slots to
 * MainTopItemBinding in that class's parameter order, tags the root and marks itself dirty.
 * mDirtyFlags, guarded by the instance lock, is the only state; a rebind just clears it.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlavia.invoicemaker.R;

public class MainTopItemBindingImpl
        extends MainTopItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 go to tabSelection, icon and textView; slot 0 is the root, which is why
        // mapBindings is asked for 4 entries.
        sViewsWithIds.put(R.id.tabSelection, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.textView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public MainTopItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainTopItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects icon, tabSelection, textView, so the slots are passed as 2, 1, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, a single bit is enough; any nonzero value means a rebind is
                // pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no variables to write to the views, so executing only clears the flags and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
