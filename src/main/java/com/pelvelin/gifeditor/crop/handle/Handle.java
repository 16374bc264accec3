package com.pelvelin.gifeditor.crop.handle;

import android.graphics.RectF;

import com.pelvelin.gifeditor.crop.edge.Edge;

/**
 * The parts of the crop window a finger can hold: a corner moves two edges, a side one edge, and
 * CENTER moves the whole window. Every move keeps the window inside imageRect.
 */
public enum Handle {

    TOP_LEFT(Edge.LEFT, Edge.TOP),
    TOP_RIGHT(Edge.RIGHT, Edge.TOP),
    BOTTOM_LEFT(Edge.LEFT, Edge.BOTTOM),
    BOTTOM_RIGHT(Edge.RIGHT, Edge.BOTTOM),
    LEFT(Edge.LEFT, null),
    TOP(null, Edge.TOP),
    RIGHT(Edge.RIGHT, null),
    BOTTOM(null, Edge.BOTTOM),
    CENTER(null, null);

    // Smallest side of the crop window in pixels.
    public static final float MIN_CROP_LENGTH = 40;

    private final Edge horizontalEdge;
    private final Edge verticalEdge;

    Handle(Edge horizontalEdge, Edge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * Free crop: the held edges follow the point, snapping to the image border within snapRadius.
     */
    public void updateCropWindow(float x, float y, RectF imageRect, float snapRadius) {
        if (this == CENTER) {
            moveWindow(x, y, imageRect, snapRadius);
            return;
        }
        if (horizontalEdge != null) {
            moveEdge(horizontalEdge, x, imageRect, snapRadius);
        }
        if (verticalEdge != null) {
            moveEdge(verticalEdge, y, imageRect, snapRadius);
        }
    }

    /**
     * Fixed ratio: the edges opposite the handle stay put and the window keeps width / height ==
     * targetAspectRatio. A side handle grows the other direction around the window's centre.
     */
    public void updateCropWindow(float x, float y, float targetAspectRatio, RectF imageRect, float snapRadius) {
        if (this == CENTER) {
            moveWindow(x, y, imageRect, snapRadius);
            return;
        }
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();

        float roomX = horizontalEdge == Edge.LEFT ? right - imageRect.left
                : horizontalEdge == Edge.RIGHT ? imageRect.right - left : imageRect.width();
        float roomY = verticalEdge == Edge.TOP ? bottom - imageRect.top
                : verticalEdge == Edge.BOTTOM ? imageRect.bottom - top : imageRect.height();

        // A corner takes the larger window that still reaches the finger.
        float width = 0;
        if (horizontalEdge != null) {
            width = horizontalEdge == Edge.LEFT ? right - x : x - left;
        }
        if (verticalEdge != null) {
            width = Math.max(width, (verticalEdge == Edge.TOP ? bottom - y : y - top) * targetAspectRatio);
        }
        float maxWidth = Math.min(roomX, roomY * targetAspectRatio);
        float minWidth = Math.max(MIN_CROP_LENGTH, MIN_CROP_LENGTH * targetAspectRatio);
        if (maxWidth - width < snapRadius) {
            width = maxWidth;
        }
        width = Math.min(Math.max(width, minWidth), maxWidth);
        float height = width / targetAspectRatio;

        if (horizontalEdge == Edge.LEFT) {
            left = right - width;
        } else if (horizontalEdge == Edge.RIGHT) {
            right = left + width;
        } else {
            left = placeStart((left + right - width) / 2, width, imageRect.left, imageRect.right, snapRadius);
            right = left + width;
        }
        if (verticalEdge == Edge.TOP) {
            top = bottom - height;
        } else if (verticalEdge == Edge.BOTTOM) {
            bottom = top + height;
        } else {
            top = placeStart((top + bottom - height) / 2, height, imageRect.top, imageRect.bottom, snapRadius);
            bottom = top + height;
        }
        Edge.LEFT.setCoordinate(left);
        Edge.TOP.setCoordinate(top);
        Edge.RIGHT.setCoordinate(right);
        Edge.BOTTOM.setCoordinate(bottom);
    }

    // Centres the window on (x, y) without changing its size.
    private static void moveWindow(float x, float y, RectF imageRect, float snapRadius) {
        float width = Edge.getWidth();
        float height = Edge.getHeight();
        float left = placeStart(x - width / 2, width, imageRect.left, imageRect.right, snapRadius);
        float top = placeStart(y - height / 2, height, imageRect.top, imageRect.bottom, snapRadius);
        Edge.LEFT.setCoordinate(left);
        Edge.TOP.setCoordinate(top);
        Edge.RIGHT.setCoordinate(left + width);
        Edge.BOTTOM.setCoordinate(top + height);
    }

    // Start of a span of the given length kept within min..max and snapped to either end.
    private static float placeStart(float start, float length, float min, float max, float snapRadius) {
        start = Math.max(min, Math.min(start, max - length));
        if (start - min < snapRadius) {
            return min;
        }
        if (max - length - start < snapRadius) {
            return max - length;
        }
        return start;
    }

    private static void moveEdge(Edge edge, float position, RectF imageRect, float snapRadius) {
        switch (edge) {
            case LEFT:
                position = Math.max(imageRect.left, Math.min(position, Edge.RIGHT.getCoordinate() - MIN_CROP_LENGTH));
                if (position - imageRect.left < snapRadius) {
                    position = imageRect.left;
                }
                break;
            case RIGHT:
                position = Math.min(imageRect.right, Math.max(position, Edge.LEFT.getCoordinate() + MIN_CROP_LENGTH));
                if (imageRect.right - position < snapRadius) {
                    position = imageRect.right;
                }
                break;
            case TOP:
                position = Math.max(imageRect.top, Math.min(position, Edge.BOTTOM.getCoordinate() - MIN_CROP_LENGTH));
                if (position - imageRect.top < snapRadius) {
                    position = imageRect.top;
                }
                break;
            case BOTTOM:
                position = Math.min(imageRect.bottom, Math.max(position, Edge.TOP.getCoordinate() + MIN_CROP_LENGTH));
                if (imageRect.bottom - position < snapRadius) {
                    position = imageRect.bottom;
                }
                break;
        }
        edge.setCoordinate(position);
    }
}
