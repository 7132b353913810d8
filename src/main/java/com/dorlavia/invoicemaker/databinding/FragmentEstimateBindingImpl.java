/*
 * Connects the estimate screen's inflated views to the fields declared by FragmentEstimateBinding.
 * A static id-to-slot table drives mapBindings, which collects the root plus 32 tagged views into
 * an array. The private constructor casts each slot into the parent constructor's positional
 * parameters. It then tags the root and requests an initial rebind. No variables or observable
 * fields exist, so the dirty flag only marks whether executeBindings is still due.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentEstimateBindingImpl extends FragmentEstimateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root view is not listed; it occupies slot 0, which the constructor passes as
        // estimateContainerId. The slot numbers here and the indices read in the constructor must
        // stay in step, so renumbering one id means updating its cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabState, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardTotalDate, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardTotal, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvDashboardTotalPercentage, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivTotalCurrency, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabCreateEstimate, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivCreateEstimate, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvCreateEstimate, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewCreateEstimate, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.second_linear, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSortInvoice, 11);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvInvoiceMenu, 12);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabDateFilter, 13);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivDecrementMonth, 14);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvSelectedMonth, 15);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivIncrementMonth, 16);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewDateContainer, 17);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.sort_icon, 18);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivSortIcon, 19);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.progressBarHorizontal, 20);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.rvEstimate, 21);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.noDataFound, 22);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.main_illustration, 23);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.text_main_title, 24);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.create_floating, 25);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.dotted_line, 26);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabNative, 27);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabNoInternet, 28);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivNoInternet, 29);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabRefresh, 30);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvRefresh, 31);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewNoInternet, 32);
    }

    public FragmentEstimateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length, covering slot 0 for the root plus slots 1 to 32 from the table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentEstimateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter list, not slot order. For example,
        // createFloating comes first and reads slot 25, and the array's slot 1 (tabState) appears
        // near the end. A wrong index either casts to the wrong class and throws, or quietly
        // assigns the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[29]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ProgressBar) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[32]
            );
        // Removes the root container's tag, then setRootTag records this binding on the root so
        // looking up the binding for that view returns this instance.
        this.estimateContainerId.setTag(null);
        setRootTag(root);
        // Runs after the fields are set, so the scheduled rebind always sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The field initializer's all-ones value is replaced here by a single bit. Any nonzero
        // value would mark a rebind as pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only while a rebind is pending; there are no included child bindings to
        // check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any variableId is reported as handled and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding work is empty; resetting to 0 is the only effect, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
