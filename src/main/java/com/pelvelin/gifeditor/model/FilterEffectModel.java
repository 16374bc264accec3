/*
 * Describes one selectable filter by title, a drawable resource id, and either an Effect constant
 * or an integer effect type. It also turns the Effect into a GPUImage filter. getFilter builds a
 * new filter on every call. The IF* filters receive the Context, LOOKUP loads a colour table
 * image, and O1 and O2 go through getOverlayFilter to become a faded overlay blend. NOEFFCT, O3 to
 * O10 and any other constant without its own case get a plain GPUImageFilter, which passes the
 * image through unchanged.
 */
package com.pelvelin.gifeditor.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.pelvelin.gifeditor.R;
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

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBoxBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter;

public class FilterEffectModel {
    String title;
    Effect effect;
    int drawable;
    /**
     * -1 marks an entry that was not built with an integer effect type.
     */
    int effectType = -1;

    public FilterEffectModel() {
    }

    /**
     * Leaves effectType at -1; entries built here are the ones getFilter can switch on.
     */
    public FilterEffectModel(String title, Effect effect, int drawable) {
        this.title = title;
        this.effect = effect;
        this.drawable = drawable;
    }

    /**
     * Leaves effect null. getFilter switches on effect, and switching on a null enum throws
     * NullPointerException, so entries built this way cannot produce a filter.
     */
    public FilterEffectModel(String title, int effectType) {
        this.title = title;
        this.effectType = effectType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }


    /**
     * Keys getFilter's switch. A constant without its own case there falls back to the
     * pass-through filter.
     */
    public enum Effect {
        NOEFFCT,
        BLUR,
        GRAY_SCALE,
        BULGR_DISTOTION,
        COLOR_BALANCE,
        GAMMA,
        LOOKUP,
        AMARO,
        I_1977,
        BRANNAN,
        EARLY_BIRD,
        HeFe,
        HUDSON,
        INKWELL,
        LOMO,
        LORD_KELVIN,
        NASH_VILLE,
        RISE,
        SIERRA,
        SUTRO,
        TOASTER,
        Valencia,
        Walden,
        X_PROLL,
        O1,
        O2,
        O3,
        O4,
        O5,
        O6,
        O7,
        O8,
        O9,
        O10


    }

    /**
     * Returns a new filter for the current effect, so two calls never share one instance or its
     * settings. The caller applies and keeps whatever this returns. Context is needed for resource
     * loading in the LOOKUP, IF* and overlay cases.
     */
    public GPUImageFilter getFilter(Context context) {
        switch (effect) {
            case BLUR:
                return new GPUImageBoxBlurFilter();
            case GRAY_SCALE:
                return new GPUImageGrayscaleFilter();
            case BULGR_DISTOTION:
                return new GPUImageBulgeDistortionFilter();
            case COLOR_BALANCE:
                return new GPUImageColorBalanceFilter();
            case GAMMA:
                return new GPUImageGammaFilter();
            case LOOKUP:
                // Decodes the lookup table image from resources on every call and hands it to the
                // filter as its colour mapping input.
                GPUImageLookupFilter f = new GPUImageLookupFilter();
                f.setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return f;
            case AMARO:
                // The IF* filters take the Context for their own resources.
                return new IFAmaroFilter (context);
            case I_1977:
                return new IF1977Filter(context);
            case BRANNAN:
                return new IFBrannanFilter(context);
            case EARLY_BIRD:
                return new IFEarlybirdFilter(context);
            case HeFe:
                return new IFHefeFilter(context);
            case HUDSON:
                return new IFHudsonFilter(context);
            case INKWELL:
                return new IFInkwellFilter (context);
            case LOMO:
                return new IFLomoFilter (context);
            case LORD_KELVIN:
                return new IFLordKelvinFilter (context);
            case NASH_VILLE:
                return new IFNashvilleFilter(context);
            case RISE:
                return new IFRiseFilter(context);
            case SIERRA:
                return new IFSierraFilter(context);
            case SUTRO:
                return new IFSutroFilter(context);
            case TOASTER:
                return new IFToasterFilter (context);
            case Valencia:
                return new IFValenciaFilter(context);
            case Walden:
                return new IFWaldenFilter (context);
            case X_PROLL:
                return new IFXprollFilter (context);
            // Only O1 and O2 map to overlay images; the remaining O constants fall into the
            // default branch.
            case O1:
                return getOverlayFilter(R.drawable.o1, context);
            case O2:
                return getOverlayFilter(R.drawable.o2, context);
            // The no-op fallback for NOEFFCT and every unlisted constant.
            default:
                return new GPUImageFilter();
        }
    }

    /**
     * Turns a drawable resource into an overlay blend whose image has been faded to low opacity.
     * The cast to BitmapDrawable throws ClassCastException if the resource is not a bitmap
     * drawable, such as a vector or shape.
     */
    public GPUImageOverlayBlendFilter getOverlayFilter(int resId, Context context) {
       Drawable drawable = context.getResources().getDrawable(resId);
        GPUImageOverlayBlendFilter filter = new GPUImageOverlayBlendFilter();
        final Bitmap source = ((BitmapDrawable)drawable).getBitmap();
        // Scales to the source's own width and height, so the dimensions stay the same.
        final Bitmap bitmap = Bitmap.createScaledBitmap(source, source.getWidth() , source.getHeight() , true);
        // A fresh ARGB_8888 bitmap starts fully transparent, so after drawing, the alpha set below
        // is what remains in every pixel.
        Bitmap faded = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(faded);
        Paint alphaPaint = new Paint( );
        // Alpha 50 of 255 is about 20% opacity, so the overlay blends in faintly rather than
        // covering the frame.
        alphaPaint.setAlpha(50);
        tempCanvas.drawBitmap(bitmap, 0.0f, 0.0f, alphaPaint);
        // The faded copy, not the original resource bitmap, becomes the blend's second input.
        filter.setBitmap(faded);
        return filter;
    }

}
