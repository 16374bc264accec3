/*
 * Robolectric tests with native graphics that drive the real editor activity through its
 * decoration tools by clicks, touches, seek-bar moves and range drags, then check the result
 * twice: frame by frame in the live preview through play(), and in the GIF written by save() and
 * read back. Every test starts from editor(), which builds three grey images and opens them from
 * Main, and most then pick a tool by one of the index constants. RecordingGPUImage replaces
 * GPUImage during the effects test and copies each saved frame's filter list into a static list
 * that the test clears before saving. Colour checks go through TestSupport.assertColour with a
 * per-test tolerance, or through near(), which allows 60 per channel.
 */
package com.pelvelin.gifeditor;

import static com.pelvelin.gifeditor.EditorSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.effect.IF1977Filter;
import com.pelvelin.gifeditor.effect.IFAmaroFilter;
import com.pelvelin.gifeditor.effect.IFBrannanFilter;
import com.pelvelin.gifeditor.effect.IFEarlybirdFilter;
import com.pelvelin.gifeditor.effect.IFHefeFilter;
import com.pelvelin.gifeditor.effect.IFHudsonFilter;
import com.pelvelin.gifeditor.effect.IFInkwellFilter;
import com.pelvelin.gifeditor.effect.IFLomoFilter;
import com.pelvelin.gifeditor.effect.IFLordKelvinFilter;
import com.pelvelin.gifeditor.effect.IFNashvilleFilter;
import com.pelvelin.gifeditor.effect.IFRiseFilter;
import com.pelvelin.gifeditor.effect.IFSierraFilter;
import com.pelvelin.gifeditor.effect.IFSutroFilter;
import com.pelvelin.gifeditor.effect.IFToasterFilter;
import com.pelvelin.gifeditor.effect.IFValenciaFilter;
import com.pelvelin.gifeditor.effect.IFWaldenFilter;
import com.pelvelin.gifeditor.effect.IFXprollFilter;
import com.pelvelin.gifeditor.host.GPUImageShadow;
import com.pelvelin.gifeditor.host.Host;
import com.xiaopo.flying.sticker.GifSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

/**
 * The editor's decorations (stickers, text, drawing, effects, overlay frames), each run from the editor opened from
 * Main on three made images and checked in the preview and in the saved GIF, inside and outside its frame range.
 * Frames are 320x240 (the 640x480 images halved), the same size as the preview, so a layer lands on the same pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorDecorationTest {
    /**
     * One colour per made image, so frame i's background is GREYS[i] wherever no decoration covers
     * the pixel; assertions index it by frame.
     */
    private static final int[] GREYS = {0xFF404040, 0xFF505050, 0xFF606060};
    /**
     * Tool positions passed to EditorSupport.tool to open a tool panel; these four are the only
     * ones used here.
     */
    private static final int DECORATION = 4, DRAWING = 6, EFFECT = 7, FRAME = 8;
    /**
     * The red expected from both the shapes sticker and the third overlay frame, checked with a
     * tolerance of 8.
     */
    private static final int RED = 0xFFE53935;

    /**
     * Runs before every test, so each test begins from a fresh host setup.
     */
    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void assetStickerFromItsTabShowsOnlyInItsRangeAndRemoveAllClears() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, DECORATION);
        editor.binding.decorationInclude.demojiPick.performClick();
        idle();
        assertEquals(View.VISIBLE, editor.binding.symbolListView.getVisibility());
        // One tab per folder of assets/sticker, with its icon.
        TabLayout tabs = editor.binding.tablayout;
        assertEquals(2, tabs.getTabCount());
        // Two getDrawable calls give two Drawable objects, so the icons are compared by the
        // ConstantState they share.
        assertSame(editor.getDrawable(R.drawable.tab_one).getConstantState(), tabIcon(tabs, 0).getConstantState());
        assertSame(editor.getDrawable(R.drawable.tab_two).getConstantState(), tabIcon(tabs, 1).getConstantState());
        // Tapping the first sticker of the first tab adds it and closes the list, as the next
        // three checks show.
        stickerGrid(editor, 0).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(View.GONE, editor.binding.symbolListView.getVisibility());
        assertEquals(1, editor.binding.stickerView.getStickers().size());
        // Removing all decorations clears both the stickers and their range rows.
        editor.binding.decorationInclude.dCancelDecoration.performClick();
        idle();
        assertEquals(0, editor.binding.stickerView.getStickers().size());
        assertEquals(0, editor.binding.decorationInclude.decorationListRangePick.getAdapter().getItemCount());

        // The red circle of the second tab ("shapes"), on frames 2 to 3.
        editor.binding.decorationInclude.demojiPick.performClick();
        tabs.getTabAt(1).select();
        idle();
        RecyclerView shapes = stickerGrid(editor, 1);
        assertEquals(2, shapes.getAdapter().getItemCount());
        shapes.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        View row = editor.binding.decorationInclude.decorationListRangePick.findViewHolderForAdapterPosition(0).itemView;
        // The row's bar spans frames 1 to 3; moving its left thumb from 1 to 2 gives the circle
        // the range 2 to 3, which the row's left label then shows.
        drag(row.findViewById(R.id.seekBar), 1, 3, 1, 2);
        assertEquals("2", ((TextView) row.findViewById(R.id.left)).getText().toString());
        Sticker circle = editor.binding.stickerView.getStickers().get(0);
        // The circle is hidden on frame 1 and shown on frames 2 and 3.
        assertEquals(List.of(false, true, true), play(editor, circle::isVisible));

        EditorSupport.Gif gif = save(editor);
        // Frame 0 is outside the circle's range, so its pixel stays the background grey.
        TestSupport.assertColour(GREYS[0], gif.frames.get(0).getRGB(170, 130), 8);
        TestSupport.assertColour(RED, gif.frames.get(1).getRGB(170, 130), 8);
        TestSupport.assertColour(RED, gif.frames.get(2).getRGB(170, 130), 8);
    }

    @Test
    public void rangeBarShowsTheRangeOfTheStickerInItsRow() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, DECORATION);
        RecyclerView rows = editor.binding.decorationInclude.decorationListRangePick;
        addShape(editor);
        // Narrowing this sticker's range first lets the next steps prove that a new sticker does
        // not inherit it.
        drag(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.seekBar), 1, 3, 1, 2);
        // All removed, a new sticker gets the row (and its bar) back, with its own range 1 to 3.
        editor.binding.decorationInclude.dCancelDecoration.performClick();
        idle();
        addShape(editor);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) row.findViewById(R.id.left)).getText().toString());
        RangeSeekBar bar = row.findViewById(R.id.seekBar);
        // The thumb values are read from the bar's private fields, since the test needs the stored
        // values, not the drawn ones.
        assertEquals(1f, ReflectionHelpers.<Float>getField(bar, "leftValue"), 0);
        assertEquals(3f, ReflectionHelpers.<Float>getField(bar, "rightValue"), 0);
    }

    @Test
    public void stickersFromCameraPhotoAndGif() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, DECORATION);
        // The camera takes a 200x200 magenta picture: shown at 120x120 in the middle.
        editor.binding.decorationInclude.dcameraPick.performClick();
        // The intent the editor started for the camera; its EXTRA_OUTPUT is the URI the picture
        // must be written to.
        Intent camera = shadowOf(editor).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The test writes the picture itself, as a camera app would, before delivering the result.
        try (OutputStream out = editor.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            solid(200, 200, Color.MAGENTA).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Delivering RESULT_OK with no data makes the editor read the picture from that URI.
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        // A picked 40x40 cyan photo goes on top of it.
        File photos = new File(TestSupport.pictures(), "Stickers");
        photos.mkdirs();
        File photo = new File(photos, "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            solid(40, 40, Color.CYAN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Gives the photo a fixed modification time before it is offered for picking.
        photo.setLastModified(1_800_000_000_000L);
        editor.binding.decorationInclude.dimagePick.performClick();
        // Picks the first item offered, the cyan photo.
        EditorSupport.returnPick(editor, 0);
        // A picked GIF shows over both, playing.
        TestSupport.gif(new File(photos, "moving.gif"), 300, 30, 100, Color.YELLOW, Color.GREEN);
        editor.binding.decorationInclude.dgifPick.performClick();
        EditorSupport.returnPick(editor, 0);

        List<Sticker> stickers = editor.binding.stickerView.getStickers();
        assertEquals(3, stickers.size());
        assertTrue(stickers.get(2) instanceof GifSticker);
        assertEquals(300, stickers.get(2).getWidth());
        Bitmap preview = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        editor.binding.stickerView.draw(new Canvas(preview));
        // The wider tolerance of 24 allows for JPEG, which is lossy, changing the magenta
        // slightly.
        TestSupport.assertColour(Color.MAGENTA, preview.getPixel(110, 170), 24);
        TestSupport.assertColour(Color.CYAN, preview.getPixel(160, 105), 8);
        int gifPixel = preview.getPixel(200, 124);
        // Which GIF frame is showing depends on timing, so either colour passes; the message
        // prints the pixel in hex.
        assertTrue(String.format("%08X", gifPixel), near(gifPixel, Color.YELLOW) || near(gifPixel, Color.GREEN));
        // One range row per sticker.
        assertEquals(3, editor.binding.decorationInclude.decorationListRangePick.getAdapter().getItemCount());

        // The GIF's frames follow each other on the saved frames.
        EditorSupport.Gif gif = save(editor);
        // Saved frames 0, 1 and 2 carry the GIF's first, second and first frame again.
        int[] gifColours = {Color.YELLOW, Color.GREEN, Color.YELLOW};
        for (int i = 0; i < 3; i++) {
            BufferedImage frame = gif.frames.get(i);
            TestSupport.assertColour(Color.MAGENTA, frame.getRGB(110, 170), 24);
            TestSupport.assertColour(Color.CYAN, frame.getRGB(160, 105), 8);
            TestSupport.assertColour(gifColours[i], frame.getRGB(200, 124), 8);
        }
    }

    @Test
    public void textStickerAddedThenEditedKeepsItsStyle() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, DECORATION);
        editor.binding.decorationInclude.dtextPick.performClick();
        idle();
        assertEquals(View.VISIBLE, editor.binding.textSymbolView.getVisibility());
        // A newline gives two lines, a wide one and a narrow one, so width and alignment can each
        // be measured.
        editor.binding.addText.setText("WIDE\nI");
        // The text editor's three pages: colour, shadow and font.
        Fragment colour = textPage(editor, 0), shadow = textPage(editor, 1), font = textPage(editor, 2);
        // Hue 60 is yellow; the later edit to 180 (cyan) must replace it, so yellow must be absent
        // in the end.
        pickHue(colour.getView().findViewById(R.id.colorPickerView), 60);
        // Blur 2 and a vertical offset of 10 give a shadow drawn 10 px below the text.
        EditorSupport.seek(shadow.getView().findViewById(R.id.blurSeekbar), 2);
        EditorSupport.seek(shadow.getView().findViewById(R.id.dySeekbar), 10);
        // Hue 300 is magenta, the shadow colour counted below.
        pickHue(shadow.getView().findViewById(R.id.colorPickerView), 300);
        ((RecyclerView) font.getView().findViewById(R.id.fontList)).findViewHolderForAdapterPosition(1).itemView.performClick();
        font.getView().findViewById(R.id.aligmentLeft).performClick();
        editor.binding.saveTextSymbol.performClick();
        idle();
        assertEquals(View.GONE, editor.binding.textSymbolView.getVisibility());
        List<Sticker> stickers = editor.binding.stickerView.getStickers();
        assertEquals(1, stickers.size());
        TextSticker text = (TextSticker) stickers.get(0);

        // The edit icon at the sticker's bottom-left corner opens it again; only the colour changes.
        float[] corner = {0, text.getHeight()};
        // Maps the sticker's local bottom-left corner to view coordinates, where its edit icon
        // sits.
        text.getMatrix().mapPoints(corner);
        EditorSupport.touch(editor.binding.stickerView, corner);
        assertEquals(View.VISIBLE, editor.binding.textSymbolView.getVisibility());
        // Reopening fills the input with the sticker's current text.
        assertEquals("WIDE\nI", editor.binding.addText.getText().toString());
        pickHue(colour.getView().findViewById(R.id.colorPickerView), 180);
        editor.binding.saveTextSymbol.performClick();
        idle();
        // The same sticker object is edited in place, and still has only one range row.
        assertSame(text, stickers.get(0));
        assertEquals(1, editor.binding.decorationInclude.decorationListRangePick.getAdapter().getItemCount());

        // The sticker's bounds in view coordinates, which equal saved-frame coordinates because
        // frames and preview are the same size.
        RectF box = new RectF(0, 0, text.getWidth(), text.getHeight());
        text.getMatrix().mapRect(box);
        BufferedImage frame = save(editor).frames.get(0);
        int cyan = 0, yellow = 0, magenta = 0, firstLineLeft = 9999, firstLineRight = -1, secondLineLeft = 0, secondLineRight = 0;
        // The scan runs 12 px past the box's bottom to catch the shadow, which is offset 10 px
        // down.
        for (int y = (int) box.top; y < box.bottom + 12; y++) {
            for (int x = (int) box.left; x < box.right; x++) {
                int pixel = frame.getRGB(x, y);
                yellow += near(pixel, Color.YELLOW) ? 1 : 0;
                magenta += near(pixel, Color.MAGENTA) ? 1 : 0;
                // Only cyan text pixels go on to the per-line checks below.
                if (!near(pixel, Color.CYAN))
                    continue;
                cyan++;
                // Pixels above the box's centre belong to the first line, whose horizontal extent
                // is kept.
                if (y < box.centerY()) {
                    firstLineLeft = Math.min(firstLineLeft, x);
                    firstLineRight = Math.max(firstLineRight, x);
                } else if (y > box.centerY() + 4 && y < box.bottom) {
                    // With left alignment the narrow line sits entirely left of the centre, so the
                    // right count must stay 0.
                    if (x < box.centerX()) secondLineLeft++; else secondLineRight++;
                }
            }
        }
        assertTrue("text in its new colour", cyan > 100);
        assertEquals("no text in the old colour", 0, yellow);
        assertTrue("shadow 10 px down, in its colour", magenta > 100);
        assertTrue("second line aligned left", secondLineLeft > 20 && secondLineRight == 0);
        // A paint sized like TextSticker's 28 dp text, for the expected first-line width.
        TextPaint paint = new TextPaint();
        paint.setTextSize(28 * editor.getResources().getDisplayMetrics().density);
        paint.setTypeface(Typeface.createFromAsset(editor.getAssets(), "font/" + editor.getAssets().list("font")[1]));
        // The drawn width of the first line is its last cyan column plus one minus its first,
        // allowed 4 px off the measured width.
        assertEquals("first line as wide as in the second font", paint.measureText("WIDE"), firstLineRight + 1 - firstLineLeft, 4);
    }

    @Test
    public void drawingWithPenSizeColourEraserAndClearOnItsFrames() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, DRAWING);
        View drawing = editor.binding.drawingView;
        // A first stroke at y 60 with the default pen, cleared at once; the saved frames must show
        // grey there.
        EditorSupport.touch(drawing, 40, 60, 160, 60, 280, 60);
        editor.binding.drawInclude.resetDraw.performClick();
        // Pure green from the palette (a third along, half way down), pen size 20.
        View palette = editor.binding.drawInclude.penColorPicker;
        // The palette point a third across and half way down.
        EditorSupport.touch(palette, palette.getWidth() / 3f, palette.getHeight() / 2f);
        // Pen size 20 makes the line thick enough that a pixel 7 px below its centre is still
        // green.
        EditorSupport.seek(editor.binding.drawInclude.seekBarSize, 20);
        EditorSupport.touch(drawing, 40, 200, 160, 200, 280, 200);
        // The eraser, size 40, takes out the middle of the line.
        editor.binding.drawInclude.erasor.performClick();
        EditorSupport.seek(editor.binding.drawInclude.seekBarSize, 40);
        // A single eraser touch at the line's middle, which the saved frames must show grey at and
        // 7 px below.
        EditorSupport.touch(drawing, 160, 200);
        // Range 2 to 3, so the drawing is invisible on frame 1.
        drag(editor.binding.drawInclude.drawPickSeekbar, 1, 3, 1, 2);
        editor.binding.cancelDraw.performClick();
        idle();
        assertEquals(List.of(View.INVISIBLE, View.VISIBLE, View.VISIBLE), play(editor, drawing::getVisibility));

        EditorSupport.Gif gif = save(editor);
        // Frame 0 is outside the drawing's range, so the stroke's pixel stays grey.
        TestSupport.assertColour(GREYS[0], gif.frames.get(0).getRGB(60, 200), 8);
        for (int i = 1; i < 3; i++) {
            BufferedImage frame = gif.frames.get(i);
            TestSupport.assertColour(Color.GREEN, frame.getRGB(60, 200), 24);
            TestSupport.assertColour(Color.GREEN, frame.getRGB(60, 207), 24);
            TestSupport.assertColour(GREYS[i], frame.getRGB(160, 200), 8);
            TestSupport.assertColour(GREYS[i], frame.getRGB(160, 207), 8);
            TestSupport.assertColour(GREYS[i], frame.getRGB(240, 60), 8);
        }
    }

    @Test
    @Config(shadows = RecordingGPUImage.class)
    public void eachEffectSetsItsFilterOnThePreviewAndOnTheSavedFramesInItsRange() throws Exception {
        // The expected filter class for each effect position; the last two positions both use the
        // overlay blend filter.
        Class<?>[] filters = {GPUImageFilter.class, GPUImageBoxBlurFilter.class, GPUImageGrayscaleFilter.class,
                GPUImageBulgeDistortionFilter.class, GPUImageColorBalanceFilter.class, GPUImageGammaFilter.class,
                GPUImageLookupFilter.class, IFAmaroFilter.class, IF1977Filter.class, IFBrannanFilter.class,
                IFEarlybirdFilter.class, IFHefeFilter.class, IFHudsonFilter.class, IFInkwellFilter.class, IFLomoFilter.class,
                IFLordKelvinFilter.class, IFNashvilleFilter.class, IFRiseFilter.class, IFSierraFilter.class, IFSutroFilter.class,
                IFToasterFilter.class, IFValenciaFilter.class, IFWaldenFilter.class, IFXprollFilter.class,
                GPUImageOverlayBlendFilter.class, GPUImageOverlayBlendFilter.class};
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, EFFECT);
        RecyclerView list = editor.binding.effectInclude.effectList;
        // One list item per expected filter, 26 in all.
        assertEquals(filters.length, list.getAdapter().getItemCount());
        for (int i = 0; i < filters.length; i++) {
            // Scrolling first makes the item's view holder be bound, so the lookup below finds it.
            list.scrollToPosition(i);
            idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            List<GPUImageFilter> preview = previewFilters(editor);
            // The preview's filter group has seven filters once an effect is set, and the effect
            // is the seventh.
            assertEquals(7, preview.size());
            assertEquals(filters[i], preview.get(6).getClass());
        }
        // Position 13 is IFInkwellFilter in the array above.
        list.scrollToPosition(13);
        idle();
        list.findViewHolderForAdapterPosition(13).itemView.performClick();
        // Moving the right thumb from 3 to 2 gives the effect the range 1 to 2.
        drag(editor.binding.effectInclude.effectPickSeekbar, 1, 3, 3, 2);
        // The effect filter is in the group on frames 1 and 2 and gone on frame 3.
        assertEquals(List.of(7, 7, 6), play(editor, () -> previewFilters(editor).size()));

        // The list is static and was filled while the effects were tried, so it is cleared before
        // the save.
        RecordingGPUImage.applied.clear();
        save(editor);
        List<List<GPUImageFilter>> saved = RecordingGPUImage.applied;
        // One recorded filter list per saved frame.
        assertEquals(3, saved.size());
        assertEquals(IFInkwellFilter.class, saved.get(0).get(6).getClass());
        assertEquals(IFInkwellFilter.class, saved.get(1).get(6).getClass());
        // The third frame is outside the range, so it has six filters and no effect.
        assertEquals(6, saved.get(2).size());
    }

    @Test
    public void overlayFrameOnItsFrames() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, FRAME);
        RecyclerView list = editor.binding.frameInclude.frameList;
        // Three overlay choices; the third is chosen.
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImageView overlay = editor.binding.addFrameLayout;
        // Waits until the overlay image view has a drawable before changing the range.
        TestSupport.await(() -> overlay.getDrawable() != null);
        // Range 1 to 2, so the overlay is hidden on frame 3.
        drag(editor.binding.frameInclude.framePickSeekbar, 1, 3, 3, 2);
        assertEquals(List.of(View.VISIBLE, View.VISIBLE, View.INVISIBLE), play(editor, overlay::getVisibility));

        EditorSupport.Gif gif = save(editor);
        // A pixel near the left edge that the chosen overlay colours red.
        TestSupport.assertColour(RED, gif.frames.get(0).getRGB(5, 180), 8);
        TestSupport.assertColour(RED, gif.frames.get(1).getRGB(5, 180), 8);
        // Frame 2 is outside the overlay's range, so it keeps its grey.
        TestSupport.assertColour(GREYS[2], gif.frames.get(2).getRGB(5, 180), 8);
    }

    @Test
    public void overlayZeroTakesTheFrameOffAgain() throws Exception {
        EditGifActivity editor = editor();
        EditorSupport.tool(editor, FRAME);
        RecyclerView list = editor.binding.frameInclude.frameList;
        // Sets an overlay first, so that choosing position 0 afterwards has something to remove.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImageView overlay = editor.binding.addFrameLayout;
        TestSupport.await(() -> overlay.getDrawable() != null);
        // Position 0 leaves the overlay view with no drawable.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestSupport.await(() -> overlay.getDrawable() == null);

        EditorSupport.Gif gif = save(editor);
        for (int i = 0; i < 3; i++)
            TestSupport.assertColour(GREYS[i], gif.frames.get(i).getRGB(5, 180), 8);
    }

    /** Hands each saved frame's filters on to the host stand-in, after noting them. */
    @Implements(value = GPUImage.class, isInAndroidSdk = false)
    public static class RecordingGPUImage extends GPUImageShadow {
        /**
         * Static so the test can read it after save; synchronized, and cleared by the test before
         * each use.
         */
        static final List<List<GPUImageFilter>> applied = Collections.synchronizedList(new ArrayList<>());
        /**
         * The GPUImage object this shadow stands for, set by Robolectric.
         */
        @RealObject
        GPUImage real;

        @Override
        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            // Reads GPUImage's private filter field, which for the editor holds a filter group.
            GPUImageFilterGroup group = ReflectionHelpers.getField(real, "filter");
            // A copy, so later changes to the group do not alter what was recorded for this frame.
            applied.add(new ArrayList<>(group.getFilters()));
            // The rendering itself is left to the superclass.
            return super.getBitmapWithFilterApplied(bitmap, recycle);
        }
    }

    /** The editor opened from Main on three grey 640x480 images. */
    private static EditGifActivity editor() throws Exception {
        // Three 640x480 images under the name Decoration, one per grey, in frame order.
        EditorSupport.images("Decoration", 640, 480, GREYS);
        // Picks the three images in order from Main and opens the editor on them.
        EditGifActivity editor = EditorSupport.open(EditorSupport.pickImages(TestSupport.startMain(), 0, 1, 2));
        idle();
        return editor;
    }

    private static EditorSupport.Gif save(EditGifActivity editor) throws Exception {
        // Saves with the R.id.high choice, then reads the written GIF back as frames.
        return EditorSupport.read(EditorSupport.save(editor, R.id.high));
    }

    /** Plays the three frames once, giving what state() reads while each is shown. */
    private static <T> List<T> play(EditGifActivity editor, Supplier<T> state) {
        // The first state is read at once and each later one after another 200 ms of main-looper
        // time, which the tests count on as one frame step.
        List<T> states = new ArrayList<>();
        // The first click starts playback; the second after the loop stops it.
        editor.binding.playPause.performClick();
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(i == 0 ? 0 : 200));
            states.add(state.get());
        }
        editor.binding.playPause.performClick();
        idle();
        return states;
    }

    /** The first sticker of the second tab ("shapes"), added. */
    private static void addShape(EditGifActivity editor) {
        editor.binding.decorationInclude.demojiPick.performClick();
        // The second tab holds the shapes; its first item is the red circle.
        editor.binding.tablayout.getTabAt(1).select();
        idle();
        stickerGrid(editor, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    private static Drawable tabIcon(TabLayout tabs, int position) {
        // Tabs use a custom view, so the icon is taken from its R.id.tabIcon image view.
        return ((ImageView) tabs.getTabAt(position).getCustomView().findViewById(R.id.tabIcon)).getDrawable();
    }

    private static RecyclerView stickerGrid(EditGifActivity editor, int tab) {
        ViewPager pager = editor.binding.decorationViewPager;
        // Asks the pager's adapter for the fragment at that tab and returns its sticker grid.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.symbolList);
    }

    private static Fragment textPage(EditGifActivity editor, int position) {
        return ((androidx.fragment.app.FragmentStatePagerAdapter) editor.binding.textViewPager.getAdapter()).getItem(position);
    }

    @SuppressWarnings("unchecked")
    private static List<GPUImageFilter> previewFilters(EditGifActivity editor) {
        // The preview's GPUImage is kept in a private field of the editor.
        GPUImage preview = ReflectionHelpers.getField(editor, "gpuImage");
        return ((GPUImageFilterGroup) ReflectionHelpers.getField(preview, "filter")).getFilters();
    }

    /** A tap on the colour wheel's rim at the given hue. */
    private static void pickHue(View wheel, float hue) {
        // 99.5% of half the smaller side, so the touch lands just inside the wheel's rim.
        float radius = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f * 0.995f;
        double angle = Math.toRadians(hue);
        // Y grows downwards on screen, so hue 0 is the rim's right point and hue 90 its bottom
        // point.
        float[] point = {wheel.getWidth() / 2f + radius * (float) Math.cos(angle), wheel.getHeight() / 2f + radius * (float) Math.sin(angle)};
        EditorSupport.touch(wheel, point);
    }

    /** Drags a range bar's thumb from one value to another (range min..max). */
    private static void drag(RangeSeekBar bar, float min, float max, float from, float to) {
        // Each end of the bar is taken to give 10 dp to a thumb; the track between is the
        // remaining length.
        float thumb = 10 * bar.getResources().getDisplayMetrics().density;
        float length = bar.getWidth() - 2 * thumb;
        // A pixel past the value, so that it is not cut down to the one below.
        float end = thumb + (to - min) / (max - min) * length + 1;
        float y = bar.getHeight() / 2f;
        // Starts at the old value's position and moves along the bar's vertical middle.
        EditorSupport.touch(bar, thumb + (from - min) / (max - min) * length, y, end, y);
    }

    private static Bitmap solid(int width, int height, int colour) {
        // A bitmap of one colour, compressed by the callers to JPEG or PNG.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * Compares the blue, green and red bytes, ignoring alpha, each within 60; e.g. 0xFFE53935
     * against pure red differs by 26, 57 and 53, so it counts as red.
     */
    private static boolean near(int pixel, int colour) {
        for (int shift = 0; shift < 24; shift += 8)
            if (Math.abs((pixel >> shift & 0xFF) - (colour >> shift & 0xFF)) > 60)
                return false;
        return true;
    }
}
