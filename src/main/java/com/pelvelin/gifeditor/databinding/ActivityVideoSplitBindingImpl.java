/*
 * Binds the video-split screen layout to its views. A single pass over the inflated tree fills a
 * sixteen-slot array: the root LinearLayout goes in slot 0 and the fifteen views named in
 * sViewsWithIds take slots 1 to 15. Each slot is then cast and passed to the
 * ActivityVideoSplitBinding constructor. With no variables and no observed fields, invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one shared dirty flag under the
 * object's lock.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order the ids are listed here, starting at 1 because slot 0 is
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.playContainer, 3);
        // The layout id exo_player lands in slot 4, which is cast to VideoView and becomes the
        // exoPlayer field.
        sViewsWithIds.put(R.id.exo_player, 4);
        sViewsWithIds.put(R.id.playPauseClick, 5);
        sViewsWithIds.put(R.id.playPause, 6);
        sViewsWithIds.put(R.id.currentPos, 7);
        sViewsWithIds.put(R.id.seekbar, 8);
        sViewsWithIds.put(R.id.totalDuration, 9);
        sViewsWithIds.put(R.id.bottomView, 10);
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.middle, 12);
        sViewsWithIds.put(R.id.end, 13);
        sViewsWithIds.put(R.id.thumbnailList, 14);
        sViewsWithIds.put(R.id.rangeSlider, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityVideoSplitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots means 15 mapped ids plus the root; adding an id to the map needs this count
        // raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityVideoSplitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are picked to match the parent's alphabetical parameter order: bottomView is
        // slot 10 but comes first, and currentPos, slot 7, comes second.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.VideoView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.pelvelin.gifeditor.video_split.RangeSlider) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag the root view carried for lookup during mapping, since the view is now
        // held directly.
        this.mboundView0.setTag(null);
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Forces a first rebind pass, which here only clears the flags set at field
        // initialisation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing else is tracked. Assigning it overwrites the
                // all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still scheduled or has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id without keeping a value, as this binding declares no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered (local field count 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no expressions exist to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
