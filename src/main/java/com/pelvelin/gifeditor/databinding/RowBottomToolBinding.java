/*
 * Binds one entry of the bottom tool strip: the icon, the label and their LinearLayout container,
 * all final and set once by the concrete subclass.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.BottomEditTool;

/**
 * Views of R.layout.row_bottom_tool. The subclass fills title and drawable from a BottomEditTool;
 * the caller colours them and the tool background.
 */
public abstract class RowBottomToolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawable;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout tool;

  @Bindable
  protected BottomEditTool mModel;

  protected RowBottomToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawable, TextView title, LinearLayout tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawable = drawable;
    this.title = title;
    this.tool = tool;
  }

  /**
   * Null is allowed by the annotation; what the row then shows is up to the subclass.
   */
  public abstract void setModel(@Nullable BottomEditTool model);
}
