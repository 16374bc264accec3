package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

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
}
