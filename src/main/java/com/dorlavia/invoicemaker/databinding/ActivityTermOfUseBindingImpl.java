/*
 * Concrete binding for activity_term_of_use. mapBindings collects the root and three identified
 * views into a four-slot array, and the constructor passes the views to ActivityTermOfUseBinding.
 * The binding then flags itself dirty and requests a rebind. executeBindings clears that flag
 * without touching any view, since no variable or observed field is held here. The flag is the
 * binding's only mutable state, and every access to it is under the instance lock.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlavia.invoicemaker.R;

public class ActivityTermOfUseBindingImpl extends ActivityTermOfUseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root, so webView, checkbox and accept take slots 1, 2 and 3. That
     * makes the array size passed to mapBindings 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
        sViewsWithIds.put(R.id.accept, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTermOfUseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTermOfUseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        // The outermost view must be a RelativeLayout for this cast to succeed. Clearing its tag
        // and calling setRootTag records this binding on the root view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns true for every id without keeping the value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set so the binding reports pending bindings even before invalidateAll reduces
     * the flag to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
