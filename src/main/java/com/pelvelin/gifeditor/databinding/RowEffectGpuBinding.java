/*
 * Gives typed access to the row_effect_gpu layout's views, where drawable is a GPUImageView from
 * the GPUImage library, together with a selected ImageView, a title TextView and a LinearLayout
 * tool. It holds one bindable FilterEffectModel. The inflate overloads build the layout and the
 * bind overloads attach to an existing view. The overloads without a component forward the default
 * component to their deprecated twins, which call ViewDataBinding. The subclass implements
 * setModel and writes the title.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FilterEffectModel;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class RowEffectGpuBinding extends ViewDataBinding {
  @NonNull
  public final GPUImageView drawable;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tool;

  /**
   * The subclass reads this field in executeBindings to fill the title. While it is null, the
   * title is set to null.
   */
  @Bindable
  protected FilterEffectModel mModel;

  /**
   * The views arrive already cast by the subclass, so drawable is a GPUImageView here and not a
   * plain ImageView as in the row_effect binding.
   */
  protected RowEffectGpuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GPUImageView drawable, ImageView selected, TextView title, LinearLayout tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawable = drawable;
    this.selected = selected;
    this.title = title;
    this.tool = tool;
  }

  public abstract void setModel(@Nullable FilterEffectModel model);

  @Nullable
  public FilterEffectModel getModel() {
    return mModel;
  }

  @NonNull
  public static RowEffectGpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowEffectGpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates row_effect_gpu, so the fields match the inflated views.
    return ViewDataBinding.<RowEffectGpuBinding>inflateInternal(inflater, R.layout.row_effect_gpu, root, attachToRoot, component);
  }

  @NonNull
  public static RowEffectGpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowEffectGpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a free-standing row.
    return ViewDataBinding.<RowEffectGpuBinding>inflateInternal(inflater, R.layout.row_effect_gpu, null, false, component);
  }

  public static RowEffectGpuBinding bind(@NonNull View view) {
    // The view must come from row_effect_gpu for the lookup to produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static RowEffectGpuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found is the one for row_effect_gpu.
    return (RowEffectGpuBinding)bind(component, view, R.layout.row_effect_gpu);
  }
}
