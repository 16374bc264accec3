/*
 * Wires the save dialog layout. mapBindings fills seven slots: the root LinearLayout in 0, then
 * speedText, sizeText, sizeSeekbar, group, cancel and save in 1 to 6. The private constructor
 * casts them into the superclass in its parameter order. There are no variables or expressions;
 * one dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.R;

/**
 * This binding has no variables and no expressions. A pass only clears the single flag; the
 * caller fills the views.
 */
public class DialogSaveBindingImpl extends DialogSaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 hold the id-only views in layout order; slot 0 is the root.
        sViewsWithIds.put(R.id.speedText, 1);
        sViewsWithIds.put(R.id.sizeText, 2);
        sViewsWithIds.put(R.id.sizeSeekbar, 3);
        sViewsWithIds.put(R.id.group, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.save, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public DialogSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids, the highest being save at slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, cancel is in slot 5 but is the first view argument, and sizeSeekbar from
        // slot 3 must be a RangeSeekBar, or the cast throws.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (RadioGroup) bindings[4]
            , (Button) bindings[6]
            , (RangeSeekBar) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read on the root, and setRootTag then links the
        // root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and schedules a pass that only clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction or invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole pass: clearing the flag makes hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
