/*
 * Binds a BitmapInfo to a frame-strip row, showing its scaled bitmap in the ImageView held in slot
 * 1. The constructor maps four slots, keeps the root and the image as private fields, clears their
 * tags and calls invalidateAll. setData stores the item and sets bit 0x1. executeBindings takes
 * and clears the bits under the lock and, when either is set, writes getBitmapScale() into the
 * image, or null when there is no data.
 */
package com.pelvelin.gifeditor.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.BitmapInfo;

/**
 * Writes data.getBitmapScale(), the frame as it is shown in the editor, into the row's image on
 * each pass.
 */
public class RowSelectedFrameBindingImpl extends RowSelectedFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes index 1 through its tag; the two ids follow it.
        sViewsWithIds.put(R.id.rearrange, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Held here rather than in the parent because it has no id and is reached only through its
     * tag.
     */
    @NonNull
    private final ImageView mboundView1;

    public RowSelectedFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root, the image and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowSelectedFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cancelButton and slot 2 is rearrange, swapped to fit the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces the first pass to set the image, to null if no data has
                // been given.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted and any other id returns false. A value that is not a
        // BitmapInfo fails the cast.
        if (BR.data == variableId) {
            setData((BitmapInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable BitmapInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock lets a setData that arrives mid-pass mark a new bit instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap dataBitmapScale = null;
        BitmapInfo data = mData;

        // After setData, 0x1 & 0x3 = 1, so the bitmap is read; a null data skips the read and
        // leaves dataBitmapScale null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.bitmapScale
                    dataBitmapScale = data.getBitmapScale();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null clears the image, so a reused row does not keep showing an earlier frame.
            this.mboundView1.setImageBitmap(dataBitmapScale);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
