package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.R;

/**
 * Views of the save dialog: speed and size labels, the size bar, the quality choice and the two
 * buttons. The layout declares no variables.
 */
public abstract class DialogSaveBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton high;

  @NonNull
  public final RadioButton low;

  @NonNull
  public final RadioButton medium;

  @NonNull
  public final Button save;

  @NonNull
  public final RangeSeekBar sizeSeekbar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView speedText;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected DialogSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, RadioGroup group, RadioButton high, RadioButton low, RadioButton medium,
      Button save, RangeSeekBar sizeSeekbar, TextView sizeText, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.group = group;
    this.high = high;
    this.low = low;
    this.medium = medium;
    this.save = save;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeText = sizeText;
    this.speedText = speedText;
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveBinding>inflateInternal(inflater, R.layout.dialog_save, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSaveBinding>inflateInternal(inflater, R.layout.dialog_save, null, false, component);
  }

  public static DialogSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_save.
    return (DialogSaveBinding)bind(component, view, R.layout.dialog_save);
  }
}
