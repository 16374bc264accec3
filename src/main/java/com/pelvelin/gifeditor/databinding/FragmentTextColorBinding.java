package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.pelvelin.gifeditor.R;

/**
 * Binding for R.layout.fragment_text_color, the text colour picker. There is no variable.
 */
public abstract class FragmentTextColorBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected FragmentTextColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
  }

  @NonNull
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextColorBinding>inflateInternal(inflater, R.layout.fragment_text_color, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextColorBinding>inflateInternal(inflater, R.layout.fragment_text_color, null, false, component);
  }

  public static FragmentTextColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_text_color.
    return (FragmentTextColorBinding)bind(component, view, R.layout.fragment_text_color);
  }
}
