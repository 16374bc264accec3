/*
 * Keeps the effect tool's start and end labels in step with a ToolEdit model. setModel, and
 * changes to the model's effect indexes, set bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits and rewrites only the labels
 * they cover. With a null model both labels show "0".
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;

public class LayoutEffectToolBindingImpl extends LayoutEffectToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // effectPickSeekbar and effectList have ids but no bound expression, so they take fixed
        // slots 3 and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.effectPickSeekbar, 3);
        sViewsWithIds.put(R.id.effectList, 4);
    }

    public LayoutEffectToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots: 0 is the root, 1 and 2 are the labels, and 3 and 4 are the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEffectToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jaygoo.widget.RangeSeekBar) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.effectManage.setTag(null);
        this.left.setTag(null);
        this.right.setTag(null);
        setRootTag(root);
        // Sets the all bit, so the first pass writes both labels even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the all bit, and both label masks include it.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.pelvelin.gifeditor.model.ToolEdit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.pelvelin.gifeditor.model.ToolEdit Model) {
        // Registers the model in observable slot 0, so its property changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 passes both the 0xb and 0xd masks, so a new model rewrites both labels.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; other slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        // Example: an effectEndIndex change sets 0x4, which passes 0xd but not 0xb, so only the
        // right label is rewritten. Unrecognised property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.effectStartIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.effectEndIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so changes arriving mid-pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEffectStartIndexString = null;
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;
        java.lang.String modelEffectEndIndexString = null;

        // 0xf covers all four tracked bits.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is model, effectStartIndex and all; 0xd swaps in effectEndIndex.
            if ((dirtyFlags & 0xbL) != 0) {
                    // read model != null ? model.getEffectStartIndex() : 0
                    modelEffectStartIndexString = java.lang.String.valueOf((model != null) ? model.getEffectStartIndex() : 0);
            }
            if ((dirtyFlags & 0xdL) != 0) {
                    // read model != null ? model.getEffectEndIndex() : 0
                    modelEffectEndIndexString = java.lang.String.valueOf((model != null) ? model.getEffectEndIndex() : 0);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.left, modelEffectStartIndexString);
        }
        // The right label shows the end index as text, for example "7" for an end index of 7.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.right, modelEffectEndIndexString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.effectStartIndex
        flag 2 (0x4L): model.effectEndIndex
        flag 3 (0x8L): all
    flag mapping end*/
}
