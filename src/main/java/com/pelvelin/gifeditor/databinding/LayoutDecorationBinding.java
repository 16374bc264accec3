/*
 * Declares the binding type for layout_decoration. It exposes nine views of that layout as final
 * fields and offers static factories that either inflate the layout or attach to an existing view.
 * Each factory funnels into ViewDataBinding with R.layout.layout_decoration. No variable is
 * declared, so the fields and factories are the whole public surface.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;

public abstract class LayoutDecorationBinding extends ViewDataBinding {
  @NonNull
  public final TextView dCancelDecoration;

  @NonNull
  public final ImageView dCancelDecoration1;

  @NonNull
  public final ImageView dcameraPick;

  @NonNull
  public final RecyclerView decorationListRangePick;

  @NonNull
  public final NestedScrollView decorationManage;

  @NonNull
  public final ImageView demojiPick;

  @NonNull
  public final ImageView dgifPick;

  @NonNull
  public final ImageView dimagePick;

  @NonNull
  public final ImageView dtextPick;

  /**
   * _localFieldCount goes straight to the superclass and sets how many observable slots a subclass
   * may register.
   */
  protected LayoutDecorationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dCancelDecoration, ImageView dCancelDecoration1, ImageView dcameraPick,
      RecyclerView decorationListRangePick, NestedScrollView decorationManage, ImageView demojiPick,
      ImageView dgifPick, ImageView dimagePick, ImageView dtextPick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dCancelDecoration = dCancelDecoration;
    this.dCancelDecoration1 = dCancelDecoration1;
    this.dcameraPick = dcameraPick;
    this.decorationListRangePick = decorationListRangePick;
    this.decorationManage = decorationManage;
    this.demojiPick = demojiPick;
    this.dgifPick = dgifPick;
    this.dimagePick = dimagePick;
    this.dtextPick = dtextPick;
  }

  @NonNull
  public static LayoutDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, if non-null,
    // only supplies layout parameters.
    return ViewDataBinding.<LayoutDecorationBinding>inflateInternal(inflater, R.layout.layout_decoration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDecorationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<LayoutDecorationBinding>inflateInternal(inflater, R.layout.layout_decoration, null, false, component);
  }

  public static LayoutDecorationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDecorationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that was already inflated from layout_decoration instead of inflating a new
    // one, then casts the result to this type.
    return (LayoutDecorationBinding)bind(component, view, R.layout.layout_decoration);
  }
}
