/*
 * Reads and writes a few flags and settings in one private SharedPreferences file, with a default
 * for each key that has never been written. Setters use apply, and getters read straight from the
 * file. getIsAdFree is the only method that reaches the preferences through App.getContext()
 * instead of a caller's context.
 */
package com.pelvelin.gifeditor.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.pelvelin.gifeditor.App;

/**
 * The app's stored settings and flags.
 */
public class AppPref {
    private static final String PREF_NAME = "gif_editor_pref";
    private static final String IS_AD_FREE = "is_ad_free";
    private static final String TERMS_ACCEPT = "terms_accept";
    private static final String RATE_US = "rate_us";
    private static final String FRAME_COUNT = "frame_count";
    private static final String BACKGROUND_COLOR = "background_color";

    /**
     * All keys share the single file named PREF_NAME.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** Nothing in the app sets this flag. */
    public static boolean getIsAdFree() {
        // Returns false until the key has been written.
        return get(App.getContext()).getBoolean(IS_AD_FREE, false);
    }

    public static boolean IsTermsAccept(Context context) {
        return get(context).getBoolean(TERMS_ACCEPT, false);
    }

    /**
     * apply updates the in-memory values at once, so a following read sees the change. It writes
     * to disk in the background and reports no failure.
     */
    public static void setTermsAccept(Context context, boolean accept) {
        get(context).edit().putBoolean(TERMS_ACCEPT, accept).apply();
    }

    public static boolean isRateUS(Context context) {
        return get(context).getBoolean(RATE_US, false);
    }

    public static void setRateUs(Context context, boolean rateUs) {
        get(context).edit().putBoolean(RATE_US, rateUs).apply();
    }

    /** Maximum number of frames a GIF may have (Settings accepts 10..400). */
    public static int getFrameCount(Context context) {
        // Defaults to 100 when unset. setFrameCount stores any int, so the 10..400 range is kept
        // only by whoever calls it.
        return get(context).getInt(FRAME_COUNT, 100);
    }

    public static void setFrameCount(Context context, int frameCount) {
        get(context).edit().putInt(FRAME_COUNT, frameCount).apply();
    }

    /** Colour behind the frames of a GIF: white, black or transparent. */
    public static int getBackgroundColor(Context context) {
        // Defaults to Color.WHITE, and setBackgroundColor stores any colour int as given.
        return get(context).getInt(BACKGROUND_COLOR, Color.WHITE);
    }

    public static void setBackgroundColor(Context context, int color) {
        get(context).edit().putInt(BACKGROUND_COLOR, color).apply();
    }
}
