/*
 * Copies a FilterEffectModel's title into the GPU effect row's title TextView. setModel stores the
 * model, sets bit 0x1, notifies BR.model and asks for a rebind. executeBindings then reads and
 * clears the mask under a lock and writes the title when bit 0x1 or 0x2 is set. The constructor
 * calls invalidateAll, which sets 0x2, so the title is written on the first pass even without a
 * model.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.FilterEffectModel;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class RowEffectGpuBindingImpl extends RowEffectGpuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title is missing from this map because mapping locates it by its tag in slot 1. That
        // is why these ids start at slot 2 and the array holds 5 entries.
        sViewsWithIds.put(R.id.tool, 2);
        sViewsWithIds.put(R.id.drawable, 3);
        sViewsWithIds.put(R.id.selected, 4);
    }
    /**
     * The root is a FrameLayout even though the tool view inside it is a LinearLayout.
     */
    @NonNull
    private final FrameLayout rootLayout;

    public RowEffectGpuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowEffectGpuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slots: title is slot 1, tool slot 2, drawable slot 3 and selected
        // slot 4. A wrong slot type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (GPUImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags that mapping used to find the root and the title before this binding is
        // stored on the root.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 lies inside the 0x3 mask, so invalidating rewrites the title without any
                // model change.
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
        // Shares the lock with executeBindings so a bit set during a pass is not wiped by that
        // pass's reset.
        mDirtyFlags |= 0x1L;
    }
        // Listeners are told of the new model before the rebind is scheduled. The write itself
        // happens later in executeBindings.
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
            // Taking and zeroing the mask together means any bit set afterward triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitle = null;
        FilterEffectModel model = mModel;

        // Example: setModel on a clean binding gives dirtyFlags 0x1, and 0x1 & 0x3 is 1, so
        // getTitle is called. A null model skips the call.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the model is null, modelTitle stays null and the text is cleared.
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
