/*
 * Groups the colour adjustment panel's views: six tool icons, a text and an image cancel control,
 * and one value bar shared by all the tools. Callers change what the panel shows only through
 * setModel.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.ToolEdit;

/**
 * Holds the views of layout_colour by id. The subclass highlights the chosen colour tool and
 * shows its name and value from the ToolEdit model.
 */
public abstract class LayoutColourBinding extends ViewDataBinding {
  @NonNull
  public final ImageView brightness;

  @NonNull
  public final TextView cancelColour;

  @NonNull
  public final ImageView cancelColour1;

  @NonNull
  public final ImageView contrast;

  @NonNull
  public final ImageView exposure;

  @NonNull
  public final ImageView hue;

  @NonNull
  public final ImageView saturation;

  @NonNull
  public final SeekBar seekBarColour;

  @NonNull
  public final ImageView whiteBalance;

  @Bindable
  protected ToolEdit mModel;

  /**
   * Nine views arrive in alphabetical id order, matching the fields; seven are ImageViews, so a
   * swapped argument still compiles but binds the wrong icon.
   */
  protected LayoutColourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView brightness, TextView cancelColour, ImageView cancelColour1, ImageView contrast,
      ImageView exposure, ImageView hue, ImageView saturation, SeekBar seekBarColour,
      ImageView whiteBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightness = brightness;
    this.cancelColour = cancelColour;
    this.cancelColour1 = cancelColour1;
    this.contrast = contrast;
    this.exposure = exposure;
    this.hue = hue;
    this.saturation = saturation;
    this.seekBarColour = seekBarColour;
    this.whiteBalance = whiteBalance;
  }

  public abstract void setModel(@Nullable ToolEdit model);
}
