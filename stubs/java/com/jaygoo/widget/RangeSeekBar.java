// Stand-in for Jay-Goo RangeSeekBar (not served by any registry): a horizontal bar with two thumbs bounding a range, or one thumb once setProgress(float) is used.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colours and thumb size are fixed in code, and XML attributes beyond View's are not read, unlike
 * the library, which takes range, mode and colours from its rsb_ attributes.
 */
public class RangeSeekBar extends View {

    private static final int THUMB_NONE = 0;
    private static final int THUMB_LEFT = 1;
    private static final int THUMB_RIGHT = 2;
    // Both thumbs sit on one spot: the first move picks the one that can go that way.
    private static final int THUMB_EITHER = 3;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float minValue = 0;
    private float maxValue = 100;
    private float leftValue = 0;
    private float rightValue = 100;
    private boolean single;
    private int steps;
    private int draggedThumb = THUMB_NONE;
    private float downX;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(3 * density);
        rangePaint.setColor(0xFFFF6F00);
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(2 * density);
        thumbBorderPaint.setColor(0xFFFF6F00);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setRange(float min, float max) {
        minValue = min;
        // A max below min is raised to min here instead of being rejected, while the library
        // throws IllegalArgumentException when max is not greater than min.
        maxValue = Math.max(min, max);
        leftValue = clamp(leftValue);
        rightValue = clamp(rightValue);
        invalidate();
    }

    public void setProgress(float leftValue, float rightValue) {
        single = false;
        this.leftValue = clamp(Math.min(leftValue, rightValue));
        this.rightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
        notifyRangeChanged(false);
    }

    public void setProgress(float value) {
        // The bar switches to one thumb here; in the library, this overload sets only the left
        // value, puts the right value at the maximum and leaves the mode unchanged.
        single = true;
        leftValue = rightValue = clamp(value);
        invalidate();
        notifyRangeChanged(false);
    }

    /**
     * Marks the bar with steps equal parts.
     */
    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(value, maxValue));
    }

    private float xOf(float value) {
        float span = maxValue - minValue;
        float fraction = span > 0 ? (value - minValue) / span : 0;
        return thumbRadius + fraction * (getWidth() - 2 * thumbRadius);
    }

    private float valueAt(float x) {
        float length = getWidth() - 2 * thumbRadius;
        float fraction = length > 0 ? (x - thumbRadius) / length : 0;
        return clamp(minValue + fraction * (maxValue - minValue));
    }

    private void notifyRangeChanged(boolean isFromUser) {
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, isFromUser);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(4 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        canvas.drawLine(thumbRadius, y, getWidth() - thumbRadius, y, trackPaint);
        for (int i = 0; steps > 0 && i <= steps; i++) {
            float x = thumbRadius + i * (getWidth() - 2 * thumbRadius) / steps;
            canvas.drawLine(x, y - thumbRadius / 2, x, y + thumbRadius / 2, trackPaint);
        }
        float left = single ? xOf(minValue) : xOf(leftValue);
        canvas.drawLine(left, y, xOf(rightValue), y, rangePaint);
        if (!single) {
            drawThumb(canvas, xOf(leftValue), y);
        }
        drawThumb(canvas, xOf(rightValue), y);
    }

    private void drawThumb(Canvas canvas, float x, float y) {
        canvas.drawCircle(x, y, thumbRadius, thumbPaint);
        canvas.drawCircle(x, y, thumbRadius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                if (single) {
                    draggedThumb = THUMB_LEFT;
                } else {
                    float toLeft = Math.abs(x - xOf(leftValue));
                    float toRight = Math.abs(x - xOf(rightValue));
                    draggedThumb = leftValue == rightValue ? THUMB_EITHER : toLeft <= toRight ? THUMB_LEFT : THUMB_RIGHT;
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (draggedThumb != THUMB_EITHER) {
                    startTracking(x);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb == THUMB_EITHER && x != downX) {
                    draggedThumb = x < downX ? THUMB_LEFT : THUMB_RIGHT;
                    startTracking(x);
                } else if (draggedThumb != THUMB_NONE && draggedThumb != THUMB_EITHER) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedThumb != THUMB_NONE && draggedThumb != THUMB_EITHER && listener != null) {
                    listener.onStopTrackingTouch(this, draggedThumb == THUMB_LEFT);
                }
                draggedThumb = THUMB_NONE;
                return true;
        }
        return true;
    }

    private void startTracking(float x) {
        if (listener != null) {
            listener.onStartTrackingTouch(this, draggedThumb == THUMB_LEFT);
        }
        moveThumb(x);
    }

    private void moveThumb(float x) {
        float value = valueAt(x);
        float oldLeft = leftValue;
        float oldRight = rightValue;
        if (single) {
            leftValue = rightValue = value;
        } else if (draggedThumb == THUMB_LEFT) {
            leftValue = Math.min(value, rightValue);
        } else {
            rightValue = Math.max(value, leftValue);
        }
        if (leftValue != oldLeft || rightValue != oldRight) {
            invalidate();
            notifyRangeChanged(true);
        }
    }
}
