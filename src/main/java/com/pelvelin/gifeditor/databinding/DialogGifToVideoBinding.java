package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Typed access to every view with an id in dialog_gif_to_video. The fields are non-null and
 * set once.
 */
public abstract class DialogGifToVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancel;

  @NonNull
  public final android.widget.TextView save;

  @NonNull
  public final android.widget.SeekBar speedSeekbar;

  @NonNull
  public final android.widget.TextView speedText;

  /**
   * Arguments follow field declaration order.
   */
  protected DialogGifToVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancel,
      android.widget.TextView save,
      android.widget.SeekBar speedSeekbar,
      android.widget.TextView speedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.save = save;
    this.speedSeekbar = speedSeekbar;
    this.speedText = speedText;
  }

  @NonNull
  public static DialogGifToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGifToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGifToVideoBinding>inflateInternal(inflater, R.layout.dialog_gif_to_video, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGifToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGifToVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGifToVideoBinding>inflateInternal(inflater, R.layout.dialog_gif_to_video, null, false, component);
  }

  public static DialogGifToVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGifToVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGifToVideoBinding)bind(component, view, R.layout.dialog_gif_to_video);
  }
}
