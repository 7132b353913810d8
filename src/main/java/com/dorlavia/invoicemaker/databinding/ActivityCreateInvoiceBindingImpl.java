/*
 * Concrete binding for the invoice-creation layout that resolves its views into a 22-slot array
 * and tracks whether a rebind is pending. Static tables tell mapBindings which slot each view id
 * and the included further-items layout land in, and the private constructor casts those slots
 * into the parent's fields. Dirty state lives in mDirtyFlags under this object's lock:
 * invalidateAll and field-change callbacks set bits, hasPendingBindings reads them, and
 * executeBindings clears them and then rebinds the contained further-items binding.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlavia.invoicemaker.R;

public class ActivityCreateInvoiceBindingImpl extends ActivityCreateInvoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots, indexed 0 to 21, matching the count passed to mapBindings and the highest
        // index used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Inside the view at slot 1, the include named further_items_layout becomes slot 3 and is
        // bound with that layout's own binding.
        sIncludes.setIncludes(1, 
            new String[] {"further_items_layout"},
            new int[] {3},
            new int[] {R.layout.further_items_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.items_area, 2);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.txt_create_invoice, 6);
        sViewsWithIds.put(R.id.save, 7);
        sViewsWithIds.put(R.id.progressBarHorizontal, 8);
        sViewsWithIds.put(R.id.nestedContainer, 9);
        sViewsWithIds.put(R.id.invoiceCard, 10);
        sViewsWithIds.put(R.id.invoice_number, 11);
        sViewsWithIds.put(R.id.created_on, 12);
        sViewsWithIds.put(R.id.forwardFrom, 13);
        sViewsWithIds.put(R.id.from_details, 14);
        sViewsWithIds.put(R.id.tabBusinessDetail, 15);
        sViewsWithIds.put(R.id.ivViewBusiness, 16);
        sViewsWithIds.put(R.id.billTo, 17);
        sViewsWithIds.put(R.id.bill_to_des, 18);
        sViewsWithIds.put(R.id.preview, 19);
        sViewsWithIds.put(R.id.preview_text, 20);
        sViewsWithIds.put(R.id.banner, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityCreateInvoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills the slot array before the private constructor
        // runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCreateInvoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot, id 0, that onFieldChange uses
        // for containerFurther. Slot 2 is wrapped by ItemsAreaContainerBinding.bind only when a
        // view was found; otherwise null is passed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[21]
            , (RelativeLayout) bindings[17]
            , (TextView) bindings[18]
            , (com.dorlavia.invoicemaker.databinding.FurtherItemsLayoutBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[14]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[11]
            , bindings[2] != null ? com.dorlavia.invoicemaker.databinding.ItemsAreaContainerBinding.bind((android.view.View) bindings[2]) : null
            , (ImageView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (RelativeLayout) bindings[19]
            , (TextView) bindings[20]
            , (ProgressBar) bindings[8]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.containerFurther);
        // Tags used during mapping are cleared once the views are resolved.
        this.createInoviceContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no source variable; the child is invalidated
                // too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        containerFurther.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included layout counts as pending for this screen.
        if (containerFurther.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containerFurther.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContainerFurther((com.dorlavia.invoicemaker.databinding.FurtherItemsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the child sets flag 0 (0x1); for example, flags 0x2 become 0x3, and
     * hasPendingBindings reports true until executeBindings runs.
     */
    private boolean onChangeContainerFurther(com.dorlavia.invoicemaker.databinding.FurtherItemsLayoutBinding ContainerFurther, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset to 0 first, so a change arriving while the child binds marks the
            // binding dirty again.
            mDirtyFlags = 0;
        }
        // Treat containerFurther as a child layout
        executeBindingsOn(containerFurther);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ContainerFurther
        flag 1 (0x2L): null
        flag mapping end*/
}
