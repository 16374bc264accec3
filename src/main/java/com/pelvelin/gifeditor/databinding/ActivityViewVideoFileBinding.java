/*
 * Declares the twelve views of the video-details layout as fields that the subclass's constructor
 * fills once. They are a platform VideoView, one SeekBar, a play ImageView, two container layouts
 * and seven TextViews.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed access to the views of activity_view_video_file that the activity uses. The fields are
 * non-null and set once.
 */
public abstract class ActivityViewVideoFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView currentPos;

  /**
   * duration and totalDuration are separate TextViews, so each must be set on its own.
   */
  @NonNull
  public final android.widget.TextView duration;

  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final android.widget.TextView filePath;

  @NonNull
  public final android.widget.TextView fileSize;

  @NonNull
  public final android.widget.FrameLayout playContainer;

  @NonNull
  public final android.widget.ImageView playPause;

  @NonNull
  public final android.widget.TextView resolution;

  @NonNull
  public final android.widget.LinearLayout seekBarProgress;

  /**
   * The only SeekBar here. It is a different view from the LinearLayout named seekBarProgress.
   */
  @NonNull
  public final android.widget.SeekBar seekbar;

  @NonNull
  public final android.widget.TextView totalDuration;

  /**
   * The platform VideoView, so playback goes through its MediaPlayer-backed start, pause and
   * seekTo calls.
   */
  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * Arguments follow field declaration order.
   */
  protected ActivityViewVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView currentPos,
      android.widget.TextView duration,
      android.widget.TextView fileName,
      android.widget.TextView filePath,
      android.widget.TextView fileSize,
      android.widget.FrameLayout playContainer,
      android.widget.ImageView playPause,
      android.widget.TextView resolution,
      android.widget.LinearLayout seekBarProgress,
      android.widget.SeekBar seekbar,
      android.widget.TextView totalDuration,
      android.widget.VideoView videoView) {
    // The superclass stores the root and the observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPos = currentPos;
    this.duration = duration;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.playContainer = playContainer;
    this.playPause = playPause;
    this.resolution = resolution;
    this.seekBarProgress = seekBarProgress;
    this.seekbar = seekbar;
    this.totalDuration = totalDuration;
    this.videoView = videoView;
  }
}
