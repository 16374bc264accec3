package com.pelvelin.gifeditor.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour bar: hue runs from left to right, and from top to bottom the colour goes from white
 * through the pure hue to black. Touching it picks the colour under the finger.
 */
public class PaletteBar extends View {

    public interface PaletteBarListener {
        void onColorSelected(int color);
    }

    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint huePaint = new Paint();
    private final Paint shadePaint = new Paint();
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentColor = Color.BLACK;
    private float markerX = -1;
    private float markerY = -1;
    private PaletteBarListener listener;

    public PaletteBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        markerPaint.setColor(Color.GRAY);
    }

    /**
     * The listener is told the current colour at once, then every colour picked.
     */
    public void setListener(PaletteBarListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onColorSelected(currentColor);
        }
    }

    public int getCurrentColor() {
        return currentColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        shadePaint.setShader(new LinearGradient(0, 0, 0, h, new int[]{Color.WHITE, Color.TRANSPARENT, Color.BLACK},
                null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), huePaint);
        canvas.drawRect(0, 0, getWidth(), getHeight(), shadePaint);
        if (markerX >= 0) {
            canvas.drawCircle(markerX, markerY, getHeight() / 4f, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        markerX = Math.max(0, Math.min(event.getX(), getWidth()));
        markerY = Math.max(0, Math.min(event.getY(), getHeight()));
        currentColor = colorAt(markerX / getWidth(), markerY / getHeight());
        invalidate();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (listener != null) {
            listener.onColorSelected(currentColor);
        }
        return true;
    }

    // x picks the hue, y the shade: 0 white, 0.5 the pure hue, 1 black.
    private static int colorAt(float x, float y) {
        float[] hsv = {Math.min(x, 1f) * 360f, 1f, 1f};
        if (y < 0.5f) {
            hsv[1] = y * 2;
        } else {
            hsv[2] = (1 - y) * 2;
        }
        return Color.HSVToColor(hsv);
    }
}
