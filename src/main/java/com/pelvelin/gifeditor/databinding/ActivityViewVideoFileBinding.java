package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Typed access to every view with an id in activity_view_video_file. The fields are non-null and
 * set once.
 */
public abstract class ActivityViewVideoFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView currentPos;

  @NonNull
  public final android.widget.LinearLayout delete;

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
  public final android.view.View playPause1;

  @NonNull
  public final android.widget.TextView resolution;

  @NonNull
  public final android.widget.LinearLayout seekBarProgress;

  @NonNull
  public final android.widget.SeekBar seekbar;

  @NonNull
  public final android.widget.LinearLayout share;

  @NonNull
  public final android.widget.TextView totalDuration;

  @NonNull
  public final android.widget.VideoView videoView;

  /**
   * Arguments follow field declaration order.
   */
  protected ActivityViewVideoFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView currentPos,
      android.widget.LinearLayout delete,
      android.widget.TextView duration,
      android.widget.TextView fileName,
      android.widget.TextView filePath,
      android.widget.TextView fileSize,
      android.widget.FrameLayout playContainer,
      android.widget.ImageView playPause,
      android.view.View playPause1,
      android.widget.TextView resolution,
      android.widget.LinearLayout seekBarProgress,
      android.widget.SeekBar seekbar,
      android.widget.LinearLayout share,
      android.widget.TextView totalDuration,
      android.widget.VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPos = currentPos;
    this.delete = delete;
    this.duration = duration;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.playContainer = playContainer;
    this.playPause = playPause;
    this.playPause1 = playPause1;
    this.resolution = resolution;
    this.seekBarProgress = seekBarProgress;
    this.seekbar = seekbar;
    this.share = share;
    this.totalDuration = totalDuration;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityViewVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewVideoFileBinding>inflateInternal(inflater, R.layout.activity_view_video_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewVideoFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewVideoFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityViewVideoFileBinding>inflateInternal(inflater, R.layout.activity_view_video_file, null, false, component);
  }

  public static ActivityViewVideoFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewVideoFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityViewVideoFileBinding)bind(component, view, R.layout.activity_view_video_file);
  }
}
