/*
 * Lowers both saturation and contrast to 0.85 and lifts every channel about 0.06, with a 0.3
 * vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Faded and soft.
 */
public class IFSierraFilter extends IFLookFilter {

    public IFSierraFilter(Context context) {
        super(0.85f, 0.85f, new float[]{1.05f, 1.0f, 0.95f}, new float[]{0.07f, 0.06f, 0.05f}, 0.3f);
    }
}
