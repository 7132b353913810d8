/*
 * Finds the fragment_bill_to views in one pass of mapBindings over the tree. It fills a 14-entry
 * array, slot 0 being the root and slots 1 to 13 coming from the id table. The parent constructor
 * receives those slots in its own alphabetical parameter order. The layout has no variables or
 * observed fields, so the binding cycle only sets and clears one flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentBillToBindingImpl extends FragmentBillToBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids listed below, from 1 to 13. Slot 0 is the root,
        // which is found by its layout tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.back_press_from, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.add_icon, 4);
        sViewsWithIds.put(R.id.progressBarHorizontal, 5);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(R.id.tabNative, 7);
        sViewsWithIds.put(R.id.tabSearchView, 8);
        sViewsWithIds.put(R.id.ivTempSearch, 9);
        sViewsWithIds.put(R.id.etSearch, 10);
        sViewsWithIds.put(R.id.ivCloseSearch, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.noDataFound, 13);
    }

    public FragmentBillToBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 equals one root slot plus 13 id slots. Each index in sViewsWithIds must be below it
        // to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBillToBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from the table. For example, etSearch reads bindings[10] because
        // R.id.etSearch was put at 10, and settingDetailContainer reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        // Removes the layout tag from the root. setRootTag then stores this binding there so
        // DataBindingUtil.getBinding(root) can find it.
        this.settingDetailContainer.setTag(null);
        setRootTag(root);
        // Makes hasPendingBindings true and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later frame rather than calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: any id and value are ignored and nothing is stored, yet the
        // method returns true.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification reaches this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flags only; no view is updated, because the layout has no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll runs after this initializer and sets
     * it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
