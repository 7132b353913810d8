/*
 * Concrete binding for the template-download layout that maps ten views into one array slot each
 * and tracks a single pending-rebind flag. The layout has no variables, observed fields or
 * includes, so executeBindings only clears the flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorlavia.invoicemaker.R;

public class ActivityDownloadTemplateBindingImpl extends ActivityDownloadTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves plain views only.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tabDownload, 4);
        sViewsWithIds.put(R.id.ivDownload, 5);
        sViewsWithIds.put(R.id.tvDownload, 6);
        sViewsWithIds.put(R.id.tabDonwloadProgress, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityDownloadTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityDownloadTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable field count 0, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.telriro.ads.banner.PhShimmerBannerAdView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root RelativeLayout is kept privately and has no public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here, since nothing else can dirty this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings first runs, because the constructor ends
        // with invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
