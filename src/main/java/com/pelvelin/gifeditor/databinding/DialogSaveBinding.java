package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;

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
      Button cancel, RadioGroup group, Button save, RangeSeekBar sizeSeekbar, TextView sizeText, TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.group = group;
    this.save = save;
    this.sizeSeekbar = sizeSeekbar;
    this.sizeText = sizeText;
    this.speedText = speedText;
  }
}
