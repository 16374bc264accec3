package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.BitmapInfo;

/**
 * Views of R.layout.row_selected_frame: the drag handle and the delete button. The subclass shows
 * the frame of the BitmapInfo set as data.
 */
public abstract class RowSelectedFrameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView rearrange;

  @Bindable
  protected BitmapInfo mData;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected RowSelectedFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView rearrange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.rearrange = rearrange;
  }

  public abstract void setData(@Nullable BitmapInfo data);
}
