/*
 * Maps a touch point to a crop Handle from the window's four edge coordinates. Corners are tested
 * first, then sides, then the interior. getOffset gives the gap between the touch and that handle,
 * so a drag can keep the handle where it was grabbed instead of jumping to the finger.
 */
package com.pelvelin.gifeditor.crop.util;

import android.graphics.PointF;

import com.pelvelin.gifeditor.crop.handle.Handle;

/**
 * Finds the crop handle under a touch.
 */
public class HandleUtil {

    /**
     * The nearest corner within targetRadius, else a side within targetRadius, else CENTER when
     * the point is inside the window, else null.
     */
    public static Handle getPressedHandle(float x, float y, float left, float top, float right, float bottom, float targetRadius) {
        Handle[] corners = {Handle.TOP_LEFT, Handle.TOP_RIGHT, Handle.BOTTOM_LEFT, Handle.BOTTOM_RIGHT};
        float[][] points = {{left, top}, {right, top}, {left, bottom}, {right, bottom}};
        Handle pressed = null;
        // Starting at targetRadius means only corners within reach count. Because the test is <=,
        // a later corner wins a tie, so when two corners are equally close BOTTOM_RIGHT beats
        // TOP_LEFT.
        float nearest = targetRadius;
        for (int i = 0; i < corners.length; i++) {
            float distance = (float) Math.hypot(x - points[i][0], y - points[i][1]);
            if (distance <= nearest) {
                nearest = distance;
                pressed = corners[i];
            }
        }
        if (pressed != null) {
            return pressed;
        }
        // Strict bounds: a point whose x lies exactly on the left or right line is not insideX, so
        // it cannot get TOP, BOTTOM or CENTER.
        boolean insideX = x > left && x < right;
        boolean insideY = y > top && y < bottom;
        // Sides are checked in the order TOP, BOTTOM, LEFT, RIGHT. In a window thinner than twice
        // the radius, the first match wins.
        if (insideX && Math.abs(y - top) <= targetRadius) {
            return Handle.TOP;
        }
        if (insideX && Math.abs(y - bottom) <= targetRadius) {
            return Handle.BOTTOM;
        }
        if (insideY && Math.abs(x - left) <= targetRadius) {
            return Handle.LEFT;
        }
        if (insideY && Math.abs(x - right) <= targetRadius) {
            return Handle.RIGHT;
        }
        return insideX && insideY ? Handle.CENTER : null;
    }

    /**
     * Writes the distance from the touch to the exact handle position into offset.
     */
    public static void getOffset(Handle handle, float x, float y, float left, float top, float right, float bottom, PointF offset) {
        float handleX = x;
        float handleY = y;
        switch (handle) {
            case TOP_LEFT:
                handleX = left;
                handleY = top;
                break;
            case TOP_RIGHT:
                handleX = right;
                handleY = top;
                break;
            case BOTTOM_LEFT:
                handleX = left;
                handleY = bottom;
                break;
            case BOTTOM_RIGHT:
                handleX = right;
                handleY = bottom;
                break;
            case LEFT:
                handleX = left;
                break;
            case TOP:
                handleY = top;
                break;
            case RIGHT:
                handleX = right;
                break;
            case BOTTOM:
                handleY = bottom;
                break;
            case CENTER:
                handleX = (left + right) / 2;
                handleY = (top + bottom) / 2;
                break;
        }
        // Example: TOP_LEFT at (100, 100) touched at (105, 98) gives an offset of (-5, 2).
        offset.set(handleX - x, handleY - y);
    }
}
