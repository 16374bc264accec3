package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.FileInfo;

/**
 * Views of row_video, one cell of a media grid. The subclass loads the thumbnail of data's path;
 * the callers show or hide the two labels.
 */
public abstract class RowVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView gifText;

  @Bindable
  protected FileInfo mData;

  protected RowVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomText, TextView gifText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.gifText = gifText;
  }

  public abstract void setData(@Nullable FileInfo data);

  @Nullable
  public FileInfo getData() {
    return mData;
  }
}
