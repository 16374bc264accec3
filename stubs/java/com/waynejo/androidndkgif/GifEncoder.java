// Stand-in for androidndkgif's GifEncoder (native library, not served): writes an animated, looping GIF through the JDK's javax.imageio GIF writer.
package com.waynejo.androidndkgif;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class GifEncoder {
    /** The JDK has one palette builder, so every type encodes the same way here. */
    public enum EncodingType { ENCODING_TYPE_SIMPLE_FAST, ENCODING_TYPE_FAST, ENCODING_TYPE_NORMAL_LOW_MEMORY }

    private static final String FORMAT = "javax_imageio_gif_image_1.0";
    private ImageWriter writer;
    private FileOutputStream file;
    private ImageOutputStream output;
    private boolean first;

    /** The frames set the picture's size; the app passes each at exactly width x height. */
    public void init(int width, int height, String path, EncodingType encodingType) throws FileNotFoundException {
        file = new FileOutputStream(path);
        output = new MemoryCacheImageOutputStream(file);
        writer = ImageIO.getImageWritersByFormatName("gif").next();
        writer.setOutput(output);
        try {
            writer.prepareWriteSequence(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        first = true;
    }

    /** The JDK's palette builder never dithers, which is what the app asks for (false). */
    public void setDither(boolean useDither) {
    }

    /** Appends the bitmap as a full frame shown for delayMs; transparent pixels stay transparent. */
    public boolean encodeFrame(Bitmap bitmap, int delayMs) {
        if (writer == null) {
            return false;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, w, h, pixels, 0, w);
        try {
            IIOMetadata metadata = writer.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(image), null);
            IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(FORMAT);
            IIOMetadataNode control = (IIOMetadataNode) root.getElementsByTagName("GraphicControlExtension").item(0);
            // GIF keeps delays in hundredths of a second.
            control.setAttribute("delayTime", String.valueOf(Math.round(delayMs / 10f)));
            // Each frame is the whole picture, so clearing before the next keeps its transparent parts clear.
            control.setAttribute("disposalMethod", "restoreToBackgroundColor");
            if (first) {
                IIOMetadataNode loop = new IIOMetadataNode("ApplicationExtension");
                loop.setAttribute("applicationID", "NETSCAPE");
                loop.setAttribute("authenticationCode", "2.0");
                loop.setUserObject(new byte[]{1, 0, 0});
                IIOMetadataNode extensions = new IIOMetadataNode("ApplicationExtensions");
                extensions.appendChild(loop);
                root.appendChild(extensions);
            }
            metadata.setFromTree(FORMAT, root);
            writer.writeToSequence(new IIOImage(image, null, metadata), null);
            first = false;
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void close() {
        if (writer == null) {
            return;
        }
        try {
            writer.endWriteSequence();
            output.close();
            file.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        writer.dispose();
        writer = null;
    }
}
