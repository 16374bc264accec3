/*
 * Lowers saturation to 0.6 and green gain to 0.9, raises contrast to 1.2, and darkens corners with
 * a 0.55 vignette.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Muted purple-brown with dark edges.
 */
public class IFSutroFilter extends IFLookFilter {

    public IFSutroFilter(Context context) {
        super(0.6f, 1.2f, new float[]{1.0f, 0.9f, 1.0f}, new float[]{0.02f, 0f, 0.03f}, 0.55f);
    }
}
