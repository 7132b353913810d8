package com.dorlavia.invoicemaker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds activity_home: 19 slots in the bindings array. The layout declares no variables, so
 * executeBindings only clears the dirty flag.
 * The included layout (drawerNavigation) is a plain layout without a root tag of its own, so it is
 * found by its include id and bound with its own static bind method.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * No included layout is registered here; drawer_navigation is bound by hand from its slot
     * instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, found by its
        // "layout/activity_home_0" tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the include, which the constructor hands to MenuLeftDrawerBinding.bind.
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.drawer_navigation, 1);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabMainView, 2);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.customToolbar, 3);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.img_menu, 4);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tvHomeTitle, 5);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSearchPremium, 6);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivSearch, 7);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivAddIcon, 8);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.pro_icon, 9);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabSearchView, 10);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivTempSearch, 11);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.etSearch, 12);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.ivCloseSearch, 13);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.tabLayout, 14);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.viewPager, 15);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.homeContainerId, 16);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.banner, 17);
        sViewsWithIds.put(com.dorlavia.invoicemaker.R.id.view_hide_show, 18);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array size: slot 0 plus slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled. A slot whose view is missing from the layout holds
     * null, which is why slot 1 is checked.
     */
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the field order of the base class; each index must match the
        // slot given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , bindings[1] != null ? com.dorlavia.invoicemaker.databinding.MenuLeftDrawerBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.EditText) bindings[12]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[18]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        // Slot 0 is the root view itself.
        this.mboundView0 = (android.view.View) bindings[0];
        // The root tag is cleared so that setRootTag can mark the root with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one pending bind, which only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds this binding's lock.
        synchronized(this) {
                // One bit covers the whole binding, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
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
            // Returns true for every id, so no variable is ever refused.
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
            // There is nothing to apply, so a bind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
