package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Brighter and a little cool, with a soft vignette.
 */
public class IFAmaroFilter extends IFLookFilter {

    public IFAmaroFilter(Context context) {
        super(1.1f, 1.1f, new float[]{1.05f, 1.05f, 1.1f}, new float[]{0.03f, 0.03f, 0.05f}, 0.3f);
    }
}
