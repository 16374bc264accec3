package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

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
}
