/*
 * Gives typed access to the views of the row_decoration_range_pick layout (an image, three text
 * views and a RangeSeekBar) and holds one bindable AddSticker model. The static inflate overloads
 * create the layout and the bind overloads attach to a view already made from it. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * does the real work through ViewDataBinding. The concrete subclass resolves the views and
 * implements setModel.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.AddSticker;

public abstract class RowDecorationRangePickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView drawable;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final RangeSeekBar seekBar;

  @NonNull
  public final TextView textSticker;

  /**
   * Written only by the subclass's setModel and returned as is by getModel, so it stays null until
   * a model is supplied.
   */
  @Bindable
  protected AddSticker mModel;

  /**
   * The view references arrive already resolved and cast by the subclass, and _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected RowDecorationRangePickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView drawable, TextView left, TextView right, RangeSeekBar seekBar,
      TextView textSticker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawable = drawable;
    this.left = left;
    this.right = right;
    this.seekBar = seekBar;
    this.textSticker = textSticker;
  }

  public abstract void setModel(@Nullable AddSticker model);

  @Nullable
  public AddSticker getModel() {
    return mModel;
  }

  @NonNull
  public static RowDecorationRangePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowDecorationRangePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id fixes which layout is inflated, so the returned binding always matches this
    // class's view fields.
    return ViewDataBinding.<RowDecorationRangePickBinding>inflateInternal(inflater, R.layout.row_decoration_range_pick, root, attachToRoot, component);
  }

  @NonNull
  public static RowDecorationRangePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowDecorationRangePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowDecorationRangePickBinding>inflateInternal(inflater, R.layout.row_decoration_range_pick, null, false, component);
  }

  /**
   * The view must have been inflated from row_decoration_range_pick, or the lookup below cannot
   * yield this binding type.
   */
  public static RowDecorationRangePickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static RowDecorationRangePickBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup returning the binding registered for this layout id.
    return (RowDecorationRangePickBinding)bind(component, view, R.layout.row_decoration_range_pick);
  }
}
