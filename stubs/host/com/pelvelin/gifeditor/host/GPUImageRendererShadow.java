// Host stand-in for GPUImage's renderer: its queued GL work would only run on a GL draw, which never
// comes on the host, so it is dropped instead of piling up.
package com.pelvelin.gifeditor.host;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GPUImageRenderer.class, isInAndroidSdk = false)
public class GPUImageRendererShadow {
    @Implementation
    protected void runOnDraw(Runnable runnable) {
    }
}
