/*
 * Receives crop edges as fractions of the view's width and height.
 */
package com.pelvelin.gifeditor.crop;

public interface OnCropParamsChangeListener
{
    void paramsChangeListener(float left, float top, float right, float bottom);
}
