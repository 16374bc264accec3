/*
 * Collects the five frame source buttons of layout_manage_frame_tool into base class fields and
 * keeps one dirty bit for the binding pass. The public constructor finds six slots in the inflated
 * tree. The private constructor casts each slot to TextView and passes them to the base class in
 * name order, then marks the binding dirty. executeBindings binds nothing, so a pass only resets
 * the bit.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * This binding has no variables and no expressions. A pass only clears the single flag; the
 * caller fills the views.
 */
public class LayoutManageFrameToolBindingImpl extends LayoutManageFrameToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the id-only views in layout order; slot 0 is the root.
        sViewsWithIds.put(R.id.cameraPick, 1);
        sViewsWithIds.put(R.id.imagePick, 2);
        sViewsWithIds.put(R.id.gifPick, 3);
        sViewsWithIds.put(R.id.videoPick, 4);
        sViewsWithIds.put(R.id.edit, 5);
    }
    /**
     * The root, slot 0, as a LinearLayout; any other root type fails the constructor's cast with
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutManageFrameToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus five id-mapped buttons, with slot 5 the highest index read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutManageFrameToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is a TextView, so a wrong index would not fail and would quietly swap
        // buttons: the mapping is cameraPick 1, edit 5, gifPick 3, imagePick 2 and videoPick 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after it served to find slot 0; setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the bit and requests a pass, so an empty first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, turning the all-ones start value into 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings zeroes the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps nothing and answers true for every id and value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, because the local field count is 0, so no rebind starts
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroed under the same lock as invalidateAll, keeping the 64-bit write whole.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
