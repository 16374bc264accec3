/*
 * Exposes the fifteen views of the video-split screen as final public fields. It also provides the
 * static entry points that create or attach a binding for R.layout.activity_video_split. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind ends in
 * ViewDataBinding.bind. The concrete subclass picked by the library then receives the views and
 * passes them to the protected constructor. Overloads without a component argument use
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
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.video_split.RangeSlider;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final TextView end;

  /**
   * Held as a platform VideoView; in the layout it carries the id exo_player rather than a name
   * matching this field.
   */
  @NonNull
  public final VideoView exoPlayer;

  @NonNull
  public final TextView middle;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final FrameLayout playPauseClick;

  /**
   * RangeSlider comes from this app's video_split package, so the layout must declare that type
   * for the subclass's cast to succeed.
   */
  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final ImageView save;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView start;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalDuration;

  /**
   * Views arrive in alphabetical order of field name, while the subclass picks each from its slot
   * array by id. This parameter list and the subclass call must stay aligned. _localFieldCount is
   * the number of observed fields and is passed straight to ViewDataBinding.
   */
  protected ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView, TextView currentPos, TextView end, VideoView exoPlayer,
      TextView middle, FrameLayout playContainer, ImageView playPause, FrameLayout playPauseClick,
      RangeSlider rangeSlider, ImageView save, SeekBar seekbar, TextView start,
      RecyclerView thumbnailList, Toolbar toolBar, TextView totalDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.currentPos = currentPos;
    this.end = end;
    this.exoPlayer = exoPlayer;
    this.middle = middle;
    this.playContainer = playContainer;
    this.playPause = playPause;
    this.playPauseClick = playPauseClick;
    this.rangeSlider = rangeSlider;
    this.save = save;
    this.seekbar = seekbar;
    this.start = start;
    this.thumbnailList = thumbnailList;
    this.toolBar = toolBar;
    this.totalDuration = totalDuration;
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, the new tree is built with root's layout
    // params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The generic type argument gives the result its type. The component is handed through so
    // binding adapters it supplies are used; null falls back to none.
    return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, by delegating to the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoSplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, so the returned tree is standalone until a
    // caller adds it.
    return ViewDataBinding.<ActivityVideoSplitBinding>inflateInternal(inflater, R.layout.activity_video_split, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static ActivityVideoSplitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoSplitBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a plain ViewDataBinding for the given layout id, which is cast back to
    // this type.
    return (ActivityVideoSplitBinding)bind(component, view, R.layout.activity_video_split);
  }
}
