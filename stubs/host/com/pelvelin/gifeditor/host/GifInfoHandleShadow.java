// Host stand-in for android-gif-drawable's native bridge (GifInfoHandle), whose JNI library cannot load on the JVM.
// It skips the library load and decodes in Java (the androidndkgif stand-in's decoder), for the natives the
// app's GifDrawable and GifDecoder calls reach: open a file, render the next frame, seek, speed, size and timing.
package com.pelvelin.gifeditor.host;

import android.graphics.Bitmap;

import com.waynejo.androidndkgif.GifDecoder;
import com.waynejo.androidndkgif.GifImage;
import com.waynejo.androidndkgif.GifImageIterator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class GifInfoHandleShadow {
    private static final Map<Long, Gif> GIFS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_POINTER = new AtomicLong();

    /** Every frame composited to the full picture, with its delay. */
    private static final class Gif {
        final List<int[]> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
        int width, height;
        volatile int index = -1;
        volatile float speed = 1;

        void draw(Bitmap buffer) {
            buffer.setPixels(frames.get(index), 0, width, 0, 0, width, height);
        }
    }

    /** Replaces the native library load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFile(String path) throws FileNotFoundException {
        GifImageIterator iterator = new GifDecoder().loadUsingIterator(path);
        if (iterator == null) {
            throw new FileNotFoundException("Not a readable GIF: " + path);
        }
        Gif gif = new Gif();
        while (iterator.hasNext()) {
            GifImage image = iterator.next();
            if (image == null) {
                continue;
            }
            gif.width = image.bitmap.getWidth();
            gif.height = image.bitmap.getHeight();
            int[] pixels = new int[gif.width * gif.height];
            image.bitmap.getPixels(pixels, 0, gif.width, 0, 0, gif.width, gif.height);
            image.bitmap.recycle();
            gif.frames.add(pixels);
            gif.delays.add(image.delayMs);
        }
        iterator.close();
        if (gif.frames.isEmpty()) {
            throw new FileNotFoundException("No frame in " + path);
        }
        long pointer = NEXT_POINTER.incrementAndGet();
        GIFS.put(pointer, gif);
        return pointer;
    }

    /** Draws the next frame, looping, and returns ms until the one after; -1 stops a single frame. */
    @Implementation
    protected static long renderFrame(long pointer, Bitmap buffer) {
        Gif gif = GIFS.get(pointer);
        synchronized (gif) {
            gif.index = (gif.index + 1) % gif.frames.size();
            gif.draw(buffer);
            return gif.frames.size() == 1 ? -1 : (long) (gif.delays.get(gif.index) / gif.speed);
        }
    }

    @Implementation
    protected static void seekToFrame(long pointer, int index, Bitmap buffer) {
        Gif gif = GIFS.get(pointer);
        synchronized (gif) {
            gif.index = index;
            gif.draw(buffer);
        }
    }

    @Implementation
    protected static void free(long pointer) {
        GIFS.remove(pointer);
    }

    @Implementation
    protected static void setSpeedFactor(long pointer, float factor) {
        GIFS.get(pointer).speed = factor;
    }

    @Implementation
    protected static int getDuration(long pointer) {
        int duration = 0;
        for (int delay : GIFS.get(pointer).delays) {
            duration += delay;
        }
        return duration;
    }

    /** The time at which the frame on show starts. */
    @Implementation
    protected static int getCurrentPosition(long pointer) {
        Gif gif = GIFS.get(pointer);
        int position = 0;
        for (int i = 0; i < gif.index; i++) {
            position += gif.delays.get(i);
        }
        return position;
    }

    @Implementation
    protected static int getCurrentFrameIndex(long pointer) {
        return GIFS.get(pointer).index;
    }

    @Implementation
    protected static int getWidth(long pointer) {
        return GIFS.get(pointer).width;
    }

    @Implementation
    protected static int getHeight(long pointer) {
        return GIFS.get(pointer).height;
    }

    @Implementation
    protected static int getNumberOfFrames(long pointer) {
        return GIFS.get(pointer).frames.size();
    }
}
