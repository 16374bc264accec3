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

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected RowBottomToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawable, TextView title, LinearLayout tool) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawable = drawable;
    this.title = title;
    this.tool = tool;
  }

  public abstract void setModel(@Nullable BottomEditTool model);

  @Nullable
  public BottomEditTool getModel() {
    return mModel;
  }

  @NonNull
  public static RowBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowBottomToolBinding>inflateInternal(inflater, R.layout.row_bottom_tool, root, attachToRoot, component);
  }

  @NonNull
  public static RowBottomToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBottomToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowBottomToolBinding>inflateInternal(inflater, R.layout.row_bottom_tool, null, false, component);
  }

  public static RowBottomToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBottomToolBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of row_bottom_tool.
    return (RowBottomToolBinding)bind(component, view, R.layout.row_bottom_tool);
  }
}
