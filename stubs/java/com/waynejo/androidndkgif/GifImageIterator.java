// Stand-in for androidndkgif's GifImageIterator (native library, not served): yields each frame composited to the full picture.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.util.Iterator;

public class GifImageIterator implements Iterator<GifImage> {
    private final StandardGifDecoder decoder;

    GifImageIterator(StandardGifDecoder decoder) {
        this.decoder = decoder;
    }

    public boolean hasNext() {
        return decoder.getCurrentFrameIndex() + 1 < decoder.getFrameCount();
    }

    /** A new bitmap each call; null when the frame cannot be decoded. */
    public GifImage next() {
        decoder.advance();
        Bitmap bitmap = decoder.getNextFrame();
        return bitmap == null ? null : new GifImage(bitmap, decoder.getNextDelay());
    }

    public void close() {
        decoder.clear();
    }
}
