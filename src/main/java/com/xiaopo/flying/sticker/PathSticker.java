/*
 * A sticker that draws a bitmap through the base class's transform matrix, covering the bitmap's
 * full pixel area. Width and height come from the bitmap, so the bitmap must be set before the
 * constructor computes bounds. The drawable and alpha setters do nothing. drawSticker redraws with
 * the matrix rescaled for a canvas of another size.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PathSticker extends Sticker {
  Bitmap bitmap;

  private Rect realBounds;

  public PathSticker(Bitmap bitmap) {
    this.bitmap = bitmap;
    // The whole bitmap serves as both source and destination, so pixels map one-to-one before the
    // matrix applies.
    realBounds = new Rect(0, 0, getWidth(), getHeight());
  }

  @Override public Bitmap getBitmap() {
    return this.bitmap;
  }

  @Override public void draw(Canvas canvas) {
    // Saving and restoring keeps the sticker's matrix from affecting later drawing on the same
    // canvas.
    canvas.save();
    canvas.concat(getMatrix());
    canvas.drawBitmap(bitmap, realBounds, realBounds, null);
    canvas.restore();
  }

  @Override public PathSticker setDrawable(Drawable drawable) {
    return this;
  }

  @Override public Drawable getDrawable() {
    return null;
  }

  @Override public int getWidth() {
    return bitmap.getWidth();
  }

  @Override public int getHeight() {
    return bitmap.getHeight();
  }

  @Override public void release() {
    super.release();
    if (bitmap != null) {
      bitmap = null;
    }
  }

  // Draws the sticker with its matrix scaled by the given horizontal and vertical ratios.
  public void drawSticker(Canvas canvas, float widthRatio, float heightRatio) {
    Matrix matrix = new Matrix(getMatrix());
    float[] temp = new float[9];
    matrix.getValues(temp);
    // Scale and translation are multiplied by the ratios, so a translation of 100 with widthRatio
    // 2 becomes 200, keeping the sticker's relative position on a canvas twice as wide.
    temp[Matrix.MSCALE_X] *= widthRatio;
    temp[Matrix.MSCALE_Y] *= heightRatio;
    temp[Matrix.MTRANS_X] *= widthRatio;
    temp[Matrix.MTRANS_Y] *= heightRatio;
    temp[Matrix.MSKEW_X] *= widthRatio;
    temp[Matrix.MSKEW_Y] *= heightRatio;
    matrix.setValues(temp);

    canvas.save();
    canvas.concat(matrix);
    canvas.drawBitmap(bitmap, realBounds, realBounds, null);
    canvas.restore();
  }

  @Override public PathSticker setAlpha(int alpha) {
    return this;
  }
}
