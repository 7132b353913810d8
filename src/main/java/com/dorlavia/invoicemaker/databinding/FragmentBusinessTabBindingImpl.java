/*
 * Finds the business tab views in one pass, using mapBindings to fill a 15-entry array from the id
 * table, with the root in slot 0. It then passes each slot, cast to its view type, to the parent
 * constructor. The layout has no variables or observed fields. The invalidateAll and
 * executeBindings pair therefore just raises and clears a single dirty flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentBusinessTabBindingImpl extends FragmentBusinessTabBinding {

    /**
     * There are no included layouts, so no include slots are resolved.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to slots 1 to 14. The root is left at slot 0 and found by its layout tag, not
        // by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressBarHorizontal, 1);
        sViewsWithIds.put(R.id.tabSearchView, 2);
        sViewsWithIds.put(R.id.ivTempSearch, 3);
        sViewsWithIds.put(R.id.etSearch, 4);
        sViewsWithIds.put(R.id.ivCloseSearch, 5);
        sViewsWithIds.put(R.id.tabRecyclerview, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.noDataFound, 8);
        sViewsWithIds.put(R.id.tabNative, 9);
        sViewsWithIds.put(R.id.tabNoInternet, 10);
        sViewsWithIds.put(R.id.ivNoInternet, 11);
        sViewsWithIds.put(R.id.tabRefresh, 12);
        sViewsWithIds.put(R.id.tvRefresh, 13);
        sViewsWithIds.put(R.id.viewNoInternet, 14);
    }

    public FragmentBusinessTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus 14 id slots, and each index in the table must be below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot table drives every cast. For example, ivNoInternet reads bindings[11] as a
        // LottieAnimationView because R.id.ivNoInternet was put at 11, and viewNoInternet reads
        // bindings[14] as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        // Clears the root's layout tag. setRootTag then stores this binding on the root so
        // DataBindingUtil.getBinding can return it.
        this.businessContainerId.setTag(null);
        setRootTag(root);
        // Raises the single flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, including right
            // after construction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables: any id and value are ignored and nothing is stored,
        // but the method returns true.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags, because there are no expressions to push into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones after super() returns, then the constructor's invalidateAll sets it to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
