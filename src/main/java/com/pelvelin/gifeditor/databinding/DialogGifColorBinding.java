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

  protected DialogGifColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton Black, RadioButton Transparent, RadioButton White, Button done, RadioGroup group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Black = Black;
    this.Transparent = Transparent;
    this.White = White;
    this.done = done;
    this.group = group;
  }

  @NonNull
  public static DialogGifColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGifColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGifColorBinding>inflateInternal(inflater, R.layout.dialog_gif_color, null, false, component);
  }

  @NonNull
  public static DialogGifColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGifColorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGifColorBinding>inflateInternal(inflater, R.layout.dialog_gif_color, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGifColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGifColorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGifColorBinding)bind(component, view, R.layout.dialog_gif_color);
  }
}
