package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.GIFFragment;
import com.pelvelin.gifeditor.activity.GIFImageFragment;
import com.pelvelin.gifeditor.activity.GIFVideoFragment;
import com.pelvelin.gifeditor.activity.MyStudioActivity;
import com.pelvelin.gifeditor.activity.ViewGifFileActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * My Studio lists what the app saved in its own folders, one tab each, and a tap opens the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void listsOwnCreationsByTabAndOpensTheTappedGif() throws Exception {
        File gif = image(new File(AppConstants.getPathGif()), "gif");
        image(new File(AppConstants.getParentPathExtractFrame(), "frame.png"), "png");
        image(new File(AppConstants.getParentPathExtractFrame(), "extracted.gif"), "gif");
        image(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Other/other.gif"), "gif");
        File video = new File(AppConstants.getParentPathVideo() + "/Video_1.mp4");
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=64x48:rate=10",
                "-t", "2", "-pix_fmt", "yuv420p", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());

        MyStudioActivity activity = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        RecyclerView gifs = loadedList(activity, GIFFragment.class);
        RecyclerView images = loadedList(activity, GIFImageFragment.class);
        RecyclerView videos = loadedList(activity, GIFVideoFragment.class);

        assertEquals(1, gifs.getAdapter().getItemCount());
        assertEquals(1, images.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemCount());
        TextView duration = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottomText);
        assertEquals(AppConstants.formatTimeString(2000), duration.getText().toString());

        gifs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewGifFileActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(gif.getAbsolutePath(), viewer.getStringExtra(Constants.VIDEO_PATH));
    }

    private static File image(File file, String format) throws IOException {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_INDEXED), format, file);
        return file;
    }

    /** Waits for the fragment's query (on an Rx io thread) and lays out its list. */
    private static RecyclerView loadedList(MyStudioActivity activity, Class<? extends Fragment> type) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.listItem);
                    if (list.getAdapter() != null) {
                        int exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
                        list.measure(exactly, exactly);
                        list.layout(0, 0, 1080, 1080);
                        return list;
                    }
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError(type.getSimpleName() + " never loaded");
    }
}
