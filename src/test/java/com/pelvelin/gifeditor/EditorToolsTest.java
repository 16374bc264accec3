/*
 * Drives the GIF editor's bottom tools end to end under Robolectric with native graphics, each
 * test starting from Main's image-to-GIF on PNGs it has just made and ending, in most cases, in a
 * saved GIF that is read back and checked pixel by pixel. Every test goes through editor(), which
 * makes the images and opens the editor; EditorSupport.tool opens a panel, and the taps that
 * follow change the editor's model. save() then presses Save at medium quality and decodes the
 * viewer's file. Frame colours are taken from COLOURS by picker position, so a list of positions
 * maps straight to the colours the saved frames must show. Some tests reach into the editor's save
 * task by reflection to check the filters or the path it wrote.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.EditorSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.activity.VideoSplitActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.model.ToolEdit;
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
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** The editor's bottom tools, run from the editor opened from Main on made images, checked in the saved GIF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * Made image i takes COLOURS[i]; the picker lists newest first and image i is the i-th newest,
     * so picker position i is colour i.
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.BLACK};
    /**
     * Positions in the bottom tool list as EditorSupport.tool documents them; the positions this
     * class never uses get no constant.
     */
    private static final int MANAGE = 0, SPEED = 1, ADJUSTMENT = 2, COLOUR = 3, DIRECTION = 5, TRIM = 9, RESET = 10;

    @Before
    public void setUp() {
        // Runs before each test.
        Host.setUp();
    }

    @Test
    public void framesAreAddedFromTheCameraImagesAndAGif() throws Exception {
        // An 80x60 GIF with two frames at 100 ms each, so its frames already match the size the
        // made images decode to.
        TestSupport.gif(new File(TestSupport.pictures(), "Clips/clip.gif"), 80, 60, 100, Color.CYAN, Color.MAGENTA);
        // Red and green are in the editor before anything is added.
        EditGifActivity editor = editor(4, 0, 1);
        EditorSupport.tool(editor, MANAGE);

        // The camera button starts an image-capture intent; the test plays the camera by writing a
        // blue JPEG to the output Uri it names and returning RESULT_OK with no data.
        editor.binding.manageInclude.cameraPick.performClick();
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        try (OutputStream out = editor.getContentResolver().openOutputStream(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            TestSupport.frame(160, 120, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        awaitCount(editor, 3);

        editor.binding.manageInclude.imagePick.performClick();
        // The image picker opened from the editor; picker row 3 ends up as the yellow frame, the
        // fourth saved.
        EditorSupport.returnPick(editor, 3);
        awaitCount(editor, 4);
        editor.binding.manageInclude.gifPick.performClick();
        // The only GIF in storage adds both of its frames, taking the count from four to six.
        EditorSupport.returnPick(editor, 0);
        awaitCount(editor, 6);

        EditorSupport.Gif gif = save(editor);
        assertFrames(gif, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA);
        // The GIF's own pace (a tenth of a second) becomes the editor's.
        assertEquals(List.of(100, 100, 100, 100, 100, 100), gif.delays);
    }

    @Test
    public void framesAreAddedFromAVideoWithinTheLimit() throws Exception {
        // A limit of twelve frames, which the video fills.
        AppPref.setFrameCount(RuntimeEnvironment.getApplication(), 12);
        TestSupport.video(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4"), "160x120", Color.BLUE, Color.YELLOW);
        EditGifActivity editor = editor(2, 0, 1);
        EditorSupport.tool(editor, MANAGE);
        editor.binding.manageInclude.edit.performClick();
        editor.findViewById(R.id.add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.video).performClick();
        dialog.findViewById(R.id.Extract).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        VideoPickActivity picker = TestSupport.picker(pick, 0);
        // The picker hands the video to the split screen; its Save result is passed back to the
        // editor as the picker's reply.
        VideoSplitActivity split = Robolectric.buildActivity(VideoSplitActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        idle();
        split.findViewById(R.id.save).performClick();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(split).getResultIntent());
        TextView count = editor.binding.selectedCount;
        // Only a change from two is awaited; the exact number is checked on the saved GIF below.
        TestSupport.await(() -> !count.getText().toString().equals("2 Photos"));

        // Ten more frames, five a second, fill the limit of twelve: blue, then yellow.
        EditorSupport.Gif gif = save(editor);
        // Two images plus ten video frames: indices 2 to 6 are blue and 7 to 11 yellow, sampled at
        // the centre pixel (40, 30).
        assertEquals(12, gif.frames.size());
        assertFrames(gif.frames.subList(0, 2), Color.RED, Color.GREEN);
        for (int i = 2; i < 12; i++)
            TestSupport.assertColour(i < 7 ? Color.BLUE : Color.YELLOW, gif.frames.get(i).getRGB(40, 30), 24);
    }

    @Test
    public void framesAreReorderedByDraggingAndDeletedDownToTwo() throws Exception {
        EditGifActivity editor = editor(4, 0, 1, 2, 3);
        EditorSupport.tool(editor, MANAGE);
        editor.binding.manageInclude.edit.performClick();
        RecyclerView list = editor.binding.selectedList;
        idle();
        // The first frame's handle is dragged onto the third frame.
        float[] from = centre(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rearrange), list);
        float[] to = centre(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rearrange), list);
        // Thirteen x, y pairs: one press, eleven moves and the lift.
        float[] path = new float[26];
        for (int step = 0; step <= 12; step++) {
            // The divisor 10 with steps up to 12 carries the finger to 1.2 times the distance,
            // past the third frame's handle, so the drop lands beyond it; y stays fixed because
            // the list runs sideways.
            path[2 * step] = from[0] + (to[0] - from[0]) * step / 10;
            path[2 * step + 1] = from[1];
        }
        EditorSupport.touch(list, path);

        // Removes yellow at position 3, leaving green, blue and red.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.cancelButton).performClick();
        idle();
        // Removes green, bringing the count to two.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancelButton).performClick();
        idle();
        assertEquals("2 Photos", editor.binding.selectedCount.getText().toString());
        // A third delete is refused: two frames is the least a GIF may have, so a toast shows and
        // the count stays at two.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancelButton).performClick();
        idle();
        assertEquals("Required At least two photo to create gif", ShadowToast.getTextOfLatestToast());
        assertEquals("2 Photos", editor.binding.selectedCount.getText().toString());

        // Green, blue, red, yellow after the drag; yellow and green deleted.
        assertFrames(save(editor), Color.BLUE, Color.RED);
    }

    @Test
    public void framesStopAtTheLimit() throws Exception {
        // A limit of five with two images picked leaves room for three of the GIF's four frames.
        AppPref.setFrameCount(RuntimeEnvironment.getApplication(), 5);
        TestSupport.gif(new File(TestSupport.pictures(), "Clips/clip.gif"), 80, 60, 100, Color.CYAN, Color.MAGENTA, Color.BLACK, Color.WHITE);
        EditGifActivity editor = editor(2, 0, 1);
        EditorSupport.tool(editor, MANAGE);
        editor.binding.manageInclude.gifPick.performClick();
        EditorSupport.returnPick(editor, 0);
        awaitCount(editor, 5);
        // Cyan, magenta and black are added and white is dropped once the count hits five.
        assertEquals("Unable to add.Maximum number if items 5reached", ShadowToast.getTextOfLatestToast());

        // Cleared so that the loop below counts only its own toasts and started intents.
        ShadowToast.reset();
        shadowOf(editor).clearNextStartedActivities();
        for (View add : new View[]{editor.binding.manageInclude.cameraPick, editor.binding.manageInclude.imagePick,
                editor.binding.manageInclude.gifPick, editor.binding.manageInclude.videoPick}) {
            // At the limit, each of the four add buttons starts no activity and shows a toast
            // instead, hence four toasts.
            add.performClick();
            assertNull(shadowOf(editor).getNextStartedActivity());
        }
        assertEquals(4, ShadowToast.shownToastCount());
        assertFrames(save(editor), Color.RED, Color.GREEN, Color.CYAN, Color.MAGENTA, Color.BLACK);
    }

    @Test
    public void speedBarSetsTheDelayShownAndSaved() throws Exception {
        EditGifActivity editor = editor(3, 0, 1, 2);
        // Default pace: three frames at 200 ms make 600 ms in total, 5 frames a second.
        assertEquals("Duration 00:00:00.600 - 200.00ms(5 fps)", editor.binding.speedText.getText().toString());
        EditorSupport.tool(editor, SPEED);
        // Progress 10 sets 100 ms a frame: three frames make 300 ms at 10 fps, and every saved
        // delay reads 100.
        EditorSupport.seek(editor.binding.speed, 10);
        assertEquals("Duration 00:00:00.300 - 100.00ms(10 fps)", editor.binding.speedText.getText().toString());
        assertEquals(List.of(100, 100, 100), save(editor).delays);
    }

    @Test
    public void cropKeepsAFixedRatioAndAFreeWindow() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        RecyclerView ratios = editor.binding.cropInclude.cropRatio;
        // Done applies the crop (16:9) to the frames the preview plays.
        EditorSupport.tool(editor, ADJUSTMENT);
        // Ratio row 2 is 16:9; Done then shapes the preview container to that ratio, within 0.03.
        row(ratios, 2).performClick();
        idle();
        editor.binding.done.performClick();
        idle();
        ViewGroup.LayoutParams shown = editor.binding.playContainer.getLayoutParams();
        assertEquals(16 / 9f, shown.width / (float) shown.height, 0.03f);
        EditorSupport.tool(editor, ADJUSTMENT);
        // Row 0 lets the crop window be dragged freely.
        row(ratios, 0).performClick();
        idle();
        // The window's top-left corner dragged a quarter of the way in.
        View window = editor.binding.guide.getChildAt(1);
        float w = window.getWidth(), h = window.getHeight();
        EditorSupport.touch(window, 0, 0, w / 8, h / 8, w / 4, h / 4);
        editor.binding.done.performClick();
        idle();

        // The saved frames come out 60x45: cut at x 20 and y 15 from the 80x60 frame, which is
        // three quarters of each side.
        EditorSupport.Gif gif = save(editor);
        for (int i = 0; i < 2; i++) {
            BufferedImage frame = gif.frames.get(i);
            assertEquals(60, frame.getWidth());
            assertEquals(45, frame.getHeight());
            // The white quarter (0..39, 0..29) shifted by (20, 15) covers 0..19 by 0..14, so (5,
            // 5) is white while (25, 5) and (5, 20) show the frame colour.
            TestSupport.assertColour(Color.WHITE, frame.getRGB(5, 5), 24);
            TestSupport.assertColour(COLOURS[i], frame.getRGB(25, 5), 24);
            TestSupport.assertColour(COLOURS[i], frame.getRGB(5, 20), 24);
        }
    }

    @Test
    public void turnsAndFlipsAreDoneCancelledAndReset() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        EditorSupport.tool(editor, ADJUSTMENT);
        editor.binding.cropInclude.rotateRight.performClick();
        idle();
        // Turned right, the white top-left quarter goes top-right.
        Bitmap shown = ((BitmapDrawable) editor.binding.playImageCrop.getDrawable()).getBitmap();
        // A quarter turn swaps the sides, 80x60 becoming 60x80.
        assertEquals(60, shown.getWidth());
        assertEquals(80, shown.getHeight());
        TestSupport.assertColour(Color.WHITE, shown.getPixel(50, 10), 24);
        TestSupport.assertColour(Color.RED, shown.getPixel(10, 10), 24);
        // The flip followed by reset puts back width 80, the white corner at (10, 10) and zero X
        // rotation.
        editor.binding.cropInclude.flipTopBottom.performClick();
        editor.binding.cropInclude.resetCrop.performClick();
        idle();
        shown = ((BitmapDrawable) editor.binding.playImageCrop.getDrawable()).getBitmap();
        assertEquals(80, shown.getWidth());
        TestSupport.assertColour(Color.WHITE, shown.getPixel(10, 10), 24);
        assertEquals(0, editor.binding.playContainerCrop.getRotationX(), 0);

        // Left turn and left-right mirror are kept by Done; the preview turns taller than wide.
        editor.binding.cropInclude.rotateLeft.performClick();
        editor.binding.cropInclude.flipRightLeft.performClick();
        idle();
        editor.binding.done.performClick();
        idle();
        ViewGroup.LayoutParams preview = editor.binding.playContainer.getLayoutParams();
        assertTrue(preview.width + "x" + preview.height, preview.height > preview.width);

        // A square crop and a flip, cancelled, leave what was done.
        EditorSupport.tool(editor, ADJUSTMENT);
        // Ratio row 1 gives a square; this crop and the flip are then thrown away by Cancel.
        row(editor.binding.cropInclude.cropRatio, 1).performClick();
        editor.binding.cropInclude.flipTopBottom.performClick();
        idle();
        editor.binding.cancel.performClick();
        idle();

        EditorSupport.Gif gif = save(editor);
        for (int i = 0; i < 2; i++) {
            BufferedImage frame = gif.frames.get(i);
            // The saved size is that of the left turn, 60 wide and 80 tall; the square crop left
            // no trace.
            assertEquals(60, frame.getWidth());
            assertEquals(80, frame.getHeight());
            // Turned left the white quarter goes bottom-left, mirrored it ends bottom-right.
            TestSupport.assertColour(Color.WHITE, frame.getRGB(50, 70), 24);
            // The white quarter now covers x 30..59 and y 40..79, so (10, 70) and (50, 10) lie
            // outside it.
            TestSupport.assertColour(COLOURS[i], frame.getRGB(10, 70), 24);
            TestSupport.assertColour(COLOURS[i], frame.getRGB(50, 10), 24);
        }
    }

    @Test
    public void colourControlsSetTheirFilters() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        EditorSupport.tool(editor, COLOUR);
        SeekBar bar = editor.binding.colourInclude.seekBarColour;
        ToolEdit model = editor.binding.getModel();
        editor.binding.colourInclude.brightness.performClick();
        EditorSupport.seek(bar, 80);
        // Progress 80 gives a brightness of 0.6, read from the filter's own field.
        assertEquals(0.6f, value(model.getFilterGroup().get(0), "brightness"), 1e-4f);
        editor.binding.colourInclude.cancelColour.performClick();
        // Cancel sets the brightness filter back to 0.
        assertEquals(0f, value(model.getFilterGroup().get(0), "brightness"), 1e-4f);

        int[] controls = {R.id.brightness, R.id.contrast, R.id.exposure, R.id.hue, R.id.saturation, R.id.whiteBalance};
        // Each control is picked and then its bar is set; all six share one seek bar, so the order
        // of taps decides which filter each value lands on.
        int[] progress = {75, 25, 60, 50, 0, 100};
        for (int i = 0; i < controls.length; i++) {
            editor.findViewById(controls[i]).performClick();
            EditorSupport.seek(bar, progress[i]);
        }
        String[] fields = {"brightness", "contrast", "exposure", "hue", "saturation", "temperature"};
        // The values expected from those settings: for example brightness at 75 gives 0.5, hue at
        // 50 gives 180 and white balance at 100 gives a temperature of 8000.
        float[] values = {0.5f, 0.5f, 2f, 180f, 0f, 8000f};
        save(editor);
        // The save hands the same filters, with these values, to GPUImage for each frame.
        List<GPUImageFilter> used = ReflectionHelpers.getField(ReflectionHelpers.getField(editor, "saveAsync"), "gpuImageFilters");
        // Filter group index i matches control i; the check is on identity, not just equal values.
        for (int i = 0; i < fields.length; i++) {
            assertEquals(fields[i], values[i], value(model.getFilterGroup().get(i), fields[i]), 1e-3f);
            assertTrue(fields[i], used.get(i) == model.getFilterGroup().get(i));
        }
    }

    @Test
    public void directionSetsTheOrderOfTheSavedFrames() throws Exception {
        // Case 0 taps left, case 1 circular, case 2 left then right; each case opens a new editor
        // on red, green and blue.
        int[][] taps = {{R.id.left}, {R.id.circular}, {R.id.left, R.id.right}};
        // Left reverses the frames, circular plays forward then back for six frames, and right
        // after left restores the forward order.
        int[][] orders = {{2, 1, 0}, {0, 1, 2, 2, 1, 0}, {0, 1, 2}};
        for (int c = 0; c < taps.length; c++) {
            EditGifActivity editor = editor(3, 0, 1, 2);
            if (c == 0) {
                // Trim needs more than five frames.
                EditorSupport.tool(editor, TRIM);
                assertEquals("Required frame > 5", ShadowToast.getTextOfLatestToast());
                assertEquals(View.GONE, editor.binding.trimInclude.getRoot().getVisibility());
            }
            EditorSupport.tool(editor, DIRECTION);
            // The direction buttons are looked up under the grandparent of the circular button.
            View panel = (View) editor.binding.circular.getParent().getParent();
            for (int id : taps[c])
                panel.findViewById(id).performClick();
            int[] colours = new int[orders[c].length];
            for (int i = 0; i < colours.length; i++)
                colours[i] = COLOURS[orders[c][i]];
            assertFrames(save(editor), colours);
        }
    }

    @Test
    public void trimSetsTheFramesThatPlayAndSave() throws Exception {
        EditGifActivity editor = editor(6, 0, 1, 2, 3, 4, 5);
        EditorSupport.tool(editor, TRIM);
        RangeSlider slider = editor.binding.trimInclude.rangeSlider;
        // Six frames split the track between the thumbs into six steps: 1/6 puts the left thumb on
        // the second frame and 4/6 the right on the fifth.
        EditorSupport.drag(slider, 0, 1 / 6f);
        EditorSupport.drag(slider, 1, 4 / 6f);
        // Start and end are counted from one, so frames two to five are kept: green, blue, yellow
        // and cyan.
        assertEquals("2", editor.binding.trimInclude.start.getText().toString());
        assertEquals("5", editor.binding.trimInclude.end.getText().toString());
        assertEquals("5", editor.binding.totalDuration.getText().toString());
        // Four frames shown a fifth of a second each: after 0.9 s the fifth step has shown the trim start again.
        editor.binding.playPause.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        editor.binding.playPause.performClick();
        assertEquals("3", editor.binding.currentPos.getText().toString());

        // Only the trimmed range is saved.
        assertFrames(save(editor), Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN);
    }

    @Test
    public void resetRestoresTheDefaults() throws Exception {
        EditGifActivity editor = editor(3, 0, 1, 2);
        EditorSupport.tool(editor, SPEED);
        EditorSupport.seek(editor.binding.speed, 10);
        EditorSupport.tool(editor, ADJUSTMENT);
        row(editor.binding.cropInclude.cropRatio, 1).performClick();
        editor.binding.cropInclude.rotateRight.performClick();
        editor.binding.cropInclude.flipTopBottom.performClick();
        idle();
        editor.binding.done.performClick();
        EditorSupport.tool(editor, COLOUR);
        editor.binding.colourInclude.hue.performClick();
        EditorSupport.seek(editor.binding.colourInclude.seekBarColour, 50);
        EditorSupport.tool(editor, DIRECTION);
        editor.binding.circular.performClick();

        // Reset follows changes to speed, crop, turn, flip, colour and direction.
        EditorSupport.tool(editor, RESET);
        ToolEdit model = editor.binding.getModel();
        // Hue sits at index 3 of the filter group and is back at zero.
        assertEquals(0f, value(model.getFilterGroup().get(3), "hue"), 1e-4f);
        EditorSupport.Gif gif = save(editor);
        assertFrames(gif, Color.RED, Color.GREEN, Color.BLUE);
        // Frames return to picked order, full size, at the default 200 ms each.
        assertEquals(List.of(200, 200, 200), gif.delays);
    }

    @Test
    public void toolbarBackClosesTheOpenToolAndStays() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        EditorSupport.tool(editor, SPEED);
        editor.binding.back.performClick();
        idle();
        // Back closes the open tool, leaving no tool selected (-1), and the editor stays open.
        assertEquals(-1, editor.binding.getModel().getToolId());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void sizeBarAtHalfSavesAHalfSizeGif() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        Dialog dialog = EditorSupport.saveDialog(editor);
        RangeSeekBar size = dialog.findViewById(R.id.sizeSeekbar);
        idle();
        assertTrue(size.getWidth() > 0);
        // The touch aims at the middle of the bar's track, taking 10 dp as the space at each end.
        float thumb = 10 * size.getResources().getDisplayMetrics().density;
        EditorSupport.touch(size, thumb + (size.getWidth() - 2 * thumb) / 2, size.getHeight() / 2f);
        // Half of the 80x60 frame size is 40x30, which the saved frames then have.
        assertEquals(": 40x30", ((TextView) dialog.findViewById(R.id.sizeText)).getText().toString());
        dialog.findViewById(R.id.save).performClick();
        EditorSupport.Gif gif = EditorSupport.read(EditorSupport.viewer(editor));
        assertEquals(2, gif.frames.size());
        for (BufferedImage frame : gif.frames) {
            assertEquals(40, frame.getWidth());
            assertEquals(30, frame.getHeight());
        }
    }

    @Test
    public void saveThatCannotWriteClosesItsProgressAndOpensNoViewer() throws Exception {
        EditGifActivity editor = editor(2, 0, 1);
        // A file where the GIF folder goes: the output cannot be made.
        File folder = new File(AppConstants.getPathGif()).getParentFile();
        // The GIF folder is deleted and a plain file put in its place, so the output file cannot
        // be created; delete succeeds only if the folder is empty.
        assertTrue(folder.delete() && folder.createNewFile());
        EditorSupport.saveDialog(editor).findViewById(R.id.save).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // Failure must still dismiss the progress dialog.
        TestSupport.await(() -> !progress.isShowing());
        idle();
        EditorSupport.assertNoViewer(editor);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void cancelAfterTheFirstFrameClosesTheFileAndOpensNoViewer() throws Exception {
        EditGifActivity editor = editor(3, 0, 1, 2);
        // The save's work is held on a test scheduler so the cancel watcher is attached before any
        // frame is written.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            EditorSupport.saveDialog(editor).findViewById(R.id.save).performClick();
            EditorSupport.cancelAtFirstFrame(ShadowDialog.getLatestDialog());
            // Runs the held work; the first "1/" progress text taps Cancel.
            io.triggerActions();
        } finally {
            // Restores the real IO scheduler so later tests are not left with the test one.
            RxJavaPlugins.reset();
        }
        idle();
        EditorSupport.assertNoViewer(editor);
        // No viewer opens, so the path the save task wrote to is read from it by reflection.
        Intent saved = new Intent().putExtra(Constants.VIDEO_PATH,
                ReflectionHelpers.<String>getField(ReflectionHelpers.getField(editor, "saveAsync"), "filePath"));
        // The file is still a readable GIF holding just the first, red frame.
        assertFrames(EditorSupport.read(saved), Color.RED);
    }

    /** Main's image-to-GIF on made images (160x120, decoded at half size), picking the given ones. */
    private static EditGifActivity editor(int images, int... picks) throws Exception {
        // The first images colours of COLOURS are written as PNGs in the "Tools" album.
        EditorSupport.images("Tools", 160, 120, Arrays.copyOf(COLOURS, images));
        return EditorSupport.open(EditorSupport.pickImages(TestSupport.startMain(), picks));
    }

    private static void awaitCount(EditGifActivity editor, int frames) throws InterruptedException {
        // Matches the count text exactly, such as "3 Photos".
        TestSupport.await(() -> editor.binding.selectedCount.getText().toString().equals(frames + " Photos"));
    }

    private static View row(RecyclerView list, int position) {
        // The list binds only rows on screen, so the row is scrolled into view and laid out before
        // its holder is looked up.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static EditorSupport.Gif save(EditGifActivity editor) throws Exception {
        // Every save in this class uses medium quality.
        return EditorSupport.read(EditorSupport.save(editor, R.id.medium));
    }

    /** Each frame is 80x60 with a white top-left quarter and the given colour elsewhere. */
    private static void assertFrames(EditorSupport.Gif gif, int... colours) {
        assertFrames(gif.frames, colours);
    }

    private static void assertFrames(List<BufferedImage> frames, int... colours) {
        // The frame count must match first, so a missing or extra frame fails here and not on an
        // index.
        assertEquals(colours.length, frames.size());
        for (int i = 0; i < colours.length; i++) {
            BufferedImage frame = frames.get(i);
            assertEquals(80, frame.getWidth());
            assertEquals(60, frame.getHeight());
            // (10, 10) falls in the white 40x30 quarter, (60, 45) in the bottom-right, outside it.
            TestSupport.assertColour(Color.WHITE, frame.getRGB(10, 10), 24);
            TestSupport.assertColour(colours[i], frame.getRGB(60, 45), 24);
        }
    }

    private static float value(GPUImageFilter filter, String field) {
        // Reads the filter's float field by name through reflection.
        return ReflectionHelpers.<Float>getField(filter, field);
    }

    /** The centre of the view in the list's coordinates. */
    private static float[] centre(View view, View list) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Adds each view's offset within its parent, climbing until the list is reached; the list
        // must be an ancestor of the view.
        for (View v = view; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        return new float[]{x, y};
    }
}
