/*
 * Uses red gain 1.2 with red lift 0.08 against blue gain 0.8, contrast 1.2, and a strong 0.5
 * vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Hot red-orange with burnt edges.
 */
public class IFToasterFilter extends IFLookFilter {

    public IFToasterFilter(Context context) {
        super(1.1f, 1.2f, new float[]{1.2f, 0.95f, 0.8f}, new float[]{0.08f, 0f, 0f}, 0.5f);
    }
}
