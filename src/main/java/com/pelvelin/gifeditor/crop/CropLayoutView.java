package com.pelvelin.gifeditor.crop;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.crop.edge.Edge;
import com.pelvelin.gifeditor.crop.handle.Handle;
import com.pelvelin.gifeditor.crop.util.AspectRatioUtil;
import com.pelvelin.gifeditor.crop.util.HandleUtil;
import com.pelvelin.gifeditor.crop.util.PaintUtil;

/**
 * Crop window drawn over the whole view. Its edges are held by Edge in pixels, while the listener
 * and getCropRectF report them as fractions of the view size.
 */
public class CropLayoutView extends View
{

    public static final String TAG = "CropLayoutView";

    // Gesture detection
    public Handle pressedHandle;

    // Member Variables ////////////////////////////////////////////////////////////////////////////

    public float target_radius;
    public float snap_radius;

    public RectF totalCropRect = new RectF();

    public PointF touchOffset = new PointF();

    // Corner paint/offset parameters:
    public Paint cornerPaint;
    public float border_thickness;
    public float corner_thickness;
    public float corner_length;

    // Border paint parameters:
    public Paint borderPaint;

    // Guideline paint parameters:
    public Paint guidelinePaint;

    // Surrounding area overlay paint parameters:
    public Paint surroundingAreaPaint;

    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;

    // Instance variables for customizable attributes
    public int guidelines = GUIDELINES_AUTO;
    public boolean cropLocked = false;

    // Constants for Guidelines
    // Indicates that the guidelines should be hidden.
    public static final int GUIDELINES_OFF = 0;
    // Indicates that the guidelines should be shown when resizing has started.
    public static final int GUIDELINES_AUTO = 1;
    // Indicates that the guidelines should always be shown.
    public static final int GUIDELINES_ON = 2;

    public OnCropParamsChangeListener onCropParamsChangeListener;

    public CropLayoutView(Context context)
    {
        super(context);
        init(context,null);
    }

    public CropLayoutView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context,attrs);
    }

    public CropLayoutView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CropLayoutView, 0, 0);

        guidelines = ta.getInteger(R.styleable.CropLayoutView_guidelines, GUIDELINES_AUTO);
        fixAspectRatio = ta.getBoolean(R.styleable.CropLayoutView_fixAspectRatio, false);
        aspectRatioX = ta.getInteger(R.styleable.CropLayoutView_aspectRatioX, 1);
        aspectRatioY = ta.getInteger(R.styleable.CropLayoutView_aspectRatioY, 1);

        ta.recycle();

        // Initialize the aesthetic attributes
        Resources resources = context.getResources();

        borderPaint = PaintUtil.newBorderPaint(resources);
        guidelinePaint = PaintUtil.newGuidelinePaint(resources);
        surroundingAreaPaint = PaintUtil.newSurroundingAreaOverlayPaint(resources);
        cornerPaint = PaintUtil.newCornerPaint(resources);

        // Sets the values for the radius of the touch zone.

        target_radius = resources.getDimension(R.dimen._2sdp);
        snap_radius = resources.getDimension(R.dimen._1sdp);
        border_thickness = resources.getDimension(R.dimen._1sdp);
        corner_thickness = resources.getDimension(R.dimen._2sdp);
        corner_length = resources.getDimension(R.dimen._10sdp);

        // All-zero edges mark the window as unset, so the first onLayout fills it with the whole
        // view.
        Edge.LEFT.setCoordinate(0);
        Edge.TOP.setCoordinate(0);
        Edge.RIGHT.setCoordinate(0);
        Edge.BOTTOM.setCoordinate(0);

    }

    /**
     * Reports fractions, e.g. left 100 in a 400px-wide view gives 0.25. Before layout the size is
     * 0, so the results are NaN or infinity.
     */
    private void notifyParamsChanged()
    {
        if (onCropParamsChangeListener != null)
        {
            float left = Edge.LEFT.getCoordinate();
            float top = Edge.TOP.getCoordinate();
            float right = Edge.RIGHT.getCoordinate();
            float bottom = Edge.BOTTOM.getCoordinate();

            float width = getWidth();
            float height = getHeight();

            onCropParamsChangeListener.paramsChangeListener(left/width,top/height,right/width,bottom/height);
        }
    }

    private float getTargetAspectRatio() {
        // The float cast avoids integer division, e.g. 16:9 gives 1.78 rather than 1.
        return aspectRatioX / (float) aspectRatioY;
    }

    /**
     * Redraws only if a handle was held, so AUTO guidelines disappear when the finger lifts.
     */
    private void releasePressedHandle()
    {
        if (pressedHandle != null) {
            pressedHandle = null;
            invalidate();
        }
    }

    /**
     * Takes pixel coordinates; null is ignored. The listener is not notified.
     */
    public void setCropRect(RectF cropRect)
    {
        if (cropRect != null) {
            applyCropRect(cropRect);
            invalidate();
        }
    }

    public void hide() {
        this.setVisibility(INVISIBLE);
    }

    public boolean isFixAspectRatio() {
        return this.fixAspectRatio;
    }

    @Deprecated
    public void updateCropParams() {
        notifyParamsChanged();
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public int getAspectRatioX() {
        return aspectRatioX;
    }

    public int getAspectRatioY() {
        return aspectRatioY;
    }

    /**
     * Returns fractions of the view size; before layout the size is 0 and the values are NaN or
     * infinity.
     */
    public RectF getCropRectF()
    {
        float width = getWidth();
        float height = getHeight();

      return new RectF(Edge.LEFT.getCoordinate() / width,
                        Edge.TOP.getCoordinate() / height,
                        Edge.RIGHT.getCoordinate() / width,
                        Edge.BOTTOM.getCoordinate() / height);
    }

    @Override
    public void onDraw(Canvas canvas)
    {

        super.onDraw(canvas);

        // When locked, only the dimmed surround is drawn. Otherwise the guidelines, border and
        // corners are drawn over it in this order.
        if (cropLocked) {

            drawSurroundingArea(canvas);

        } else {

            drawSurroundingArea(canvas);
            drawGuidelines(canvas);
            drawBorder(canvas);
            drawCorners(canvas);

        }

    }

    /**
     * totalCropRect always tracks the full view and bounds every resize.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        totalCropRect.set(0, 0,  getWidth(),  getHeight());

        Log.d(TAG , "onLayout mTotalCropRect: "+ totalCropRect.toString());

        // Resets only while the window is unset, so later layouts keep the current crop even if
        // the view size changed.
        if (Edge.LEFT.getCoordinate() == 0 && Edge.TOP.getCoordinate() == 0 && Edge.RIGHT.getCoordinate() == 0 && Edge.BOTTOM.getCoordinate() == 0) {
            applyCropRect(totalCropRect);
        }
    }

    // Handles Touch Events
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // If this View is not enabled or the image is locked, don't allow cropping
        if (!isEnabled() || cropLocked) {
            return false;
        }

        // getAction is not masked, so pointer-down and pointer-up of a second finger fall to
        // default and are not consumed.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                pressHandle(event.getX(), event.getY());
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                releasePressedHandle();
                return true;

            case MotionEvent.ACTION_MOVE:

                moveHandle(event.getX(), event.getY());
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;

            default:
                return false;
        }

    }

    /**
     * With a fixed ratio, the current crop is discarded and refitted to the whole view.
     */
    public void setAspectRatio() {
        if (fixAspectRatio) {
            applyCropRect(totalCropRect);
            invalidate();
        }
        notifyParamsChanged();
    }

    /**
     * Zero and negative values are rejected because the ratio divides by aspectRatioY.
     */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;

        if (fixAspectRatio) {
            applyCropRect(totalCropRect);
            invalidate();
        }
        notifyParamsChanged();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
    }

    /**
     * Non-positive values are ignored. No redraw happens here, and the corner insets also follow
     * this width.
     */
    public void setBorderThickness(int thickness) {
        if(thickness > 0) {
            border_thickness = thickness;
            borderPaint.setStrokeWidth(border_thickness);
        }
    }

    public void setCornerColor(int color) {
        cornerPaint.setColor(color);
    }

    /**
     * Sets whether the aspect ratio is fixed or not; true fixes the aspect ratio, while
     * false allows it to be changed.
     *
     * @param fixAspectRatio Boolean that signals whether the aspect ratio should be maintained.
     */
    public void setFixedAspectRatio(boolean fixAspectRatio) {

        this.fixAspectRatio = fixAspectRatio;

        // Always resets the window to the whole view, centred and fitted when the ratio is fixed.
        applyCropRect(totalCropRect);
        invalidate();

        notifyParamsChanged();
    }

    public void setGuideLineColor(int color) {
        guidelinePaint.setColor(color);
    }

    /**
     * Sets the guidelines for the crop view to be either on, off, or to show only while
     * resizing.
     *
     * @param guidelines Integer that signals whether the guidelines should be on, off, or only
     *                   showing when resizing.
     */
    public void setGuidelines(int guidelines) {

        // Values other than 0 to 2 act like GUIDELINES_OFF.
        this.guidelines = guidelines;

        invalidate();
    }

    public void setOnCropParamsChangeListener(OnCropParamsChangeListener onCropParamsChangeListener)
    {
        this.onCropParamsChangeListener = onCropParamsChangeListener;
    }

    private void applyCropRect(RectF cropRect) {
        if (fixAspectRatio) {
            applyAspectRatio(cropRect);
        } else {
            Edge.LEFT.setCoordinate(cropRect.left);
            Edge.TOP.setCoordinate(cropRect.top);
            Edge.RIGHT.setCoordinate(cropRect.right);
            Edge.BOTTOM.setCoordinate(cropRect.bottom);
        }
    }

    /**
     * Shrinks one side of box to reach the target ratio, keeping its centre and the other side.
     */
    private void applyAspectRatio(RectF box) {

        float targetAspectRatio = getTargetAspectRatio();
        float currentAspectRatio = AspectRatioUtil.calculateAspectRatio(box);

        // Too wide: keep top and bottom and centre the new width, e.g. centre 200 with width 300
        // gives left 50 and right 350.
        if (currentAspectRatio > targetAspectRatio) {
            float newWidth = AspectRatioUtil.calculateWidth(box.height(), targetAspectRatio);
            float newLeft = box.centerX() - newWidth / 2;
            float newRight = box.centerX() + newWidth / 2;
            Edge.LEFT.setCoordinate(newLeft);
            Edge.TOP.setCoordinate(box.top);
            Edge.RIGHT.setCoordinate(newRight);
            Edge.BOTTOM.setCoordinate(box.bottom);

        } else {
            float newHeight = AspectRatioUtil.calculateHeight(box.width(), targetAspectRatio);
            float newTop = box.centerY() - newHeight / 2;
            float newBottom = box.centerY() + newHeight / 2;
            Edge.LEFT.setCoordinate(box.left);
            Edge.TOP.setCoordinate(newTop);
            Edge.RIGHT.setCoordinate(box.right);
            Edge.BOTTOM.setCoordinate(newBottom);
        }

    }

    public void lockCropWindow()
    {

        // While locked, touches are refused and only the dim surround is drawn.
        cropLocked = true;

        invalidate();
    }

    private void drawCorners(Canvas canvas) {

        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Sets the corner thickness to be aligned with the border, and the outer edge of the lines
        // are drawn at the edges of the crop window.

        float lineOffset = borderPaint.getStrokeWidth() * 2;
        // Pushes the corner strokes inside the window. With a border of 2 and a corner stroke of
        // 6, the offset is 4 and the centre is 7, so each stroke covers 4 to 10 px in from the
        // edge.
        float lineThickness = cornerPaint.getStrokeWidth() / 2 + lineOffset;

        // Top left
        canvas.drawLine(left + lineThickness, top + lineOffset, left + lineThickness, top + corner_length + lineOffset, cornerPaint);
        canvas.drawLine(left + lineOffset, top + lineThickness, left + corner_length + lineOffset, top + lineThickness, cornerPaint);

        // Top right
        canvas.drawLine(right - lineThickness, top + lineOffset, right - lineThickness, top + corner_length + lineOffset, cornerPaint);
        canvas.drawLine(right - corner_length - lineOffset, top + lineThickness, right - lineOffset, top + lineThickness, cornerPaint);

        // Bottom left
        canvas.drawLine(left + lineThickness, bottom - corner_length - lineOffset, left + lineThickness, bottom - lineOffset, cornerPaint);
        canvas.drawLine(left + lineOffset, bottom - lineThickness, left + corner_length + lineOffset, bottom - lineThickness, cornerPaint);

        // Bottom right
        canvas.drawLine(right - lineThickness, bottom - corner_length - lineOffset, right - lineThickness, bottom - lineOffset, cornerPaint);
        canvas.drawLine(right - corner_length - lineOffset, bottom - lineThickness, right - lineOffset, bottom - lineThickness, cornerPaint);
    }

    /**
     * Draws the overlay around the crop area
     */
    private void drawSurroundingArea(Canvas canvas) {

            // Top and bottom bands span the full width. Left and right bands fill only between
            // them, so no pixel is dimmed twice.
            float left = Edge.LEFT.getCoordinate();
            float top = Edge.TOP.getCoordinate();
            float right = Edge.RIGHT.getCoordinate();
            float bottom = Edge.BOTTOM.getCoordinate();

            // Top
            canvas.drawRect(totalCropRect.left, totalCropRect.top, totalCropRect.right, top, surroundingAreaPaint);
            // Bottom
            canvas.drawRect(totalCropRect.left, bottom, totalCropRect.right, totalCropRect.bottom, surroundingAreaPaint);
            // Left
            canvas.drawRect(totalCropRect.left, top, left, bottom, surroundingAreaPaint);
            // Right
            canvas.drawRect(right, top, totalCropRect.right, bottom, surroundingAreaPaint);

    }

    /**
     * Draws the border on the crop area's edges to visually separate the crop area from the
     * surrounding area.
     */
    private void drawBorder(Canvas canvas) {

        // Rectangular border
        // Line thickness offset to draw the border on the edges of the crop window.
        float lineThicknessOffset = borderPaint.getStrokeWidth() / 2;
        // Insets by half the stroke so the border lies within the window, e.g. a stroke of 4 is
        // inset 2.
        canvas.drawRect(Edge.LEFT.getCoordinate() + lineThicknessOffset,
                Edge.TOP.getCoordinate() + lineThicknessOffset,
                Edge.RIGHT.getCoordinate() - lineThicknessOffset,
                Edge.BOTTOM.getCoordinate() - lineThicknessOffset,
                borderPaint);
    }

    /**
     * Draws the guidelines on the crop view. These guidelines provide the user with a reference
     * for where the crop area is in relation to the image.
     */
    private void drawGuidelines(Canvas canvas) {

        // Draw vertical guidelines.
        if (shouldShowGuidelines()) {
            float left = Edge.LEFT.getCoordinate();
            float top = Edge.TOP.getCoordinate();
            float right = Edge.RIGHT.getCoordinate();
            float bottom = Edge.BOTTOM.getCoordinate();

            // Rule of thirds: one line is measured from each opposite edge.
            float oneThirdCropWidth = Edge.getWidth() / 3;
            float x1 = left + oneThirdCropWidth;
            canvas.drawLine(x1, top, x1, bottom, guidelinePaint);
            float x2 = right - oneThirdCropWidth;
            canvas.drawLine(x2, top, x2, bottom, guidelinePaint);

            // Draw horizontal guidelines.
            float oneThirdCropHeight = Edge.getHeight() / 3;
            float y1 = top + oneThirdCropHeight;
            canvas.drawLine(left, y1, right, y1, guidelinePaint);
            float y2 = bottom - oneThirdCropHeight;
            canvas.drawLine(left, y2, right, y2, guidelinePaint);
        }
    }

    private boolean shouldShowGuidelines() {

        switch (guidelines) {

            case GUIDELINES_ON:
                return true;

            case GUIDELINES_OFF:
                return false;

            case GUIDELINES_AUTO:
                return pressedHandle != null;

            default:
                return false;

        }
    }

    /**
     * Handles a {@link MotionEvent#ACTION_DOWN} event.
     *
     * @param x the x-coordinate of the down action
     * @param y the y-coordinate of the down action
     */
    private void pressHandle(float x, float y) {

        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        // Null when the touch is outside target_radius of every handle; moves are then ignored
        // until the next down.
        pressedHandle = HandleUtil.getPressedHandle(x, y, left, top, right, bottom, target_radius);
        if (pressedHandle != null) {

            // Stores the finger-to-handle distance so that later moves keep it.
            HandleUtil.getOffset(pressedHandle, x, y, left, top, right, bottom, touchOffset);

            // Redraw the crop frame.
            invalidate();

        }
    }

    /**
     * Handles a {@link MotionEvent#ACTION_MOVE} event.
     *
     * @param x the x-coordinate of the move event
     * @param y the y-coordinate of the move event
     */
    private void moveHandle(float x, float y) {

        // Even with no handle held, the move still stops the parent from intercepting.
        if (pressedHandle == null) {
            return;
        }

        // Adjust the coordinates for the finger position's offset (i.e. the distance from the initial
        // touch to the precise handle location). We want to maintain the initial touch's distance to
        // the pressed handle, so that the crop window size does not "jump".
        x += touchOffset.x;
        y += touchOffset.y;

        // Move the selected edge.
        if (fixAspectRatio) {
            // snap_radius and totalCropRect bound the moved edge in both modes.
            pressedHandle.updateCropWindow(x, y, getTargetAspectRatio(), totalCropRect, snap_radius);
        } else {
            pressedHandle.updateCropWindow(x, y, totalCropRect, snap_radius);
        }

        // Redraw the crop frame.
        invalidate();
        notifyParamsChanged();

    }

    public void setCropRectWithRatio(RectF rectF, int aspectRatioX, int aspectRatioY, boolean fixed) {

        // rectF holds fractions of the view size. Before layout the size is 0, so all edges become
        // 0 and the next onLayout replaces them with the whole view.
        if (rectF != null && aspectRatioX >= 0 && aspectRatioY >= 0) {

            int width = getWidth();
            int height = getHeight();

            // Edges are set directly and are not refitted to the ratio, even when fixed.
            Edge.LEFT.setCoordinate(rectF.left * width);
            Edge.TOP.setCoordinate(rectF.top * height);
            Edge.RIGHT.setCoordinate(rectF.right * width);
            Edge.BOTTOM.setCoordinate(rectF.bottom * height);

            // The ratio values are stored only when fixed, so zeros passed for a free crop never
            // replace the stored ratio.
            fixAspectRatio = fixed;
            if(fixAspectRatio){
                this.aspectRatioX = aspectRatioX;
                this.aspectRatioY = aspectRatioY;
            }

            // The listener is not notified here.
            invalidate();

        }
    }

    public void setFreeCropRect(RectF rectF) {
        setCropRectWithRatio(rectF,0,0,false);
    }

    /**
     * Unlocks the crop window so that cropping dimensions can be changed again.
     */
    public void unlockCropWindow() {
        cropLocked = false;
        invalidate();
    }

}
