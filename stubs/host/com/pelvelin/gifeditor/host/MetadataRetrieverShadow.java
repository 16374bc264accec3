// Host stand-in for MediaMetadataRetriever, which answers nothing under Robolectric. It reads the
// duration, video size and rotation of a real file with Debian's ffprobe. A content Uri (such as
// a FileProvider one) is read through the ContentResolver into a temporary copy first.
package com.pelvelin.gifeditor.host;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

@Implements(MediaMetadataRetriever.class)
public class MetadataRetrieverShadow extends ShadowMediaMetadataRetriever {
    private final Map<Integer, String> metadata = new HashMap<>();

    @Implementation
    @Override
    protected void setDataSource(String path) {
        probe(new File(path));
    }

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            probe(new File(uri.getPath()));
            return;
        }
        File copy = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            copy = File.createTempFile("retriever", null);
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            probe(copy);
        } catch (IOException | NullPointerException e) {
            throw new IllegalArgumentException("cannot read " + uri, e);
        } finally {
            if (copy != null)
                copy.delete();
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        // Only duration, has-video, width, height and rotation are ever filled in. Every other
        // key, such as MIME type, bitrate or has-audio, gives null here, where the real retriever
        // answers from the file.
        return metadata.get(keyCode);
    }

    private void probe(File file) {
        if (!file.isFile())
            throw new IllegalArgumentException("no such file: " + file);
        metadata.clear();
        Map<String, String> values = new HashMap<>();
        try {
            // Needs ffprobe on the PATH of the machine running the tests. Without it, start throws
            // and setDataSource fails with a RuntimeException, where the real retriever reads the
            // file itself.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", "format=duration:stream=width,height:stream_tags=rotate:stream_side_data=rotation",
                    "-of", "default=noprint_wrappers=1", file.getAbsolutePath()).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int eq = line.indexOf('=');
                    if (eq > 0)
                        values.putIfAbsent(line.substring(0, eq), line.substring(eq + 1).trim());
                }
            }
            if (process.waitFor() != 0)
                values.clear();
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException("ffprobe failed", e);
        }
        String duration = values.get("duration");
        if (duration == null || !duration.matches("[0-9.]+"))
            throw new RuntimeException("setDataSource failed: " + file);
        metadata.put(MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(Math.round(Double.parseDouble(duration) * 1000)));
        if (values.containsKey("width")) {
            metadata.put(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
            metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, values.get("width"));
            metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, values.get("height"));
            // A rotate tag is clockwise; the display matrix's rotation is counter-clockwise.
            int rotation = values.containsKey("TAG:rotate") ? (int) Double.parseDouble(values.get("TAG:rotate"))
                    : -(int) Double.parseDouble(values.getOrDefault("rotation", "0"));
            metadata.put(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, String.valueOf((rotation % 360 + 360) % 360));
        }
    }
}
