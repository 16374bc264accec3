/*
 * Resolves the extract image row's views into the base fields and keeps a dirty mask for pending
 * work. The constructor maps the views, clears the root tag, registers this binding on the root
 * and schedules a first pass. setData only stores the FileInfo and executeBindings only clears the
 * mask, so the views are never written from the data here.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.SquareView;

public class RowExtractImageBindingImpl extends RowExtractImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and these ids take slots 1 to 4, hence the 5-entry array asked of
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.square, 2);
        sViewsWithIds.put(R.id.bitmap, 3);
        sViewsWithIds.put(R.id.check, 4);
    }
    /**
     * The root view itself, taken from slot 0.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public RowExtractImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowExtractImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map: bitmap is slot 3, card slot 1, check slot 4 and square
        // slot 2. A local field count of 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[1]
            , (ImageView) bindings[4]
            , (SquareView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapping used to find the root, then stores this binding on the root so
        // bind can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the null bit 0x2 is set. hasPendingBindings needs just a nonzero mask.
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
        // Only BR.data is accepted. Other ids return false, and a non-FileInfo value under BR.data
        // throws ClassCastException.
        if (BR.data == variableId) {
            setData((FileInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FileInfo Data) {
        // Stores the reference only. No dirty bit is set, no rebind is requested and no property
        // change is sent.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, because no view expression reads the data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
