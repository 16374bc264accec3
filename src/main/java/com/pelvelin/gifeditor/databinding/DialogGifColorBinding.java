/*
 * Base type for the colour dialog binding. The subclass casts its mapped views and passes them in
 * field order (Black, Transparent, White, done, group), which differs from their layout slot
 * order.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_gif_color (the GIF background colour choice). No variables.
 */
public abstract class DialogGifColorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton Black;

  @NonNull
  public final RadioButton Transparent;

  @NonNull
  public final RadioButton White;

  @NonNull
  public final Button done;

  @NonNull
  public final RadioGroup group;

  /**
   * Takes the views already cast by the subclass. The superclass receives only the component, the
   * root and the local field count.
   */
  protected DialogGifColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton Black, RadioButton Transparent, RadioButton White, Button done, RadioGroup group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Black = Black;
    this.Transparent = Transparent;
    this.White = White;
    this.done = done;
    this.group = group;
  }
}
