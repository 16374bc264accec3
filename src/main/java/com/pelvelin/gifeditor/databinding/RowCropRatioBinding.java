package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Binding for R.layout.row_crop_ratio. The caller writes the ratio into title; there is no
 * variable.
 */
public abstract class RowCropRatioBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected RowCropRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static RowCropRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCropRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCropRatioBinding>inflateInternal(inflater, R.layout.row_crop_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static RowCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCropRatioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowCropRatioBinding>inflateInternal(inflater, R.layout.row_crop_ratio, null, false, component);
  }

  public static RowCropRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCropRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_crop_ratio.
    return (RowCropRatioBinding)bind(component, view, R.layout.row_crop_ratio);
  }
}
