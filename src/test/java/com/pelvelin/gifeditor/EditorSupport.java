package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.activity.VideoPickActivity;
import com.pelvelin.gifeditor.activity.ViewGifFileActivity;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.video_split.RangeSlider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

/** Steps shared by the editor tests: open EditGifActivity from Main, save through the dialog, read the GIF back. */
final class EditorSupport {
    private EditorSupport() {
    }

    /** PNG images in Pictures/album, one TestSupport.frame() per colour; the picker lists them in this order. */
    static List<File> images(String album, int width, int height, int... colours) throws Exception {
        File dir = new File(TestSupport.pictures(), album);
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < colours.length; i++) {
            File file = new File(dir, "image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                TestSupport.frame(width, height, colours[i]).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The picker lists newest first, by whole seconds.
            file.setLastModified(1_700_000_000_000L - i * 10_000L);
            files.add(file);
        }
        return files;
    }

    /** Main's "image to GIF": taps the picker rows at the given positions, then done; returns the intent that starts the editor. */
    static Intent pickImages(MainActivity main, int... positions) throws InterruptedException {
        VideoPickActivity picker = imagePicker(main, positions);
        picker.findViewById(R.id.done).performClick();
        return shadowOf(picker).getNextStartedActivity();
    }

    /** Main's "image to GIF": opens the picker and taps its rows at the given positions. */
    static VideoPickActivity imagePicker(MainActivity main, int... positions) throws InterruptedException {
        main.findViewById(R.id.imageToGif).performClick();
        return TestSupport.picker(shadowOf(main).getNextStartedActivity(), positions);
    }

    /** The picker the editor started picks the row (then done, where it takes several) and its result goes back to the editor. */
    static void returnPick(EditGifActivity editor, int row) throws InterruptedException {
        Intent pick = shadowOf(editor).getNextStartedActivity();
        VideoPickActivity picker = TestSupport.picker(pick, row);
        if (!picker.isFinishing())
            picker.findViewById(R.id.done).performClick();
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** Starts the editor with the picker's intent and waits until its frames are loaded. */
    static EditGifActivity open(Intent edit) throws InterruptedException {
        assertEquals(EditGifActivity.class.getName(), edit.getComponent().getClassName());
        EditGifActivity editor = Robolectric.buildActivity(EditGifActivity.class, edit).setup().get();
        TextView count = editor.findViewById(R.id.selectedCount);
        TestSupport.await(() -> count.getText().toString().endsWith(" Photos"));
        return editor;
    }

    /** Main's "edit GIF" on the only GIF in storage. */
    static EditGifActivity openGif(MainActivity main) throws InterruptedException {
        return open(TestSupport.pickFirst(main, R.id.editGif));
    }

    /** The editor's frames in order, as its frame list shows them. */
    @SuppressWarnings("unchecked")
    static List<Bitmap> frames(EditGifActivity editor) {
        RecyclerView list = editor.findViewById(R.id.selectedList);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<Bitmap> frames = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            ImageView image = (ImageView) ((ViewGroup) holder.itemView).getChildAt(0);
            frames.add(((BitmapDrawable) image.getDrawable()).getBitmap());
        }
        return frames;
    }

    /** Taps the bottom tool at position (0 Manage, 1 Speed, 2 Adjustment, 3 Colour, 4 Decoration, 5 Direction, 6 Drawing, 7 Effect, 8 Frame, 9 Trim, 10 Reset) and lets its panel lay out. */
    static void tool(EditGifActivity editor, int position) {
        editor.binding.bottomTools.scrollToPosition(position);
        idle();
        editor.binding.bottomTools.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger put down at the first x, y pair, moved through the others and lifted at the last (one pair: a tap), the screen idled between. */
    static void touch(View view, float... xy) {
        long down = SystemClock.uptimeMillis();
        int points = xy.length / 2;
        for (int i = 0; i <= points; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int point = Math.min(i, points - 1) * 2;
            MotionEvent event = MotionEvent.obtain(down, down + i * 20L, action, xy[point], xy[point + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
            idle();
        }
    }

    /** A tap on the seek bar at the spot of the given progress. */
    static void seek(SeekBar bar, int progress) {
        idle();
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        touch(bar, x, bar.getHeight() / 2f);
    }

    /** Drags thumb 0 (left) or 1 (right) of the range slider from its centre to the spot the fraction along. */
    static void drag(RangeSlider slider, int thumb, float fraction) {
        int width = slider.getThumbWidth();
        float from = slider.getXThumb()[thumb] + width / 2f;
        float to = width / 2f + thumb * width + (slider.getWidth() - 2f * width) * fraction;
        float y = slider.getHeight() / 2f;
        touch(slider, from, y, (from + to) / 2, y, to, y);
    }

    /** Presses Save, then the dialog's Save at the given quality (R.id.high/medium/low), and returns the intent of the viewer it opens. */
    static Intent save(EditGifActivity editor, int quality) throws InterruptedException {
        Dialog dialog = saveDialog(editor);
        dialog.findViewById(quality).performClick();
        dialog.findViewById(R.id.save).performClick();
        return viewer(editor);
    }

    /** Presses Save once the trim thumbnails are made and gives the save dialog. */
    static Dialog saveDialog(EditGifActivity editor) throws InterruptedException {
        // Glide makes the trim thumbnails on its own threads from the frames that saving recycles;
        // on this host a frame recycled under Glide's hands crashes the JVM, so they are let finish.
        RecyclerView thumbnails = editor.binding.trimInclude.thumbnailList;
        TestSupport.await(() -> {
            for (int i = 0; i < thumbnails.getChildCount(); i++)
                if (((ImageView) thumbnails.getChildAt(i).findViewById(R.id.ivThumbnailTrim)).getDrawable() == null)
                    return false;
            return true;
        });
        editor.findViewById(R.id.save).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The intent of the viewer a save opens. */
    static Intent viewer(Activity activity) throws InterruptedException {
        // Main's permission request, still queued, is passed over.
        Intent viewer = TestSupport.await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null ? next : null;
        });
        assertEquals(ViewGifFileActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer;
    }

    static void assertNoViewer(Activity activity) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
            assertNotEquals(ViewGifFileActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
    }

    /** The user taps the progress dialog's Cancel as soon as it shows the first frame done. */
    static void cancelAtFirstFrame(Dialog progress) {
        ((TextView) progress.findViewById(R.id.progressText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                if (text.toString().startsWith("1/"))
                    progress.findViewById(R.id.cancel).performClick();
            }
        });
    }

    /** The saved GIF's frames and their delays in milliseconds. */
    static final class Gif {
        final List<BufferedImage> frames = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
    }

    static Gif read(Intent viewer) throws Exception {
        Gif gif = new Gif();
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(new File(viewer.getStringExtra(Constants.VIDEO_PATH)))) {
            reader.setInput(in);
            for (int i = 0, n = reader.getNumImages(true); i < n; i++) {
                gif.frames.add(reader.read(i));
                IIOMetadataNode control = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(i)
                        .getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
                gif.delays.add(Integer.parseInt(control.getAttribute("delayTime")) * 10);
            }
        }
        return gif;
    }
}
