/*
 * Leaves saturation at 1.0, raises contrast to 1.1, and boosts blue with gain 1.15 and lift 0.08.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Cool blue and bright.
 */
public class IFHudsonFilter extends IFLookFilter {

    public IFHudsonFilter(Context context) {
        super(1.0f, 1.1f, new float[]{0.95f, 1.0f, 1.15f}, new float[]{0.02f, 0.04f, 0.08f}, 0.25f);
    }
}
