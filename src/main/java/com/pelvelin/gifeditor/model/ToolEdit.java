/*
 * Observable state shared by the editor's tool panels. It holds the selected tool and sub-tools,
 * playback speed, rotation and flips, a fractional crop rectangle, draw, effect, frame and trim
 * index pairs, pen and eraser sizes, and six colour slider values. The no-argument constructor
 * builds six GPUImage adjustment filters in a fixed order, and resetColour pushes the slider
 * values into them. setColourProgress stores one slider value chosen by toolColorId and re-applies
 * all six. Setters that call notifyChange refresh every data-binding expression on this object.
 * The others change state silently, so bound views do not update until some notifying setter runs.
 */
package com.pelvelin.gifeditor.model;

import android.graphics.RectF;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

public class ToolEdit extends BaseObservable {
    /**
     * Top-level tool ids stored in toolId. Sub-tool ids below use the parent id as their tens
     * digit, e.g. ADJUSTMENT 3 holds 31 to 33, COLOUR 4 holds 41 to 46 and DRAWING 6 holds 61 and
     * 62.
     */
    public static final int MANAGE = 0;
    public static final int SPEED = 1;
    public static final int DECORATION = 2;
    public static final int ADJUSTMENT = 3;
    public static final int COLOUR = 4;
    public static final int DIRECTION = 5;
    public static final int DRAWING = 6;
    public static final int EFFECT = 7;
    public static final int FRAME = 9;
    public static final int TRIM = 10;
    public static final int RESET = 11;
    public static final int RESIZE = 12;

    public static final int ADJUSTMENT_CROP = 31;
    public static final int ADJUSTMENT_ROTATE = 32;
    public static final int ADJUSTMENT_RESET = 33;

    public static final int BRIGHTNESS = 41;
    public static final int CONTRAST = 42;
    public static final int EXPOSURE = 43;
    public static final int HUE = 44;
    public static final int SATURATION = 45;
    public static final int WHITE_BALANCE = 46;


    public static final int PEN = 61;
    public static final int ERASOR = 62;


    /**
     * -1 means no top-level tool is selected.
     */
    int toolId = -1;
    /**
     * 0 matches none of the colour ids, so getToolColourText returns "" and getColourProgress
     * returns 0 until a colour tool is picked.
     */
    int toolColorId = 0;
    int toolDrawId = PEN;
    int toolAdjustmentId = ADJUSTMENT_CROP;

    /**
     * Slots 0 to 5 hold brightness, contrast, exposure, hue, saturation and white balance.
     * setGpuImageColour addresses them by index, so the order must not change.
     */
    List<GPUImageFilter> filterGroup = new ArrayList<>();

    GPUImageFilter effectFilter = new GPUImageFilter();
    float speed = 50;
    int rotate = 0;
    boolean isHorizontal = false;
    boolean isVertical = false;
    /**
     * Fractions of the image size, so (0,0,1,1) covers the whole image.
     */
    RectF rectF = new RectF(0, 0, 1, 1);
    int drawStartIndex = 1;
    int drawEndIndex = 0;
    int effectStartIndex = 1;
    int effectEndIndex = 0;
    int frameStartIndex = 1;
    int frameEndIndex = 0;
    /**
     * Empty by default, in which case getFrameGif returns just "frame/".
     */
    String frameGif = "";
    int trimStartIndex = 0;
    int trimEndIndex = 0;

    /**
     * With the no-argument constructor these initialisers are overwritten at once by resetColour.
     * Only instances built with ToolEdit(int) keep them.
     */
    int brightnesProgress = 0;
    int contrastProgress = 1;
    int exposureProgress = 0;
    int hueProgress = 0;
    int saturationProgress = 1;
    int whiteBalanceProgress = 50;
    int penSize = 5;
    int erasorSize = 5;


    int direction = 2;

    /**
     * The filters must be added before resetColour, because it writes into slots 0 to 5 and would
     * throw on an empty list.
     */
    public ToolEdit() {
        filterGroup.add(new GPUImageBrightnessFilter());
        filterGroup.add(new GPUImageContrastFilter());
        filterGroup.add(new GPUImageExposureFilter());
        filterGroup.add(new GPUImageHueFilter());
        filterGroup.add(new GPUImageSaturationFilter());
        filterGroup.add(new GPUImageWhiteBalanceFilter());
        resetColour();
    }

    /**
     * Sets only toolId. filterGroup stays empty, so resetColour or setColourProgress on such an
     * instance throws IndexOutOfBoundsException at get(0).
     */
    public ToolEdit(int toolId) {
        this.toolId = toolId;
    }

    public int getBrightnesProgress() {
        return brightnesProgress;
    }

    public void setBrightnesProgress(int brightnesProgress) {
        this.brightnesProgress = brightnesProgress;
    }

    public int getContrastProgress() {
        return contrastProgress;
    }

    public void setContrastProgress(int contrastProgress) {
        this.contrastProgress = contrastProgress;
    }

    public int getExposureProgress() {
        return exposureProgress;
    }

    public void setExposureProgress(int exposureProgress) {
        this.exposureProgress = exposureProgress;
    }

    public int getHueProgress() {
        return hueProgress;
    }

    public void setHueProgress(int hueProgress) {
        this.hueProgress = hueProgress;
    }

    public int getSaturationProgress() {
        return saturationProgress;
    }

    public void setSaturationProgress(int saturationProgress) {
        this.saturationProgress = saturationProgress;
    }

    public int getWhiteBalanceProgress() {
        return whiteBalanceProgress;
    }

    public void setWhiteBalanceProgress(int whiteBalanceProgress) {
        this.whiteBalanceProgress = whiteBalanceProgress;
    }

    @Bindable
    public int getToolId() {
        return toolId;
    }

    /**
     * notifyChange refreshes all bindable getters, not only getToolId.
     */
    public void setToolId(int toolId) {
        this.toolId = toolId;
        notifyChange();
    }

    @Bindable
    public int getToolColorId() {
        return toolColorId;
    }

    public void setToolColorId(int toolColorId) {
        this.toolColorId = toolColorId;
        notifyChange();
    }

    /**
     * Label for the selected colour sub-tool, or "" for any other id.
     */
    @Bindable
    public String getToolColourText() {
        switch (toolColorId) {
            case BRIGHTNESS:
                return "BRIGHTNESS";
            case CONTRAST:
                return "CONTRAST";
            case EXPOSURE:
                return "EXPOSURE";
            case HUE:
                return "HUE";
            case SATURATION:
                return "SATURATION";
            case WHITE_BALANCE:
                return "WHITE BALANCE";
        }
        return "";
    }

    @Bindable
    public int getToolDrawId() {
        return toolDrawId;
    }

    public void setToolDrawId(int toolDrawId) {
        this.toolDrawId = toolDrawId;
        notifyChange();
    }

    public int getPenSize() {
        return penSize;
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
        notifyChange();

    }

    public int getErasorSize() {
        return erasorSize;
    }

    public void setErasorSize(int erasorSize) {
        this.erasorSize = erasorSize;
        notifyChange();

    }

    /**
     * Reads the slider that belongs to the selected colour sub-tool. Any other toolColorId gives
     * 0.
     */
    public int getColourProgress() {
        switch (toolColorId) {
            case BRIGHTNESS:
                return brightnesProgress;
            case CONTRAST:
                return contrastProgress;
            case EXPOSURE:
                return exposureProgress;
            case HUE:
                return hueProgress;
            case SATURATION:
                return saturationProgress;
            case WHITE_BALANCE:
                return whiteBalanceProgress;
        }
        return 0;
    }

    /**
     * 50 is the midpoint of the 0 to 100 slider scale, which range maps to brightness 0, contrast
     * 1.0, exposure 0, saturation 1.0 and temperature 5000. Hue 0 maps to 0 degrees. No
     * notifyChange is sent, so bound views keep their old values until another notifying setter
     * runs.
     */
    public void resetColour() {
        brightnesProgress = 50;
        contrastProgress = 50;
        exposureProgress = 50;
        hueProgress = 0;
        saturationProgress = 50;
        whiteBalanceProgress = 50;

        setGpuImageColour();
    }


    /**
     * An unmatched toolColorId stores nothing, but all six filters are still re-applied from the
     * current values.
     */
    public void setColourProgress(int progress) {
        switch (toolColorId) {
            case BRIGHTNESS:
                brightnesProgress = progress;
                break;
            case CONTRAST:
                contrastProgress = progress;
                break;
            case EXPOSURE:
                exposureProgress = progress;
                break;
            case HUE:
                hueProgress = progress;
                break;
            case SATURATION:
                saturationProgress = progress;
                break;
            case WHITE_BALANCE:
                whiteBalanceProgress = progress;
                break;
        }

        setGpuImageColour();
    }

    /**
     * Converts each stored 0 to 100 slider value through range and writes it into its filter. Each
     * instanceof check skips a slot whose filter was swapped for another type through
     * setFilterGroup. A list shorter than six entries throws.
     */
    private void setGpuImageColour() {

        if (filterGroup.get(0) instanceof GPUImageBrightnessFilter) {
            ((GPUImageBrightnessFilter) filterGroup.get(0)).setBrightness(range(brightnesProgress, -1.f, 1.f));
        }

        if (filterGroup.get(1) instanceof GPUImageContrastFilter) {
            ((GPUImageContrastFilter) filterGroup.get(1)).setContrast(range(contrastProgress, 0.f, 2.0f));

        }

        if (filterGroup.get(2) instanceof GPUImageExposureFilter) {
            ((GPUImageExposureFilter) filterGroup.get(2)).setExposure(range(exposureProgress, -10.f, 10.0f));

        }

        // Hue maps to 0 to 360 degrees, so 25 gives 90.
        if (filterGroup.get(3) instanceof GPUImageHueFilter) {
            ((GPUImageHueFilter) filterGroup.get(3)).setHue(range(hueProgress, 0.0f, 360.0f));
        }

        if (filterGroup.get(4) instanceof GPUImageSaturationFilter) {
            ((GPUImageSaturationFilter) filterGroup.get(4)).setSaturation(range(saturationProgress, 0.0f, 2.0f));

        }

        // Temperature spans 2000 to 8000, so 50 gives 5000 and 75 gives 6500.
        if (filterGroup.get(5) instanceof GPUImageWhiteBalanceFilter) {
            ((GPUImageWhiteBalanceFilter) filterGroup.get(5)).setTemperature(range(whiteBalanceProgress, 2000.f, 8000.0f));

        }
    }

    @Bindable
    public float getSpeed() {
        return speed;
    }

    @Bindable
    public int getIntSpeed() {
        // Truncates toward zero, e.g. 50.7 becomes 50.
        return (int) speed;
    }

    /**
     * Float concatenation keeps the decimal, so the default speed shows as "50.0ms".
     */
    public String getSpeedText() {
        return speed + "ms";
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        notifyChange();
    }

    public List<GPUImageFilter> getFilterGroup() {
        return filterGroup;
    }

    /**
     * Replaces the list setGpuImageColour indexes into, so the new list needs at least six
     * entries.
     */
    public void setFilterGroup(List<GPUImageFilter> filterGroup) {
        this.filterGroup = filterGroup;
    }

    public GPUImageFilter getEffectFilter() {
        return effectFilter;
    }

    public void setEffectFilter(GPUImageFilter effectFilter) {
        this.effectFilter = effectFilter;
    }

    /**
     * Always prefixes "frame/" to the stored name.
     */
    public String getFrameGif() {
        return "frame/" + frameGif;
    }

    public void setFrameGif(String frameGif) {
        this.frameGif = frameGif;
    }

    @Bindable
    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
        notifyChange();
    }

    public int getRotate() {
        return rotate;
    }

    /**
     * Rotation and the two flip setters below do not notify, so bound views are not refreshed by
     * them.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    public boolean isVertical() {
        return isVertical;
    }

    public void setVertical(boolean vertical) {
        isVertical = vertical;
    }

    @Bindable
    public int getDrawStartIndex() {
        return drawStartIndex;
    }

    public void setDrawStartIndex(int drawStartIndex) {
        this.drawStartIndex = drawStartIndex;
        notifyChange();
    }

    @Bindable
    public int getDrawEndIndex() {
        return drawEndIndex;
    }

    public void setDrawEndIndex(int drawEndIndex) {
        this.drawEndIndex = drawEndIndex;
        notifyChange();

    }

    @Bindable
    public int getEffectStartIndex() {
        return effectStartIndex;
    }

    public void setEffectStartIndex(int effectStartIndex) {
        this.effectStartIndex = effectStartIndex;
        notifyChange();
    }

    @Bindable
    public int getEffectEndIndex() {
        return effectEndIndex;
    }

    public void setEffectEndIndex(int effectEndIndex) {
        this.effectEndIndex = effectEndIndex;
        notifyChange();
    }

    @Bindable
    public int getFrameStartIndex() {
        return frameStartIndex;
    }

    public void setFrameStartIndex(int frameStartIndex) {
        this.frameStartIndex = frameStartIndex;
        notifyChange();
    }

    @Bindable
    public int getFrameEndIndex() {
        return frameEndIndex;
    }

    public void setFrameEndIndex(int frameEndIndex) {
        this.frameEndIndex = frameEndIndex;
        notifyChange();
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    @Bindable
    public int getToolAdjustmentId() {
        return toolAdjustmentId;
    }

    public void setToolAdjustmentId(int toolAdjustmentId) {
        this.toolAdjustmentId = toolAdjustmentId;
        notifyChange();
    }


    public int getTrimStartIndex() {
        return trimStartIndex;
    }

    /**
     * Trim indices are not notified either, unlike the draw, effect and frame pairs.
     */
    public void setTrimStartIndex(int trimStartIndex) {
        this.trimStartIndex = trimStartIndex;
    }

    public int getTrimEndIndex() {
        return trimEndIndex;
    }

    public void setTrimEndIndex(int trimEndIndex) {
        this.trimEndIndex = trimEndIndex;
    }

    /**
     * Maps a 0 to 100 percentage linearly onto start..end. For example, 25 on -1..1 gives 2 * 25 /
     * 100 - 1 = -0.5. Values outside 0 to 100 are not clamped and extrapolate past the ends.
     */
    public float range(final int percentage, final float start, final float end) {
        return (end - start) * percentage / 100.0f + start;
    }
}
