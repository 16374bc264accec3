/*
 * Gives typed access to the row_extract_image layout's views (a bitmap ImageView, a CardView, a
 * check ImageView and a SquareView) and holds one bindable FileInfo. The inflate overloads create
 * the layout and the bind overloads attach to a view already made from it. Each overload without a
 * component passes DataBindingUtil's default component to its deprecated twin, which calls
 * ViewDataBinding. The subclass implements setData.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.SquareView;

public abstract class RowExtractImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bitmap;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView check;

  @NonNull
  public final SquareView square;

  /**
   * Written by the subclass's setData and returned by getData. It stays null until data is
   * supplied.
   */
  @Bindable
  protected FileInfo mData;

  /**
   * The subclass passes in the views already cast, in the order bitmap, card, check, square.
   */
  protected RowExtractImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bitmap, CardView card, ImageView check, SquareView square) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bitmap = bitmap;
    this.card = card;
    this.check = check;
    this.square = square;
  }

  public abstract void setData(@Nullable FileInfo data);

  @Nullable
  public FileInfo getData() {
    return mData;
  }

  @NonNull
  public static RowExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only gives layout parameters and the row is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates row_extract_image, so the fields match the created views.
    return ViewDataBinding.<RowExtractImageBinding>inflateInternal(inflater, R.layout.row_extract_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowExtractImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Nullable
  @Deprecated
  public static RowExtractImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached row.
    return ViewDataBinding.<RowExtractImageBinding>inflateInternal(inflater, R.layout.row_extract_image, null, false, component);
  }

  public static RowExtractImageBinding bind(@NonNull View view) {
    // The view must have been inflated from row_extract_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated.
   */
  @Deprecated
  public static RowExtractImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for the binding registered under row_extract_image.
    return (RowExtractImageBinding)bind(component, view, R.layout.row_extract_image);
  }
}
