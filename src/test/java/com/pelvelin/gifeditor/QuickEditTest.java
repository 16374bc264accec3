package com.pelvelin.gifeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvelin.gifeditor.activity.QuickEditActivity;
import com.pelvelin.gifeditor.activity.ViewGifFileActivity;
import com.pelvelin.gifeditor.host.Host;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;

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
        int[] colours = {0xFF0000FF, 0xFF00C000, 0xFFFF0000};
        TestSupport.gif(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trip/source.gif"), 80, 40, 200, colours);
        MainActivity main = TestSupport.startMain();
        Intent edit = TestSupport.pickFirst(main, R.id.quickEdit);
        assertEquals(QuickEditActivity.class.getName(), edit.getComponent().getClassName());
        QuickEditActivity activity = Robolectric.buildActivity(QuickEditActivity.class, edit).setup().get();
        ImageView image = activity.findViewById(R.id.gif_image);
        GifDrawable gif = TestSupport.await(() -> (GifDrawable) image.getDrawable());
        assertEquals(2, ((SeekBar) activity.findViewById(R.id.gifProgress)).getMax());
        assertEquals("3", ((TextView) activity.findViewById(R.id.totalDuration)).getText().toString());
        activity.findViewById(R.id.playPause).performClick();
        assertTrue(gif.isRunning());
        image.performClick();
        assertFalse(gif.isRunning());

        // A turn undone by reset must not add to the next one.
        activity.findViewById(R.id.rotateTool).performClick();
        activity.findViewById(R.id.rotateRight).performClick();
        activity.findViewById(R.id.resetAll).performClick();
        activity.findViewById(R.id.rotateRight).performClick();
        activity.findViewById(R.id.flipRightLeft).performClick();
        activity.findViewById(R.id.flipTopBottom).performClick();
        activity.findViewById(R.id.speedTool).performClick();
        ((SeekBar) activity.findViewById(R.id.speed)).setProgress(19);
        activity.findViewById(R.id.ResizeTool).performClick();
        ((SeekBar) activity.findViewById(R.id.resize)).setProgress(4);
        assertEquals("Resolution : 50% (20x40)", ((TextView) activity.findViewById(R.id.resizeText)).getText().toString());
        activity.findViewById(R.id.save).performClick();

        Intent viewer = TestSupport.await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(ViewGifFileActivity.class.getName(), viewer.getComponent().getClassName());
        File saved = new File(viewer.getStringExtra(Constants.VIDEO_PATH));
        assertEquals(new File(AppConstants.getPathGif()).getParentFile(), saved.getParentFile());
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        try (ImageInputStream in = ImageIO.createImageInputStream(saved)) {
            reader.setInput(in);
            assertEquals(3, reader.getNumImages(true));
            for (int i = 0; i < 3; i++) {
                BufferedImage frame = reader.read(i);
                assertEquals(20, frame.getWidth());
                assertEquals(40, frame.getHeight());
                // Turned right then mirrored both ways, the white top-left quarter ends bottom-left.
                TestSupport.assertColour(0xFFFFFFFF, frame.getRGB(5, 30), 24);
                TestSupport.assertColour(colours[i], frame.getRGB(15, 10), 24);
                TestSupport.assertColour(colours[i], frame.getRGB(15, 30), 24);
                TestSupport.assertColour(colours[i], frame.getRGB(5, 10), 24);
                IIOMetadataNode control = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(i)
                        .getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
                assertEquals("10", control.getAttribute("delayTime"));
            }
        }

        ViewGifFileActivity shown = Robolectric.buildActivity(ViewGifFileActivity.class, viewer).setup().get();
        TextView frames = shown.findViewById(R.id.noOfFrame);
        TestSupport.await(() -> frames.getText().length() > 0);
        assertEquals("Number of frames: 3", frames.getText().toString());
    }
}
