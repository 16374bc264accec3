/*
 * Slightly lowers saturation and contrast, adds a mild red-over-blue tint and small warm lift,
 * with no vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Faded and warm.
 */
public class IFValenciaFilter extends IFLookFilter {

    public IFValenciaFilter(Context context) {
        super(0.9f, 0.95f, new float[]{1.08f, 1.0f, 0.92f}, new float[]{0.05f, 0.03f, 0.02f}, 0f);
    }
}
