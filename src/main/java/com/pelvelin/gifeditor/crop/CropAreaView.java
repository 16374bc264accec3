/*
 * Draws a translucent dark overlay over the whole view and erases one rectangle from it, leaving a
 * clear window onto what lies beneath. setRectF stores the rectangle, given as fractions of the
 * view's width and height, and schedules a redraw; onDraw scales it to pixels on each pass and
 * draws nothing while it is null.
 */
package com.pelvelin.gifeditor.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CropAreaView extends View
{

    public int color;
    public int overlayColor;

    public Paint clearPaint;
    public Paint overlayPaint;
    public PorterDuffXfermode clearXfermode;

    /**
     * Held by reference, so changes the caller makes to this object appear on the next redraw.
     */
    public RectF cropRect;
    public RectF scaledRect = new RectF();

    public CropAreaView(Context context)
    {
        super(context);
        initPaints();
    }

    public CropAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CropAreaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints()
    {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        }

        color = Color.TRANSPARENT;

        overlayColor = Color.parseColor ("#99000000");

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

        clearPaint.setXfermode(clearXfermode);

    }

    @Override
    public void onDraw(Canvas canvas)
    {

        super.onDraw(canvas);

        if (cropRect != null)
        {

            int width = getWidth();
            int height = getHeight();

            // For example, left 0.25 on a 400-pixel-wide view gives 100 pixels.
            scaledRect.left  = cropRect.left * width;
            scaledRect.right = cropRect.right * width;
            scaledRect.top  = cropRect.top * height;
            scaledRect.bottom = cropRect.bottom * height;

            // draw overlay
            overlayPaint.setColor(overlayColor);
            overlayPaint.setStyle(Paint.Style.FILL);
            canvas.drawPaint(overlayPaint);

            // cut out center
            clearPaint.setColor(color);
            // CLEAR ignores the paint colour and sets these pixels to fully transparent.
            canvas.drawRect(scaledRect, clearPaint);

        }

    }

    public void setRectF(RectF cropRect) {
        this.cropRect = cropRect;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
