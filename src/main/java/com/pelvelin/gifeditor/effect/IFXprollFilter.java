package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Cross-processed: contrasty, yellow highlights and blue shadows.
 */
public class IFXprollFilter extends IFLookFilter {

    public IFXprollFilter(Context context) {
        super(1.3f, 1.4f, new float[]{1.1f, 1.1f, 0.85f}, new float[]{0f, 0f, 0.1f}, 0.45f);
    }
}
