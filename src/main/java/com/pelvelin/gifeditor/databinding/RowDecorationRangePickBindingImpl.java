/*
 * Resolves the range pick row's views into the base class's fields and keeps a dirty bit mask for
 * pending work. The constructor maps the views once, clears the tags used to find them, registers
 * itself on the root and schedules a first pass. setModel only stores the AddSticker and
 * executeBindings only clears the mask, so no view here is written from the model.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.AddSticker;

public class RowDecorationRangePickBindingImpl extends RowDecorationRangePickBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array. Slot 0 is the root, so ids take
        // slots 1 to 5, which is why mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawable, 1);
        sViewsWithIds.put(R.id.textSticker, 2);
        sViewsWithIds.put(R.id.left, 3);
        sViewsWithIds.put(R.id.seekBar, 4);
        sViewsWithIds.put(R.id.right, 5);
    }
    /**
     * The root view itself, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final LinearLayout rootLayout;

    public RowDecorationRangePickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-entry array by the slots in sViewsWithIds before
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RowDecorationRangePickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot map: left is slot 3, right slot 5, seekBar slot 4 and
        // textSticker slot 2. A local field count of 0 means no observable field is tracked.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (RangeSeekBar) bindings[4]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapping used to find the root, then setRootTag stores this binding on the
        // root so bind can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the null flag; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value that exists before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted. Any other id returns false and leaves the model untouched,
        // while a value of the wrong type under BR.model throws ClassCastException.
        if (BR.model == variableId) {
            setModel((AddSticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AddSticker Model) {
        // Only stores the reference. No dirty bit is set, no rebind is requested and no listener
        // hears of BR.model.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass, since no view expression reads the model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
