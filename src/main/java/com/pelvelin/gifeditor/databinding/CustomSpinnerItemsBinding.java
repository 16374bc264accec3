package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
