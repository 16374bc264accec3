/*
 * Receives the twenty-one views of the quick-edit layout through one constructor, in field order,
 * and stores each in a final field. The model setter is left to the subclass. Code reaches the GIF
 * view, the three seek bars, their labels and the tool rows through these fields rather than by
 * looking up ids.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.ToolEdit;

/**
 * Abstract binding for activity_quick_edit_gif. It exposes the views that have ids as public final
 * fields and holds the bindable ToolEdit model.
 */
public abstract class ActivityQuickEditGifBinding extends ViewDataBinding {

  // bindable
  @Bindable protected ToolEdit mModel;
  // fields
  @NonNull public final android.widget.LinearLayout ResizeTool;
  @NonNull public final android.widget.TextView currentPos;
  @NonNull public final android.widget.ImageView flipRightLeft;
  @NonNull public final android.widget.ImageView flipTopBottom;
  /**
   * GifImageView comes from the android-gif-drawable library and extends ImageView, so it accepts
   * ImageView calls as well as GIF drawables.
   */
  @NonNull public final pl.droidsonroids.gif.GifImageView gifImage;
  @NonNull public final android.widget.SeekBar gifProgress;
  @NonNull public final android.widget.FrameLayout playContainer;
  @NonNull public final android.widget.ImageView playPause;
  @NonNull public final android.widget.LinearLayout resetAll;
  @NonNull public final android.widget.SeekBar resize;
  @NonNull public final android.widget.TextView resizeText;
  @NonNull public final android.widget.LinearLayout rotateRatio;
  @NonNull public final android.widget.ImageView rotateRight;
  @NonNull public final android.widget.LinearLayout rotateTool;
  @NonNull public final android.widget.ImageView save;
  @NonNull public final android.widget.LinearLayout seekBarProgress;
  @NonNull public final android.widget.SeekBar speed;
  @NonNull public final android.widget.TextView speedText;
  @NonNull public final android.widget.LinearLayout speedTool;
  /**
   * Typed as the AndroidX Toolbar, which the layout must declare for the subclass's cast to
   * succeed.
   */
  @NonNull public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull public final android.widget.TextView totalDuration;

  /**
   * _localFieldCount is the number of observable objects the implementation watches. The views
   * arrive in field order.
   */
  protected ActivityQuickEditGifBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout ResizeTool
        , android.widget.TextView currentPos
        , android.widget.ImageView flipRightLeft
        , android.widget.ImageView flipTopBottom
        , pl.droidsonroids.gif.GifImageView gifImage
        , android.widget.SeekBar gifProgress
        , android.widget.FrameLayout playContainer
        , android.widget.ImageView playPause
        , android.widget.LinearLayout resetAll
        , android.widget.SeekBar resize
        , android.widget.TextView resizeText
        , android.widget.LinearLayout rotateRatio
        , android.widget.ImageView rotateRight
        , android.widget.LinearLayout rotateTool
        , android.widget.ImageView save
        , android.widget.LinearLayout seekBarProgress
        , android.widget.SeekBar speed
        , android.widget.TextView speedText
        , android.widget.LinearLayout speedTool
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView totalDuration
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here. Arguments of the same type, such as the three SeekBars or
    // the TextViews, can be swapped without a compile error, so their order must match the
    // parameter list.
    this.ResizeTool = ResizeTool;
    this.currentPos = currentPos;
    this.flipRightLeft = flipRightLeft;
    this.flipTopBottom = flipTopBottom;
    this.gifImage = gifImage;
    this.gifProgress = gifProgress;
    this.playContainer = playContainer;
    this.playPause = playPause;
    this.resetAll = resetAll;
    this.resize = resize;
    this.resizeText = resizeText;
    this.rotateRatio = rotateRatio;
    this.rotateRight = rotateRight;
    this.rotateTool = rotateTool;
    this.save = save;
    this.seekBarProgress = seekBarProgress;
    this.speed = speed;
    this.speedText = speedText;
    this.speedTool = speedTool;
    this.toolbar = toolbar;
    this.totalDuration = totalDuration;
  }

    public abstract void setModel(@Nullable ToolEdit Model);
}
