/*
 * Builds the concrete binding for the shipping add-or-edit layout by scanning the inflated view
 * tree once, handing each found view to the parent constructor, and tracking one dirty flag. The
 * layout binds no variables or observable fields. As a result, the rebind cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears that flag.
 */
package com.dorlavia.invoicemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public class FragmentShippingAddOrEditBindingImpl extends FragmentShippingAddOrEditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is absent because it holds the root view,
   * which is why addShippingContainer is read from bindings[0].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding counts as pending even before the constructor's
   * invalidateAll narrows the flag to 0x1.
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
    sViewsWithIds.put(R.id.progressBarHorizontal, 6);
    sViewsWithIds.put(R.id.email_title, 7);
    sViewsWithIds.put(R.id.shippingFee, 8);
  }

  public FragmentShippingAddOrEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the eight ids in the table plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentShippingAddOrEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields because nothing observable is bound. Each index matches the id table; for
    // example, R.id.shippingFee was put at 8, so bindings[8] becomes shippingFee.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        );
    // Clears the tag that identified the root during mapping, so it does not stay on the view.
    this.addShippingContainer.setTag(null);
    // Stores this binding on the root so a later bind on the same view finds it instead of mapping
    // again.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later frame instead of running it now.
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
        // Accepts any id and stores nothing, since no variable exists to set.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * There are no expressions to push into views; clearing the flag is what makes
   * hasPendingBindings return false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
