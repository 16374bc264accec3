package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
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

  @Nullable
  public BitmapInfo getData() {
    return mData;
  }

  @NonNull
  public static RowSelectedFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedFrameBinding>inflateInternal(inflater, R.layout.row_selected_frame, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedFrameBinding>inflateInternal(inflater, R.layout.row_selected_frame, null, false, component);
  }

  public static RowSelectedFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_selected_frame.
    return (RowSelectedFrameBinding)bind(component, view, R.layout.row_selected_frame);
  }
}
