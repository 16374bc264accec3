package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.row_symbol, one sticker cell. The caller loads the image; there is no
 * variable.
 */
public abstract class RowSymbolBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected RowSymbolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
