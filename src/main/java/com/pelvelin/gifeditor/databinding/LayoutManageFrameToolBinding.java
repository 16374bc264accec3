package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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
}
