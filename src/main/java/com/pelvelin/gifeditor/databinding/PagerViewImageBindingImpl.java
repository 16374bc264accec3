/*
 * Shows one image file per pager page. setModel stores a path, sets bit 0x1 and schedules a pass,
 * and executeBindings hands the path to Glide for the page's ImageView. invalidateAll sets bit 0x2
 * instead, so a pass runs its work when either bit is set and reloads the current path. Both views
 * are found by their binding tags, not by id.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.BR;

/**
 * Loads the image at the model path into the page's ImageView with Glide on each pass.
 */
public class PagerViewImageBindingImpl extends PagerViewImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, because no view is located by id alone; mapBindings finds both slots by their
        // tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public PagerViewImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 slots: the root and the image, both found through their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PagerViewImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears each view's layout tag after lookup; setRootTag then links the root to this
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; setModel uses 0x1, and executeBindings tests both at
                // once with the mask 0x3.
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
        // Only BR.model is taken, and its value must be a String or null or the cast throws
        // ClassCastException; any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable String Model) {
        // There is no equality check, so setting the same path again still marks the binding dirty
        // and reloads it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that model changed; the pass itself is only scheduled by
        // the next line.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is a plain field, not an observable, so no field change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a bit set after this point is kept for a later
            // pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String model = mModel;
        // Only a set path is loaded; the first pass before setModel leaves the page empty.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // Example: after construction the flags are 0x2; setModel("a.gif") before the first
            // pass makes them 0x3, and one pass loads a.gif once. Setting null marks the flag but
            // loads nothing, so the view keeps the image it already shows.
            Glide.with(this.mboundView1.getContext()).load(model).into(this.mboundView1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
