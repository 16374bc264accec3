/*
 * Robolectric tests that drive the GIF-to-images flow end to end. The first test writes a
 * four-frame GIF into the pictures folder and gets the extract intent from Main's picker. It then
 * toggles frames in the grid, saves them, and checks each saved file's pixels and how the viewer
 * pages through them. The second test writes two image files directly and drives the viewer's
 * share, set-as and delete actions until the viewer closes. Each test starts from Host.setUp().
 * Native graphics mode gives real Bitmap pixels, so decoded and drawn colours can be compared
 * exactly.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvelin.gifeditor.activity.GifToImageActivity;
import com.pelvelin.gifeditor.activity.ViewFileActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * GIF to images: pick a GIF, choose frames in the grid, save them as images, then page through
 * them in the viewer, which deletes, shares and sets them as.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifToImageTest {
    /**
     * One colour per GIF frame, in frame order, so the grid holds four rows and the count reads
     * "n/4".
     */
    private static final int[] COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void savesEachSelectedFrameOnceWithItsPixelsAndShowsThem() throws Exception {
        // A 16x16 GIF with 100 ms per frame; its centre pixel (8,8) carries the frame's colour.
        File gif = TestSupport.gif(new File(TestSupport.pictures(), "Camera/anim.gif"), 16, 16, 100, COLOURS);
        Intent extract = TestSupport.pickFirst(TestSupport.startMain(), R.id.gifToImage);
        // The picker hands the GIF's path over under the VIDEO_PATH key.
        assertEquals(gif.getAbsolutePath(), extract.getStringExtra(Constants.VIDEO_PATH));
        GifToImageActivity activity = Robolectric.buildActivity(GifToImageActivity.class, extract).setup().get();
        RecyclerView grid = activity.findViewById(R.id.extractList);
        // The grid's adapter is set only after the frames are read, so the test waits for it
        // before counting rows.
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals(COLOURS.length, grid.getAdapter().getItemCount());
        TextView count = activity.findViewById(R.id.selectedCount);
        View strip = activity.findViewById(R.id.selectedFrameView);

        // Selecting rows 0 and 2 gives "2/4", and only selected rows show their check mark;
        // tapping row 2 again deselects it, giving "1/4".
        row(grid, 0).performClick();
        row(grid, 2).performClick();
        assertEquals("2/4", count.getText().toString());
        assertEquals(View.VISIBLE, row(grid, 2).findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.check).getVisibility());
        row(grid, 2).performClick();
        assertEquals("1/4", count.getText().toString());

        // Select all and clear all overwrite the earlier selection, and the selected-frame strip
        // is hidden only while nothing is selected.
        activity.findViewById(R.id.selectAll).performClick();
        assertEquals("4/4", count.getText().toString());
        activity.findViewById(R.id.clearAll).performClick();
        assertEquals("0/4", count.getText().toString());
        assertEquals(View.GONE, strip.getVisibility());
        activity.findViewById(R.id.selectAll).performClick();
        assertEquals("4/4", count.getText().toString());
        assertEquals(View.VISIBLE, strip.getVisibility());

        // After select all, tapping row 1 deselects it, which leaves frames 0, 2 and 3 in the
        // strip.
        row(grid, 1).performClick();
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.selectFrameImage)).getAdapter().getItemCount());
        activity.findViewById(R.id.save).performClick();
        // The save finishes the activity, so waiting for isFinishing means all files are written.
        TestSupport.await(() -> activity.isFinishing());

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewFileActivity.class.getName(), viewer.getComponent().getClassName());
        ArrayList<String> saved = viewer.getStringArrayListExtra(Constants.SELECTED_PICKS);
        // Three distinct paths and three files on disk show that each frame is saved once.
        assertEquals(3, new HashSet<>(saved).size());
        assertEquals(3, AppConstants.getParentPathExtractFrame().listFiles().length);
        // These are the colours of frames 0, 2 and 3, in the order the paths are returned.
        int[] expected = {Color.RED, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(AppConstants.getParentPathExtractFrame(), new File(saved.get(i)).getParentFile());
            Bitmap image = BitmapFactory.decodeFile(saved.get(i));
            assertEquals(16, image.getWidth());
            assertEquals(expected[i], image.getPixel(8, 8));
        }

        ViewFileActivity view = Robolectric.buildActivity(ViewFileActivity.class, viewer).setup().get();
        ViewPager pager = view.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("1/3", text(view, R.id.currentPos));
        assertEquals("File Name: " + new File(saved.get(0)).getName(), text(view, R.id.fileName));
        assertEquals("Resolution: 16x16", text(view, R.id.resolution));
        // The pager's first child is the first page, and its first child is that page's image.
        ImageView page = (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        TestSupport.await(() -> page.getDrawable() != null);
        // Drawing the page's drawable into a 4x4 bitmap reads its colour at whatever scale the
        // view loaded it.
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        page.getDrawable().setBounds(0, 0, 4, 4);
        page.getDrawable().draw(new Canvas(shown));
        assertEquals(Color.RED, shown.getPixel(3, 3));
    }

    @Test
    public void viewerSharesSetsAsAndDeletesFileAndPage() throws Exception {
        List<String> paths = new ArrayList<>();
        // Two 20x10 bitmaps in solid colours, so the viewer's resolution text can be checked after
        // a delete.
        for (int colour : new int[]{Color.RED, Color.GREEN}) {
            Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colour);
            // Using the colour int as the name keeps the two files apart. They carry a .jpg name
            // but hold PNG bytes, and the share check below expects image/jpeg.
            File file = new File(AppConstants.getParentPathExtractFrame(), colour + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        Intent start = new Intent().putStringArrayListExtra(Constants.SELECTED_PICKS, new ArrayList<>(paths));
        ViewFileActivity view = Robolectric.buildActivity(ViewFileActivity.class, start).setup().get();
        ViewPager pager = view.findViewById(R.id.viewPager);

        view.findViewById(R.id.share).performClick();
        // Share acts on the current page, which is the first file.
        TestSupport.assertShared(view, new File(paths.get(0)), "image/jpeg");

        view.findViewById(R.id.wallPaper).performClick();
        Intent attach = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        assertEquals("image/*", attach.getType());
        TestSupport.assertContent(new File(paths.get(0)), attach.getData());

        view.findViewById(R.id.delete).performClick();
        // Idling the main looper lets the delete and the pager update run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(paths.get(0)).exists());
        // Once the first file is deleted, the pager shrinks to the remaining file and the
        // position, name and resolution texts follow it.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("1/1", text(view, R.id.currentPos));
        assertEquals("File Name: " + new File(paths.get(1)).getName(), text(view, R.id.fileName));
        assertEquals("Resolution: 20x10", text(view, R.id.resolution));

        view.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(paths.get(1)).exists());
        // Deleting the last remaining page finishes the viewer.
        assertTrue(view.isFinishing());
    }

    /** Lays the list out (rebinding its rows) and returns the row at position. */
    private static View row(RecyclerView list, int position) {
        // Pending main-thread work runs first, then the list is laid out so that holders exist for
        // the clicked rows.
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that has not been laid out has no holder, which fails the test here rather than
        // later.
        assertNotNull(holder);
        return holder.itemView;
    }
}
