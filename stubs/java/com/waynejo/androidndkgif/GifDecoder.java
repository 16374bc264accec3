// Stand-in for androidndkgif's GifDecoder (native library, not served): decodes with Glide's served gifdecoder.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class GifDecoder {
    /** Returns null when the file cannot be read or holds no GIF frame. */
    public GifImageIterator loadUsingIterator(String path) {
        byte[] data;
        try {
            data = Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            return null;
        }
        StandardGifDecoder decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            public void release(Bitmap bitmap) {
            }

            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            public void release(byte[] bytes) {
            }

            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            public void release(int[] array) {
            }
        });
        decoder.setDefaultBitmapConfig(Bitmap.Config.ARGB_8888);
        if (decoder.read(data) != StandardGifDecoder.STATUS_OK || decoder.getFrameCount() == 0) {
            return null;
        }
        return new GifImageIterator(decoder);
    }
}
