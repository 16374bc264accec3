package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Text laid out over one or more lines, sized to fit the text plus a small padding. The font is
 * remembered by its index in the font list, the alignment as 0 left, 1 centre, 2 right. A new
 * sticker has the text editor's defaults: white, centred, font 0, no shadow (colour blue).
 */
public class TextSticker extends Sticker {

    private static final float TEXT_SIZE_DP = 28;
    private static final float PADDING_DP = 8;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float padding;
    private String text = "";
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private int typefaceIndex;
    private float shadowLayerRadius;
    private float shadowLayerDx;
    private float shadowLayerDy;
    private int shadowLayerColor = Color.BLUE;
    private StaticLayout staticLayout;
    private int width;
    private int height;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        padding = PADDING_DP * density;
        textPaint.setTextSize(TEXT_SIZE_DP * density);
        textPaint.setColor(Color.WHITE);
        resizeText();
    }

    public String getText() {
        return text;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return resizeText();
    }

    /**
     * Lays the text out again and fits the sticker's size to it.
     */
    public TextSticker resizeText() {
        float widest = 0;
        for (String line : text.split("\n", -1)) {
            widest = Math.max(widest, textPaint.measureText(line));
        }
        int layoutWidth = Math.max(1, (int) Math.ceil(widest));
        staticLayout = new StaticLayout(text, textPaint, layoutWidth, alignment, 1f, 0f, true);
        width = layoutWidth + Math.round(2 * padding);
        height = staticLayout.getHeight() + Math.round(2 * padding);
        return this;
    }

    public int getTextColor() {
        return textPaint.getColor();
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    public TextSticker setShadowLayer(float radius, float dx, float dy, int color) {
        shadowLayerRadius = radius;
        shadowLayerDx = dx;
        shadowLayerDy = dy;
        shadowLayerColor = color;
        textPaint.setShadowLayer(radius, dx, dy, color);
        return this;
    }

    public float getShadowLayerRadius() {
        return shadowLayerRadius;
    }

    public float getShadowLayerDx() {
        return shadowLayerDx;
    }

    public float getShadowLayerDy() {
        return shadowLayerDy;
    }

    public int getShadowLayerColor() {
        return shadowLayerColor;
    }

    public TextSticker setTypeface(Typeface typeface, int fontIndex) {
        textPaint.setTypeface(typeface);
        typefaceIndex = fontIndex;
        return resizeText();
    }

    /**
     * The index of the font last set, not the Typeface.
     */
    public int getTypefaceIndex() {
        return typefaceIndex;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return resizeText();
    }

    public int getTextAlignment() {
        switch (alignment) {
            case ALIGN_NORMAL:
                return 0;
            case ALIGN_OPPOSITE:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Draws into an output canvas whose x and y differ from the view's by widthRatio and
     * heightRatio, the same way PathSticker.drawSticker does.
     */
    public void drawText(Canvas canvas, float widthRatio, float heightRatio) {
        Matrix matrix = new Matrix(getMatrix());
        matrix.postScale(widthRatio, heightRatio);
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        canvas.translate(padding, padding);
        staticLayout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public TextSticker setDrawable(Drawable drawable) {
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public TextSticker setAlpha(int alpha) {
        return this;
    }
}
