/*
 * Hands the font panel's views to callers as final, non-null fields, so the alignment clicks and
 * the font list can be wired without any id lookups.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_text_font: three alignment buttons and the font grid. There is no
 * variable.
 */
public abstract class FragmentTextFontBinding extends ViewDataBinding {
  @NonNull
  public final TextView aligmentCenter;

  @NonNull
  public final TextView aligmentLeft;

  @NonNull
  public final TextView aligmentRight;

  @NonNull
  public final RecyclerView fontList;

  /**
   * Views arrive in alphabetical id order, the same order as the fields; the three TextView
   * arguments share a type, so swapping two still compiles but binds the wrong button.
   */
  protected FragmentTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aligmentCenter, TextView aligmentLeft, TextView aligmentRight,
      RecyclerView fontList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aligmentCenter = aligmentCenter;
    this.aligmentLeft = aligmentLeft;
    this.aligmentRight = aligmentRight;
    this.fontList = fontList;
  }
}
