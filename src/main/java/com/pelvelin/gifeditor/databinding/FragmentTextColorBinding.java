/*
 * Gives typed, final access to the picker view of the text colour panel, so callers skip a
 * findViewById lookup.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;

/**
 * Binding for R.layout.fragment_text_color, the text colour picker. There is no variable.
 */
public abstract class FragmentTextColorBinding extends ViewDataBinding {
  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * The concrete subclass passes the view it found in the inflated layout, and the field stays
   * fixed after that.
   */
  protected FragmentTextColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPickerView = colorPickerView;
  }
}
