package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Holds the views of activity_main that have ids. The layout declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardAdView;

  @NonNull
  public final Button editGif;

  @NonNull
  public final Button gifToImage;

  @NonNull
  public final Button gifToVideo;

  @NonNull
  public final Button imageToGif;

  @NonNull
  public final Button myStuido;

  @NonNull
  public final Button quickEdit;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Button videoToGif;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAdView, Button editGif, Button gifToImage, Button gifToVideo, Button imageToGif, Button myStuido, Button quickEdit, Toolbar toolBar, Button videoToGif) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdView = cardAdView;
    this.editGif = editGif;
    this.gifToImage = gifToImage;
    this.gifToVideo = gifToVideo;
    this.imageToGif = imageToGif;
    this.myStuido = myStuido;
    this.quickEdit = quickEdit;
    this.toolBar = toolBar;
    this.videoToGif = videoToGif;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
