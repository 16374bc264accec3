/*
 * Converts between width, height and a width-to-height ratio with plain float arithmetic.
 */
package com.pelvelin.gifeditor.crop.util;

import android.graphics.RectF;

/**
 * Aspect ratios as width / height.
 */
public class AspectRatioUtil {

    public static float calculateAspectRatio(RectF rect) {
        // Float division: a zero height gives Infinity, or NaN when the width is zero too.
        return rect.width() / rect.height();
    }

    public static float calculateWidth(float height, float targetAspectRatio) {
        return targetAspectRatio * height;
    }

    public static float calculateHeight(float width, float targetAspectRatio) {
        return width / targetAspectRatio;
    }
}
