/*
 * Defines one preset look by handing five fixed values to the IFLookFilter constructor.
 */
package com.pelvelin.gifeditor.effect;

import android.content.Context;

/**
 * Faded with a pink cast.
 */
public class IF1977Filter extends IFLookFilter {

    public IF1977Filter(Context context) {
        super(1.0f, 0.9f, new float[]{1.1f, 0.95f, 0.95f}, new float[]{0.08f, 0.02f, 0.04f}, 0f);
    }
}
