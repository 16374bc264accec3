package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.pelvelin.gifeditor.R;

/**
 * Views of activity_my_studio: the tabs and the pager of the three My Studio lists. The layout
 * declares no variables.
 */
public abstract class ActivityMyStudioBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout textTablayout;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityMyStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout textTablayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTablayout = textTablayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyStudioBinding>inflateInternal(inflater, R.layout.activity_my_studio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyStudioBinding>inflateInternal(inflater, R.layout.activity_my_studio, null, false, component);
  }

  @NonNull
  public static ActivityMyStudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStudioBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyStudioBinding)bind(component, view, R.layout.activity_my_studio);
  }
}
