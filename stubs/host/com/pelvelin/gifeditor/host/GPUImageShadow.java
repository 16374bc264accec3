// Host stand-in for GPUImage's GL work: the host has no GL, so the GL view is not wired up and a
// filtered bitmap is the input handed back unfiltered (a copy). The filters' own Java runs as is.
package com.pelvelin.gifeditor.host;

import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GLTextureView;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GPUImage.class, isInAndroidSdk = false)
public class GPUImageShadow {
    /** Starts no GL thread; the view stays empty. */
    @Implementation
    protected void setGLTextureView(GLTextureView view) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (recycle) {
            bitmap.recycle();
        }
        return copy;
    }
}
