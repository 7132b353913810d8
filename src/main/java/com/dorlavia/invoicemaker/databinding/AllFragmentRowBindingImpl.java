/*
 * Walks the all_fragment_row tree once through mapBindings and hands the fourteen found views to
 * the parent's fields. mDirtyFlags alone records whether a rebind is pending. No variables or
 * observable fields exist, so setVariable, onFieldChange and executeBindings leave every view
 * unchanged and only clear or keep the flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class AllFragmentRowBindingImpl extends AllFragmentRowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array filled by mapBindings below. The root takes slot 0 and these
    // ids take slots 1 to 14, which is why the count passed is 15. For example, R.id.progressBar
    // maps to slot 14, which becomes the progressBar field.
    sViewsWithIds.put(R.id.invoiceCard, 1);
    sViewsWithIds.put(R.id.tabTop, 2);
    sViewsWithIds.put(R.id.invoice_number, 3);
    sViewsWithIds.put(R.id.price, 4);
    sViewsWithIds.put(R.id.tabMid, 5);
    sViewsWithIds.put(R.id.name, 6);
    sViewsWithIds.put(R.id.fromTitle, 7);
    sViewsWithIds.put(R.id.from, 8);
    sViewsWithIds.put(R.id.status, 9);
    sViewsWithIds.put(R.id.txt_date, 10);
    sViewsWithIds.put(R.id.txt_remaining_date, 11);
    sViewsWithIds.put(R.id.tabOptionView, 12);
    sViewsWithIds.put(R.id.more, 13);
    sViewsWithIds.put(R.id.progressBar, 14);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public AllFragmentRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private AllFragmentRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent constructor's parameter order, not slot order. from comes
    // from bindings[8] and fromTitle from bindings[7], so reordering either list without the other
    // would put views in the wrong fields.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The constructor ends in invalidateAll, which sets the flag to 1 and requests a rebind.
    // hasPendingBindings therefore returns true until executeBindings clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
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
