package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * An animated GIF file. The StickerView it is added to becomes the drawable's callback, so each
 * new frame redraws the view. A file that cannot be read gives an empty sticker.
 */
public class GifSticker extends Sticker {

    private GifDrawable drawable;

    public GifSticker(Context context, String path) {
        try {
            setDrawable(new GifDrawable(path));
        } catch (IOException e) {
            Log.e("GifSticker", "Cannot read " + path, e);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            canvas.save();
            canvas.concat(getMatrix());
            drawable.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Draws the GIF's frame number frame (counted round its frames) for a saved frame whose x and
     * y differ from the view's by widthRatio and heightRatio, as PathSticker.drawSticker does.
     */
    public void drawSticker(Canvas canvas, float widthRatio, float heightRatio, int frame) {
        if (drawable != null) {
            Matrix matrix = new Matrix(getMatrix());
            matrix.postScale(widthRatio, heightRatio);
            canvas.save();
            canvas.concat(matrix);
            canvas.drawBitmap(drawable.seekToFrameAndGet(frame % drawable.getNumberOfFrames()), 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public GifSticker setDrawable(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            this.drawable = (GifDrawable) drawable;
            this.drawable.setBounds(0, 0, getWidth(), getHeight());
        }
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public GifSticker setAlpha(int alpha) {
        return this;
    }

    @Override
    public void release() {
        super.release();
        if (drawable != null) {
            drawable.setCallback(null);
            drawable.recycle();
            drawable = null;
        }
    }
}
