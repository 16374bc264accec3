/*
 * Cuts blue gain to 0.85 and lifts red and green by 0.06, with flattened contrast and a 0.2
 * vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Washed out and yellow.
 */
public class IFWaldenFilter extends IFLookFilter {

    public IFWaldenFilter(Context context) {
        super(0.9f, 0.9f, new float[]{1.0f, 1.05f, 0.85f}, new float[]{0.06f, 0.06f, 0.02f}, 0.2f);
    }
}
