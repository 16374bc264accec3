/*
 * Declares the seven views of the frame-extraction layout that code reads. The implementing
 * subclass's constructor maps the view tree and hands each view in. The layout declares no
 * bindable variables, so the type adds no setters.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of activity_extract_frame that the activity uses. The fields are
 * non-null and set once.
 */
public abstract class ActivityExtractFrameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowUpDown;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView extractList;

  @NonNull
  public final android.widget.ImageView selectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectFrameImage;

  @NonNull
  public final android.widget.TextView selectedCount;

  @NonNull
  public final android.widget.LinearLayout selectedFrameView;

  /**
   * Typed as the AndroidX Toolbar, so the layout must use that class or the subclass's cast fails.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  /**
   * Arguments follow field declaration order.
   */
  protected ActivityExtractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowUpDown,
      androidx.recyclerview.widget.RecyclerView extractList,
      android.widget.ImageView selectAll,
      androidx.recyclerview.widget.RecyclerView selectFrameImage,
      android.widget.TextView selectedCount,
      android.widget.LinearLayout selectedFrameView,
      androidx.appcompat.widget.Toolbar toolBar) {
    // ViewDataBinding keeps the root and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDown = arrowUpDown;
    this.extractList = extractList;
    this.selectAll = selectAll;
    this.selectFrameImage = selectFrameImage;
    this.selectedCount = selectedCount;
    this.selectedFrameView = selectedFrameView;
    this.toolBar = toolBar;
  }
}
