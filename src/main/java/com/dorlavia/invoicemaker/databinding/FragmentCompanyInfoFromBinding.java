/*
 * Exposes the widgets of the fragment_company_info_from layout as final public fields: paired
 * title labels and edit boxes for business details, a circular profile image, two icons, a
 * progress bar, a native container and an app bar. Instances come only from the static inflate and
 * bind factories. Those factories delegate to ViewDataBinding, which creates the layout's concrete
 * subclass, and that subclass supplies every view through the constructor. The class holds no
 * logic beyond the references.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

public abstract class FragmentCompanyInfoFromBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEditText1;

  @NonNull
  public final EditText addressEditText2;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final ImageView backPress;

  @NonNull
  public final EditText businessNameEditText;

  @NonNull
  public final TextView businessNameTitle;

  @NonNull
  public final EditText businessWebText;

  @NonNull
  public final TextView businessWebTitle;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView phoneNumberTitle;

  /**
   * The field is typed as the library's CircularImageView, so callers need no cast to use its own
   * methods.
   */
  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ProgressBar progressBarHorizontal;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final FrameLayout tabNative;

  @NonNull
  public final TextView title;

  /**
   * topBar is a Material Components AppBarLayout holding the back icon, title and save icon views.
   */
  @NonNull
  public final AppBarLayout topBar;

  /**
   * Each parameter is stored once in its final field. The subclass must pass views in this
   * alphabetical order. Twelve of them are EditText or TextView, so a misplaced argument would
   * compile but wire the wrong box.
   */
  public FragmentCompanyInfoFromBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText addressEditText1, EditText addressEditText2,
      TextView addressTitle, ImageView backPress, EditText businessNameEditText,
      TextView businessNameTitle, EditText businessWebText, TextView businessWebTitle,
      EditText emailEditText, TextView emailTitle, EditText phoneNumberEditText,
      TextView phoneNumberTitle, CircularImageView profileImage,
      ProgressBar progressBarHorizontal, ImageView saveBtn, FrameLayout tabNative, TextView title,
      AppBarLayout topBar) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEditText1 = addressEditText1;
    this.addressEditText2 = addressEditText2;
    this.addressTitle = addressTitle;
    this.backPress = backPress;
    this.businessNameEditText = businessNameEditText;
    this.businessNameTitle = businessNameTitle;
    this.businessWebText = businessWebText;
    this.businessWebTitle = businessWebTitle;
    this.emailEditText = emailEditText;
    this.emailTitle = emailTitle;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTitle = phoneNumberTitle;
    this.profileImage = profileImage;
    this.progressBarHorizontal = progressBarHorizontal;
    this.saveBtn = saveBtn;
    this.tabNative = tabNative;
    this.title = title;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentCompanyInfoFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses DataBindingUtil's default component, which stays null unless
    // the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyInfoFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_company_info_from using root for layout params,
    // attaches it only when attachToRoot is true, and builds the binding for the result.
    return ViewDataBinding.<FragmentCompanyInfoFromBinding>inflateInternal(inflater, R.layout.fragment_company_info_from, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompanyInfoFromBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so the root's layout params are not resolved against
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCompanyInfoFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the caller must attach getRoot() to a container itself.
    return ViewDataBinding.<FragmentCompanyInfoFromBinding>inflateInternal(inflater, R.layout.fragment_company_info_from, null, false, component);
  }

  public static FragmentCompanyInfoFromBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompanyInfoFromBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a fragment_company_info_from tree.
    return (FragmentCompanyInfoFromBinding)bind(component, view, R.layout.fragment_company_info_from);
  }
}
