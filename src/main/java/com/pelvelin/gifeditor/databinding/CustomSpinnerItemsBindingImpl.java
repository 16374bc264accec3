/*
 * Binds one FileDir into a custom_spinner_items row. setModel stores the model, sets flag 0x1 and
 * schedules a pass, and executeBindings writes the model's name into text. invalidateAll sets flag
 * 0x2 instead, and either flag makes the next pass rewrite the text. Flags are read and cleared
 * under the instance lock, while mModel is read without it.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FileDir;

/**
 * Writes model.getName() into text on each pass. The divider is left for the caller.
 */
public class CustomSpinnerItemsBindingImpl extends CustomSpinnerItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Text takes slot 1 through its binding_1 tag, like the root in slot 0.
        sViewsWithIds.put(R.id.divider, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CustomSpinnerItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: the root in 0, text in 1 from its tag, and divider in 2 from its
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CustomSpinnerItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding_1 tag that mapBindings used to find the text view.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag. It differs from setModel's 0x1, but the 0x3 test in
                // executeBindings accepts either one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is handled. Any other id returns false, which tells the caller that
        // nothing was applied.
        if (BR.model == variableId) {
            setModel((FileDir) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FileDir Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the model property are told before the rebind is scheduled.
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
            // The snapshot and the clear happen under one lock, so a setModel during the pass sets
            // 0x1 again and schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelName = null;
        FileDir model = mModel;

        // After setModel alone, the flags are 0x1 and 0x1 & 0x3 is 1, so the text is rewritten.
        // With the flags at 0, the text is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves modelName null, and the text is then set from null.
            if (model != null) {
                // read model.name
                modelName = model.getName();
            }
            TextViewBindingAdapter.setText(this.text, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
