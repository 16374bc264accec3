/*
 * Robolectric tests for the images-to-GIF and edit-GIF flows. They build images or GIFs on disk,
 * pick them through Main with EditorSupport, open the editor, change playback, speed or order, and
 * save through the quality dialog. The output is then decoded with EditorSupport.read to check
 * each frame's size, sampled colours and delay. The tests also cover the picker's frame limit and
 * album filter, the editor refusing a one-frame GIF, and the fitting of EXIF-rotated images of
 * other shapes onto the background colour. Each test starts from Host.setUp().
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.activity.ViewGifFileActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

/** Images to GIF and edit GIF: pick, open the editor, play, save through the dialog, view the saved GIF. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesToGifTest {
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE};

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void imagesBecomeAGifInPickOrderAndAreShown() throws Exception {
        // Three 40x30 images, red, green and blue, in the Camera album.
        List<File> images = EditorSupport.images("Camera", 40, 30, COLOURS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping images 2, 0 and 1 makes the blue image the first pick. A PICK_TYPE of 0 marks
        // the pick as images.
        Intent edit = EditorSupport.pickImages(main, 2, 0, 1);
        List<FileInfo> picks = edit.getParcelableArrayListExtra(Constants.SELECTED_PICKS);
        assertEquals(3, picks.size());
        assertEquals(images.get(2).getPath(), picks.get(0).getPath());
        assertEquals(0, edit.getIntExtra(Constants.PICK_TYPE, -1));

        EditGifActivity editor = EditorSupport.open(edit);
        assertEquals("3 Photos", text(editor, R.id.selectedCount));
        assertEquals("3", text(editor, R.id.totalDuration));
        SeekBar progress = editor.findViewById(R.id.gifProgress);
        editor.findViewById(R.id.playPause).performClick();
        // 250 ms of playback between the two taps moves the progress to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        editor.findViewById(R.id.playPause).performClick();
        assertEquals(2, progress.getProgress());
        // The current-position text is one-based, so progress 1 reads "2".
        progress.setProgress(1);
        assertEquals("2", text(editor, R.id.currentPos));

        Intent viewer = EditorSupport.save(editor, R.id.medium);
        EditorSupport.Gif gif = EditorSupport.read(viewer);
        // The frames keep the pick order: taps 2, 0, 1 give blue, red, green.
        int[] order = {Color.BLUE, Color.RED, Color.GREEN};
        assertEquals(3, gif.frames.size());
        for (int i = 0; i < 3; i++) {
            // Medium quality halves the 40x30 images to 20x15. The test expects the pixel at (3,3)
            // to be near white and the one at (15,11) to carry the frame's colour.
            assertEquals(20, gif.frames.get(i).getWidth());
            assertEquals(15, gif.frames.get(i).getHeight());
            TestSupport.assertColour(0xFFFFFFFF, gif.frames.get(i).getRGB(3, 3), 24);
            TestSupport.assertColour(order[i], gif.frames.get(i).getRGB(15, 11), 24);
            // Each frame is saved with a 200 ms delay, so three frames make the 600 ms duration
            // that the viewer shows below.
            assertEquals(200, (int) gif.delays.get(i));
        }
        File saved = new File(viewer.getStringExtra(Constants.VIDEO_PATH));
        // The saved GIF sits in the parent folder of AppConstants.getPathGif().
        assertEquals(new File(AppConstants.getPathGif()).getParentFile(), saved.getParentFile());

        ViewGifFileActivity shown = Robolectric.buildActivity(ViewGifFileActivity.class, viewer).setup().get();
        TestSupport.await(() -> text(shown, R.id.noOfFrame).length() > 0);
        assertEquals("Number of frames: 3", text(shown, R.id.noOfFrame));
        assertEquals("File Name: " + saved.getName(), text(shown, R.id.fileName));
        assertEquals("Resolution: 20x15", text(shown, R.id.resolution));
        assertEquals("File Size: " + AppConstants.formatSize(saved.length()), text(shown, R.id.fileSize));
        assertEquals("Duration : " + AppConstants.formatTime(600), text(shown, R.id.duration));
        shown.findViewById(R.id.playPause).performClick();
        assertTrue(((GifDrawable) ((ImageView) shown.findViewById(R.id.gif_image)).getDrawable()).isRunning());
    }

    @Test
    public void gifIsSpedUpAndSavedReversed() throws Exception {
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        // Four 40x20 frames at 100 ms each under Pictures/Trip.
        TestSupport.gif(new File(TestSupport.pictures(), "Trip/clip.gif"), 40, 20, 100, colours);
        EditGifActivity editor = EditorSupport.openGif(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("4 Photos", text(editor, R.id.selectedCount));
        // The GIF's 100 ms a frame is read as 10 fps.
        SeekBar speed = editor.binding.speed;
        assertEquals(10, speed.getProgress());
        EditorSupport.tool(editor, 1);
        // Setting the speed to 4 fps gives 1000 / 4 = 250 ms a frame, shown as "250.00ms(4 fps)"
        // and written as the delay of every saved frame.
        EditorSupport.seek(speed, 4);
        assertEquals(4, speed.getProgress());
        assertTrue(text(editor, R.id.speedText).endsWith(" - 250.00ms(4 fps)"));
        EditorSupport.tool(editor, 5);
        // After the left button, frame i of the saved GIF holds colour 3 - i, so the order is
        // reversed.
        editor.binding.left.performClick();

        // High quality keeps the full 40x20 size.
        EditorSupport.Gif gif = EditorSupport.read(EditorSupport.save(editor, R.id.high));
        assertEquals(4, gif.frames.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(40, gif.frames.get(i).getWidth());
            assertEquals(20, gif.frames.get(i).getHeight());
            TestSupport.assertColour(colours[3 - i], gif.frames.get(i).getRGB(30, 15), 24);
            assertEquals(250, (int) gif.delays.get(i));
        }
    }

    @Test
    public void pickerKeepsToTheFrameLimitAndTheEditorRefusesFewerThanTwoFrames() throws Exception {
        // The frame limit is set to 3, so the picker accepts at most three items.
        AppPref.setFrameCount(RuntimeEnvironment.getApplication(), 3);
        // Four Camera images, one GIF, and one cyan image in an Other album with an old timestamp.
        EditorSupport.images("Camera", 20, 20, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        File four = TestSupport.gif(new File(TestSupport.pictures(), "Trip/four.gif"), 20, 20, 100, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);
        EditorSupport.images("Other", 20, 20, Color.CYAN).get(0).setLastModified(1_600_000_000_000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Images only, GIFs left out; the fourth tap is over the limit.
        VideoPickActivity picker = EditorSupport.imagePicker(main, 0, 1, 2, 3);
        RecyclerView list = picker.findViewById(R.id.videoList);
        RecyclerView selected = picker.findViewById(R.id.selectedvideoList);
        // The list holds five items: the four Camera images and the Other image.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(3, selected.getAdapter().getItemCount());
        assertEquals("3 Photos", text(picker, R.id.seletedPhotoCount));
        // The fourth tap is refused with this toast, and the selection stays at three.
        assertEquals("Unable to add.Maximum number if items 3reached", ShadowToast.getTextOfLatestToast());
        // Clearing empties the selection and hides the bottom view.
        picker.findViewById(R.id.clear).performClick();
        assertEquals(0, selected.getAdapter().getItemCount());
        assertEquals(View.GONE, picker.findViewById(R.id.bottomView).getVisibility());
        // A single pick followed by done is refused with a toast, and the picker stays open.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        picker.findViewById(R.id.done).performClick();
        assertEquals("Select at-least 2 image", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        Spinner albums = picker.findViewById(R.id.folderSpiner);
        // The album spinner has three entries; the third lists the single Other image.
        assertEquals(3, albums.getCount());
        albums.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // A GIF of one frame is refused.
        File one = TestSupport.gif(new File(TestSupport.pictures(), "Trip/one.gif"), 20, 20, 100, Color.RED);
        // Making the one-frame GIF newer than four.gif puts it first in the list, so pickFirst
        // chooses it, as the next assert confirms.
        one.setLastModified(four.lastModified() + 10_000);
        Intent edit = TestSupport.pickFirst(main, R.id.editGif);
        assertEquals(one.getPath(), ((FileInfo) edit.getParcelableArrayListExtra(Constants.SELECTED_PICKS).get(0)).getPath());
        EditGifActivity refused = Robolectric.buildActivity(EditGifActivity.class, edit).setup().get();
        // The editor finishes itself after the toast, so the test waits for that.
        TestSupport.await(refused::isFinishing);
        assertEquals("Required At least two photo to create gif", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void framesOfOtherShapesAreTurnedByExifAndFittedOnTheBackgroundColour() throws Exception {
        // The background colour set here fills the parts of a frame that the image does not cover.
        AppPref.setBackgroundColor(RuntimeEnvironment.getApplication(), Color.MAGENTA);
        File wide = EditorSupport.images("Camera", 40, 20, Color.RED).get(0);
        // The same picture in blue, as a JPEG whose EXIF says to turn it a quarter clockwise.
        File turned = new File(wide.getParentFile(), "turned.jpg");
        try (FileOutputStream out = new FileOutputStream(turned)) {
            TestSupport.frame(40, 20, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(turned.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Making the blue file older than the red one means taps 0 and 1 pick red first and blue
        // second.
        turned.setLastModified(wide.lastModified() - 10_000);

        Intent edit = EditorSupport.pickImages(Robolectric.buildActivity(MainActivity.class).setup().get(), 0, 1);
        EditorSupport.Gif gif = EditorSupport.read(EditorSupport.save(EditorSupport.open(edit), R.id.medium));
        // Both are halved on reading: 20x10 and, turned, 10x20; the GIF takes the widest and the highest.
        BufferedImage first = gif.frames.get(0), second = gif.frames.get(1);
        // Both frames are 20x20. The wide red frame has magenta bands above and below (rows 2 and
        // 17), with red in the middle.
        assertEquals(20, first.getWidth());
        assertEquals(20, first.getHeight());
        TestSupport.assertColour(Color.MAGENTA, first.getRGB(10, 2), 24);
        TestSupport.assertColour(Color.MAGENTA, first.getRGB(10, 17), 24);
        TestSupport.assertColour(Color.RED, first.getRGB(15, 12), 24);
        // The turned blue frame has magenta bands left and right (columns 2 and 17) around its
        // 10-pixel-wide image.
        TestSupport.assertColour(Color.MAGENTA, second.getRGB(2, 10), 24);
        TestSupport.assertColour(Color.MAGENTA, second.getRGB(17, 10), 24);
        TestSupport.assertColour(Color.WHITE, second.getRGB(12, 4), 24);
        TestSupport.assertColour(Color.BLUE, second.getRGB(7, 15), 24);
    }
}
