package com.pelvelin.gifeditor.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import com.pelvelin.gifeditor.async.ExtractImageFrame;
import com.pelvelin.gifeditor.model.BitmapInfo;

import java.io.InputStream;
import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Bitmap sizing, turning, cropping and decoding. Sizes are returned as {width, height}.
 * Rotations are in degrees, flips mirror the turned picture.
 */
public class BitmapHelper {

    // Longest side a picture decoded for a sticker is brought down to, by power-of-two sampling.
    private static final int STICKER_MAX_SIDE = 1024;

    /**
     * The largest size with the source's aspect that fits the box, scaling up or down; null when
     * a size is not positive.
     */
    public static int[] fitSize(int srcWidth, int srcHeight, int boxWidth, int boxHeight) {
        if (srcWidth <= 0 || srcHeight <= 0 || boxWidth <= 0 || boxHeight <= 0) {
            return null;
        }
        RectF rect = fitRect(srcWidth, srcHeight, boxWidth, boxHeight);
        return new int[]{Math.max(1, Math.round(rect.width())), Math.max(1, Math.round(rect.height()))};
    }

    /**
     * The source fitted into (0, 0, boxWidth, boxHeight), keeping its aspect, centred.
     */
    public static RectF fitRect(int srcWidth, int srcHeight, int boxWidth, int boxHeight) {
        float scale = Math.min(boxWidth / (float) srcWidth, boxHeight / (float) srcHeight);
        float width = srcWidth * scale;
        float height = srcHeight * scale;
        float left = (boxWidth - width) / 2f;
        float top = (boxHeight - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    public static int[] calculateRotatedSize(int width, int height, int rotate) {
        if (rotate % 180 != 0) {
            return new int[]{height, width};
        }
        return new int[]{width, height};
    }

    /**
     * The largest frame of the list. For the output size (output true) each frame is first
     * turned by rotate and cut to the fractional crop; otherwise the frames are taken as they
     * are. The container size is not used. Null for an empty list.
     */
    public static int[] calculateSize(ArrayList<BitmapInfo> list, int containerHeight, int containerWidth, boolean output, RectF crop, int rotate) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        RectF fraction = output ? crop : new RectF(0, 0, 1, 1);
        float width = 0;
        float height = 0;
        for (BitmapInfo info : list) {
            if (info.getBitmapOrg() != null) {
                width = Math.max(width, info.getWidthScale(fraction, output ? rotate : 0));
                height = Math.max(height, info.getHeightScale(fraction, output ? rotate : 0));
            }
        }
        return new int[]{Math.max(1, Math.round(width)), Math.max(1, Math.round(height))};
    }

    public static Bitmap postRotate(Bitmap bitmap, int degrees) {
        return postRotateFlip(bitmap, degrees, false, false);
    }

    /**
     * A turned and mirrored picture; the input is left as it is.
     */
    public static Bitmap postRotateFlip(Bitmap bitmap, int rotate, boolean flipHorizontal, boolean flipVertical) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotate);
        matrix.postScale(flipHorizontal ? -1 : 1, flipVertical ? -1 : 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Cuts out the part given as fractions (0..1) of the bitmap's width and height, at least one
     * pixel.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF fraction) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = Math.max(0, Math.min(Math.round(fraction.left * width), width - 1));
        int top = Math.max(0, Math.min(Math.round(fraction.top * height), height - 1));
        int right = Math.max(left + 1, Math.min(Math.round(fraction.right * width), width));
        int bottom = Math.max(top + 1, Math.min(Math.round(fraction.bottom * height), height));
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }

    /**
     * A width x height picture of backgroundColor with the bitmap fitted in its centre.
     */
    public static Bitmap createBitmap(Bitmap bitmap, int width, int height, int backgroundColor) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(backgroundColor);
        canvas.drawBitmap(bitmap, null, fitRect(bitmap.getWidth(), bitmap.getHeight(), width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Renders the bitmap through the filter group off screen. The group's filters may still hold
     * programs of the preview's GL context, so they are reset first and built again here.
     */
    public static Bitmap getBitmapFilter(Bitmap bitmap, GPUImage gpuImage, GPUImageFilterGroup filterGroup) {
        filterGroup.destroy();
        gpuImage.setFilter(filterGroup);
        return gpuImage.getBitmapWithFilterApplied(bitmap);
    }

    /**
     * The decoded asset, or null when the path names no picture (a folder such as "frame/", or a
     * missing file).
     */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        try (InputStream inputStream = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes a picture file for use as a sticker: sampled down to about STICKER_MAX_SIDE and
     * turned upright by its EXIF orientation. Null when the file is not a picture.
     */
    public static Bitmap compressImage(Context context, String filePath) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > STICKER_MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return null;
        }
        int rotation = ExtractImageFrame.getRotation(new ExifInterface(filePath)
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        return rotation == 0 ? bitmap : postRotate(bitmap, rotation);
    }

    /**
     * The picture's {width, height} divided by scale, read without decoding the pixels; null when
     * it cannot be read.
     */
    public static int[] getRatio(Context context, ContentResolver contentResolver, Uri uri, int scale) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(inputStream, null, options);
        } catch (Exception e) {
            return null;
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth / scale, options.outHeight / scale};
    }
}
