package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_first, the sticker grid of one sticker folder. The grid's layout
 * manager comes from the layout; there is no variable.
 */
public abstract class FragmentFirstBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView symbolList;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected FragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView symbolList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.symbolList = symbolList;
  }
}
