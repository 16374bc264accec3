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
 * Views of row_video, one cell of a media grid. The subclass loads the thumbnail of data's path;
 * the callers show or hide the two labels.
 */
public abstract class RowVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView gifText;

  @Bindable
  protected FileInfo mData;

  protected RowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, TextView gifText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.gifText = gifText;
  }

  public abstract void setData(@Nullable FileInfo data);

  @Nullable
  public FileInfo getData() {
    return mData;
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowVideoBinding>inflateInternal(inflater, R.layout.row_video, root, attachToRoot, component);
  }

  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVideoBinding>inflateInternal(inflater, R.layout.row_video, null, false, component);
  }

  @NonNull
  public static RowVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static RowVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowVideoBinding)bind(component, view, R.layout.row_video);
  }
}
