// Host stand-in for the phone's media scanner: Robolectric's own shadow only records the paths and
// never calls back. This one also reports each path to the listener at once, with a content Uri
// for a file that exists and null for one that is gone (as after a delete).
package com.pelvelin.gifeditor.host;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class MediaScannerShadow extends ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        ShadowMediaScannerConnection.scanFile(context, paths, mimeTypes, null);
        if (paths == null || callback == null)
            return;
        for (String path : paths) {
            File file = new File(path);
            callback.onScanCompleted(path, file.isFile()
                    ? ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), MediaStoreProvider.idOf(file))
                    : null);
        }
    }
}
