/*
 * Concrete binding for further_items_layout. It collects the layout's root and fifteen child views
 * into a 16-slot array and hands them to the parent constructor in the order its fields expect.
 * Pending work is tracked by one dirty-flag field guarded by the instance lock. invalidateAll sets
 * the flag, hasPendingBindings tests it, and executeBindings clears it without touching any view,
 * since no variable or observed field is bound.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FurtherItemsLayoutBindingImpl extends FurtherItemsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the fifteen child ids occupy slots 1 to 15,
        // which explains the 16 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currencyCard, 1);
        sViewsWithIds.put(R.id.currencyValue, 2);
        sViewsWithIds.put(R.id.signatureMoveToBtn, 3);
        sViewsWithIds.put(R.id.signature_titles, 4);
        sViewsWithIds.put(R.id.ivSignature, 5);
        sViewsWithIds.put(R.id.stampMoveToBtn, 6);
        sViewsWithIds.put(R.id.stamp_titles, 7);
        sViewsWithIds.put(R.id.ivStamp, 8);
        sViewsWithIds.put(R.id.terms_n_condition, 9);
        sViewsWithIds.put(R.id.terms_value, 10);
        sViewsWithIds.put(R.id.tabNote, 11);
        sViewsWithIds.put(R.id.tvNote, 12);
        sViewsWithIds.put(R.id.markAsCard, 13);
        sViewsWithIds.put(R.id.mark_as_value, 14);
        sViewsWithIds.put(R.id.mark_as_value_estimate, 15);
    }

    public FurtherItemsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array by walking the views under root. For example,
        // R.id.mark_as_value maps to slot 14, whose view becomes markAsValue as a TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FurtherItemsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // The root here is furtherItemsArea itself, so the tag is cleared on that field rather
        // than on a separate root field. setRootTag then links root to this binding.
        this.furtherItemsArea.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single pending rebind. executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as the writes, so a concurrent invalidateAll or
            // executeBindings cannot be seen half-applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change because no observable field is registered.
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
