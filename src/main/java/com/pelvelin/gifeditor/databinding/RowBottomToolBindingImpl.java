/*
 * Binds one BottomEditTool to a toolbar row, putting its drawable in the image and its title in
 * the label. The constructor finds the three views by tag and calls invalidateAll, so a pass is
 * pending before any model arrives. setModel stores the model, sets bit 0x1 and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites both views whenever
 * any bit was set. mDirtyFlags is the only state the setters and the pass share.
 */
package com.pelvelin.gifeditor.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.model.BottomEditTool;

/**
 * Writes model.getTitle() into title and model.getDrawable() into drawable on each pass.
 */
public class RowBottomToolBindingImpl extends RowBottomToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (tool) and both bound views are found by their tags, so no id is mapped.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RowBottomToolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 3 slots: the root, drawable and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root LinearLayout, slot 1 the image and slot 2 the title; they are reordered
     * here to fit the parent's drawable, title, tool parameters.
     */
    private RowBottomToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // The tags were needed only to find the views; clearing them frees the views' tag for
        // other uses.
        this.drawable.setTag(null);
        this.title.setTag(null);
        this.tool.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initialiser, so this sets mDirtyFlags to 0x2. The first pass then
        // writes both views even if setModel is never called, leaving them empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because executeBindings tests the mask
                // 0x3 and any set bit rewrites every view.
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
        // Only BR.model is accepted. Any other id returns false. A value of the wrong type fails
        // the cast with ClassCastException.
        if (BR.model == variableId) {
            setModel((BottomEditTool) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable BottomEditTool Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bit 0x2 if an invalidation is still waiting.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and clearing in one locked step means a setModel arriving during the pass
            // sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        Drawable modelDrawable = null;
        BottomEditTool model = mModel;

        // After setModel alone, 0x1 & 0x3 = 1, so the getters run; after invalidateAll, 0x2 & 0x3
        // = 2, which also runs them.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.drawable
                    modelDrawable = model.getDrawable();
                }
        }
        // A null model blanks both views rather than keeping an earlier row's tool.
        if ((dirtyFlags & 0x3L) != 0) {
            this.drawable.setImageDrawable(modelDrawable);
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
