package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.model.FileInfo;

/**
 * Views of row_selected_video, one pick in the picker's selection strip. The subclass loads the
 * thumbnail of data's path.
 */
public abstract class RowSelectedVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @Bindable
  protected FileInfo mData;

  protected RowSelectedVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
  }

  public abstract void setData(@Nullable FileInfo data);
}
