/*
 * Saturation 0 makes the shader output luminance on all three channels, so the neutral tint keeps
 * the result grey.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Black and white.
 */
public class IFInkwellFilter extends IFLookFilter {

    public IFInkwellFilter(Context context) {
        super(0f, 1.2f, new float[]{1f, 1f, 1f}, new float[]{0f, 0f, 0f}, 0f);
    }
}
