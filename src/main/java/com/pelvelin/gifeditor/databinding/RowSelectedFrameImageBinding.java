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

  @NonNull
  public static RowSelectedFrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedFrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedFrameImageBinding>inflateInternal(inflater, R.layout.row_selected_frame_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedFrameImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowSelectedFrameImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedFrameImageBinding>inflateInternal(inflater, R.layout.row_selected_frame_image, null, false, component);
  }

  public static RowSelectedFrameImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSelectedFrameImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectedFrameImageBinding)bind(component, view, R.layout.row_selected_frame_image);
  }
}
