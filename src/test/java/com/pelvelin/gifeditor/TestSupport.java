package com.pelvelin.gifeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.host.MediaStoreProvider;
import com.waynejo.androidndkgif.GifEncoder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
        return shadowOf(picker(shadowOf(main).getNextStartedActivity(), 0)).getNextStartedActivity();
    }

    /** Starts the picker with the intent and, once it lists its files, taps the rows at the given positions. */
    static VideoPickActivity picker(Intent pick, int... rows) throws InterruptedException {
        assertEquals(VideoPickActivity.class.getName(), pick.getComponent().getClassName());
        VideoPickActivity picker = Robolectric.buildActivity(VideoPickActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.videoList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        for (int row : rows)
            list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return picker;
    }

    /** Lays the list out on a 1080 px square, so that its rows have views. */
    static void layOut(RecyclerView list) {
        int exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(exactly, exactly);
        list.layout(0, 0, 1080, 1080);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /** A picture of the colour with a white top-left quarter. */
    static Bitmap frame(int width, int height, int colour) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(colour);
        Paint white = new Paint();
        white.setColor(0xFFFFFFFF);
        canvas.drawRect(0, 0, width / 2f, height / 2f, white);
        return frame;
    }

    /** A GIF of one frame() per colour, shown delayMs each. */
    static File gif(File file, int width, int height, int delayMs, int... colours) throws Exception {
        file.getParentFile().mkdirs();
        GifEncoder encoder = new GifEncoder();
        encoder.init(width, height, file.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
        for (int colour : colours)
            encoder.encodeFrame(frame(width, height, colour), delayMs);
        encoder.close();
        return file;
    }

    /** A video of one second per colour at the given size ("WxH"), made by Debian's ffmpeg. */
    static File video(File file, String size, int... colours) throws Exception {
        file.getParentFile().mkdirs();
        List<String> command = new ArrayList<>(List.of("ffmpeg", "-v", "error", "-y"));
        StringBuilder inputs = new StringBuilder();
        for (int i = 0; i < colours.length; i++) {
            command.addAll(List.of("-f", "lavfi", "-i", String.format("color=c=0x%06X:s=%s:r=25:d=1", colours[i] & 0xFFFFFF, size)));
            inputs.append('[').append(i).append(":v]");
        }
        command.addAll(List.of("-filter_complex", inputs + "concat=n=" + colours.length + ":v=1:a=0", "-pix_fmt", "yuv420p", file.getPath()));
        run(command.toArray(new String[0]));
        return file;
    }

    /** Runs Debian's ffmpeg or ffprobe and gives what it prints. */
    static byte[] run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] out = process.getInputStream().readAllBytes();
        assertEquals(0, process.waitFor());
        return out;
    }

    /** The activity started a chooser for an ACTION_SEND of the file, of the type, through the app's FileProvider. */
    static void assertShared(Activity activity, File file, String type) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        assertContent(file, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The uri is the app's FileProvider's and reads back the file. */
    static void assertContent(File file, Uri uri) throws Exception {
        assertEquals("com.pelvelin.gifeditor.provider", uri.getAuthority());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    /** Each of red, green and blue within tolerance of the expected colour. */
    static void assertColour(int expected, int actual, int tolerance) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(String.format("%08X is not %08X", actual, expected),
                    Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) <= tolerance);
        }
    }

    /** The phone's media store to an app that lacks its storage permission: every query is refused. */
    public static class RefusingMediaStore extends MediaStoreProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            throw new SecurityException("Permission Denial: reading " + uri);
        }
    }
}
