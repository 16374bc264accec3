/*
 * Plain holder for six adjustment slider values: brightness, contrast, exposure, hue, saturation
 * and white balance. Only contrast is chosen at construction, and the other five start at 0 until
 * their setters are called. No value is range-checked or converted here, so callers decide what
 * scale the numbers use.
 */
package com.pelvelin.gifeditor.model;

public class ColourValueModel {
    int brightnesProgress = 0;
    int contrastProgress;
    int exposureProgress = 0;
    int hueProgress = 0;
    int saturationProgress = 0;
    int whiteBalanceProgress = 0;

    /**
     * This is the only constructor, so every instance needs an explicit starting contrast, while
     * the other five values keep their zero initialisers.
     */
    public ColourValueModel(int contrastProgress) {
        this.contrastProgress = contrastProgress;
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
}
