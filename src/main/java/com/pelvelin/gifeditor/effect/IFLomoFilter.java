package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Vivid and contrasty with a strong vignette.
 */
public class IFLomoFilter extends IFLookFilter {

    public IFLomoFilter(Context context) {
        super(1.4f, 1.35f, new float[]{1.05f, 1.05f, 0.95f}, new float[]{0f, 0f, 0f}, 0.6f);
    }
}
