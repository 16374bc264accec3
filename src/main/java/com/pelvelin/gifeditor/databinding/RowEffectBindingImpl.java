/*
 * Copies a FilterEffectModel's title into the row's title TextView. setModel stores the model,
 * marks bit 0x1 dirty, notifies BR.model and asks for a rebind. Later, executeBindings takes and
 * clears the mask under a lock and writes the title if bit 0x1 or 0x2 is set. The constructor
 * calls invalidateAll, which sets 0x2, so the first pass always writes the title.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FilterEffectModel;

public class RowEffectBindingImpl extends RowEffectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title has no entry here because mapping finds it by its own tag in slot 1. That
        // leaves slots 2 to 4 for these ids and a 5-entry array in all.
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.drawable, 3);
        sViewsWithIds.put(R.id.selected, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public RowEffectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowEffectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: title is slot 1, tool slot 2, drawable slot 3 and selected
        // slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapping used to locate the root and the title, then registers this
        // binding on the root.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask tested in executeBindings, so a full
                // invalidate rewrites the title even when the model has not changed.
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
        if (BR.model == variableId) {
            setModel((FilterEffectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FilterEffectModel Model) {
        this.mModel = Model;
    synchronized(this) {
        // Setting the bit under the same lock executeBindings uses to read and clear the mask
        // means a change made during a pass is kept for the next one.
        mDirtyFlags |= 0x1L;
    }
        // Listeners hear of the new model first, and requestRebind then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(BR.model);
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
            // The mask is copied and zeroed together, so a bit set after this point waits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        FilterEffectModel model = mModel;

        // Example: after construction dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the title is read.
        // A null model leaves modelTitle null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null title is passed on as is, so the view is cleared instead of keeping an old
            // row's text.
            TextViewBindingAdapter.setText(this.title, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
