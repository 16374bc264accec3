/*
 * Gives typed access to every view of the GIF editing screen and to the bindings of its included
 * tool panels, together with a bindable ToolEdit model. The static inflate methods build the
 * activity_edit_gif layout through ViewDataBinding.inflateInternal and return a binding for it.
 * The bind methods do the same for a view tree that already exists. The constructor only stores
 * the views it is given. setModel is abstract, so a concrete subclass decides how a model reaches
 * the views, and getModel simply reads back mModel.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;
import com.pelvelin.gifeditor.utility.CustomViewPager;
import com.pelvelin.gifeditor.utility.DrawingView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Abstract because setModel has no body here; callers obtain an instance only through the static
 * inflate and bind factories below.
 */
public abstract class ActivityEditGifBinding extends ViewDataBinding {
  @NonNull
  public final Button add;

  @NonNull
  public final ImageView addFrameLayout;

  @NonNull
  public final EditText addText;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView bottomTools;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView cancelDraw;

  @NonNull
  public final Button cancelSelectedList;

  @NonNull
  public final ImageView cancelSymbol;

  @NonNull
  public final ImageView cancelTextSymbol;

  @NonNull
  public final ImageView circular;

  @Bindable
  protected ToolEdit mModel;

  /**
   * Fields whose types end in Binding hold the bindings of included layouts rather than plain
   * views. Reach a panel's own widgets through these objects.
   */
  @NonNull
  public final LayoutColourBinding colourInclude;

  @NonNull
  public final LayoutCropToolBinding cropInclude;

  @NonNull
  public final TextView currentPos;

  @NonNull
  public final LayoutDecorationBinding decorationInclude;

  @NonNull
  public final ViewPager decorationViewPager;

  @NonNull
  public final ImageView done;

  @NonNull
  public final LayoutDrawBinding drawInclude;

  @NonNull
  public final DrawingView drawingView;

  @NonNull
  public final LayoutEffectToolBinding effectInclude;

  @NonNull
  public final LayoutFrameToolBinding frameInclude;

  @NonNull
  public final SeekBar gifProgress;

  @NonNull
  public final FrameLayout guide;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LayoutManageFrameToolBinding manageInclude;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final FrameLayout playContainerCrop;

  @NonNull
  public final FrameLayout playContainerView;

  @NonNull
  public final ImageView playImageCrop;

  @NonNull
  public final ImageView playPause;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView save;

  @NonNull
  public final ImageView saveTextSymbol;

  @NonNull
  public final LinearLayout seekBarProgress;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final RecyclerView selectedList;

  @NonNull
  public final LinearLayout seletedPhotoListView;

  @NonNull
  public final SeekBar speed;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final LinearLayout symbolListView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final LinearLayout textSymbolView;

  @NonNull
  public final TabLayout textTablayout;

  @NonNull
  public final CustomViewPager textViewPager;

  @NonNull
  public final RelativeLayout toolEditDone;

  @NonNull
  public final FrameLayout toolLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalDuration;

  @NonNull
  public final LayoutTrimBinding trimInclude;

  @NonNull
  public final ImageView upDown;

  /**
   * Each argument is stored unchanged into the final field of the same name, so the parameter
   * order must match exactly what the caller passes. Because the fields are final, a view
   * reference cannot be swapped after construction.
   */
  protected ActivityEditGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button add, ImageView addFrameLayout, EditText addText, ImageView back,
      RecyclerView bottomTools, ImageView cancel, ImageView cancelDraw, Button cancelSelectedList,
      ImageView cancelSymbol, ImageView cancelTextSymbol, ImageView circular,
      LayoutColourBinding colourInclude, LayoutCropToolBinding cropInclude, TextView currentPos,
      LayoutDecorationBinding decorationInclude, ViewPager decorationViewPager, ImageView done,
      LayoutDrawBinding drawInclude, DrawingView drawingView,
      LayoutEffectToolBinding effectInclude, LayoutFrameToolBinding frameInclude,
      SeekBar gifProgress, FrameLayout guide, ImageView left,
      LayoutManageFrameToolBinding manageInclude, FrameLayout playContainer,
      FrameLayout playContainerCrop, FrameLayout playContainerView, ImageView playImageCrop,
      ImageView playPause, ImageView right, ImageView save, ImageView saveTextSymbol,
      LinearLayout seekBarProgress, TextView selectedCount, RecyclerView selectedList,
      LinearLayout seletedPhotoListView, SeekBar speed, TextView speedText, StickerView stickerView,
      LinearLayout symbolListView, TabLayout tablayout, LinearLayout textSymbolView,
      TabLayout textTablayout, CustomViewPager textViewPager, RelativeLayout toolEditDone,
      FrameLayout toolLayout, Toolbar toolbar, TextView totalDuration,
      LayoutTrimBinding trimInclude, ImageView upDown) {
    // Hands the root view, the binding component and the count of locally observed fields to
    // ViewDataBinding, which uses them for its own tracking before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.addFrameLayout = addFrameLayout;
    this.addText = addText;
    this.back = back;
    this.bottomTools = bottomTools;
    this.cancel = cancel;
    this.cancelDraw = cancelDraw;
    this.cancelSelectedList = cancelSelectedList;
    this.cancelSymbol = cancelSymbol;
    this.cancelTextSymbol = cancelTextSymbol;
    this.circular = circular;
    this.colourInclude = colourInclude;
    this.cropInclude = cropInclude;
    this.currentPos = currentPos;
    this.decorationInclude = decorationInclude;
    this.decorationViewPager = decorationViewPager;
    this.done = done;
    this.drawInclude = drawInclude;
    this.drawingView = drawingView;
    this.effectInclude = effectInclude;
    this.frameInclude = frameInclude;
    this.gifProgress = gifProgress;
    this.guide = guide;
    this.left = left;
    this.manageInclude = manageInclude;
    this.playContainer = playContainer;
    this.playContainerCrop = playContainerCrop;
    this.playContainerView = playContainerView;
    this.playImageCrop = playImageCrop;
    this.playPause = playPause;
    this.right = right;
    this.save = save;
    this.saveTextSymbol = saveTextSymbol;
    this.seekBarProgress = seekBarProgress;
    this.selectedCount = selectedCount;
    this.selectedList = selectedList;
    this.seletedPhotoListView = seletedPhotoListView;
    this.speed = speed;
    this.speedText = speedText;
    this.stickerView = stickerView;
    this.symbolListView = symbolListView;
    this.tablayout = tablayout;
    this.textSymbolView = textSymbolView;
    this.textTablayout = textTablayout;
    this.textViewPager = textViewPager;
    this.toolEditDone = toolEditDone;
    this.toolLayout = toolLayout;
    this.toolbar = toolbar;
    this.totalDuration = totalDuration;
    this.trimInclude = trimInclude;
    this.upDown = upDown;
  }

  /**
   * Takes null as well. Its effect on the views depends entirely on the subclass that implements
   * it.
   */
  public abstract void setModel(@Nullable ToolEdit model);

  /**
   * Returns the last model stored in mModel, or null if none has been set.
   */
  @Nullable
  public ToolEdit getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityEditGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true, the inflated layout is
    // added to root. With false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_gif, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_edit_gif and returns its binding, typed through the explicit
    // generic argument. The root and attachToRoot arguments keep their usual LayoutInflater
    // meaning.
    return ViewDataBinding.<ActivityEditGifBinding>inflateInternal(inflater, R.layout.activity_edit_gif, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form but with no parent, again using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_edit_gif, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEditGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the views get no parent and no parent layout
    // parameters. The caller must place getRoot() into a hierarchy itself, for example with
    // setContentView.
    return ViewDataBinding.<ActivityEditGifBinding>inflateInternal(inflater, R.layout.activity_edit_gif, null, false, component);
  }

  /**
   * Use this when the layout was inflated elsewhere. view must be the root of an activity_edit_gif
   * layout, not a child inside it.
   */
  public static ActivityEditGifBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityEditGifBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with this layout's id and casts the result to
    // this type.
    return (ActivityEditGifBinding)bind(component, view, R.layout.activity_edit_gif);
  }
}
