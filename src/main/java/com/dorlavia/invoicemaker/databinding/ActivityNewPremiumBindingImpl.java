/*
 * Concrete binding for activity_new_premium. A single mapBindings pass collects the root and 29
 * identified views into a 30-slot array, and the constructor hands them to
 * ActivityNewPremiumBinding in its field order. Construction marks the binding dirty and requests
 * a rebind. executeBindings writes nothing to the views and only clears the flag, because this
 * class keeps no variables and observes no fields. All access to mDirtyFlags is under the instance
 * lock, which lets hasPendingBindings run on another thread than the rebind.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlavia.invoicemaker.R;

public class ActivityNewPremiumBindingImpl extends ActivityNewPremiumBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each identified view a slot from 1 to 29, in the order listed, with slot 0 left for
     * the root. A new identified view needs a new slot number here, a larger array size in the
     * public constructor, and a matching argument in the super call.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.premiumPager, 1);
        sViewsWithIds.put(R.id.back_press, 2);
        sViewsWithIds.put(R.id.pageIndicatorView, 3);
        sViewsWithIds.put(R.id.premium_text, 4);
        sViewsWithIds.put(R.id.packageDetailSection, 5);
        sViewsWithIds.put(R.id.tabMainWeek, 6);
        sViewsWithIds.put(R.id.tabWeek, 7);
        sViewsWithIds.put(R.id.ivWeek, 8);
        sViewsWithIds.put(R.id.tvWeek, 9);
        sViewsWithIds.put(R.id.tvPriceWeek, 10);
        sViewsWithIds.put(R.id.tabMainMonth, 11);
        sViewsWithIds.put(R.id.tabMonth, 12);
        sViewsWithIds.put(R.id.ivMonth, 13);
        sViewsWithIds.put(R.id.tvMonth, 14);
        sViewsWithIds.put(R.id.tvPriceMonth, 15);
        sViewsWithIds.put(R.id.tabPopular, 16);
        sViewsWithIds.put(R.id.tabMainYear, 17);
        sViewsWithIds.put(R.id.tabYear, 18);
        sViewsWithIds.put(R.id.ivYear, 19);
        sViewsWithIds.put(R.id.tvYear, 20);
        sViewsWithIds.put(R.id.tvPriceYear, 21);
        sViewsWithIds.put(R.id.tabWatchVideo, 22);
        sViewsWithIds.put(R.id.watch_video, 23);
        sViewsWithIds.put(R.id.tabMainSubscribe, 24);
        sViewsWithIds.put(R.id.tabSubscribe, 25);
        sViewsWithIds.put(R.id.tvSubscribe, 26);
        sViewsWithIds.put(R.id.tvTermsAndCondition, 27);
        sViewsWithIds.put(R.id.ivInfoOne, 28);
        sViewsWithIds.put(R.id.ivInfoTwo, 29);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityNewPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 30 is one more than the highest slot, 29, so every mapped id fits. A
        // smaller size would leave the top slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityNewPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked from the array to match the superclass parameter order, not slot
        // order. For example, the first three are slots 2, 28 and 29 for backPress, ivInfoOne and
        // ivInfoTwo.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[5]
            , (com.rd.PageIndicatorView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            );
        // The root comes from slot 0 and is cast to FrameLayout, so the layout's outermost view
        // must be a FrameLayout. Its tag is then cleared, and setRootTag records this binding on
        // the root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses. Setting it keeps hasPendingBindings
                // true until the rebind requested next clears it.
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
        // Accepts any id by returning true without storing the value. Callers cannot tell from the
        // result whether the variable is actually used.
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
     * Starts with all 64 bits set, so the binding is pending from the moment its fields initialise
     * until the constructor's invalidateAll narrows it to bit 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
