package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to every view with an id in row_selected_frame_image. The fields are non-null and
 * set once.
 */
public abstract class RowSelectedFrameImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelButton;

  @NonNull
  public final android.widget.ImageView imageExtract;

  /**
   * Arguments follow field declaration order.
   */
  protected RowSelectedFrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelButton,
      android.widget.ImageView imageExtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.imageExtract = imageExtract;
  }
}
