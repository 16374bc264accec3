/*
 * Gives typed access to the row_effect layout's views (two ImageViews, a title TextView and a
 * FrameLayout) and holds one bindable FilterEffectModel. The inflate overloads create the layout
 * and the bind overloads attach to an existing view from it. Each overload without a component
 * forwards DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding. The subclass implements setModel and copies the model's title into the title
 * view.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FilterEffectModel;

public abstract class RowEffectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawable;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout tool;

  /**
   * The subclass's executeBindings reads this field to fill the title. While it is null, the title
   * is set to null.
   */
  @Bindable
  protected FilterEffectModel mModel;

  /**
   * The views arrive already cast by the subclass, in the order drawable, selected, title, tool.
   */
  protected RowEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawable, ImageView selected, TextView title, FrameLayout tool) {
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
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters, and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates row_effect, so the view fields always match what is created.
    return ViewDataBinding.<RowEffectBinding>inflateInternal(inflater, R.layout.row_effect, root, attachToRoot, component);
  }

  @NonNull
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a free-standing row.
    return ViewDataBinding.<RowEffectBinding>inflateInternal(inflater, R.layout.row_effect, null, false, component);
  }

  public static RowEffectBinding bind(@NonNull View view) {
    // The view must come from row_effect for the lookup to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static RowEffectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding found belongs to the row_effect layout.
    return (RowEffectBinding)bind(component, view, R.layout.row_effect);
  }
}
