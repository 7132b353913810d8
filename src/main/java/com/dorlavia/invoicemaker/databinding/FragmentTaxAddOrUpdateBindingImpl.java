/*
 * Builds the concrete binding for the tax add-or-update layout. It maps the inflated tree once
 * into a twelve-slot array and passes the slots to the parent constructor by position. A single
 * dirty flag tracks pending work. Since the layout binds no variables or observed fields,
 * invalidateAll, requestRebind and executeBindings only toggle that flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentTaxAddOrUpdateBindingImpl extends FragmentTaxAddOrUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns slots 1 to 11. Slot 0 is the root, so addTaxContainer comes from bindings[0].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Every bit set initially, so the binding reports pending work until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.top_bar, 2);
    sViewsWithIds.put(R.id.back_press, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.save_btn, 5);
    sViewsWithIds.put(R.id.tabNative, 6);
    sViewsWithIds.put(R.id.progressBarHorizontal, 7);
    sViewsWithIds.put(R.id.business_name_title, 8);
    sViewsWithIds.put(R.id.taxName, 9);
    sViewsWithIds.put(R.id.email_title, 10);
    sViewsWithIds.put(R.id.taxRate, 11);
  }

  public FragmentTaxAddOrUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Twelve slots: eleven listed ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentTaxAddOrUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices follow the id table. For example, R.id.taxName is 9 and R.id.taxRate is 11, so
    // bindings[9] becomes taxName and bindings[11] becomes taxRate.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.EditText) bindings[9]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        );
    // Removes the mapping tag from the root view.
    this.addTaxContainer.setTag(null);
    // Records this binding on the root for later lookup by bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Queues executeBindings for a later frame.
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
        // Reports success for any id and keeps nothing.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only resets the flag; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
