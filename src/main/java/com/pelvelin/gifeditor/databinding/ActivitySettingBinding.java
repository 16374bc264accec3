/*
 * Typed holder for the settings layout. It exposes nine views as final fields and offers static
 * inflate and bind helpers that build it from R.layout.activity_setting. The shorter overloads
 * pass the default binding component to the deprecated overloads, which do the work through
 * ViewDataBinding. The concrete subclass supplies the views in its constructor, so each field
 * keeps the same view for the binding's whole life.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView backgroundColor;

  @NonNull
  public final LinearLayout backgroundColorView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final TextView numberOfFrame;

  @NonNull
  public final LinearLayout numberOfFrameView;

  @NonNull
  public final LinearLayout privacypolicy;

  @NonNull
  public final LinearLayout termOfCondition;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register.
   * Each view argument is stored as given, by position, so callers must pass them in exactly this
   * order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backgroundColor, LinearLayout backgroundColorView, FrameLayout bannerView,
      FrameLayout frmMainBannerView, FrameLayout frmShimmer, TextView numberOfFrame,
      LinearLayout numberOfFrameView, LinearLayout privacypolicy, LinearLayout termOfCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundColor = backgroundColor;
    this.backgroundColorView = backgroundColorView;
    this.bannerView = bannerView;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.numberOfFrame = numberOfFrame;
    this.numberOfFrameView = numberOfFrameView;
    this.privacypolicy = privacypolicy;
    this.termOfCondition = termOfCondition;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root that is not attached, and the root gets
    // no layout params from a parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root. Either way, root supplies the
    // layout params.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_setting. The layout id lets the base
    // class choose the matching binding class.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
