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
 * Typed access to every view with an id in activity_extract_frame. The fields are non-null and
 * set once.
 */
public abstract class ActivityExtractFrameBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView arrowUpDown;

  @NonNull
  public final android.widget.TextView clearAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView extractList;

  @NonNull
  public final android.widget.TextView save;

  @NonNull
  public final android.widget.ImageView selectAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectFrameImage;

  @NonNull
  public final android.widget.TextView selectedCount;

  @NonNull
  public final android.widget.LinearLayout selectedFrameView;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolBar;

  /**
   * Arguments follow field declaration order.
   */
  protected ActivityExtractFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView arrowUpDown,
      android.widget.TextView clearAll,
      androidx.recyclerview.widget.RecyclerView extractList,
      android.widget.TextView save,
      android.widget.ImageView selectAll,
      androidx.recyclerview.widget.RecyclerView selectFrameImage,
      android.widget.TextView selectedCount,
      android.widget.LinearLayout selectedFrameView,
      androidx.appcompat.widget.Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDown = arrowUpDown;
    this.clearAll = clearAll;
    this.extractList = extractList;
    this.save = save;
    this.selectAll = selectAll;
    this.selectFrameImage = selectFrameImage;
    this.selectedCount = selectedCount;
    this.selectedFrameView = selectedFrameView;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityExtractFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractFrameBinding>inflateInternal(inflater, R.layout.activity_extract_frame, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExtractFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExtractFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityExtractFrameBinding>inflateInternal(inflater, R.layout.activity_extract_frame, null, false, component);
  }

  public static ActivityExtractFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExtractFrameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityExtractFrameBinding)bind(component, view, R.layout.activity_extract_frame);
  }
}
