/*
 * Gives typed access to the views of the fragment_bill_to_add_or_update layout, plus static
 * methods that either inflate that layout or attach to a view tree already built from it. Both
 * routes go through ViewDataBinding helpers, which build the FragmentBillToAddOrUpdateBindingImpl
 * subclass and pass each found view to the constructor here. Each non-deprecated overload only
 * supplies DataBindingUtil's default component and forwards to a deprecated overload. The layout
 * id is therefore written in one place for each route.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract because it only holds view references; the subclass provides the dirty-flag and rebind
 * methods that ViewDataBinding declares.
 */
public abstract class FragmentBillToAddOrUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEditText1;

  @NonNull
  public final EditText addressEditText2;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backPress;

  /**
   * This is the root view of the layout. The subclass fills it from slot 0 of the mapped views
   * rather than from an id entry.
   */
  @NonNull
  public final FrameLayout billToAddUpdateContainer;

  @NonNull
  public final TextView businessNameTitle;

  @NonNull
  public final TextView businessWebTitle;

  @NonNull
  public final EditText clientDetail;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView phoneNumberTitle;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TextView tvDescriptionCount;

  /**
   * Receives every view already found and cast. Each field is final and assigned once here, so
   * replacing a view means building a new binding. The subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  public FragmentBillToAddOrUpdateBinding(Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText addressEditText1, @NonNull EditText addressEditText2,
      @NonNull TextView addressTitle, @NonNull AppBarLayout appBar, @NonNull ImageView backPress,
      @NonNull FrameLayout billToAddUpdateContainer, @NonNull TextView businessNameTitle,
      @NonNull TextView businessWebTitle, @NonNull EditText clientDetail,
      @NonNull EditText emailEditText, @NonNull TextView emailTitle, @NonNull EditText nameEditText,
      @NonNull EditText phoneNumberEditText, @NonNull TextView phoneNumberTitle,
      @NonNull ProgressBar progressBarHorizontal, @NonNull ImageView saveBtn,
      @NonNull FrameLayout tabNative, @NonNull TextView title, @NonNull RelativeLayout topBar,
      @NonNull TextView tvDescriptionCount) {
    // ViewDataBinding keeps the component and the root, and sizes its field-listener storage from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText1 = addressEditText1;
    this.addressEditText2 = addressEditText2;
    this.addressTitle = addressTitle;
    this.appBar = appBar;
    this.backPress = backPress;
    this.billToAddUpdateContainer = billToAddUpdateContainer;
    this.businessNameTitle = businessNameTitle;
    this.businessWebTitle = businessWebTitle;
    this.clientDetail = clientDetail;
    this.emailEditText = emailEditText;
    this.emailTitle = emailTitle;
    this.nameEditText = nameEditText;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTitle = phoneNumberTitle;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.tabNative = tabNative;
    this.title = title;
    this.topBar = topBar;
    this.tvDescriptionCount = tvDescriptionCount;
  }

  /**
   * Use this when the caller chooses the parent and the attach flag, as in a fragment's
   * onCreateView. The default component is null unless one was set with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static FragmentBillToAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static FragmentBillToAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a tree that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentBillToAddOrUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillToAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_bill_to_add_or_update and returns the binding the
    // library maps to that layout id, which is the Impl subclass.
    return ViewDataBinding.<FragmentBillToAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_bill_to_add_or_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBillToAddOrUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBillToAddOrUpdateBinding>inflateInternal(inflater, R.layout.fragment_bill_to_add_or_update, null, false, component);
  }

  @Deprecated
  public static FragmentBillToAddOrUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build. The cast holds only when view
    // is the root of this same layout.
    return (FragmentBillToAddOrUpdateBinding)bind(component, view, R.layout.fragment_bill_to_add_or_update);
  }
}
