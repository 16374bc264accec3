package com.pelvelin.gifeditor.video_split;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelvelin.gifeditor.R;

/**
 * Two thumbs over the ticks 0..tickCount of one track. The left thumb's x runs from 0 to
 * width - 2 * thumbWidth and the right thumb's from thumbWidth to width - thumbWidth, so both
 * thumbs on one tick sit side by side. A drag reports every tick change and its release.
 */
public class RangeSlider extends View {

    public interface OnRangeChangeListener {
        void onRangeChange(RangeSlider rangeSlider, int leftIndex, int rightIndex);
    }

    private final Paint paint = new Paint();
    private final int thumbWidth;
    private long tickCount = 1;
    private long leftIndex;
    private long rightIndex = 1;
    private boolean leftPressed;
    private boolean rightPressed;
    private OnRangeChangeListener rangeChangeListener;

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = Math.round(16 * getResources().getDisplayMetrics().density);
    }

    public void setTickCount(long count) {
        tickCount = Math.max(1, count);
    }

    public void setRangeChangeListener(OnRangeChangeListener listener) {
        rangeChangeListener = listener;
    }

    /** Places both thumbs; the listener is told only of the user's drags. */
    public void setRangeIndex(long left, long right) {
        leftIndex = Math.max(0, Math.min(left, tickCount));
        rightIndex = Math.max(leftIndex, Math.min(right, tickCount));
        invalidate();
    }

    public void resetThumb(int left, int right) {
        setRangeIndex(left, right);
    }

    public float[] getXThumb() {
        return new float[]{xOf(leftIndex), thumbWidth + xOf(rightIndex)};
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public boolean isLeftThumbPressed() {
        return leftPressed;
    }

    private float trackLength() {
        return Math.max(0, getWidth() - 2 * thumbWidth);
    }

    private float xOf(long index) {
        return (float) ((double) trackLength() * index / tickCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = xOf(leftIndex);
        float right = thumbWidth + xOf(rightIndex);
        int height = getHeight();
        // Dims what lies outside the range, frames the range, then draws the thumbs.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, left, height, paint);
        canvas.drawRect(right + thumbWidth, 0, getWidth(), height, paint);
        paint.setColor(getContext().getColor(R.color.colorAccent));
        float border = thumbWidth / 4f;
        canvas.drawRect(left + thumbWidth, 0, right, border, paint);
        canvas.drawRect(left + thumbWidth, height - border, right, height, paint);
        paint.setColor(getContext().getColor(leftPressed ? R.color.colorAccent : R.color.colorPrimary));
        canvas.drawRect(left, 0, left + thumbWidth, height, paint);
        paint.setColor(getContext().getColor(rightPressed ? R.color.colorAccent : R.color.colorPrimary));
        canvas.drawRect(right, 0, right + thumbWidth, height, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb whose centre is nearer takes the drag.
                float[] thumbs = getXThumb();
                leftPressed = Math.abs(x - thumbs[0] - thumbWidth / 2f) <= Math.abs(x - thumbs[1] - thumbWidth / 2f);
                rightPressed = !leftPressed;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(x);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release is reported even when the last move changed nothing.
                if (!moveTo(x) && (leftPressed || rightPressed)) {
                    notifyRangeChange();
                }
                leftPressed = false;
                rightPressed = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Moves the pressed thumb to the tick nearest x, never past the other thumb; true if it moved. */
    private boolean moveTo(float x) {
        if (!leftPressed && !rightPressed) {
            return false;
        }
        float track = trackLength();
        float start = thumbWidth / 2f + (leftPressed ? 0 : thumbWidth);
        long index = track == 0 ? 0 : Math.round((x - start) / (double) track * tickCount);
        long old = leftPressed ? leftIndex : rightIndex;
        if (leftPressed) {
            leftIndex = Math.max(0, Math.min(index, rightIndex));
        } else {
            rightIndex = Math.max(leftIndex, Math.min(index, tickCount));
        }
        if (old == (leftPressed ? leftIndex : rightIndex)) {
            return false;
        }
        invalidate();
        notifyRangeChange();
        return true;
    }

    private void notifyRangeChange() {
        if (rangeChangeListener != null) {
            rangeChangeListener.onRangeChange(this, (int) leftIndex, (int) rightIndex);
        }
    }
}
