package com.pelvelin.gifeditor.crop.edge;

/**
 * The four edges of the one crop window, each holding its position in view pixels.
 */
public enum Edge {

    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private float coordinate;

    public void setCoordinate(float coordinate) {
        this.coordinate = coordinate;
    }

    public float getCoordinate() {
        return coordinate;
    }

    public static float getWidth() {
        return RIGHT.coordinate - LEFT.coordinate;
    }

    public static float getHeight() {
        return BOTTOM.coordinate - TOP.coordinate;
    }
}
