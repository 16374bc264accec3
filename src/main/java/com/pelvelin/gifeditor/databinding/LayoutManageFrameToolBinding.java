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
 * Holds the frame source buttons of layout_manage_frame_tool by id. The host wires their clicks,
 * and the layout declares no variables.
 */
public abstract class LayoutManageFrameToolBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraPick;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView gifPick;

  @NonNull
  public final TextView imagePick;

  @NonNull
  public final TextView videoPick;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected LayoutManageFrameToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraPick, TextView edit, TextView gifPick, TextView imagePick, TextView videoPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPick = cameraPick;
    this.edit = edit;
    this.gifPick = gifPick;
    this.imagePick = imagePick;
    this.videoPick = videoPick;
  }

  @NonNull
  public static LayoutManageFrameToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageFrameToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageFrameToolBinding>inflateInternal(inflater, R.layout.layout_manage_frame_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutManageFrameToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutManageFrameToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutManageFrameToolBinding>inflateInternal(inflater, R.layout.layout_manage_frame_tool, null, false, component);
  }

  public static LayoutManageFrameToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutManageFrameToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_manage_frame_tool.
    return (LayoutManageFrameToolBinding)bind(component, view, R.layout.layout_manage_frame_tool);
  }
}
