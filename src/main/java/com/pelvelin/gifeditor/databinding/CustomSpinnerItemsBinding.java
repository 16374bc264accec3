package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FileDir;

/**
 * Views of custom_spinner_items, one album in the picker's folder spinner. The subclass writes
 * the model's name into text.
 */
public abstract class CustomSpinnerItemsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  @Bindable
  protected FileDir mModel;

  protected CustomSpinnerItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.text = text;
  }

  public abstract void setModel(@Nullable FileDir model);

  @Nullable
  public FileDir getModel() {
    return mModel;
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.custom_spinner_items, root, attachToRoot, component);
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomSpinnerItemsBinding>inflateInternal(inflater, R.layout.custom_spinner_items, null, false, component);
  }

  @NonNull
  public static CustomSpinnerItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static CustomSpinnerItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomSpinnerItemsBinding)bind(component, view, R.layout.custom_spinner_items);
  }
}
