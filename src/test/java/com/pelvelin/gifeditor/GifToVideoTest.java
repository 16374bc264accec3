/*
 * Robolectric tests for the GIF-to-video flow, with ffmpeg and ffprobe run through TestSupport.run
 * to check real encoder output. The first test converts a 41x21 three-frame GIF at a chosen rate,
 * then probes the size and frame rate and samples one pixel in each of the first three decoded
 * frames. The second test covers the lowest rate setting, a failing encode on corrupted input, and
 * deleting the source. The third test drives the video viewer's playback, info text, share and
 * delete. loaded() waits for the frame count to appear, so every later check runs on a fully read
 * GIF.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvelin.gifeditor.activity.GifToVideoActivity;
import com.pelvelin.gifeditor.activity.ViewVideoFileActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import pl.droidsonroids.gif.GifDrawable;

/**
 * GIF to video: a GIF picked from Main is encoded by ffmpeg at the chosen frame rate, and the video
 * viewer shows, shares and deletes the result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifToVideoTest {
    /**
     * Three opaque ARGB colours (blue, a darker green and red) used as GIF frames. Each is
     * compared with a tolerance of 40, since the video encoding is lossy.
     */
    private static final int[] COLOURS = {0xFF0000FF, 0xFF00C000, 0xFFFF0000};

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void convertsThePickedGifToAnMp4AtTheChosenRate() throws Exception {
        File source = sourceGif();
        MainActivity main = TestSupport.startMain();
        Intent convert = TestSupport.pickFirst(main, R.id.gifToVideo);
        assertEquals(GifToVideoActivity.class.getName(), convert.getComponent().getClassName());
        GifToVideoActivity activity = loaded(convert);
        // The source is 41x21, yet ffprobe later reports 40x20, so each odd side loses one pixel
        // in the saved video.
        assertEquals("Resolution: 41x21", text(activity, R.id.resolution));
        assertEquals("File Name: source.gif", text(activity, R.id.fileName));
        GifDrawable gif = (GifDrawable) ((ImageView) activity.findViewById(R.id.gif_image)).getDrawable();
        // The play/pause button starts the GIF, and tapping the image stops it again.
        activity.findViewById(R.id.playPause).performClick();
        assertTrue(gif.isRunning());
        activity.findViewById(R.id.gif_image).performClick();
        assertFalse(gif.isRunning());
        activity.findViewById(R.id.share).performClick();
        TestSupport.assertShared(activity, source, "image/gif");

        activity.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar rate = dialog.findViewById(R.id.speedSeekbar);
        // The rate dialog opens at 5; setting it to 10 relabels it "10fps", and ffprobe then
        // reports 10/1.
        assertEquals(5, rate.getProgress());
        rate.setProgress(10);
        assertEquals("10fps", ((TextView) dialog.findViewById(R.id.speedText)).getText().toString());
        dialog.findViewById(R.id.save).performClick();

        // await returns the started intent once the background encode has finished and opened the
        // viewer.
        Intent viewer = TestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ViewVideoFileActivity.class.getName(), viewer.getComponent().getClassName());
        File video = new File(viewer.getStringExtra(Constants.VIDEO_PATH));
        assertEquals(AppConstants.getParentPathVideo(), video.getParent());
        // With csv=p=0, ffprobe prints width, height and r_frame_rate as one comma-separated line.
        assertEquals("40,20,10/1", new String(TestSupport.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
                "stream=width,height,r_frame_rate", "-of", "csv=p=0", video.getPath()), StandardCharsets.US_ASCII).trim());
        // The GIF's frames follow each other one per 1/10 s.
        byte[] rgb = TestSupport.run("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "3", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // Three frames of 40x20 pixels at 3 bytes each make 7200 bytes.
        assertEquals(3 * 40 * 20 * 3, rgb.length);
        for (int i = 0; i < 3; i++) {
            // This is the byte offset of pixel (30,15) in frame i; for example, frame 1 gives (800
            // + 600 + 30) * 3 = 4290.
            int at = (i * 40 * 20 + 15 * 40 + 30) * 3;
            // The three bytes are masked to unsigned values and packed into an opaque ARGB int for
            // comparison.
            int colour = 0xFF000000 | (rgb[at] & 0xFF) << 16 | (rgb[at + 1] & 0xFF) << 8 | rgb[at + 2] & 0xFF;
            TestSupport.assertColour(COLOURS[i], colour, 40);
        }
    }

    @Test
    public void rateZeroEncodesAtTheOneFpsShownAndAFailureClosesItsProgress() throws Exception {
        File source = sourceGif();
        Intent open = new Intent().putExtra(Constants.VIDEO_PATH, source.getPath());
        GifToVideoActivity activity = loaded(open);
        activity.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.speedSeekbar)).setProgress(0);
        // A progress of 0 is labelled "1fps", and ffprobe confirms the video really is encoded at
        // 1/1.
        assertEquals("1fps", ((TextView) dialog.findViewById(R.id.speedText)).getText().toString());
        dialog.findViewById(R.id.save).performClick();
        Intent viewer = TestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("1/1", new String(TestSupport.run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", "stream=r_frame_rate",
                "-of", "csv=p=0", viewer.getStringExtra(Constants.VIDEO_PATH)), StandardCharsets.US_ASCII).trim());

        // The new activity is loaded while the GIF is still valid, since loaded() checks its frame
        // count. The file is overwritten only after that, so the encode itself fails.
        GifToVideoActivity again = loaded(open);
        // The original bytes are kept so the file can be restored before the delete step.
        byte[] gif = Files.readAllBytes(source.toPath());
        Files.write(source.toPath(), "not a GIF".getBytes(StandardCharsets.US_ASCII));
        again.findViewById(R.id.save).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.save).performClick();
        // The failure shows up only as a toast, so the test waits for its text.
        TestSupport.await(() -> "Failed to create video!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The newest dialog is the progress dialog, not the rate dialog. It must be dismissed
        // after the failure while the activity stays open.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != rate);
        assertFalse(progress.isShowing());
        assertFalse(again.isFinishing());

        // The source GIF can still be deleted from this screen.
        Files.write(source.toPath(), gif);
        again.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(source.exists());
        assertTrue(again.isFinishing());
    }

    @Test
    public void videoViewerPlaysSharesAndDeletes() throws Exception {
        // A 64x48 clip built from two colours; the test expects it to last 2000 ms.
        File video = TestSupport.video(new File(AppConstants.getParentPathVideo(), "Video_1.mp4"), "64x48", COLOURS[0], COLOURS[1]);
        ViewVideoFileActivity activity = Robolectric.buildActivity(ViewVideoFileActivity.class,
                new Intent().putExtra(Constants.VIDEO_PATH, video.getPath())).setup().get();
        TextView duration = activity.findViewById(R.id.duration);
        // The duration text stays empty until the video is prepared, so the test waits for it.
        TestSupport.await(() -> duration.getText().length() > 0);
        assertEquals("Duration : " + AppConstants.formatTime(2000), duration.getText().toString());
        assertEquals("File Name: Video_1.mp4", text(activity, R.id.fileName));
        assertEquals("File Size: " + AppConstants.formatSize(video.length()), text(activity, R.id.fileSize));
        // The seek bar's maximum is the duration in milliseconds.
        assertEquals(2000, ((SeekBar) activity.findViewById(R.id.seekbar)).getMax());
        VideoView player = activity.findViewById(R.id.videoView);
        // The same button toggles playback on and then off.
        activity.findViewById(R.id.playPause1).performClick();
        assertTrue(player.isPlaying());
        activity.findViewById(R.id.playPause1).performClick();
        assertFalse(player.isPlaying());

        activity.findViewById(R.id.share).performClick();
        TestSupport.assertShared(activity, video, "video/mp4");
        activity.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.exists());
        assertTrue(activity.isFinishing());
    }

    private static File sourceGif() throws Exception {
        // A 41x21 GIF of three frames at 200 ms each, under Pictures/Trip.
        return TestSupport.gif(new File(TestSupport.pictures(), "Trip/source.gif"), 41, 21, 200, COLOURS);
    }

    private static GifToVideoActivity loaded(Intent intent) throws InterruptedException {
        GifToVideoActivity activity = Robolectric.buildActivity(GifToVideoActivity.class, intent).setup().get();
        // The frame count is filled in asynchronously. Every caller relies on it being "Number of
        // frames: 3", so the source must be a valid GIF when this runs.
        TestSupport.await(() -> text(activity, R.id.noOfFrame).length() > 0);
        assertEquals("Number of frames: 3", text(activity, R.id.noOfFrame));
        return activity;
    }
}
