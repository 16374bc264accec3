/*
 * Sets the shared look shader to saturation 0.7, contrast 1.3, blue gain 0.85, and vignette 0.2.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Muted, high contrast and yellowish.
 */
public class IFBrannanFilter extends IFLookFilter {

    public IFBrannanFilter(Context context) {
        super(0.7f, 1.3f, new float[]{1.1f, 1.05f, 0.85f}, new float[]{0.02f, 0.02f, 0f}, 0.2f);
    }
}
