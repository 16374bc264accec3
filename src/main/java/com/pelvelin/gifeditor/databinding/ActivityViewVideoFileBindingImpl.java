/*
 * Connects the activity_view_video_file layout to its typed view fields. The public constructor
 * has mapBindings fill a 13-slot array from the view tree, and the private one casts each slot
 * into the superclass fields and marks the binding dirty. No data is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag. mDirtyFlags is the
 * only mutable state, and each access to it holds the instance lock.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Binding for activity_view_video_file with no variables. Only the dirty flags change after the
 * views are looked up.
 */
public class ActivityViewVideoFileBindingImpl extends ActivityViewVideoFileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 belong to ids and slot 0 to the root.
        sViewsWithIds.put(R.id.playContainer, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.playPause, 3);
        sViewsWithIds.put(R.id.seekBarProgress, 4);
        sViewsWithIds.put(R.id.currentPos, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.totalDuration, 7);
        sViewsWithIds.put(R.id.fileName, 8);
        sViewsWithIds.put(R.id.fileSize, 9);
        sViewsWithIds.put(R.id.resolution, 10);
        sViewsWithIds.put(R.id.duration, 11);
        sViewsWithIds.put(R.id.filePath, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityViewVideoFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus the twelve ids above, so the array reaches slot 12, which
        // filePath uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityViewVideoFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.VideoView) bindings[2]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag drops the layout marker that
        // mapBindings read, and setRootTag then ties the root view to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones, because they run as soon as
        // super returns. This narrows it to 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The pass is only requested here; executeBindings runs later, and only while
        // hasPendingBindings reports a nonzero flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, running the bindings only clears the flags.
        synchronized(this) {
            // If invalidateAll runs after this clear, it sets 0x1 again and schedules another
            // pass, so nothing is lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
