/*
 * Binds the video-to-GIF screen layout to its views. The constructor maps the inflated tree into a
 * nineteen-slot array, with the root LinearLayout at slot 0 and the eighteen ids from
 * sViewsWithIds in slots 1 to 18, and passes the cast views to ActivityVideoToGifBinding. No
 * variables or observable fields exist. The rebind cycle therefore only flips mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it, each under
 * the object's monitor.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

public class ActivityVideoToGifBindingImpl extends ActivityVideoToGifBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root keeps slot 0, so the listed ids are numbered 1 to 18 in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.deletea, 2);
        sViewsWithIds.put(R.id.save, 3);
        sViewsWithIds.put(R.id.playContainer, 4);
        // gif_image is the layout id; its slot 5 becomes the gifImage field.
        sViewsWithIds.put(R.id.gif_image, 5);
        sViewsWithIds.put(R.id.playPause, 6);
        sViewsWithIds.put(R.id.seekBarProgress, 7);
        sViewsWithIds.put(R.id.currentPos, 8);
        sViewsWithIds.put(R.id.gifProgress, 9);
        sViewsWithIds.put(R.id.totalDuration, 10);
        sViewsWithIds.put(R.id.fileName, 11);
        sViewsWithIds.put(R.id.fileSize, 12);
        sViewsWithIds.put(R.id.resolution, 13);
        sViewsWithIds.put(R.id.noOfFrame, 14);
        sViewsWithIds.put(R.id.duration, 15);
        sViewsWithIds.put(R.id.filePath, 16);
        sViewsWithIds.put(R.id.share, 17);
        sViewsWithIds.put(R.id.delete, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoToGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 equals 18 mapped ids plus the root, so the map and this count must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityVideoToGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the parent's alphabetical parameter order. For example, currentPos is
        // slot 8 but is the first argument, and delete, slot 18, is the second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag once mapping no longer needs it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view for later lookup through the library.
        setRootTag(root);
        // Requests an initial pass; that pass has nothing to write and simply resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit replaces the all-ones initial value, because no per-variable bits
                // are needed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means the binding is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as handled even though nothing is stored, since there are no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pass; there is no view data to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
