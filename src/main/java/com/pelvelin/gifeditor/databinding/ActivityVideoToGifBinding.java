/*
 * Exposes the eighteen views of the video-to-GIF screen as final public fields for code that
 * drives that screen. The fields include a GifImageView from the pl.droidsonroids.gif library, a
 * progress SeekBar, play controls, and text views for file details. The static inflate overloads
 * all reach ViewDataBinding.inflateInternal with R.layout.activity_video_to_gif, and bind reaches
 * ViewDataBinding.bind with the same id. The library then builds the concrete subclass, which
 * fills the protected constructor from the view tree. Calls that omit a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityVideoToGifBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPos;

  /**
   * A LinearLayout, distinct from deletea, which is an ImageView with its own id in the layout.
   */
  @NonNull
  public final LinearLayout delete;

  /**
   * Separate from delete; the layout gives the two views different ids and types.
   */
  @NonNull
  public final ImageView deletea;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  /**
   * Typed as the GIF library's GifImageView; the layout's gif_image element must be of that class
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final GifImageView gifImage;

  /**
   * gifProgress is the SeekBar itself; seekBarProgress is a LinearLayout in the same layout.
   */
  @NonNull
  public final SeekBar gifProgress;

  @NonNull
  public final TextView noOfFrame;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final ImageView save;

  /**
   * A container LinearLayout, not a SeekBar, despite the field name.
   */
  @NonNull
  public final LinearLayout seekBarProgress;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalDuration;

  /**
   * Parameters are in alphabetical order of field name, which the subclass matches when it picks
   * views out of its slot array. Reordering either side would hand views to the wrong fields or
   * fail a cast. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityVideoToGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPos, LinearLayout delete, ImageView deletea, TextView duration,
      TextView fileName, TextView filePath, TextView fileSize, GifImageView gifImage,
      SeekBar gifProgress, TextView noOfFrame, FrameLayout playContainer, ImageView playPause,
      TextView resolution, ImageView save, LinearLayout seekBarProgress, LinearLayout share,
      Toolbar toolbar, TextView totalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPos = currentPos;
    this.delete = delete;
    this.deletea = deletea;
    this.duration = duration;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.gifImage = gifImage;
    this.gifProgress = gifProgress;
    this.noOfFrame = noOfFrame;
    this.playContainer = playContainer;
    this.playPause = playPause;
    this.resolution = resolution;
    this.save = save;
    this.seekBarProgress = seekBarProgress;
    this.share = share;
    this.toolbar = toolbar;
    this.totalDuration = totalDuration;
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so the inflate call needs no binding component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null, in which case
    // nothing is attached.
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attach step.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoToGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the result is an unattached tree whose root gets no parent layout
    // params.
    return ViewDataBinding.<ActivityVideoToGifBinding>inflateInternal(inflater, R.layout.activity_video_to_gif, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, without creating new views.
   */
  public static ActivityVideoToGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoToGifBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type for the layout id; the cast restores this class.
    return (ActivityVideoToGifBinding)bind(component, view, R.layout.activity_video_to_gif);
  }
}
