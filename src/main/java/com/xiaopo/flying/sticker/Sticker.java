package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * An item on a StickerView, placed by its matrix from its own 0..width x 0..height space into the
 * view. An invisible sticker is neither drawn nor touched.
 */
public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    private boolean visible = true;

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Sticker setDrawable(Drawable drawable);

    public abstract Drawable getDrawable();

    public abstract Sticker setAlpha(int alpha);

    public Bitmap getBitmap() {
        return null;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void release() {
    }

    /**
     * The corners in view coordinates, in the order top-left, top-right, bottom-left,
     * bottom-right as the sticker is seen: a mirrored sticker has its left and right swapped back.
     */
    float[] getMappedCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        float[] values = new float[9];
        matrix.getValues(values);
        if (values[Matrix.MSCALE_X] * values[Matrix.MSCALE_Y] - values[Matrix.MSKEW_X] * values[Matrix.MSKEW_Y] < 0) {
            return new float[]{points[2], points[3], points[0], points[1], points[6], points[7], points[4], points[5]};
        }
        return points;
    }

    float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
