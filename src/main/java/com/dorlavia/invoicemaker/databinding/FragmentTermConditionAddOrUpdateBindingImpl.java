/*
 * Concrete binding for the terms-and-conditions layout. It finds each view that has an id, places
 * it in a fixed slot of an array, and passes the slots to the parent constructor. A single
 * dirty-flag field, read and written under the instance lock, records whether a rebind is pending.
 * No variable or observed field is bound here, so executeBindings does no more than clear that
 * flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

public class FragmentTermConditionAddOrUpdateBindingImpl extends FragmentTermConditionAddOrUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and mapBindings is asked for 11 slots, one for the root plus ten.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.back_press, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.save_btn, 5);
        sViewsWithIds.put(R.id.progressBarHorizontal, 6);
        sViewsWithIds.put(R.id.tabNative, 7);
        sViewsWithIds.put(R.id.business_name_title, 8);
        sViewsWithIds.put(R.id.etTermsAndCondition, 9);
        sViewsWithIds.put(R.id.tvDescriptionCount, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;

    public FragmentTermConditionAddOrUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills the array using these indices. For
        // example, the view with id etTermsAndCondition lands in slot 9 and reaches the parent
        // constructor as an EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTermConditionAddOrUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[8]
            , (EditText) bindings[9]
            , (ProgressBar) bindings[6]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared, and setRootTag then links the
        // root back to this binding.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags, so the first rebind request starts
        // from a known pending state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag used. Any nonzero value means a rebind is pending until
                // executeBindings sets it back to 0.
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
        // Stores nothing and returns true for any variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports no change.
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
