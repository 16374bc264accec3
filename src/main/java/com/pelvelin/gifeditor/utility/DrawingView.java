package com.pelvelin.gifeditor.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Free-hand drawing over the preview. Strokes go into a transparent layer the size of the
 * preview; the eraser clears pixels of that layer. Touches are taken only in touch mode.
 */
public class DrawingView extends View {

    private final Paint penPaint = newStrokePaint();
    private final Paint eraserPaint = newStrokePaint();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap layer;
    private Canvas layerCanvas;
    private boolean eraser;
    private boolean touchMode;
    private float lastX;
    private float lastY;
    // The frame orientation the layer is drawn for, as passed to setBitmapRotate.
    private int rotate;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        penPaint.setColor(Color.BLACK);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private static Paint newStrokePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5);
        return paint;
    }

    /**
     * Makes the layer width x height, stretching what is already drawn to the new size.
     */
    public void setBitmapHeightWidth(int width, int height) {
        if (width <= 0 || height <= 0 || layer != null && layer.getWidth() == width && layer.getHeight() == height) {
            return;
        }
        Bitmap old = layer;
        layer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
        if (old != null) {
            layerCanvas.drawBitmap(old, null, new RectF(0, 0, width, height), bitmapPaint);
        }
        invalidate();
    }

    /**
     * Resizes the layer and turns the strokes from the orientation they were drawn on to the given
     * one (rotation in degrees, then mirroring, as BitmapHelper.postRotateFlip turns the frames).
     */
    public void setBitmapRotate(int width, int height, int rotate, boolean flipHorizontal, boolean flipVertical) {
        setBitmapHeightWidth(width, height);
        if (layer != null) {
            Matrix turn = new Matrix();
            orientation(this.rotate, this.flipHorizontal, this.flipVertical).invert(turn);
            turn.postConcat(orientation(rotate, flipHorizontal, flipVertical));
            if (!turn.isIdentity()) {
                Matrix matrix = new Matrix();
                matrix.setScale(1f / layer.getWidth(), 1f / layer.getHeight());
                matrix.postConcat(turn);
                matrix.postScale(layer.getWidth(), layer.getHeight());
                Bitmap old = layer.copy(Bitmap.Config.ARGB_8888, false);
                layer.eraseColor(Color.TRANSPARENT);
                layerCanvas.drawBitmap(old, matrix, bitmapPaint);
                invalidate();
            }
        }
        this.rotate = rotate;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    // The orientation as a map of the unit square onto itself.
    private static Matrix orientation(int rotate, boolean flipHorizontal, boolean flipVertical) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate, 0.5f, 0.5f);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1, 0.5f, 0.5f);
        return matrix;
    }

    public void initializePen() {
        eraser = false;
    }

    public void initializeEraser() {
        eraser = true;
    }

    public void setPenColor(int color) {
        penPaint.setColor(color);
    }

    public void setPenSize(int size) {
        penPaint.setStrokeWidth(size);
    }

    public void setEraserSize(int size) {
        eraserPaint.setStrokeWidth(size);
    }

    public void setTouchMode(boolean touchMode) {
        this.touchMode = touchMode;
    }

    public void clear() {
        if (layer != null) {
            layer.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    /**
     * A copy of the strokes on a transparent background, or null before the layer exists.
     */
    public Bitmap getBitmap() {
        return layer == null ? null : layer.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, bitmapPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchMode || layerCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Paint paint = eraser ? eraserPaint : penPaint;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                layerCanvas.drawPoint(x, y, paint);
                break;
            case MotionEvent.ACTION_MOVE:
                layerCanvas.drawLine(lastX, lastY, x, y, paint);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
