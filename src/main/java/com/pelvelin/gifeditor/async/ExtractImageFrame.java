/*
 * Turns the user's source media into a list of BitmapInfo frames plus a playback rate, doing the
 * work on a background thread behind a progress dialog. The constructor picks the source by from:
 * 0 decodes each picked image, 1 walks the frames of a GIF, and 2 runs FFmpeg over a trimmed video
 * range and then loads the JPEGs it wrote. The frame limit in maxReached and the fps field are set
 * in the constructor and read by the extraction methods, and the dialog is created before the work
 * starts because those methods update it. On success, bitmapList receives the frames and fps; an
 * error only closes the dialog, and onClose is called when a GIF cannot be opened.
 */
package com.pelvelin.gifeditor.async;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.exifinterface.media.ExifInterface;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.pelvelin.gifeditor.activity.EditGifActivity;
import com.pelvelin.gifeditor.model.BitmapInfo;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.ProgressDialogView;
import com.waynejo.androidndkgif.GifDecoder;
import com.waynejo.androidndkgif.GifImage;
import com.waynejo.androidndkgif.GifImageIterator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class ExtractImageFrame{
    ArrayList<FileInfo> fileInfoArrayList = new ArrayList<>();
    ArrayList<BitmapInfo> bitmapInfoArrayList = new ArrayList<>();
    WeakReference<Activity> context;
    ExtractBitmapListner extractBitmapListner;
    /**
     * from selects the source (0 for images, 1 for a GIF, 2 for a video); width and height are the
     * target size passed into each BitmapInfo.
     */
    int from,width,height;
    File videoFrameFolder;
    ProgressDialogView progressDialog;
    /**
     * Playback rate handed to the listener; it stays 5 for images and is replaced for GIF and
     * video input.
     */
    float fps = 5;
    private Bitmap createScaledBitmap;
    /**
     * Number of frames that may still be added: the frame-count preference minus the imageDuration
     * argument.
     */
    int maxReached = 0;
    CompositeDisposable disposable = new CompositeDisposable();
    public ExtractImageFrame(ArrayList<FileInfo> fileInfoArrayList, int  imageDuration, Activity context, int from, int width, int height, ExtractBitmapListner extractBitmapListner){
        this.fileInfoArrayList = fileInfoArrayList;
        this.extractBitmapListner = extractBitmapListner;
        this.context = new WeakReference<>(context);
        this.width = width;
        this.height = height;
        this.bitmapInfoArrayList = new ArrayList<>();
        this.from = from;
        // In video mode FFmpeg writes its frames here, so the folder is created up front.
        videoFrameFolder = new File(context.getFilesDir().getAbsolutePath()+"/VideoFrame");
        if(!videoFrameFolder.exists()){
            videoFrameFolder.mkdirs();
        }
        maxReached = AppPref.getFrameCount(context) - imageDuration;
        int total = 0;
        if (from == 1){
            // The GIF is opened here only to read its timing and frame count and is then recycled;
            // the actual frame decoding happens later through GifDecoder.
            GifDrawable gif = null;
            try {
                 gif = new GifDrawable(context.getContentResolver(), Uri.fromFile(new File(fileInfoArrayList.get(0).getPath())));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if(gif==null){
                extractBitmapListner.onClose();
                return;
            }
            // Integer milliseconds per frame become frames per second: a 2000 ms GIF with 20
            // frames gives 100 ms per frame, and 1/100*1000 = 10 fps.
            fps = (float)Math.floor(1F/(gif.getDuration()/gif.getNumberOfFrames())*1000);
            // The dialog's maximum is capped at maxReached because GIF extraction stops there.
            if(gif.getNumberOfFrames()>maxReached){
                total = maxReached;
            }else {
                total = gif.getNumberOfFrames();
            }
            gif.recycle();
        }else if(from==0){
            total = fileInfoArrayList.size();
        }else if(from==2){
            // Old frames are deleted first so that getVideoFrame lists only this run's output.
            deleteVideoFrame();
            FileInfo fileInfo = fileInfoArrayList.get(0);
            // ffmpeg's output time runs over the trimmed range only.
            final long trimDuration = fileInfo.getTrimRight()-fileInfo.getTrimLeft();
            Config.enableStatisticsCallback(new StatisticsCallback() {
                public void apply(Statistics newStatistics) {
                    if(newStatistics!=null){
                        long timeInMilliseconds = newStatistics.getTime();
                        if (timeInMilliseconds > 0) {
                            // update the progress dialog with the percentage done
                            final int percent = new BigDecimal(timeInMilliseconds)
                                    .multiply(new BigDecimal(100))
                                    .divide(new BigDecimal(trimDuration == 0 ? 1 : trimDuration), 0, BigDecimal.ROUND_HALF_UP)
                                    .intValueExact();
                            // The callback arrives from FFmpeg's work, so the dialog is updated on
                            // the UI thread.
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.setProgress(percent);
                                }
                            });
                        }
                    }
                }
            });
            // Video progress is a percentage, so the dialog's maximum is 100.
            total = 100;
        }
        progressDialog = new ProgressDialogView(context, total, new SearchManager.OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
        // With no cancel button, the dialog closes only when extraction finishes or fails.
        progressDialog.setCancelGone(true);
        progressDialog.showDialog();
        // The extraction runs on an IO thread and stores its result in bitmapInfoArrayList, which
        // the main-thread subscriber then passes on; the returned false is not used.
        disposable.add(Observable.fromCallable(() -> {
            if(from==0){
                bitmapInfoArrayList = extractFromImage(context);
            }else if (from == 1){
                bitmapInfoArrayList = extractFromGIF(context);
            }else  if(from==2){
                extractFrameFromVideo();
            }
            return false;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    progressDialog.dismissDialog();
                    extractBitmapListner.bitmapList(bitmapInfoArrayList,fps);
                }, throwable -> progressDialog.dismissDialog()));
    }

    /**
     * Extracts evenly spaced frames from the trimmed range with FFmpeg, sets this.fps, and then
     * loads the JPEGs that were written.
     */
    private void extractFrameFromVideo() {
        FileInfo fileInfo = fileInfoArrayList.get(0);
        try {
            String outputPath = videoFrameFolder.getAbsolutePath()+"/frame_%05d.jpg";
            long trimDuration = fileInfo.getTrimRight()-fileInfo.getTrimLeft();
            // The spacing spreads maxReached frames over the trim: 10000 ms with maxReached 50
            // gives (int)200 ms, so 1/200*1000 = 5 frames per second are extracted.
            float fps = 1F/((int) ((float) trimDuration / (float) maxReached))*1000;
            // For ranges over 65 seconds the reported rate is scaled by the trim length in
            // minutes: 120000 ms with maxReached 50 extracts at about 0.417 fps and reports
            // ceil(120/60*0.417) = 1.
            if(fileInfo.getTrimRight()-fileInfo.getTrimLeft()>65000){
                this.fps = (float) Math.ceil((fileInfo.getTrimRight()-fileInfo.getTrimLeft())/1000F/60*fps);
            }else {
                this.fps = (float)Math.ceil(fps);
            }
            // Seeks to the trim start, reads for the trim length, samples at the computed rate,
            // and writes numbered JPEGs at quality scale 2.
            String cmd[] = {"-accurate_seek","-ss", AppConstants.formatTime(fileInfo.getTrimLeft()),"-i", fileInfo.getPath(), "-t", AppConstants.formatTime(trimDuration),"-vf", "fps="+fps, "-f", "image2", "-qscale:v", "2", "-threads", "8", outputPath};
            int rc = FFmpeg.execute(cmd);
            // The statistics callback is detached once FFmpeg returns, so later runs do not update
            // this dialog.
            Config.enableStatisticsCallback(null);
            if (rc == Config.RETURN_CODE_SUCCESS) {
                bitmapInfoArrayList = getVideoFrame();
            } else {
                // On failure bitmapInfoArrayList keeps the empty list set in the constructor, and
                // the listener receives that empty list.
                Log.i("extractFrameFromVideo", "Failed ffmpeg: " + rc);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void deleteVideoFrame() {
        File[] files =  videoFrameFolder.listFiles();
        if(files!=null&& files.length>0){
            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
        }
    }

    private ArrayList<BitmapInfo> getVideoFrame() {
        ArrayList<BitmapInfo> bitmapInfoArrayList = new ArrayList<>();
        File[] files =  videoFrameFolder.listFiles();
        if(files!=null&& files.length>0){
            // The five-digit zero padding in frame_%05d makes name order equal frame order, so
            // sorting the files restores the sequence.
            java.util.Arrays.sort(files);
            ContentResolver contentResolver = context.get().getContentResolver();
            for (int i = 0; i < files.length; i++) {
                try {
                    // Each frame is decoded at half size; a frame whose stream cannot be opened is
                    // logged and skipped.
                    Bitmap bitmap = decodeSampledBitmapFromResource(contentResolver.openInputStream(Uri.fromFile(files[i])), 100, 100);
                    // Video frames keep the full target width and height and point at their own
                    // JPEG on disk.
                    BitmapInfo info = new BitmapInfo(width,height,files[i].getAbsolutePath(),bitmap,bitmap);
                    bitmapInfoArrayList.add(info);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return bitmapInfoArrayList;
    }

    private ArrayList<BitmapInfo> extractFromGIF(Activity activity) {
        ArrayList<BitmapInfo> bitmapInfoList = new ArrayList<>();
        if(fileInfoArrayList!=null&&fileInfoArrayList.size()>0) {
            // The Activity must be an EditGifActivity; if it is gone or finishing, the result is
            // an empty list.
            final EditGifActivity mainEditorActivity = (EditGifActivity) context.get();
            if (mainEditorActivity == null || mainEditorActivity.isFinishing()) {
                return bitmapInfoList;
            }
            // gifFramePath empties the GifFrames folder, so frame files from earlier runs are
            // removed before new names are made.
            File gifDir = ExtractImageFrame.gifFramePath(mainEditorActivity);
            if (gifDir == null) {
                return null;
            }
            final GifDecoder gifDecoder = new GifDecoder();
            GifImageIterator gifImageIterator = gifDecoder.loadUsingIterator(fileInfoArrayList.get(0).getPath());
            if (gifImageIterator != null) {
                int i = 0;
                while (gifImageIterator.hasNext()) {
                    // Stops at maxReached frames, telling the user and closing the iterator before
                    // returning the frames collected so far.
                    if (i >= maxReached) {
                        context.get().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context.get(),"Unable to add.Maximum number if items "+AppPref.getFrameCount(context.get())+"reached", Toast.LENGTH_SHORT).show();
                            }
                        });
                        gifImageIterator.close();
                        return bitmapInfoList;
                    }
                    // Frame paths are named after the current time, and createBitmapInfo only
                    // records that path.
                    File cacheFile = ExtractImageFrame.gifFrameName(gifDir, System.currentTimeMillis());
                    GifImage gifImage = gifImageIterator.next();
                    if (gifImage != null) {
                        bitmapInfoList.add(createBitmapInfo(gifImage.bitmap,width,height,cacheFile));
                    }
                    // i counts every frame read, including null ones, and drives both the limit
                    // and the progress value.
                    i++;
                    int finalI = i;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(finalI);
                        }
                    });
                }
                gifImageIterator.close();
            }
        }
        return bitmapInfoList;
    }

    private ArrayList<BitmapInfo> extractFromImage(Activity activity) {
        ArrayList<BitmapInfo> bitmapInfoList = new ArrayList<>();
        if(fileInfoArrayList!=null&&fileInfoArrayList.size()>0) {
            final EditGifActivity mainEditorActivity = (EditGifActivity) context.get();
            if (mainEditorActivity == null || mainEditorActivity.isFinishing()) {
                return bitmapInfoList;
            }
            File gifDir = ExtractImageFrame.gifFramePath(mainEditorActivity);
            if (gifDir == null) {
                return null;
            }
            ContentResolver contentResolver = mainEditorActivity.getContentResolver();
            for (int i = 0,s = fileInfoArrayList.size(); i < s; i++) {
                final int finalI = i+1;
                Uri fileUri = fileInfoArrayList.get(i).getUri(context.get());
                File cacheFile = ExtractImageFrame.gifFrameName(gifDir, System.currentTimeMillis());

                // Each image's EXIF rotation is read here and applied after decoding.
                int newRotation = getRotation(contentResolver, fileUri);
                try {
                    @SuppressLint("WrongThread") Bitmap bitmap = decodeSampledBitmapFromResource(contentResolver.openInputStream(fileUri),100,100);
                    if (bitmap == null) {
                        // An image that cannot be decoded is skipped, and because continue jumps
                        // past the update, it does not advance the progress dialog.
                        continue;
                    }
                    if (newRotation != 0) {
                        bitmap = BitmapHelper.postRotate(bitmap, newRotation);
                    }
                    bitmapInfoList.add(createBitmapInfo(bitmap,width,height,cacheFile));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(finalI);
                    }
                });
            }
        }
        return bitmapInfoList;
    }

    /**
     * Stores the bitmap as both BitmapInfo images, with the size that BitmapHelper.fitRect gives
     * for the bitmap within width by height; the width and height parameters are overwritten with
     * that size.
     */
    public BitmapInfo createBitmapInfo(Bitmap bitmap,int width,int height,File file) {
        RectF fitRect = BitmapHelper.fitRect(bitmap.getWidth(), bitmap.getHeight(), width, height);
        width =  (int) fitRect.width();
        height =  (int) fitRect.height();
        return new BitmapInfo(width, height, file.getAbsolutePath(), bitmap, bitmap);
    }
    /**
     * Sample factor taken from the shorter side: a 400x300 image against 100x100 uses the height,
     * so round(300/100) = 3, and an image within the requested size gives 1.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // Scale by the ratio of the shorter side to its requested size
            if(width>height){
                inSampleSize = Math.round((float) height / (float) reqHeight);
            }else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    /**
     * Reads the whole stream into memory so it can be decoded twice, once for bounds and once for
     * pixels, always at a sample size of 2; if reading fails the array stays empty and the decode
     * returns null.
     */
    public static Bitmap decodeSampledBitmapFromResource(InputStream inputStream,
                                                         int reqWidth, int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] byteArray = new byte[0];

        try {
            byteArray = readStream(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length,options);

        // Fixed sample size
        options.inSampleSize = 2;

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length,options);
    }
    /**
     * Copies the stream in 1024-byte chunks and then closes it, so callers must not use the stream
     * afterwards.
     */
    public static byte[] readStream(InputStream is) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
        out.close();
        is.close();
        return out.toByteArray();
    }
    /**
     * Returns degrees for the image's EXIF orientation; below API 24, or on any read error, it
     * returns 0.
     */
    private int getRotation(ContentResolver contentResolver, Uri fileUri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (final InputStream inputStream = contentResolver.openInputStream(fileUri)) {
                ExifInterface exif =
                        new ExifInterface(inputStream);
                return getRotation(exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Frame files are named <millis>.jpg inside the given folder.
     */
    public static File gifFrameName(File file, long timeMillis) {
        return new File(file, timeMillis + ".jpg");
    }

    public interface ExtractBitmapListner{
        void bitmapList(ArrayList<BitmapInfo> bitmapList,float fps);
        void onClose();
    }

    /**
     * Creates the GifFrames folder if needed and deletes every file in it, so each call starts
     * from an empty folder; call it once per extraction, before naming frames.
     */
    public static File gifFramePath(Context context) {
        File file = new File(context.getFilesDir(), "GifFrames");
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                for (File oldFrame : listFiles) {
                    oldFrame.delete();
                }
            }
        }
        return file;
    }

    /**
     * Only the three plain rotations map to degrees; normal, mirrored and transposed orientations
     * all give 0.
     */
    public static int getRotation(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
        }
    }


}
