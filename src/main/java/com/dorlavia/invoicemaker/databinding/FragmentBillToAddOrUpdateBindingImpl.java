/*
 * Finds the bill-to add/update views in one walk of the inflated tree. It places each view into a
 * slot of a 20-entry array and hands the slots to the parent constructor in that constructor's
 * parameter order. The layout declares no variables and no observed fields. The invalidateAll,
 * requestRebind, executeBindings cycle therefore only raises and clears a single flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentBillToAddOrUpdateBindingImpl extends FragmentBillToAddOrUpdateBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // mapBindings finds by its layout tag rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.top_bar, 2);
        sViewsWithIds.put(R.id.back_press, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.save_btn, 5);
        sViewsWithIds.put(R.id.progressBarHorizontal, 6);
        sViewsWithIds.put(R.id.business_name_title, 7);
        sViewsWithIds.put(R.id.name_edit_text, 8);
        sViewsWithIds.put(R.id.phone_number_title, 9);
        sViewsWithIds.put(R.id.phone_number_edit_text, 10);
        sViewsWithIds.put(R.id.email_title, 11);
        sViewsWithIds.put(R.id.email_edit_text, 12);
        sViewsWithIds.put(R.id.address_title, 13);
        sViewsWithIds.put(R.id.address_edit_text_1, 14);
        sViewsWithIds.put(R.id.address_edit_text_2, 15);
        sViewsWithIds.put(R.id.business_web_title, 16);
        sViewsWithIds.put(R.id.client_detail, 17);
        sViewsWithIds.put(R.id.tvDescriptionCount, 18);
        sViewsWithIds.put(R.id.tabNative, 19);
    }

    public FragmentBillToAddOrUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 id entries above. Every index put into sViewsWithIds
        // must stay below this count to fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentBillToAddOrUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the put table. For example, addressEditText1 takes bindings[14] because
        // R.id.address_edit_text_1 was put at 14, and billToAddUpdateContainer takes slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            );
        // Drops the layout tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root so DataBindingUtil.getBinding can return it.
        this.billToAddUpdateContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, because there are no variables that would need their own
                // bits.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction or invalidateAll until executeBindings next runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id and value are ignored and nothing is stored or
        // rebound. The method still returns true.
        boolean variableSet = true;
          return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, because there are no binding expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones marks everything dirty. This initializer runs after super() returns but before the
     * constructor body, so invalidateAll there replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
