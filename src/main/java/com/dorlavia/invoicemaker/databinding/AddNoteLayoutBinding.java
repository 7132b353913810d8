/*
 * Gives typed access to the six views of add_note_layout through public final fields, and offers
 * static inflate and bind entry points that hand the work to the AndroidX data binding runtime.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on to
 * the matching overload that takes one. Those overloads call inflateInternal or
 * ViewDataBinding.bind with the add_note_layout id. The fields are set once, by the constructor,
 * which a concrete subclass calls after it has found the views.
 */
package com.dorlavia.invoicemaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorlavia.invoicemaker.R;

public abstract class AddNoteLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText itemDescription;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvDescriptionCount;

  @NonNull
  public final TextView tvTitle;

  public AddNoteLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, LinearLayout container, EditText itemDescription, TextView save,
      TextView tvDescriptionCount, TextView tvTitle) {
    // The base constructor takes the binding component, the root view and the number of observed
    // fields; AddNoteLayoutBindingImpl passes 0 because the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.container = container;
    this.itemDescription = itemDescription;
    this.save = save;
    this.tvDescriptionCount = tvDescriptionCount;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AddNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates add_note_layout, attaches it to root only when attachToRoot is
    // true, and returns the binding object the runtime creates for that layout id.
    return ViewDataBinding.<AddNoteLayoutBinding>inflateInternal(inflater, R.layout.add_note_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddNoteLayoutBinding>inflateInternal(inflater, R.layout.add_note_layout, null, false, component);
  }

  public static AddNoteLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNoteLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddNoteLayoutBinding)bind(component, view, R.layout.add_note_layout);
  }
}
