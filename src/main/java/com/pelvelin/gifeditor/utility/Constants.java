package com.pelvelin.gifeditor.utility;

/**
 * Intent extra keys and request codes shared by the screens.
 */
public class Constants {
    public static final String PICK_TYPE = "pick_type";
    public static final String MULTI_PICK = "multi_pick";
    public static final String MAX_FRAME = "max_frame";
    public static final String IS_QUICK_EDIT = "is_quick_edit";
    public static final String IS_GIF_VIDEO = "is_gif_video";
    public static final String IS_GIF_IMAGE = "is_gif_image";
    public static final String ON_BACK = "on_back";
    public static final String FOR_STICKER = "for_sticker";
    public static final String SELECTED_PICKS = "selected_picks";
    public static final String VIDEO_PATH = "video_path";

    // Distinct from each other and from MainActivity's 9, 1022 and AppSettingsDialog's 16061;
    // below 16 bits, as REQ_CODE is also used from fragments.
    public static final int REQ_CODE = 101;
    public static final int TAKE_PICTURE = 102;
    public static final int TAKE_PICTURE_FOR_FRAME = 103;
}
