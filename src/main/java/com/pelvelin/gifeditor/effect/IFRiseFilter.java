/*
 * Lowers contrast to 0.9 and lifts all channels a little, warmest in red, with a light 0.15
 * vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * A soft warm glow.
 */
public class IFRiseFilter extends IFLookFilter {

    public IFRiseFilter(Context context) {
        super(1.0f, 0.9f, new float[]{1.1f, 1.05f, 0.95f}, new float[]{0.06f, 0.04f, 0.02f}, 0.15f);
    }
}
