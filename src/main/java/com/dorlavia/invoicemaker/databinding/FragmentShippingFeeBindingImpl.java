/*
 * Builds the concrete binding for the shipping fee list layout. It maps the inflated tree once
 * into a fourteen-slot array and passes each slot to the parent constructor by position. One dirty
 * flag tracks pending work. With no variables or observed fields, rebinding only sets and clears
 * that flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentShippingFeeBindingImpl extends FragmentShippingFeeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Assigns slots 1 to 13 to view ids. Slot 0 stays for the root, so shippingContainerId is
   * bindings[0].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * All bits set at first, so hasPendingBindings is true until the first executeBindings, even
   * though invalidateAll in the constructor narrows the flag to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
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

  public FragmentShippingFeeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Fourteen slots: thirteen listed ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentShippingFeeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Indices must match the id table. For example, R.id.etSearch was put at 10, so bindings[10]
    // is cast to EditText for etSearch; a view of another type at that id would throw
    // ClassCastException here.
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
    // Drops the tag that marked the root for mapping.
    this.shippingContainerId.setTag(null);
    // Lets a later bind on this root return this instance rather than building another.
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while storing nothing, because the layout has no variables.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reached with a real field, since the parent was told zero local fields.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears the flag only; no view is written.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
