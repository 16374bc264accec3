/*
 * Exposes the ten views of the file-viewing screen as final public fields. They include a
 * ViewPager, a ScrollingPagerIndicator from the ru.tinkoff.scrollingpagerindicator library, text
 * views for file details, and share, wallpaper and delete containers. The static inflate and bind
 * helpers route to ViewDataBinding with R.layout.activity_view_file. This lets the library create
 * the concrete subclass, which passes the located views into the protected constructor. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelvelin.gifeditor.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public abstract class ActivityViewFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPos;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  /**
   * Comes from the ru.tinkoff.scrollingpagerindicator library; the layout must declare that class
   * at this id.
   */
  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final LinearLayout share;

  /**
   * The androidx ViewPager, so any adapter set on it must be an androidx PagerAdapter.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout wallPaper;

  /**
   * Views are received in alphabetical order of field name. The subclass chooses slot indices to
   * match that order, so both must be edited together.
   */
  protected ActivityViewFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPos, LinearLayout delete, TextView fileName, TextView filePath,
      TextView fileSize, ScrollingPagerIndicator pageIndicator, TextView resolution,
      LinearLayout share, ViewPager viewPager, LinearLayout wallPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPos = currentPos;
    this.delete = delete;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.pageIndicator = pageIndicator;
    this.resolution = resolution;
    this.share = share;
    this.viewPager = viewPager;
    this.wallPaper = wallPaper;
  }

  @NonNull
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Substitutes the default component and keeps the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates R.layout.activity_view_file; if attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<ActivityViewFileBinding>inflateInternal(inflater, R.layout.activity_view_file, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attach step.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null root and false attach leave the tree unparented for the caller to place.
    return ViewDataBinding.<ActivityViewFileBinding>inflateInternal(inflater, R.layout.activity_view_file, null, false, component);
  }

  public static ActivityViewFileBinding bind(@NonNull View view) {
    // Works on an already-inflated view instead of building a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding that the library returns for this layout id.
    return (ActivityViewFileBinding)bind(component, view, R.layout.activity_view_file);
  }
}
