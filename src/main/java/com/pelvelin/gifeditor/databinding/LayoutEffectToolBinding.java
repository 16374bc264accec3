/*
 * Declares the views and the model slot of the effect tool layout, together with the static entry
 * points that build a binding for it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and pass through to inflateInternal with layout_effect_tool.
 * The bind overloads do the same for a view that is already inflated. The concrete subclass
 * supplies setModel, which writes mModel, so getModel returns whatever was last set, or null
 * before that.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

public abstract class LayoutEffectToolBinding extends ViewDataBinding {

  // bindable
  @Bindable protected ToolEdit mModel;
  // fields
  @NonNull public final androidx.recyclerview.widget.RecyclerView effectList;
  /**
   * These view references are set once, by the constructor, from the subclass's bindings array;
   * effectManage is the layout's root container.
   */
  @NonNull public final android.widget.LinearLayout effectManage;
  @NonNull public final com.jaygoo.widget.RangeSeekBar effectPickSeekbar;
  @NonNull public final android.widget.TextView left;
  @NonNull public final android.widget.TextView right;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   */
  protected LayoutEffectToolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView effectList
        , android.widget.LinearLayout effectManage
        , com.jaygoo.widget.RangeSeekBar effectPickSeekbar
        , android.widget.TextView left
        , android.widget.TextView right
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectList = effectList;
    this.effectManage = effectManage;
    this.effectPickSeekbar = effectPickSeekbar;
    this.left = left;
    this.right = right;
  }

    public abstract void setModel(@Nullable ToolEdit Model);

    @Nullable
    public ToolEdit getModel() {
        return mModel;
    }

  @NonNull
  public static LayoutEffectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEffectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutEffectToolBinding>inflateInternal(inflater, R.layout.layout_effect_tool, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEffectToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEffectToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Passes a null parent and false, so the inflated layout stays detached.
        return ViewDataBinding.<LayoutEffectToolBinding>inflateInternal(inflater, R.layout.layout_effect_tool, null, false, component);
  }

  @NonNull
  public static LayoutEffectToolBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEffectToolBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutEffectToolBinding)bind(component, view, R.layout.layout_effect_tool);
  }
}
