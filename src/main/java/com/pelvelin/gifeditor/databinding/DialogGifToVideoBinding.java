package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
