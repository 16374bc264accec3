/*
 * Typed holder for the video picker layout. Its ten views, among them a toolbar, a folder spinner,
 * two RecyclerViews and the count, clear and done labels, are final fields set once by the
 * subclass constructor. Static inflate and bind helpers create it from
 * R.layout.activity_video_pick. The overloads without a component pass the default one to the
 * deprecated versions, which call into ViewDataBinding.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;

public abstract class ActivityVideoPickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowUpDown;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final FrameLayout defaultView;

  @NonNull
  public final TextView done;

  @NonNull
  public final AppCompatSpinner folderSpiner;

  @NonNull
  public final RecyclerView selectedvideoList;

  @NonNull
  public final TextView seletedPhotoCount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView videoList;

  /**
   * Values are stored by position with no checks, so the subclass must pass the views in this
   * exact order, or fields will hold the wrong views.
   */
  protected ActivityVideoPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowUpDown, LinearLayout bottomView, TextView clear, FrameLayout defaultView,
      TextView done, AppCompatSpinner folderSpiner, RecyclerView selectedvideoList,
      TextView seletedPhotoCount, Toolbar toolbar, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDown = arrowUpDown;
    this.bottomView = bottomView;
    this.clear = clear;
    this.defaultView = defaultView;
    this.done = done;
    this.folderSpiner = folderSpiner;
    this.selectedvideoList = selectedvideoList;
    this.seletedPhotoCount = seletedPhotoCount;
    this.toolbar = toolbar;
    this.videoList = videoList;
  }

  @NonNull
  public static ActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityVideoPickBinding>inflateInternal(inflater, R.layout.activity_video_pick, null, false, component);
  }

  @NonNull
  public static ActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. In both cases root supplies
    // the layout params.
    return ViewDataBinding.<ActivityVideoPickBinding>inflateInternal(inflater, R.layout.activity_video_pick, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVideoPickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails when the view belongs to a layout other than activity_video_pick.
    return (ActivityVideoPickBinding)bind(component, view, R.layout.activity_video_pick);
  }
}
