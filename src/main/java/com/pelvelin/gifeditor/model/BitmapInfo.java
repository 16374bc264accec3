/*
 * Holds an image's size, paths and two bitmaps, an original and a scaled one. It also computes how
 * large the original appears after a fractional rectangle and a rotation are applied.
 * getWidthScale and getHeightScale swap the original's width and height for exact quarter turns,
 * so callers get sizes in the rotated orientation. Both read bitmapOrg, so it must be set through
 * the full constructor or setBitmapOrg before either is called.
 */
package com.pelvelin.gifeditor.model;

import android.graphics.Bitmap;
import android.graphics.RectF;

public class BitmapInfo {


    int width;
    int height;
    String path;


    Bitmap bitmapOrg;
    Bitmap bitmapScale;
    /**
     * Defaults to an empty string, unlike path, which stays null until it is set.
     */
    String pathOrg = "";

    public BitmapInfo() {
    }

    public BitmapInfo(int width, int height, String path, Bitmap bitmapOrg, Bitmap bitmapScale) {
        this.width = width;
        this.height = height;
        this.path = path;
        this.bitmapOrg = bitmapOrg;
        this.bitmapScale = bitmapScale;
    }

    public String getPathOrg() {
        return pathOrg;
    }

    public void setPathOrg(String pathOrg) {
        this.pathOrg = pathOrg;
    }

    public Bitmap getBitmapOrg() {
        return bitmapOrg;
    }

    public void setBitmapOrg(Bitmap bitmapOrg) {
        this.bitmapOrg = bitmapOrg;
    }

    public Bitmap getBitmapScale() {
        return bitmapScale;
    }

    public void setBitmapScale(Bitmap bitmapScale) {
        this.bitmapScale = bitmapScale;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }


    /**
     * Multiplies the rectangle's fractional width by the original's side that ends up horizontal.
     * For example, width 0.5 on a 400x300 original rotated 90 gives 0.5 * 300 = 150. Any angle
     * other than exactly ±90 or ±270, including 180 or 45, uses the unrotated width.
     */
    public float getWidthScale(RectF scaleF, float rotate) {
        if (Float.compare(rotate, 90f) == 0 || Float.compare(rotate, -90f) == 0 || Float.compare(rotate, 270f) == 0 || Float.compare(rotate, -270f) == 0) {
            return scaleF.width() * bitmapOrg.getHeight();
        } else {
            return scaleF.width() * bitmapOrg.getWidth();
        }

    }

    /**
     * Mirrors getWidthScale. Height 0.5 on a 400x300 original rotated 270 gives 0.5 * 400 = 200,
     * while 0 or 180 degrees gives 150.
     */
    public float getHeightScale(RectF scaleF, float rotate) {
        if (Float.compare(rotate, 90f) == 0 || Float.compare(rotate, -90f) == 0 || Float.compare(rotate, 270f) == 0 || Float.compare(rotate, -270f) == 0) {
            return scaleF.height() * bitmapOrg.getWidth();
        } else {
            return scaleF.height() * bitmapOrg.getHeight();
        }

    }


}
