/*
 * Runs QuickEditActivity on a GIF written by TestSupport and reached through Main's quick-edit
 * button, with native graphics so decoding and bitmaps do real work. One test applies a right
 * turn, both flips, a speed change and a resize, then decodes the saved file to check its size,
 * where each quarter's colour lands and every frame's delay. The other tests make the save stop
 * after one frame or fail outright and check that its progress closes and no viewer opens. The
 * cancel test swaps the Rx io scheduler for a TestScheduler, so the save's io work runs only when
 * triggered, after the cancel is armed.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelvelin.gifeditor.activity.QuickEditActivity;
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
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Quick edit: a GIF picked from Main is turned, flipped, resized and sped up, and saved frame by frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuickEditTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void savesTheGifTurnedFlippedResizedAndSpedUp() throws Exception {
        // One frame per colour, so the source has three frames.
        int[] colours = {0xFF0000FF, 0xFF00C000, 0xFFFF0000};
        TestSupport.gif(new File(TestSupport.pictures(), "Trip/source.gif"), 80, 40, 200, colours);
        MainActivity main = TestSupport.startMain();
        Intent edit = TestSupport.pickFirst(main, R.id.quickEdit);
        assertEquals(QuickEditActivity.class.getName(), edit.getComponent().getClassName());
        QuickEditActivity activity = Robolectric.buildActivity(QuickEditActivity.class, edit).setup().get();
        ImageView image = activity.findViewById(R.id.gif_image);
        // Polls until the image view holds the decoded GifDrawable.
        GifDrawable gif = TestSupport.await(() -> (GifDrawable) image.getDrawable());
        // With three frames the seek bar runs over frame indices 0 to 2, and the total shows 3.
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.gifProgress)).getMax());
        assertEquals("3", text(activity, R.id.totalDuration));
        // Play starts the animation; a tap on the image itself pauses it.
        activity.findViewById(R.id.playPause).performClick();
        assertTrue(gif.isRunning());
        image.performClick();
        assertFalse(gif.isRunning());

        // A turn undone by reset must not add to the next one.
        activity.findViewById(R.id.rotateTool).performClick();
        activity.findViewById(R.id.rotateRight).performClick();
        activity.findViewById(R.id.resetAll).performClick();
        // After reset, this single right turn leaves the 80x40 source standing as 40x80.
        activity.findViewById(R.id.rotateRight).performClick();
        activity.findViewById(R.id.flipRightLeft).performClick();
        activity.findViewById(R.id.flipTopBottom).performClick();
        activity.findViewById(R.id.speedTool).performClick();
        ((SeekBar) activity.findViewById(R.id.speed)).setProgress(19);
        activity.findViewById(R.id.ResizeTool).performClick();
        ((SeekBar) activity.findViewById(R.id.resize)).setProgress(4);
        // Bar position 4 means 50%, and half of the turned 40x80 is 20x40.
        assertEquals("Resolution : 50% (20x40)", text(activity, R.id.resizeText));
        activity.findViewById(R.id.save).performClick();

        Intent viewer = EditorSupport.viewer(activity);
        // The saved file must sit in the folder that getPathGif points into, though not
        // necessarily at that path.
        assertEquals(new File(AppConstants.getPathGif()).getParentFile(), new File(viewer.getStringExtra(Constants.VIDEO_PATH)).getParentFile());
        EditorSupport.Gif saved = EditorSupport.read(viewer);
        assertEquals(3, saved.frames.size());
        for (int i = 0; i < 3; i++) {
            BufferedImage frame = saved.frames.get(i);
            assertEquals(20, frame.getWidth());
            assertEquals(40, frame.getHeight());
            // Turned right then mirrored both ways, the white top-left quarter ends bottom-left.
            TestSupport.assertColour(0xFFFFFFFF, frame.getRGB(5, 30), 24);
            // The other three quarters keep the frame's own colour.
            TestSupport.assertColour(colours[i], frame.getRGB(15, 10), 24);
            TestSupport.assertColour(colours[i], frame.getRGB(15, 30), 24);
            TestSupport.assertColour(colours[i], frame.getRGB(5, 10), 24);
            // With the speed bar at 19, each saved frame's delay is 100.
            assertEquals(100, (int) saved.delays.get(i));
        }
    }

    @Test
    public void cancelAfterTheFirstFrameClosesTheFileAndOpensNoViewer() throws Exception {
        QuickEditActivity activity = quickEdit();
        // Io work is queued on this scheduler and runs only at triggerActions, so the cancel is
        // set up before any frame is written.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            activity.findViewById(R.id.save).performClick();
            // The progress dialog the save just showed is handed to cancelAtFirstFrame before any
            // io work runs.
            EditorSupport.cancelAtFirstFrame(ShadowDialog.getLatestDialog());
            io.triggerActions();
        } finally {
            // Restores the real io scheduler even when a step above throws.
            RxJavaPlugins.reset();
        }
        EditorSupport.idle();
        EditorSupport.assertNoViewer(activity);
        // The path being written is read from the activity's saveAsync field; the file there must
        // decode to exactly one frame, so it was closed after the first.
        Intent saved = new Intent().putExtra(Constants.VIDEO_PATH,
                ReflectionHelpers.<String>getField(ReflectionHelpers.getField(activity, "saveAsync"), "filePath"));
        assertEquals(1, EditorSupport.read(saved).frames.size());
    }

    @Test
    public void sourceGoneWhenSavingClosesTheProgressAndOpensNoViewer() throws Exception {
        QuickEditActivity activity = quickEdit();
        // The source is deleted after it loaded, so the save finds it gone.
        assertTrue(new File(TestSupport.pictures(), "Trip/source.gif").delete());
        assertSaveFails(activity);
    }

    @Test
    public void saveThatCannotWriteClosesItsProgressAndOpensNoViewer() throws Exception {
        QuickEditActivity activity = quickEdit();
        // A file where the GIF folder goes: the output cannot be made.
        File folder = new File(AppConstants.getPathGif()).getParentFile();
        // A plain file takes the GIF folder's name; delete succeeds only on an empty folder, so
        // this also asserts the folder held nothing.
        assertTrue(folder.delete() && folder.createNewFile());
        assertSaveFails(activity);
    }

    /** Quick edit from Main on a GIF of three 80x40 frames, loaded. */
    private static QuickEditActivity quickEdit() throws Exception {
        // Three frames of 80x40, each a solid colour, written under the pictures folder where the
        // picker finds them.
        TestSupport.gif(new File(TestSupport.pictures(), "Trip/source.gif"), 80, 40, 200, 0xFF0000FF, 0xFF00C000, 0xFFFF0000);
        Intent edit = TestSupport.pickFirst(TestSupport.startMain(), R.id.quickEdit);
        QuickEditActivity activity = Robolectric.buildActivity(QuickEditActivity.class, edit).setup().get();
        ImageView image = activity.findViewById(R.id.gif_image);
        // Any drawable means the load has finished.
        TestSupport.await(() -> image.getDrawable());
        return activity;
    }

    /** Save: its progress closes, and no viewer opens. */
    private static void assertSaveFails(QuickEditActivity activity) throws InterruptedException {
        activity.findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Passes once the save's progress dialog has closed.
        TestSupport.await(() -> !progress.isShowing());
        EditorSupport.idle();
        EditorSupport.assertNoViewer(activity);
    }
}
