/*
 * Hands the shadow panel's three seek bars and its colour picker to callers as final fields, set
 * once when the concrete subclass builds the binding.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;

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
   * The three SeekBar arguments share a type, so passing them out of order still compiles; they
   * must arrive as blur, dx, then dy.
   */
  protected FragmentTextShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar blurSeekbar, ColorPickerView colorPickerView, SeekBar dxSeekbar, SeekBar dySeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurSeekbar = blurSeekbar;
    this.colorPickerView = colorPickerView;
    this.dxSeekbar = dxSeekbar;
    this.dySeekbar = dySeekbar;
  }
}
