/*
 * Wires the add-frame dialog layout. mapBindings fills three slots: the root LinearLayout in 0,
 * the RadioGroup in 1 and the Extract button in 2. The private constructor passes them to the
 * superclass, button first, to match its parameter order. There are no variables or expressions,
 * and one dirty flag, guarded by the instance lock, is set by invalidateAll and cleared by
 * executeBindings.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * This binding has no variables and no expressions. A pass only clears the single flag; the
 * caller fills the views.
 */
public class DialogAddFrameBindingImpl extends DialogAddFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the id-only views in layout order; slot 0 is the root.
        sViewsWithIds.put(R.id.group, 1);
        sViewsWithIds.put(R.id.Extract, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public DialogAddFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogAddFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 comes first because the superclass lists Extract before group. If the view at
        // either id has another type, the cast fails here.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RadioGroup) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's layout tag and calling setRootTag ties the root view to this binding
        // object.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and schedules a pass that only clears
        // them.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This is the whole pass: clearing the flag turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
