/*
 * Lowers contrast to 0.9 and lifts blue most (0.12), so dark areas rise towards blue, with no
 * vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Faded pink with bluish shadows.
 */
public class IFNashvilleFilter extends IFLookFilter {

    public IFNashvilleFilter(Context context) {
        super(0.9f, 0.9f, new float[]{1.1f, 0.95f, 0.9f}, new float[]{0.08f, 0.03f, 0.12f}, 0f);
    }
}
