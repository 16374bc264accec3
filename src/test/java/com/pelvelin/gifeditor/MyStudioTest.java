/*
 * Exercises MyStudioActivity's three tabs, for GIFs, extracted images and videos, against real
 * files written into the app's folders, then drives each tab's viewer through share and delete and
 * checks the lists once the results come back. The newest-first order is fixed by last-modified
 * times set explicitly with dated. Tabs fill their lists asynchronously, so list polls through
 * TestSupport.await until a fragment's RecyclerView has an adapter, and paths lays it out before
 * reading each bound row. Start and result intents pass through delivered, a Parcel round trip, so
 * the studio and viewers share no objects. Other tests cover a rebuilt tab view, a media query
 * that is refused, and a viewer given a file that is not a GIF.
 */
package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.activity.GIFFragment;
import com.pelvelin.gifeditor.activity.GIFImageFragment;
import com.pelvelin.gifeditor.activity.GIFVideoFragment;
import com.pelvelin.gifeditor.activity.MyStudioActivity;
import com.pelvelin.gifeditor.activity.ViewFileActivity;
import com.pelvelin.gifeditor.activity.ViewGifFileActivity;
import com.pelvelin.gifeditor.activity.ViewVideoFileActivity;
import com.pelvelin.gifeditor.databinding.RowVideoBinding;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * My Studio lists what the app saved in its own folders, one tab each, newest first; a tapped item's
 * viewer shares or deletes it, and the tab drops a deleted item on return.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStudioTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void listsNewestFirstAndViewersShareAndDeleteBackIntoTheList() throws Exception {
        // The newest of each kind is saved first, so neither name nor creation order gives the order.
        long now = System.currentTimeMillis();
        // Two calls to getPathGif must give two different files here, since both are expected in
        // the GIF tab; the second one is dated a minute earlier.
        File gif = dated(image(new File(AppConstants.getPathGif()), "gif"), now);
        File olderGif = dated(image(new File(AppConstants.getPathGif()), "gif"), now - 60_000);
        File png = dated(image(new File(AppConstants.getParentPathExtractFrame(), "frame_1.png"), "png"), now);
        File olderPng = dated(image(new File(AppConstants.getParentPathExtractFrame(), "frame_2.png"), "png"), now - 60_000);
        // Listed nowhere: a GIF among the images, and a GIF outside the app's folders.
        image(new File(AppConstants.getParentPathExtractFrame(), "extracted.gif"), "gif");
        // Written under the shared pictures folder but outside the app's own folders, so no tab
        // may list it.
        image(new File(TestSupport.pictures(), "Other/other.gif"), "gif");
        // The video tab's expected duration is 2000 ms for this two-colour video, as the
        // bottom-text check further down requires.
        File video = TestSupport.video(new File(AppConstants.getParentPathVideo(), "Video_1.mp4"), "64x48", 0xFFFF0000, 0xFF0000FF);
        File olderVideo = new File(AppConstants.getParentPathVideo(), "Video_2.mp4");
        // The older video is a byte copy dated a minute back, while the original gets the current
        // time.
        dated(Files.copy(video.toPath(), olderVideo.toPath()).toFile(), now - 60_000);
        dated(video, now);

        // The studio is reached through Main's My Studio button and built from the intent Main
        // started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.myStuido).performClick();
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // All three tabs must have loaded their lists before any paths are compared.
        RecyclerView gifs = list(studio, GIFFragment.class);
        RecyclerView images = list(studio, GIFImageFragment.class);
        RecyclerView videos = list(studio, GIFVideoFragment.class);
        assertEquals(List.of(gif.getPath(), olderGif.getPath()), paths(gifs));
        assertEquals(List.of(png.getPath(), olderPng.getPath()), paths(images));
        assertEquals(List.of(video.getPath(), olderVideo.getPath()), paths(videos));
        TextView duration = videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottomText);
        // The first video row shows its duration formatted by AppConstants.formatTimeString, here
        // for 2000 ms.
        assertEquals(AppConstants.formatTimeString(2000), duration.getText().toString());

        // open taps the newest GIF; the viewer is then built from a parcelled copy of the start
        // intent.
        ShadowActivity.IntentForResult started = open(studio, gifs, ViewGifFileActivity.class);
        ViewGifFileActivity gifViewer = Robolectric.buildActivity(ViewGifFileActivity.class, delivered(started.intent)).setup().get();
        gifViewer.findViewById(R.id.share).performClick();
        TestSupport.assertShared(gifViewer, gif, "image/gif");
        // The GIF viewer's delete asks for confirmation, which the positive button gives.
        gifViewer.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnFrom(gifViewer, studio, started);

        started = open(studio, images, ViewFileActivity.class);
        ViewFileActivity imageViewer = Robolectric.buildActivity(ViewFileActivity.class, delivered(started.intent)).setup().get();
        // The image viewer's delete is followed by a looper pass and a back press, and only after
        // these is it checked as finishing with RESULT_OK.
        imageViewer.findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        imageViewer.onBackPressed();
        returnFrom(imageViewer, studio, started);

        started = open(studio, videos, ViewVideoFileActivity.class);
        ViewVideoFileActivity videoViewer = Robolectric.buildActivity(ViewVideoFileActivity.class, delivered(started.intent)).setup().get();
        // The video viewer finishes on the delete click alone, with no dialog or back press.
        videoViewer.findViewById(R.id.delete).performClick();
        returnFrom(videoViewer, studio, started);

        // Only the newest file of each kind is gone, from disk and from its tab, each tab dropping
        // it once handed the viewer's result.
        assertFalse(gif.exists() || png.exists() || video.exists());
        assertTrue(olderGif.exists() && olderPng.exists() && olderVideo.exists());
        assertEquals(List.of(olderGif.getPath()), paths(gifs));
        assertEquals(List.of(olderPng.getPath()), paths(images));
        assertEquals(List.of(olderVideo.getPath()), paths(videos));
    }

    @Test
    public void aRecreatedTabViewListsEachFileOnce() throws Exception {
        File gif = image(new File(AppConstants.getPathGif()), "gif");
        File png = image(new File(AppConstants.getParentPathExtractFrame(), "frame_1.png"), "png");
        File video = TestSupport.video(new File(AppConstants.getParentPathVideo(), "Video_1.mp4"), "64x48", 0xFFFF0000);
        MyStudioActivity studio = Robolectric.buildActivity(MyStudioActivity.class).setup().get();
        list(studio, GIFFragment.class);
        list(studio, GIFImageFragment.class);
        list(studio, GIFVideoFragment.class);

        // Each tab's view is torn down and built again, the fragment kept, as when it comes back from the back stack.
        FragmentManager fragments = studio.getSupportFragmentManager();
        // Detaching takes a fragment out of the manager's added list, which getFragments returns,
        // so the loop walks a copy; commitNow applies each step at once, so the view is destroyed
        // before it is rebuilt.
        for (Fragment fragment : new ArrayList<>(fragments.getFragments())) {
            fragments.beginTransaction().detach(fragment).commitNow();
            fragments.beginTransaction().attach(fragment).commitNow();
        }
        // After the rebuild each tab must hold exactly one row per file, not rows from both loads.
        assertEquals(List.of(gif.getPath()), paths(list(studio, GIFFragment.class)));
        assertEquals(List.of(png.getPath()), paths(list(studio, GIFImageFragment.class)));
        assertEquals(List.of(video.getPath()), paths(list(studio, GIFVideoFragment.class)));
    }

    @Test
    public void aRefusedMediaQueryClosesEachTabsWaitDialog() throws Exception {
        // Registers a provider under the MediaStore authority that refuses queries, so every tab's
        // media query fails.
        Robolectric.setupContentProvider(TestSupport.RefusingMediaStore.class, MediaStore.AUTHORITY);
        List<Throwable> unhandled = new ArrayList<>();
        // Rx errors that reach no handler are collected here instead of crashing the run; the test
        // requires the list to stay empty.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            Robolectric.buildActivity(MyStudioActivity.class).setup();
            // One wait dialog per tab; each query fails, so each must end either closed or unhandled.
            List<Dialog> waits = new ArrayList<>();
            // Polls until all three wait dialogs have been shown and either all are closed or
            // three errors went unhandled, so a failing case also ends the wait and is then
            // reported by the assertions.
            TestSupport.await(() -> {
                waits.clear();
                for (Dialog dialog : ShadowDialog.getShownDialogs())
                    if (dialog instanceof ProgressDialog)
                        waits.add(dialog);
                return waits.size() == 3 && (unhandled.size() == 3 || waits.stream().noneMatch(Dialog::isShowing));
            });
            assertEquals(List.of(), unhandled);
            assertTrue(waits.stream().noneMatch(Dialog::isShowing));
        } finally {
            // Restores the default Rx error handling for later tests.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aFileThatIsNotAGifClosesItsViewer() throws Exception {
        // The GIF path is filled with plain text; the viewer opened on it, with ON_BACK set, must
        // be finishing after one looper pass.
        File notGif = new File(AppConstants.getPathGif());
        Files.write(notGif.toPath(), "not a GIF".getBytes());
        ViewGifFileActivity viewer = Robolectric.buildActivity(ViewGifFileActivity.class,
                new Intent().putExtra(Constants.ON_BACK, true).putExtra(Constants.VIDEO_PATH, notGif.getPath())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Writes an 8x8 indexed-colour image in the given ImageIO format, making parent folders first;
     * the pixels stay at their initial value, since only the file's kind and place matter.
     */
    private static File image(File file, String format) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_INDEXED), format, file);
        return file;
    }

    /**
     * setLastModified returns false instead of throwing when the time cannot be set, so the result
     * is asserted.
     */
    private static File dated(File file, long time) {
        assertTrue(file.setLastModified(time));
        return file;
    }

    /** The fragment's list once its query (on an Rx io thread) has set the adapter. */
    private static RecyclerView list(MyStudioActivity studio, Class<? extends Fragment> type) throws InterruptedException {
        // Yields null, so await tries again, until a fragment of that type has a view whose list
        // has an adapter; a matching fragment whose list has no adapter yet ends the scan with
        // null.
        return TestSupport.await(() -> {
            for (Fragment fragment : studio.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.listItem);
                    return list.getAdapter() != null ? list : null;
                }
            }
            return null;
        });
    }

    /** Lays the list out and reads the path each row is bound to. */
    private static List<String> paths(RecyclerView list) {
        // Rows get view holders only after layout; findViewHolderForAdapterPosition gives null for
        // positions not laid out.
        TestSupport.layOut(list);
        List<String> paths = new ArrayList<>();
        // DataBindingUtil.bind on an item view hands back the binding already attached to it,
        // whose data supplies the row's path.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            paths.add(DataBindingUtil.<RowVideoBinding>bind(list.findViewHolderForAdapterPosition(i).itemView).getData().getPath());
        return paths;
    }

    /** Taps the list's first (newest) row and returns the viewer start it asks for. */
    private static ShadowActivity.IntentForResult open(MyStudioActivity studio, RecyclerView list, Class<?> viewer) {
        // Called for its layout, so row 0 has a view holder to click.
        paths(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The viewer is started for result, which is how the studio later learns of the deletion.
        ShadowActivity.IntentForResult started = shadowOf(studio).getNextStartedActivityForResult();
        assertEquals(viewer.getName(), started.intent.getComponent().getClassName());
        return started;
    }

    /** The viewer has finished with a result, which goes back to the studio as the system would hand it on. */
    private static void returnFrom(Activity viewer, MyStudioActivity studio, ShadowActivity.IntentForResult started) {
        // Idling first lets the viewer's queued work finish before its finishing state and result
        // code are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        // Hands the viewer's result to the studio as a parcelled copy; the idle after it runs
        // main-thread work the studio queues in response.
        shadowOf(studio).receiveResult(started.intent, Activity.RESULT_OK, delivered(shadowOf(viewer).getResultIntent()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A copy through a Parcel, as an intent crosses to another activity: the two share no objects. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds to the start so the read begins where writing began.
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            // Lets parcelable extras of app classes be read back from the copy.
            copy.setExtrasClassLoader(MyStudioTest.class.getClassLoader());
            return copy;
        } finally {
            // The parcel is recycled even when unparcelling throws.
            parcel.recycle();
        }
    }
}
