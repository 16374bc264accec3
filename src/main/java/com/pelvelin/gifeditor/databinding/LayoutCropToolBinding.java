/*
 * Declares the binding type for the crop tool layout. It holds references to the crop, flip,
 * rotate and ratio views, plus the ToolEdit model for the subclass to bind. Its static inflate and
 * bind methods all resolve against R.layout.layout_crop_tool and cast the result to this type.
 * Callers therefore get a concrete binding without naming the subclass, then set the model through
 * setModel.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

public abstract class LayoutCropToolBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.LinearLayout crop;
    @NonNull
    public final android.widget.LinearLayout cropManage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView cropRatio;
    @NonNull
    public final ImageView flipRightLeft;
    @NonNull
    public final ImageView flipTopBottom;
    @NonNull
    public final android.widget.LinearLayout resetCrop;
    @NonNull
    public final android.widget.LinearLayout rotate;
    @NonNull
    public final ImageView rotateLeft;
    @NonNull
    public final android.widget.LinearLayout rotateRatio;
    @NonNull
    public final ImageView rotateRight;
    // variables
    @Bindable
    protected ToolEdit mModel;

    /**
     * The subclass passes the local field count for the observables it registers, and the views it
     * has already looked up; this constructor only stores them.
     */
    protected LayoutCropToolBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout crop
            , android.widget.LinearLayout cropManage
            , androidx.recyclerview.widget.RecyclerView cropRatio
            , ImageView flipRightLeft
            , ImageView flipTopBottom
            , android.widget.LinearLayout resetCrop
            , android.widget.LinearLayout rotate
            , ImageView rotateLeft
            , android.widget.LinearLayout rotateRatio
            , ImageView rotateRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.crop = crop;
        this.cropManage = cropManage;
        this.cropRatio = cropRatio;
        this.flipRightLeft = flipRightLeft;
        this.flipTopBottom = flipTopBottom;
        this.resetCrop = resetCrop;
        this.rotate = rotate;
        this.rotateLeft = rotateLeft;
        this.rotateRatio = rotateRatio;
        this.rotateRight = rotateRight;
    }

    /**
     * Implemented by the subclass, which registers the model for change notifications and
     * schedules a rebind.
     */
    public abstract void setModel(@Nullable ToolEdit Model);

    @Nullable
    public ToolEdit getModel() {
        // Returns whatever setModel stored last; it is null until a model is set.
        return mModel;
    }

    @NonNull
    public static LayoutCropToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil; the four-argument overload does
        // the inflating.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCropToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because inflateInternal builds the binding registered for
        // layout_crop_tool.
        return ((LayoutCropToolBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_crop_tool, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static LayoutCropToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCropToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy itself.
        return ((LayoutCropToolBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_crop_tool, null, false, bindingComponent));
    }

    public static LayoutCropToolBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCropToolBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view against layout_crop_tool, and the result is cast to this
        // type.
        return (LayoutCropToolBinding) bind(bindingComponent, view, R.layout.layout_crop_tool);
    }
}
