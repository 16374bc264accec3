/*
 * Declares the binding type for layout_draw. Twelve views of the drawing tool panel are exposed as
 * final fields, and a ToolEdit model is held in the bindable mModel field. setModel is abstract,
 * so a subclass decides how storing the model registers for changes and schedules a rebind, while
 * getModel just returns what was last stored. The static inflate and bind factories all resolve to
 * R.layout.layout_draw through ViewDataBinding; the non-deprecated ones pass the default binding
 * component.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;
import com.pelvelin.gifeditor.utility.PaletteBar;

public abstract class LayoutDrawBinding extends ViewDataBinding {
  @NonNull
  public final RangeSeekBar drawPickSeekbar;

  @NonNull
  public final LinearLayout drawToolView;

  @NonNull
  public final ImageView erasor;

  @NonNull
  public final TextView left;

  @NonNull
  public final ImageView pen;

  @NonNull
  public final PaletteBar penColorPicker;

  @NonNull
  public final ColorPickerView penColorPickerOld;

  @NonNull
  public final ImageView redo;

  @NonNull
  public final TextView resetDraw;

  @NonNull
  public final TextView right;

  @NonNull
  public final AppCompatSeekBar seekBarSize;

  @NonNull
  public final ImageView undo;

  @Bindable
  protected ToolEdit mModel;

  /**
   * Every view is assigned here, before the subclass constructor body runs, so a subclass can use
   * these fields as soon as super returns.
   */
  protected LayoutDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RangeSeekBar drawPickSeekbar, LinearLayout drawToolView, ImageView erasor, TextView left,
      ImageView pen, PaletteBar penColorPicker, ColorPickerView penColorPickerOld, ImageView redo,
      TextView resetDraw, TextView right, AppCompatSeekBar seekBarSize, ImageView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawPickSeekbar = drawPickSeekbar;
    this.drawToolView = drawToolView;
    this.erasor = erasor;
    this.left = left;
    this.pen = pen;
    this.penColorPicker = penColorPicker;
    this.penColorPickerOld = penColorPickerOld;
    this.redo = redo;
    this.resetDraw = resetDraw;
    this.right = right;
    this.seekBarSize = seekBarSize;
    this.undo = undo;
  }

  /**
   * Accepts null, as the annotation allows; how the model is registered and rebound is left to the
   * subclass.
   */
  public abstract void setModel(@Nullable ToolEdit model);

  @Nullable
  public ToolEdit getModel() {
    // Returns the stored reference as is, which is null before any setModel call.
    return mModel;
  }

  @NonNull
  public static LayoutDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_draw under root; with attachToRoot true the tree is added to root, otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<LayoutDrawBinding>inflateInternal(inflater, R.layout.layout_draw, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<LayoutDrawBinding>inflateInternal(inflater, R.layout.layout_draw, null, false, component);
  }

  public static LayoutDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDrawBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing layout_draw view tree instead of inflating, then casts the result to
    // this type.
    return (LayoutDrawBinding)bind(component, view, R.layout.layout_draw);
  }
}
