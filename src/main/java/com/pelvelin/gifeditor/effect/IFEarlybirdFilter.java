package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Warm and sepia-like with a dark vignette.
 */
public class IFEarlybirdFilter extends IFLookFilter {

    public IFEarlybirdFilter(Context context) {
        super(0.8f, 0.95f, new float[]{1.1f, 1.0f, 0.8f}, new float[]{0.06f, 0.03f, 0f}, 0.45f);
    }
}
