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
   * The views arrive already cast by the subclass from its bindings array, in this parameter
   * order.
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

  @NonNull
  public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextFontBinding>inflateInternal(inflater, R.layout.fragment_text_font, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTextFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTextFontBinding>inflateInternal(inflater, R.layout.fragment_text_font, null, false, component);
  }

  public static FragmentTextFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTextFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_text_font.
    return (FragmentTextFontBinding)bind(component, view, R.layout.fragment_text_font);
  }
}
