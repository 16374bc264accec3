package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.pelvelin.gifeditor.R;

/**
 * Binding for R.layout.fragment_text_shadow: blur, x and y offset bars and the shadow colour
 * picker. There is no variable.
 */
public abstract class FragmentTextShadowBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar blurSeekbar;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final SeekBar dxSeekbar;

  @NonNull
  public final SeekBar dySeekbar;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected FragmentTextShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar blurSeekbar, ColorPickerView colorPickerView, SeekBar dxSeekbar, SeekBar dySeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurSeekbar = blurSeekbar;
    this.colorPickerView = colorPickerView;
    this.dxSeekbar = dxSeekbar;
    this.dySeekbar = dySeekbar;
  }

  @NonNull
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextShadowBinding>inflateInternal(inflater, R.layout.fragment_text_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextShadowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextShadowBinding>inflateInternal(inflater, R.layout.fragment_text_shadow, null, false, component);
  }

  public static FragmentTextShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_text_shadow.
    return (FragmentTextShadowBinding)bind(component, view, R.layout.fragment_text_shadow);
  }
}
