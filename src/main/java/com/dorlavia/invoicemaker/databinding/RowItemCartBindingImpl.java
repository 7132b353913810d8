package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds row_item_cart: 12 slots in the bindings array. The layout declares no variables, so
 * executeBindings only clears the dirty flag.
 */
public class RowItemCartBindingImpl extends RowItemCartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // "layout/row_item_cart_0" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers follow this put order, not the field order in the base class.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.itemName, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.priceQty, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.total, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.amountDiv, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.discountedDiv, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.discount, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.discountValue, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.taxDiv, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tax, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.taxValue, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.price, 11);
    }

    public RowItemCartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root in slot 0 plus the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * No separate root field exists here. Slot 0 is passed as the rootSelect argument, and price,
     * the sixth argument, comes from slot 11.
     */
    private RowItemCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class; each index must match the
        // slot given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // The root is itself the rootSelect field; its layout tag is cleared so that setRootTag can
        // mark it with this binding instead.
        this.rootSelect.setTag(null);
        // Runs after the tag is cleared, so the root ends up tagged with this binding.
        setRootTag(root);
        // Sets the dirty flag so the first executeBindings has a pending pass to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables need their own flags.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, and only executeBindings resets the flag to 0.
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
            // No views take bound values, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
