// Host stand-in for the phone's asset listing: Robolectric 4.18.1 lists every nested file of an asset
// folder ("marks/diamond.png") where a phone lists only its direct children ("marks"). This shadow
// keeps the first path segment of each entry, once each, in the order Robolectric gives.
package com.pelvelin.gifeditor.host;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class AssetListShadow extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        if (entries == null)
            return null;
        Set<String> children = new LinkedHashSet<>();
        for (String entry : entries)
            children.add(entry.split("/", 2)[0]);
        return children.toArray(new String[0]);
    }
}
