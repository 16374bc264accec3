package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.video_split.RangeSlider;

/**
 * Holds the trim panel's views: the first and last frame labels, the thumbnail strip and the
 * range slider over it. The layout declares no variables.
 */
public abstract class LayoutTrimBinding extends ViewDataBinding {
  @NonNull
  public final TextView end;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView thumbnailList;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected LayoutTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView end, RangeSlider rangeSlider, TextView start, RecyclerView thumbnailList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.rangeSlider = rangeSlider;
    this.start = start;
    this.thumbnailList = thumbnailList;
  }

  @NonNull
  public static LayoutTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrimBinding>inflateInternal(inflater, R.layout.layout_trim, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrimBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrimBinding>inflateInternal(inflater, R.layout.layout_trim, null, false, component);
  }

  public static LayoutTrimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrimBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_trim.
    return (LayoutTrimBinding)bind(component, view, R.layout.layout_trim);
  }
}
