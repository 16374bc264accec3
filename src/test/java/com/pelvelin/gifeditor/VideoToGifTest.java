/*
 * Turns an ffmpeg-made video of one solid colour a second into editor frames and a saved GIF,
 * driving the screens through Robolectric with native graphics so that bitmaps hold real pixels.
 * Thumbs are moved with drag, which turns a time into a fraction of the five-second clip; the
 * chosen times are read back from the labels with time(). Pixels are reduced to indexes into
 * COLOURS with colour(), so frame lists can be compared as runs. Other tests cover the one-second
 * minimum range, the trim values passed on after save, a file that is not a video, and a refused
 * media query.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.activity.VideoSplitActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.video_split.RangeSlider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Video to GIF: a range of a picked video, chosen on the range slider, becomes the editor's frames
 * (ffmpeg within the frame limit) and then a GIF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoToGifTest {
    /** One second of each colour. */
    private static final int[] COLOURS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF, 0xFF000000};

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void framesOfTheChosenRangeBecomeTheGifInOrder() throws Exception {
        // Written first, so that pickFirst has a file to pick.
        video();
        // The range chosen below is 1.5 to 3.5 s, two seconds long. A limit of 20 frames therefore
        // gives about ten frames a second, which is why 19 or 20 frames are expected.
        AppPref.setFrameCount(RuntimeEnvironment.getApplication(), 20);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoSplitActivity split = split(TestSupport.pickFirst(main, R.id.videoToGif));
        assertEquals(AppConstants.formatTime(5000), text(split, R.id.totalDuration));
        RecyclerView thumbnails = split.findViewById(R.id.thumbnailList);
        // A five-second clip yields more than one thumbnail.
        assertTrue(thumbnails.getAdapter().getItemCount() > 1);

        RangeSlider slider = split.findViewById(R.id.rangeSlider);
        // 1500 / 5000 puts the left thumb at 0.3 of the track.
        drag(slider, 0, 1500);
        drag(slider, 1, 3500);
        long start = time(text(split, R.id.start)), end = time(text(split, R.id.end));
        // The 100 ms tolerance allows for the drag landing on a pixel that is not exactly 1500 ms.
        assertEquals(1500, start, 100);
        assertEquals(3500, end, 100);
        split.findViewById(R.id.save).performClick();
        // Save hands the range on and closes the split screen.
        assertTrue(split.isFinishing());

        // 1.5-2 s green, 2-3 s blue, 3-3.5 s white, one frame per tenth of a second.
        EditGifActivity editor = EditorSupport.open(shadowOf(split).getNextStartedActivity());
        List<Integer> frames = new ArrayList<>();
        // The centre pixel is sampled because every video frame is one flat colour.
        for (Bitmap frame : EditorSupport.frames(editor))
            frames.add(colour(frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2)));
        assertTrue(frames.toString(), frames.size() >= 19 && frames.size() <= 20);
        // Indexes 1, 2 and 3 of COLOURS are green, blue and white.
        assertRuns(frames);

        // Saves at the high setting and decodes the file back, to compare frames and delays.
        EditorSupport.Gif gif = EditorSupport.read(EditorSupport.save(editor, R.id.high));
        List<Integer> saved = new ArrayList<>();
        for (java.awt.image.BufferedImage frame : gif.frames)
            saved.add(colour(frame.getRGB(frame.getWidth() / 2, frame.getHeight() / 2)));
        // The saved GIF keeps every frame, in order, with its colour.
        assertEquals(frames, saved);
        // About the video's own pace: the extraction rate (10.2 fps here) is rounded up to whole frames a second.
        assertEquals(100, gif.delays.get(0), 10);
    }

    @Test
    public void rangesUnderASecondAndUnreadableFilesAreRefused() throws Exception {
        File video = video();
        // Opened directly with a path, skipping the picker.
        VideoSplitActivity split = split(new Intent(RuntimeEnvironment.getApplication(), VideoSplitActivity.class).putExtra(Constants.VIDEO_PATH, video.getPath()));
        RangeSlider slider = split.findViewById(R.id.rangeSlider);
        drag(slider, 0, 2000);
        // The right thumb dragged to 0.3 s after the start is pushed back to a second after it.
        drag(slider, 1, 2300);
        assertEquals(time(text(split, R.id.start)) + 1000, time(text(split, R.id.end)));
        // The left thumb dragged to 0.1 s before the end is pushed back to a second before it.
        drag(slider, 0, 2200);
        long start = time(text(split, R.id.start)), end = time(text(split, R.id.end));
        // The middle label shows the length of the range: exactly the one-second minimum.
        assertEquals(AppConstants.formatTime(1000), text(split, R.id.middle));
        assertEquals(end - 1000, start);
        // The end stays near 2.3 s, so the start sits one second earlier, at about 1.3 s.
        assertEquals(2300, end, 100);
        split.findViewById(R.id.save).performClick();
        FileInfo picked = shadowOf(split).getNextStartedActivity().<FileInfo>getParcelableArrayListExtra(Constants.SELECTED_PICKS).get(0);
        // The FileInfo passed on carries the label times in milliseconds.
        assertEquals(start, picked.getTrimLeft());
        assertEquals(end, picked.getTrimRight());

        // A file named .mp4 that holds only 100 zero bytes, which cannot be read as a video.
        File notVideo = new File(video.getParent(), "broken.mp4");
        java.nio.file.Files.write(notVideo.toPath(), new byte[100]);
        // Built from a bare intent, because split() requires a component.
        split = Robolectric.buildActivity(VideoSplitActivity.class, new Intent().putExtra(Constants.VIDEO_PATH, notVideo.getPath())).setup().get();
        assertEquals("Unsupported file!!!", ShadowToast.getTextOfLatestToast());
        // The screen shows the toast and closes itself instead of opening.
        assertTrue(split.isFinishing());
    }

    @Test
    public void aShortClipsRangeIsTakenToTheMillisecond() throws Exception {
        // Two seconds over a track of some 450 pixels: about 4.4 ms a pixel, not a whole number.
        File clip = TestSupport.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "short.mp4"), "64x48", COLOURS[0], COLOURS[1]);
        VideoSplitActivity split = split(new Intent(RuntimeEnvironment.getApplication(), VideoSplitActivity.class).putExtra(Constants.VIDEO_PATH, clip.getPath()));
        RangeSlider slider = split.findViewById(R.id.rangeSlider);
        // The track is the width less both thumbs. Over a track of 450 px, integer division gives
        // 2000 / 450 = 4; adding 1 gives 5 ms, the most that one pixel can be worth.
        long msPerPixel = 2000 / (slider.getWidth() - 2 * slider.getThumbWidth()) + 1;
        // Dragging the right thumb to the very end first keeps the left thumb's drag clear of the
        // one-second minimum.
        EditorSupport.drag(slider, 1, 1f);
        EditorSupport.drag(slider, 0, 0.5f);
        split.findViewById(R.id.save).performClick();
        FileInfo picked = shadowOf(split).getNextStartedActivity().<FileInfo>getParcelableArrayListExtra(Constants.SELECTED_PICKS).get(0);
        assertEquals(1000, picked.getTrimLeft(), msPerPixel);
        // At the far end the time is exact, 2000 ms, with no pixel rounding.
        assertEquals(2000, picked.getTrimRight());
        assertEquals(AppConstants.formatTime(2000), text(split, R.id.end));
    }

    @Test
    public void aFailedMediaQueryClosesThePickersProgress() throws Exception {
        // Every query the picker makes under the MediaStore authority now throws
        // SecurityException.
        Robolectric.setupContentProvider(TestSupport.RefusingMediaStore.class, MediaStore.AUTHORITY);
        VideoPickActivity picker = Robolectric.buildActivity(VideoPickActivity.class, new Intent().putExtra(Constants.PICK_TYPE, 2)).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls until the progress dialog hides, failing after a minute.
        TestSupport.await(() -> !progress.isShowing());
        // A failed query leaves the picker open.
        assertFalse(picker.isFinishing());
    }

    /** A 64x48 video of five seconds, one colour a second. */
    private static File video() throws Exception {
        return TestSupport.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "colours.mp4"), "64x48", COLOURS);
    }

    private static VideoSplitActivity split(Intent intent) {
        // Checks that the intent targets the split screen before building from it.
        assertEquals(VideoSplitActivity.class.getName(), intent.getComponent().getClassName());
        VideoSplitActivity split = Robolectric.buildActivity(VideoSplitActivity.class, intent).setup().get();
        // Runs the work the screen posts while starting, so labels and thumbnails are filled
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return split;
    }

    /** Drags thumb 0 (left) or 1 (right) to the spot of the given time. */
    private static void drag(RangeSlider slider, int thumb, long toMs) {
        // Assumes the five-second clip: 3500 / 5000 gives 0.7 of the track.
        EditorSupport.drag(slider, thumb, toMs / 5000f);
    }

    /** The index in COLOURS of the nearest colour. */
    private static int colour(int argb) {
        // Sums the absolute red, green and blue differences to each colour and keeps the smallest.
        // For example, F00808 against red gives 15 + 8 + 8 = 31.
        int best = 0, distance = Integer.MAX_VALUE;
        for (int i = 0; i < COLOURS.length; i++) {
            int d = 0;
            for (int shift = 0; shift < 24; shift += 8)
                d += Math.abs((COLOURS[i] >> shift & 0xFF) - (argb >> shift & 0xFF));
            if (d < distance) {
                best = i;
                distance = d;
            }
        }
        // A pixel 120 or more away from every colour fails, instead of being forced onto the
        // nearest one.
        assertTrue(String.format("%08X", argb), distance < 120);
        return best;
    }

    /** Green, blue, white in that order, blue for about a second. */
    private static void assertRuns(List<Integer> frames) {
        List<Integer> runs = new ArrayList<>();
        // Collapses repeats so that each run of one colour counts once: 1,1,2,2,3 becomes 1,2,3.
        for (int i = 0; i < frames.size(); i++)
            if (i == 0 || !frames.get(i).equals(frames.get(i - 1)))
                runs.add(frames.get(i));
        assertEquals(frames.toString(), List.of(1, 2, 3), runs);
        // The blue run's length runs from its first frame to its last. At ten frames a second, one
        // second of blue is 9 to 11 frames.
        int blue = frames.lastIndexOf(2) - frames.indexOf(2) + 1;
        assertTrue(frames.toString(), blue >= 9 && blue <= 11);
    }

    private static long time(String formatted) {
        // Reads four numbers as hours, minutes, seconds and milliseconds. For example, 0:01:30.500
        // gives ((0·60 + 1)·60 + 30)·1000 + 500 = 90500.
        String[] parts = formatted.split("[:.]");
        return ((Long.parseLong(parts[0]) * 60 + Long.parseLong(parts[1])) * 60 + Long.parseLong(parts[2])) * 1000 + Long.parseLong(parts[3]);
    }
}
