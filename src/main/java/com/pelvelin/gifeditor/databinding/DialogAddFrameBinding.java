package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the add-frame dialog: the source choice and the button that starts it. The layout
 * declares no variables.
 */
public abstract class DialogAddFrameBinding extends ViewDataBinding {

  @NonNull
  public final Button Extract;

  @NonNull
  public final RadioGroup group;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected DialogAddFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button Extract, RadioGroup group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Extract = Extract;
    this.group = group;
  }
}
