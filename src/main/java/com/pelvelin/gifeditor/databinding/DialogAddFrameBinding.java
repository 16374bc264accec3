package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Views of the add-frame dialog: the source choice and the button that starts it. The layout
 * declares no variables.
 */
public abstract class DialogAddFrameBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton Camera;

  @NonNull
  public final Button Extract;

  @NonNull
  public final RadioButton gif;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final RadioButton image;

  @NonNull
  public final RadioButton video;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected DialogAddFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton Camera, Button Extract, RadioButton gif, RadioGroup group, RadioButton image,
      RadioButton video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Camera = Camera;
    this.Extract = Extract;
    this.gif = gif;
    this.group = group;
    this.image = image;
    this.video = video;
  }

  @NonNull
  public static DialogAddFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddFrameBinding>inflateInternal(inflater, R.layout.dialog_add_frame, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAddFrameBinding>inflateInternal(inflater, R.layout.dialog_add_frame, null, false, component);
  }

  public static DialogAddFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_add_frame.
    return (DialogAddFrameBinding)bind(component, view, R.layout.dialog_add_frame);
  }
}
