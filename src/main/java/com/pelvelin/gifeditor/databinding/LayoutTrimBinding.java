package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
