/*
 * Builds output paths under one folder in public Pictures and hands finished files to the media
 * scanner, to the share sheet and to the camera. It also formats times and sizes for labels and
 * for FFmpeg, and reads video duration and display size through MediaMetadataRetriever. The path
 * helpers all go through getFolder, so each call makes sure the folder exists before a name is
 * chosen. The file helpers share one FileProvider authority. The metadata readers release their
 * retriever in finally and return 0 or {0, 0} on any failure instead of throwing.
 */
package com.pelvelin.gifeditor.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File and media helpers. Everything the app saves goes to Pictures/GIFEditor/&lt;folder&gt; in public
 * storage, where the My Studio queries (DATA like "%/&lt;folder&gt;/%") find it after a media scan.
 */
public class AppConstants {
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException if no provider is registered
     * under this authority or the file lies outside its configured paths.
     */
    private static final String AUTHORITY = "com.pelvelin.gifeditor.provider";
    private static final String AppFolder = "GIFEditor";
    public static final String GIFsFolder = "GIFEditorGIFs";
    public static final String GifImagesFolder = "GIFEditorImages";
    public static final String VideosFolder = "GIFEditorVideos";

    public interface ScanCompleted {
        void onScanCompleted(boolean scanComplete);
    }

    /**
     * The folder, created if missing.
     */
    private static File getFolder(String folder) {
        // The result of mkdirs is ignored, so the path comes back even when creation fails;
        // callers needing a real folder check isDirectory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), AppFolder + File.separator + folder);
        dir.mkdirs();
        return dir;
    }

    /**
     * A new .gif path in GIFsFolder, named after the current time.
     */
    public static String getPathGif() {
        File dir = getFolder(GIFsFolder);
        // The millisecond clock gives the name. If GIF_5000.gif exists, the loop tries
        // GIF_5001.gif and so on until it finds a free name.
        long time = System.currentTimeMillis();
        File file = new File(dir, "GIF_" + time + ".gif");
        while (file.exists())
            file = new File(dir, "GIF_" + (++time) + ".gif");
        return file.getAbsolutePath();
    }

    public static String getParentPathVideo() {
        return getFolder(VideosFolder).getAbsolutePath();
    }

    /**
     * Null when the folder cannot be made.
     */
    public static File getParentPathExtractFrame() {
        File dir = getFolder(GifImagesFolder);
        // This isDirectory check catches the case where getFolder could not create the folder.
        return dir.isDirectory() ? dir : null;
    }

    /**
     * Scans one path, new or deleted, and reports back on the main thread.
     */
    public static void scanFile(Context context, String path, ScanCompleted scanCompleted) {
        // The callback runs on a scanner thread, so it is posted to the main looper. It reports
        // true even when uri is null.
        Handler handler = new Handler(Looper.getMainLooper());
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                (scannedPath, uri) -> handler.post(() -> scanCompleted.onScanCompleted(true)));
    }

    public static void scanMultipleFile(Context context, String[] paths) {
        // Has no callback, so callers cannot know when the files become visible in MediaStore.
        MediaScannerConnection.scanFile(context.getApplicationContext(), paths, null, null);
    }

    public static void share(File file, Context context) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(mimeType != null ? mimeType : "*/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share via");
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    /**
     * HH:mm:ss.SSS, which FFmpeg also reads as a time (-ss/-to).
     */
    public static String formatTime(long ms) {
        // Negative input prints as zero. For example, 3723004 ms gives 01:02:03.004, since
        // 3723004/3600000 = 1, 3723004/60000 % 60 = 2, 3723 % 60 = 3 and the remainder is 4.
        ms = Math.max(ms, 0);
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    /**
     * A duration label: m:ss, or h:mm:ss from one hour up.
     */
    public static String formatTimeString(long ms) {
        // Partial seconds are dropped. For example, 65000 ms gives "1:05", and 3725000 ms is 3725
        // s, which gives "1:02:05".
        long seconds = Math.max(ms, 0) / 1000;
        if (seconds >= 3600)
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static String formatSize(long bytes) {
        // Sizes below 1024 print as whole bytes. For example, 1536 gives 1.5 KB, and 1048576
        // reaches 1024 KB and moves up to 1 MB. Units stop at TB, and separators follow the
        // default locale.
        if (bytes < 1024)
            return bytes + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double size = bytes / 1024.0;
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("#,##0.#").format(size) + " " + units[unit];
    }

    /**
     * The duration in ms, or 0 when the file cannot be read.
     */
    public static long getDurationFile(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A duration that is not a number throws NumberFormatException, which the catch turns
            // into 0.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            release(retriever);
        }
    }

    /**
     * {width, height} as the video is shown, so a 90 or 270 degree rotation swaps them; {0, 0} when
     * the file cannot be read.
     */
    public static int[] getVideoHeightWidth(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            // A missing width or height makes parseInt(null) throw, which ends in {0, 0}. For
            // example, 1920x1080 with rotation 90 returns {1080, 1920}.
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (rotation != null && Integer.parseInt(rotation) % 180 != 0)
                return new int[]{height, width};
            return new int[]{width, height};
        } catch (Exception e) {
            e.printStackTrace();
            return new int[]{0, 0};
        } finally {
            release(retriever);
        }
    }

    /**
     * Errors from release are swallowed so that the finally blocks cannot replace an already
     * computed result.
     */
    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }

    /**
     * The one file every camera capture is written to.
     */
    public static File getCameraFile(Context context) {
        // The fixed name in app-private storage means each capture overwrites the previous one.
        // The camera app can only reach it through the FileProvider URI.
        return new File(context.getFilesDir(), "camera.jpg");
    }

    public static void openCamera(Activity activity, int requestCode) {
        // Write permission lets the outside camera app save into the private file behind this URI.
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, getCameraFile(activity));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // ActivityNotFoundException arises when no app handles ACTION_IMAGE_CAPTURE.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // A new unattached View stands in when nothing has focus, so getWindowToken() can be
        // called; its token is then null.
        if (view == null)
            view = new View(activity);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
