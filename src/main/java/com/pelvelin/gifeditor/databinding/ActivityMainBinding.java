/*
 * An abstract holder whose two fields the Impl subclass fills from slots of the mapped view tree.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of activity_main that MainActivity uses. The layout declares no variables.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardAdView;

  @NonNull
  public final Toolbar toolBar;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAdView, Toolbar toolBar) {
    // The superclass stores the root and the observed-field count that the caller passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdView = cardAdView;
    this.toolBar = toolBar;
  }
}
