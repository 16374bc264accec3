/*
 * Gives typed access to the single TextView in the row_font layout. It has no bindable variable,
 * so callers set the text themselves. The inflate overloads create the layout and the bind
 * overloads attach to an existing view. Each overload without a component forwards
 * DataBindingUtil's default component to its deprecated twin, which calls ViewDataBinding.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

public abstract class RowFontBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The subclass passes in the text view already cast from its bindings array.
   */
  protected RowFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static RowFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Always inflates row_font, so text refers to that layout's view.
    return ViewDataBinding.<RowFontBinding>inflateInternal(inflater, R.layout.row_font, root, attachToRoot, component);
  }

  @NonNull
  public static RowFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached row.
    return ViewDataBinding.<RowFontBinding>inflateInternal(inflater, R.layout.row_font, null, false, component);
  }

  public static RowFontBinding bind(@NonNull View view) {
    // The view must come from row_font for the lookup to return this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static RowFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the binding registered under row_font.
    return (RowFontBinding)bind(component, view, R.layout.row_font);
  }
}
