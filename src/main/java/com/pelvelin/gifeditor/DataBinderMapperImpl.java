/*
 * Maps layout resource ids and view tags to data-binding objects for 46 layouts, and maps
 * binding-variable ids to their names. An R.layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 46. A switch on that number then checks
 * the root view's tag against one exact string and builds the matching binding class. getLayoutId
 * goes the other way, from such a tag string back to the R.layout id through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All tables are static and filled once,
 * so every instance shares them and holds no state of its own, while unknown input is answered
 * with null or 0.
 */
package com.pelvelin.gifeditor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.databinding.ActivityEditGifBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityExtractFrameBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityMainBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityMyStudioBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityQuickEditGifBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivitySettingBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivitySplashBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityVideoPickBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityVideoSplitBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityVideoToGifBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityViewFileBindingImpl;
import com.pelvelin.gifeditor.databinding.ActivityViewVideoFileBindingImpl;
import com.pelvelin.gifeditor.databinding.CustomSpinnerItemsBindingImpl;
import com.pelvelin.gifeditor.databinding.CustomTabBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogAddFrameBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogGifColorBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogGifToVideoBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogNumberPickBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogProgressBindingImpl;
import com.pelvelin.gifeditor.databinding.DialogSaveBindingImpl;
import com.pelvelin.gifeditor.databinding.FragmentFirstBindingImpl;
import com.pelvelin.gifeditor.databinding.FragmentGifBindingImpl;
import com.pelvelin.gifeditor.databinding.FragmentTextColorBindingImpl;
import com.pelvelin.gifeditor.databinding.FragmentTextFontBindingImpl;
import com.pelvelin.gifeditor.databinding.FragmentTextShadowBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutColourBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutCropToolBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutDecorationBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutDrawBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutEffectToolBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutFrameToolBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutManageFrameToolBindingImpl;
import com.pelvelin.gifeditor.databinding.LayoutTrimBindingImpl;
import com.pelvelin.gifeditor.databinding.PagerViewImageBindingImpl;
import com.pelvelin.gifeditor.databinding.RowBottomToolBindingImpl;
import com.pelvelin.gifeditor.databinding.RowCropRatioBindingImpl;
import com.pelvelin.gifeditor.databinding.RowDecorationRangePickBindingImpl;
import com.pelvelin.gifeditor.databinding.RowEffectBindingImpl;
import com.pelvelin.gifeditor.databinding.RowEffectGpuBindingImpl;
import com.pelvelin.gifeditor.databinding.RowExtractImageBindingImpl;
import com.pelvelin.gifeditor.databinding.RowFontBindingImpl;
import com.pelvelin.gifeditor.databinding.RowSelectedFrameBindingImpl;
import com.pelvelin.gifeditor.databinding.RowSelectedFrameImageBindingImpl;
import com.pelvelin.gifeditor.databinding.RowSelectedVideoBindingImpl;
import com.pelvelin.gifeditor.databinding.RowSymbolBindingImpl;
import com.pelvelin.gifeditor.databinding.RowVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the data-binding runtime's lookups for this module by table lookups and a switch, and
 * keeps no per-instance fields. It extends DataBinderMapper, so each public method overrides a
 * base-class lookup that the runtime calls with layout ids, tags or variable ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 46 without gaps and must stay positive and unique, because
   * 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for a missing key and getDataBinder treats
   * anything not above 0 as an unknown layout. Adding a layout means adding a constant here, an
   * entry in the static block, a case in the single-view switch, and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYEDITGIF = 1;

  private static final int LAYOUT_ACTIVITYEXTRACTFRAME = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMYSTUDIO = 4;

  private static final int LAYOUT_ACTIVITYQUICKEDITGIF = 5;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSPLASH = 7;

  private static final int LAYOUT_ACTIVITYVIDEOPICK = 8;

  private static final int LAYOUT_ACTIVITYVIDEOSPLIT = 9;

  private static final int LAYOUT_ACTIVITYVIDEOTOGIF = 10;

  private static final int LAYOUT_ACTIVITYVIEWFILE = 11;

  private static final int LAYOUT_ACTIVITYVIEWVIDEOFILE = 12;

  private static final int LAYOUT_CUSTOMSPINNERITEMS = 13;

  private static final int LAYOUT_CUSTOMTAB = 14;

  private static final int LAYOUT_DIALOGADDFRAME = 15;

  private static final int LAYOUT_DIALOGGIFCOLOR = 16;

  private static final int LAYOUT_DIALOGGIFTOVIDEO = 17;

  private static final int LAYOUT_DIALOGNUMBERPICK = 18;

  private static final int LAYOUT_DIALOGPROGRESS = 19;

  private static final int LAYOUT_DIALOGSAVE = 20;

  private static final int LAYOUT_FRAGMENTFIRST = 21;

  private static final int LAYOUT_FRAGMENTGIF = 22;

  private static final int LAYOUT_FRAGMENTTEXTCOLOR = 23;

  private static final int LAYOUT_FRAGMENTTEXTFONT = 24;

  private static final int LAYOUT_FRAGMENTTEXTSHADOW = 25;

  private static final int LAYOUT_LAYOUTCOLOUR = 26;

  private static final int LAYOUT_LAYOUTCROPTOOL = 27;

  private static final int LAYOUT_LAYOUTDECORATION = 28;

  private static final int LAYOUT_LAYOUTDRAW = 29;

  private static final int LAYOUT_LAYOUTEFFECTTOOL = 30;

  private static final int LAYOUT_LAYOUTFRAMETOOL = 31;

  private static final int LAYOUT_LAYOUTMANAGEFRAMETOOL = 32;

  private static final int LAYOUT_LAYOUTTRIM = 33;

  private static final int LAYOUT_PAGERVIEWIMAGE = 34;

  private static final int LAYOUT_ROWBOTTOMTOOL = 35;

  private static final int LAYOUT_ROWCROPRATIO = 36;

  private static final int LAYOUT_ROWDECORATIONRANGEPICK = 37;

  private static final int LAYOUT_ROWEFFECT = 38;

  private static final int LAYOUT_ROWEFFECTGPU = 39;

  private static final int LAYOUT_ROWEXTRACTIMAGE = 40;

  private static final int LAYOUT_ROWFONT = 41;

  private static final int LAYOUT_ROWSELECTEDFRAME = 42;

  private static final int LAYOUT_ROWSELECTEDFRAMEIMAGE = 43;

  private static final int LAYOUT_ROWSELECTEDVIDEO = 44;

  private static final int LAYOUT_ROWSYMBOL = 45;

  private static final int LAYOUT_ROWVIDEO = 46;

  /**
   * Translates R.layout ids, which are arbitrary resource integers, into the small local numbers
   * the switch uses. The initial capacity of 46 equals the number of entries put below.
   * SparseIntArray keeps its int keys sorted and looks them up by binary search, so no boxing
   * happens on this path.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one R.layout id with one local constant; a layout missing here is never bound
    // by getDataBinder even if it has a case in the switch, because the lookup would yield 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_gif, LAYOUT_ACTIVITYEDITGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_extract_frame, LAYOUT_ACTIVITYEXTRACTFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_studio, LAYOUT_ACTIVITYMYSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_edit_gif, LAYOUT_ACTIVITYQUICKEDITGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_pick, LAYOUT_ACTIVITYVIDEOPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_split, LAYOUT_ACTIVITYVIDEOSPLIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_to_gif, LAYOUT_ACTIVITYVIDEOTOGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_file, LAYOUT_ACTIVITYVIEWFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_video_file, LAYOUT_ACTIVITYVIEWVIDEOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_spinner_items, LAYOUT_CUSTOMSPINNERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_frame, LAYOUT_DIALOGADDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gif_color, LAYOUT_DIALOGGIFCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gif_to_video, LAYOUT_DIALOGGIFTOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_number_pick, LAYOUT_DIALOGNUMBERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save, LAYOUT_DIALOGSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif, LAYOUT_FRAGMENTGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_color, LAYOUT_FRAGMENTTEXTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_font, LAYOUT_FRAGMENTTEXTFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_shadow, LAYOUT_FRAGMENTTEXTSHADOW);
    // The same put pattern continues for the layout_ family and then the row_ family, in the same
    // order as the constants, so entry 26 through entry 46 line up with their numbers.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_colour, LAYOUT_LAYOUTCOLOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_crop_tool, LAYOUT_LAYOUTCROPTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_decoration, LAYOUT_LAYOUTDECORATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_draw, LAYOUT_LAYOUTDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_effect_tool, LAYOUT_LAYOUTEFFECTTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frame_tool, LAYOUT_LAYOUTFRAMETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_manage_frame_tool, LAYOUT_LAYOUTMANAGEFRAMETOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trim, LAYOUT_LAYOUTTRIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_view_image, LAYOUT_PAGERVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_bottom_tool, LAYOUT_ROWBOTTOMTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_crop_ratio, LAYOUT_ROWCROPRATIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_decoration_range_pick, LAYOUT_ROWDECORATIONRANGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_effect, LAYOUT_ROWEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_effect_gpu, LAYOUT_ROWEFFECTGPU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_extract_image, LAYOUT_ROWEXTRACTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_font, LAYOUT_ROWFONT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selected_frame, LAYOUT_ROWSELECTEDFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selected_frame_image, LAYOUT_ROWSELECTEDFRAMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_selected_video, LAYOUT_ROWSELECTEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_symbol, LAYOUT_ROWSYMBOL);
    // Last of the 46 entries; after this block the table is only read, never changed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video, LAYOUT_ROWVIDEO);
  }

  /**
   * Builds the binding for one inflated root view. The flow is: map layoutId to a local number,
   * require a non-null tag on the view, then let the matching case compare the tag with its
   * expected string. For example, R.layout.activity_main maps to 3, case LAYOUT_ACTIVITYMAIN
   * accepts only the tag "layout/activity_main_0", and returns a new ActivityMainBindingImpl built
   * from component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that was never put yields 0 here, the SparseIntArray miss value, and that case
    // skips straight to the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Known layouts always have a local number from 1 to 46, so this test separates handled
    // layouts from everything else.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case; it is the only check that the view really
      // came from the layout named by layoutId.
      final Object tag = view.getTag();
      // A missing tag on a known layout is reported with a RuntimeException before any case runs,
      // so it never reaches the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 46 has a case, and every case either returns a binding or
      // throws, so control leaves the switch only through one of these.
      switch(localizedLayoutId) {
        // Each case follows one shape: the string literal calls equals on the tag, so a tag that
        // is a non-String object or a differently spelled string is rejected rather than throwing
        // a ClassCastException.
        case  LAYOUT_ACTIVITYEDITGIF: {
          if ("layout/activity_edit_gif_0".equals(tag)) {
            // The new binding receives the component and root view unchanged; what it does with
            // them is inside the binding class.
            return new ActivityEditGifBindingImpl(component, view);
          }
          // Reached when the layout is known but its tag differs from the expected string; the
          // message includes the received tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_edit_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTFRAME: {
          if ("layout/activity_extract_frame_0".equals(tag)) {
            return new ActivityExtractFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_frame is invalid. Received: " + tag);
        }
        // Worked case: getDataBinder(component, view, R.layout.activity_main) reaches here with
        // local number 3, and a view tagged "layout/activity_main_0" gets an
        // ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSTUDIO: {
          if ("layout/activity_my_studio_0".equals(tag)) {
            return new ActivityMyStudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_studio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKEDITGIF: {
          if ("layout/activity_quick_edit_gif_0".equals(tag)) {
            return new ActivityQuickEditGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_edit_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPICK: {
          if ("layout/activity_video_pick_0".equals(tag)) {
            return new ActivityVideoPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSPLIT: {
          if ("layout/activity_video_split_0".equals(tag)) {
            return new ActivityVideoSplitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_split is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOTOGIF: {
          if ("layout/activity_video_to_gif_0".equals(tag)) {
            return new ActivityVideoToGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_to_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWFILE: {
          if ("layout/activity_view_file_0".equals(tag)) {
            return new ActivityViewFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWVIDEOFILE: {
          if ("layout/activity_view_video_file_0".equals(tag)) {
            return new ActivityViewVideoFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_video_file is invalid. Received: " + tag);
        }
        // Cases follow the constants' numeric order; the order does not affect the result, since
        // Java selects a case by exact value.
        case  LAYOUT_CUSTOMSPINNERITEMS: {
          if ("layout/custom_spinner_items_0".equals(tag)) {
            return new CustomSpinnerItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_spinner_items is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            return new CustomTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        // The dialog_ cases use the same tag rule; the expected string is the layout name between
        // "layout/" and "_0".
        case  LAYOUT_DIALOGADDFRAME: {
          if ("layout/dialog_add_frame_0".equals(tag)) {
            return new DialogAddFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFCOLOR: {
          if ("layout/dialog_gif_color_0".equals(tag)) {
            return new DialogGifColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gif_color is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGIFTOVIDEO: {
          if ("layout/dialog_gif_to_video_0".equals(tag)) {
            return new DialogGifToVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_gif_to_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNUMBERPICK: {
          if ("layout/dialog_number_pick_0".equals(tag)) {
            return new DialogNumberPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_number_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVE: {
          if ("layout/dialog_save_0".equals(tag)) {
            return new DialogSaveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save is invalid. Received: " + tag);
        }
        // Each fragment_ case must keep its expected string identical to the key stored for it in
        // InnerLayoutIdLookup, otherwise getLayoutId and getDataBinder would disagree about the
        // same tag.
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FragmentFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGIF: {
          if ("layout/fragment_gif_0".equals(tag)) {
            return new FragmentGifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTCOLOR: {
          if ("layout/fragment_text_color_0".equals(tag)) {
            return new FragmentTextColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTFONT: {
          if ("layout/fragment_text_font_0".equals(tag)) {
            return new FragmentTextFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_font is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTSHADOW: {
          if ("layout/fragment_text_shadow_0".equals(tag)) {
            return new FragmentTextShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_shadow is invalid. Received: " + tag);
        }
        // layout_colour keeps its spelling in the constant, the tag string and the binding class
        // name; changing only one of them makes this case throw on every real view.
        case  LAYOUT_LAYOUTCOLOUR: {
          if ("layout/layout_colour_0".equals(tag)) {
            return new LayoutColourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_colour is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCROPTOOL: {
          if ("layout/layout_crop_tool_0".equals(tag)) {
            return new LayoutCropToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_crop_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDECORATION: {
          if ("layout/layout_decoration_0".equals(tag)) {
            return new LayoutDecorationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_decoration is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDRAW: {
          if ("layout/layout_draw_0".equals(tag)) {
            return new LayoutDrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_draw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEFFECTTOOL: {
          if ("layout/layout_effect_tool_0".equals(tag)) {
            return new LayoutEffectToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_effect_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFRAMETOOL: {
          if ("layout/layout_frame_tool_0".equals(tag)) {
            return new LayoutFrameToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_frame_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMANAGEFRAMETOOL: {
          if ("layout/layout_manage_frame_tool_0".equals(tag)) {
            return new LayoutManageFrameToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_manage_frame_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIM: {
          if ("layout/layout_trim_0".equals(tag)) {
            return new LayoutTrimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trim is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERVIEWIMAGE: {
          if ("layout/pager_view_image_0".equals(tag)) {
            return new PagerViewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_view_image is invalid. Received: " + tag);
        }
        // The row_ cases run from local number 35 to 46 and behave like the rest: one equality
        // check, then either a new binding or an exception.
        case  LAYOUT_ROWBOTTOMTOOL: {
          if ("layout/row_bottom_tool_0".equals(tag)) {
            return new RowBottomToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_bottom_tool is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCROPRATIO: {
          if ("layout/row_crop_ratio_0".equals(tag)) {
            return new RowCropRatioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_crop_ratio is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDECORATIONRANGEPICK: {
          if ("layout/row_decoration_range_pick_0".equals(tag)) {
            return new RowDecorationRangePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_decoration_range_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEFFECT: {
          if ("layout/row_effect_0".equals(tag)) {
            return new RowEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEFFECTGPU: {
          if ("layout/row_effect_gpu_0".equals(tag)) {
            return new RowEffectGpuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_effect_gpu is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWEXTRACTIMAGE: {
          if ("layout/row_extract_image_0".equals(tag)) {
            return new RowExtractImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_extract_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFONT: {
          if ("layout/row_font_0".equals(tag)) {
            return new RowFontBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_font is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTEDFRAME: {
          if ("layout/row_selected_frame_0".equals(tag)) {
            return new RowSelectedFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTEDFRAMEIMAGE: {
          if ("layout/row_selected_frame_image_0".equals(tag)) {
            return new RowSelectedFrameImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_frame_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSELECTEDVIDEO: {
          if ("layout/row_selected_video_0".equals(tag)) {
            return new RowSelectedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_selected_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSYMBOL: {
          if ("layout/row_symbol_0".equals(tag)) {
            return new RowSymbolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_symbol is invalid. Received: " + tag);
        }
        // Highest local number, 46; a layout added after this needs the next free number and a
        // case of the same shape.
        case  LAYOUT_ROWVIDEO: {
          if ("layout/row_video_0".equals(tag)) {
            return new RowVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_video is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is for a layoutId outside the 46 registered
    // layouts; returning null lets the caller treat the layout as not handled by this mapper.
    return null;
  }

  /**
   * Multi-view variant for layouts whose root is several views. It validates the input the same
   * way as the single-view method but, as written, never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below; a null or empty array returns null without consulting the
    // lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, with 0 again meaning the layout is not
    // registered.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag still throws here, even though no case below
        // can use the tag.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so every known layout with a tagged first view falls through to
      // the null return.
      switch(localizedLayoutId) {
      }
    }
    // Returned for unknown layouts and, because the switch above is empty, for known ones as well.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string such as "layout/row_video_0"
   * into R.layout.row_video. A result of 0 means the tag is not recognised, matching the miss
   * value used elsewhere in this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; HashMap would accept a null key, but no null key is stored, so
    // the answer would be the same.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the 46-entry map is
    // built only when a tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0; a found Integer is unboxed to the R.layout id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a binding-variable id, for example 9 gives "intSpeed". Any id outside 0 to
   * 16 returns null, because SparseArray.get gives null for a missing key and the value is passed
   * through unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the data-binding library's base-adapters mapper, so that
   * the layouts and ids it knows are available together with this one's. A new mapper instance is
   * created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names; as a nested static class its table is built on first use of
   * sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 matches the 17 ids put below, 0 through 16.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all"; the remaining ids 1 to 16 follow in alphabetical order of their names.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "direction");
      sKeys.put(3, "drawEndIndex");
      sKeys.put(4, "drawStartIndex");
      sKeys.put(5, "effectEndIndex");
      sKeys.put(6, "effectStartIndex");
      sKeys.put(7, "frameEndIndex");
      sKeys.put(8, "frameStartIndex");
      sKeys.put(9, "intSpeed");
      sKeys.put(10, "model");
      sKeys.put(11, "speed");
      sKeys.put(12, "toolAdjustmentId");
      sKeys.put(13, "toolColorId");
      sKeys.put(14, "toolColourText");
      sKeys.put(15, "toolDrawId");
      sKeys.put(16, "toolId");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId; like InnerBrLookup, it is filled on
   * first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 46, HashMap rounds its table up to 64 buckets with a resize
     * threshold of 48 at the default load factor of 0.75, so the 46 entries below fit without a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key must be the same character sequence that the matching case in getDataBinder
      // compares against, so that a tag resolved here will pass that check. For example, the tag
      // "layout/activity_edit_gif_0" resolves to R.layout.activity_edit_gif, which maps to local
      // number 1 and is accepted by the first case.
      sKeys.put("layout/activity_edit_gif_0", R.layout.activity_edit_gif);
      sKeys.put("layout/activity_extract_frame_0", R.layout.activity_extract_frame);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_studio_0", R.layout.activity_my_studio);
      sKeys.put("layout/activity_quick_edit_gif_0", R.layout.activity_quick_edit_gif);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_pick_0", R.layout.activity_video_pick);
      sKeys.put("layout/activity_video_split_0", R.layout.activity_video_split);
      sKeys.put("layout/activity_video_to_gif_0", R.layout.activity_video_to_gif);
      sKeys.put("layout/activity_view_file_0", R.layout.activity_view_file);
      sKeys.put("layout/activity_view_video_file_0", R.layout.activity_view_video_file);
      sKeys.put("layout/custom_spinner_items_0", R.layout.custom_spinner_items);
      sKeys.put("layout/custom_tab_0", R.layout.custom_tab);
      sKeys.put("layout/dialog_add_frame_0", R.layout.dialog_add_frame);
      sKeys.put("layout/dialog_gif_color_0", R.layout.dialog_gif_color);
      sKeys.put("layout/dialog_gif_to_video_0", R.layout.dialog_gif_to_video);
      sKeys.put("layout/dialog_number_pick_0", R.layout.dialog_number_pick);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/dialog_save_0", R.layout.dialog_save);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/fragment_gif_0", R.layout.fragment_gif);
      sKeys.put("layout/fragment_text_color_0", R.layout.fragment_text_color);
      sKeys.put("layout/fragment_text_font_0", R.layout.fragment_text_font);
      sKeys.put("layout/fragment_text_shadow_0", R.layout.fragment_text_shadow);
      sKeys.put("layout/layout_colour_0", R.layout.layout_colour);
      sKeys.put("layout/layout_crop_tool_0", R.layout.layout_crop_tool);
      sKeys.put("layout/layout_decoration_0", R.layout.layout_decoration);
      sKeys.put("layout/layout_draw_0", R.layout.layout_draw);
      sKeys.put("layout/layout_effect_tool_0", R.layout.layout_effect_tool);
      sKeys.put("layout/layout_frame_tool_0", R.layout.layout_frame_tool);
      sKeys.put("layout/layout_manage_frame_tool_0", R.layout.layout_manage_frame_tool);
      sKeys.put("layout/layout_trim_0", R.layout.layout_trim);
      sKeys.put("layout/pager_view_image_0", R.layout.pager_view_image);
      sKeys.put("layout/row_bottom_tool_0", R.layout.row_bottom_tool);
      sKeys.put("layout/row_crop_ratio_0", R.layout.row_crop_ratio);
      sKeys.put("layout/row_decoration_range_pick_0", R.layout.row_decoration_range_pick);
      sKeys.put("layout/row_effect_0", R.layout.row_effect);
      sKeys.put("layout/row_effect_gpu_0", R.layout.row_effect_gpu);
      sKeys.put("layout/row_extract_image_0", R.layout.row_extract_image);
      sKeys.put("layout/row_font_0", R.layout.row_font);
      sKeys.put("layout/row_selected_frame_0", R.layout.row_selected_frame);
      sKeys.put("layout/row_selected_frame_image_0", R.layout.row_selected_frame_image);
      sKeys.put("layout/row_selected_video_0", R.layout.row_selected_video);
      sKeys.put("layout/row_symbol_0", R.layout.row_symbol);
      // Last of the 46 keys; together with the static block of INTERNAL_LAYOUT_ID_LOOKUP this
      // gives one entry per layout in each direction.
      sKeys.put("layout/row_video_0", R.layout.row_video);
    }
  }
}
