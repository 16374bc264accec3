package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Saturated, contrasty and warm, with a vignette.
 */
public class IFHefeFilter extends IFLookFilter {

    public IFHefeFilter(Context context) {
        super(1.3f, 1.25f, new float[]{1.1f, 1.0f, 0.9f}, new float[]{0f, 0f, 0f}, 0.35f);
    }
}
