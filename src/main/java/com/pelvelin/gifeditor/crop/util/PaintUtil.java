/*
 * Builds new Paint objects for the crop overlay: three anti-aliased strokes that differ in color
 * and width, plus a dark fill without anti-aliasing.
 */
package com.pelvelin.gifeditor.crop.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints of the crop window; widths are in dp.
 */
public class PaintUtil {

    public static Paint newBorderPaint(Resources resources) {
        // The border and the guidelines share a translucent white and differ only in stroke width.
        return newStrokePaint(resources, Color.argb(170, 255, 255, 255), 2);
    }

    public static Paint newGuidelinePaint(Resources resources) {
        return newStrokePaint(resources, Color.argb(170, 255, 255, 255), 1);
    }

    public static Paint newCornerPaint(Resources resources) {
        return newStrokePaint(resources, Color.WHITE, 4);
    }

    public static Paint newSurroundingAreaOverlayPaint(Resources resources) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Alpha 176 of 255 lets about 31% of the image show through.
        paint.setColor(Color.argb(176, 0, 0, 0));
        return paint;
    }

    private static Paint newStrokePaint(Resources resources, int color, float widthDp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        // Scales dp by screen density: 2 dp at density 3.0 becomes a 6 px stroke.
        paint.setStrokeWidth(widthDp * resources.getDisplayMetrics().density);
        return paint;
    }
}
