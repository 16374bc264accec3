/*
 * Gives a strong red-over-blue tint (1.25 against 0.75), a slight red lift, and mild saturation
 * and contrast gains.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Strongly warm, orange.
 */
public class IFLordKelvinFilter extends IFLookFilter {

    public IFLordKelvinFilter(Context context) {
        super(1.1f, 1.1f, new float[]{1.25f, 1.0f, 0.75f}, new float[]{0.05f, 0.02f, 0f}, 0.15f);
    }
}
