package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.waynejo.androidndkgif.GifEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

/** Shared steps of the job tests. */
final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper until the supplier gives a non-null value other than false (Rx io work runs on real threads). */
    static <T> T await(Supplier<T> condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = condition.get();
            if (value != null && !Boolean.FALSE.equals(value))
                return value;
        }
        throw new AssertionError("condition never held");
    }

    /** The main screen, with the media and camera permissions it asks for already granted. */
    static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a Main button, picks the first file the picker lists and returns the intent it starts. */
    static Intent pickFirst(MainActivity main, int button) throws InterruptedException {
        main.findViewById(button).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPickActivity.class.getName(), pick.getComponent().getClassName());
        VideoPickActivity picker = Robolectric.buildActivity(VideoPickActivity.class, pick).setup().get();
        RecyclerView list = await(() -> {
            RecyclerView view = picker.findViewById(R.id.videoList);
            return view.getAdapter() != null ? view : null;
        });
        int exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1080, 1080);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    /** A GIF of one frame per colour, each with a white top-left quarter, shown delayMs each. */
    static File gif(File file, int width, int height, int delayMs, int... colours) throws Exception {
        file.getParentFile().mkdirs();
        GifEncoder encoder = new GifEncoder();
        encoder.init(width, height, file.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
        Paint white = new Paint();
        white.setColor(0xFFFFFFFF);
        for (int colour : colours) {
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            canvas.drawColor(colour);
            canvas.drawRect(0, 0, width / 2f, height / 2f, white);
            encoder.encodeFrame(frame, delayMs);
        }
        encoder.close();
        return file;
    }

    /** Each of red, green and blue within tolerance of the expected colour. */
    static void assertColour(int expected, int actual, int tolerance) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(String.format("%08X is not %08X", actual, expected),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= tolerance);
        }
    }
}
