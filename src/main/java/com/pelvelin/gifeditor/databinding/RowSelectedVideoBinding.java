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
import com.pelvelin.gifeditor.model.FileInfo;

/**
 * Views of row_selected_video, one pick in the picker's selection strip. The subclass loads the
 * thumbnail of data's path.
 */
public abstract class RowSelectedVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @Bindable
  protected FileInfo mData;

  protected RowSelectedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  public abstract void setData(@Nullable FileInfo data);

  @Nullable
  public FileInfo getData() {
    return mData;
  }

  @NonNull
  public static RowSelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowSelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSelectedVideoBinding>inflateInternal(inflater, R.layout.row_selected_video, root, attachToRoot, component);
  }

  @NonNull
  public static RowSelectedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowSelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSelectedVideoBinding>inflateInternal(inflater, R.layout.row_selected_video, null, false, component);
  }

  @NonNull
  public static RowSelectedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowSelectedVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowSelectedVideoBinding)bind(component, view, R.layout.row_selected_video);
  }
}
