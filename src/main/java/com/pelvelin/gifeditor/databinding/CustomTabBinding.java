package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.custom_tab, the icon view of one sticker tab. There is no variable.
 */
public abstract class CustomTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  /**
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
   */
  protected CustomTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
  }
}
