package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one page of the image viewer. It has no view fields; the model is the path of the
 * image file that the page shows.
 */
public abstract class PagerViewImageBinding extends ViewDataBinding {

  @Bindable
  protected String mModel;

  protected PagerViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable String model);
}
