package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;

/**
 * Views of fragment_gif, shared by the GIF, image and video lists of My Studio. The grid gets its
 * LayoutManager from the layout. The layout declares no variables.
 */
public abstract class FragmentGifBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultView;

  @NonNull
  public final RecyclerView listItem;

  protected FragmentGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultView, RecyclerView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultView = defaultView;
    this.listItem = listItem;
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGifBinding>inflateInternal(inflater, R.layout.fragment_gif, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGifBinding>inflateInternal(inflater, R.layout.fragment_gif, null, false, component);
  }

  @NonNull
  public static FragmentGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static FragmentGifBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGifBinding)bind(component, view, R.layout.fragment_gif);
  }
}
