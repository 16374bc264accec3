/*
 * Keeps the crop tool strip in step with a ToolEdit model. Whichever of crop, rotate or reset
 * matches the model's toolAdjustmentId gets the selected background and colors. The crop and
 * rotate ratio rows are shown only for their own tool. setModel and the model's property callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those
 * bits under the object lock; if any of the low three bits is set, it recomputes every color,
 * background and visibility from the model and writes them to the views. The constructor calls
 * invalidateAll so the first pass happens even before a model is set.
 */
package com.pelvelin.gifeditor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

public class LayoutCropToolBindingImpl extends LayoutCropToolBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to the fixed slots 12 to 15 of the bindings array; these views are found
     * by id and handed to the superclass as fields, but no expression writes to them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flipRightLeft, 12);
        sViewsWithIds.put(R.id.flipTopBottom, 13);
        sViewsWithIds.put(R.id.rotateLeft, 14);
        sViewsWithIds.put(R.id.rotateRight, 15);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public LayoutCropToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 16-slot array: slots 0 to 11 hold
        // the views that expressions write to, and slots 12 to 15 are filled through
        // sViewsWithIds. The private constructor then reads the views out by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutCropToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, slot 0, which setModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[15]
            );
        // Tags are cleared once the views have been mapped into the array.
        this.crop.setTag(null);
        this.cropManage.setTag(null);
        this.cropRatio.setTag(null);
        // Each tool's icon and label are kept as private fields so executeBindings can tint them:
        // 4 and 5 for crop, 7 and 8 for rotate, 10 and 11 for reset.
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.resetCrop.setTag(null);
        this.rotate.setTag(null);
        this.rotateRatio.setTag(null);
        // Attaches this binding to root so later lookups from that view return this instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views get colors and
        // visibility even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Together with 0x1 (model replaced) and 0x2
                // (toolAdjustmentId changed) it forms the 0x7 mask that executeBindings checks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.model is accepted; any other id returns false and the value is ignored. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.pelvelin.gifeditor.model.ToolEdit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pelvelin.gifeditor.model.ToolEdit Model) {
        // Registers a property-change listener for Model on local slot 0, so its later changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records that the model object itself was replaced.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for the model.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; changes reported for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change or toolAdjustmentId sets a dirty bit. Any other property
     * returns false and causes no rebind.
     */
    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toolAdjustmentId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits and requests another pass rather
            // than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;
        int modelToolAdjustmentId = 0;
        boolean isCrop = false;
        boolean isRotate = false;
        boolean isReset = false;
        int cropIconColor = 0;
        int cropTextColor = 0;
        int rotateIconColor = 0;
        int rotateTextColor = 0;
        int resetIconColor = 0;
        int resetTextColor = 0;
        android.graphics.drawable.Drawable colorDrawableCrop = null;
        android.graphics.drawable.Drawable colorDrawableRotate = null;
        android.graphics.drawable.Drawable colorDrawableResetCrop = null;
        int cropRatioVisibleAndroidViewViewGONE = 0;
        int rotateRatioVisibleAndroidViewViewGONE = 0;

        // Any of the three low bits forces a full recompute; there is no narrower path for a
        // toolAdjustmentId change alone.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the id stays 0, and the three comparisons are made against 0.
                if (model != null) {
                    // read model.toolAdjustmentId
                    modelToolAdjustmentId = model.getToolAdjustmentId();
                }
                // read model.toolAdjustmentId == ToolEdit.ADJUSTMENT_CROP
                isCrop = (modelToolAdjustmentId) == (ToolEdit.ADJUSTMENT_CROP);
                // read model.toolAdjustmentId == ToolEdit.ADJUSTMENT_ROTATE
                isRotate = (modelToolAdjustmentId) == (ToolEdit.ADJUSTMENT_ROTATE);
                // read model.toolAdjustmentId == ToolEdit.ADJUSTMENT_RESET
                isReset = (modelToolAdjustmentId) == (ToolEdit.ADJUSTMENT_RESET);
            // The higher bits set here only record, in the local copy, which branch each condition
            // took; the writes further down test just the 0x7 mask.
            if((dirtyFlags & 0x7L) != 0) {
                if(isCrop) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isRotate) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isReset) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
            }

                // crop tool selected
                if(isCrop) {
                    // Only the selected tool's ratio row is shown.
                    cropRatioVisibleAndroidViewViewGONE = View.VISIBLE;
                    // Colors are resolved through each target view's own context. Example: if
                    // toolAdjustmentId equals ADJUSTMENT_ROTATE, isCrop is false, so cropRatio
                    // becomes GONE, crop's background is cleared and its icon and label take the
                    // unselected color. Meanwhile rotate gets selected_bottom_tool and rotateRatio
                    // becomes VISIBLE.
                    cropIconColor = getColorFromResource(mboundView4, R.color.selectedBottomToolColor);
                    cropTextColor = getColorFromResource(mboundView5, R.color.selectedBottomToolColor);
                    colorDrawableCrop = androidx.appcompat.content.res.AppCompatResources.getDrawable(crop.getContext(), R.drawable.selected_bottom_tool);
                } else {
                    cropRatioVisibleAndroidViewViewGONE = View.GONE;
                    cropIconColor = getColorFromResource(mboundView4, R.color.unselectedBottomToolColor);
                    cropTextColor = getColorFromResource(mboundView5, R.color.unselectedBottomToolColor);
                    // A null drawable clears the tool's background when the tool is not selected.
                    colorDrawableCrop = null;
                }
                // rotate tool selected
                if(isRotate) {
                    rotateRatioVisibleAndroidViewViewGONE = View.VISIBLE;
                    rotateTextColor = getColorFromResource(mboundView8, R.color.selectedBottomToolColor);
                    colorDrawableRotate = androidx.appcompat.content.res.AppCompatResources.getDrawable(rotate.getContext(), R.drawable.selected_bottom_tool);
                    rotateIconColor = getColorFromResource(mboundView7, R.color.selectedBottomToolColor);
                } else {
                    rotateRatioVisibleAndroidViewViewGONE = View.GONE;
                    rotateTextColor = getColorFromResource(mboundView8, R.color.unselectedBottomToolColor);
                    colorDrawableRotate = null;
                    rotateIconColor = getColorFromResource(mboundView7, R.color.unselectedBottomToolColor);
                }
                // reset tool selected
                if(isReset) {
                    // Reset has no ratio row, so only its colors and background change.
                    resetIconColor = getColorFromResource(mboundView10, R.color.selectedBottomToolColor);
                    colorDrawableResetCrop = androidx.appcompat.content.res.AppCompatResources.getDrawable(resetCrop.getContext(), R.drawable.selected_bottom_tool);
                    resetTextColor = getColorFromResource(mboundView11, R.color.selectedBottomToolColor);
                } else {
                    resetIconColor = getColorFromResource(mboundView10, R.color.unselectedBottomToolColor);
                    colorDrawableResetCrop = null;
                    resetTextColor = getColorFromResource(mboundView11, R.color.unselectedBottomToolColor);
                }
        }
        // All eight view writes run together whenever any low bit was set; with no bits set the
        // pass changes nothing.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapter.setBackground(this.crop, colorDrawableCrop);
            this.cropRatio.setVisibility(cropRatioVisibleAndroidViewViewGONE);
            this.mboundView11.setTextColor(resetTextColor);
            this.mboundView5.setTextColor(cropTextColor);
            this.mboundView8.setTextColor(rotateTextColor);
            ViewBindingAdapter.setBackground(this.resetCrop, colorDrawableResetCrop);
            ViewBindingAdapter.setBackground(this.rotate, colorDrawableRotate);
            this.rotateRatio.setVisibility(rotateRatioVisibleAndroidViewViewGONE);
        // Image tint lists need API 21, so on older builds the icon colors are computed but not
        // applied, and only labels, backgrounds and visibility change.
        if (getBuildSdkInt() >= 21) {
                // Each color is wrapped in a single-color ColorStateList, so the tint is the same
                // in every view state.
                this.mboundView10.setImageTintList(Converters.convertColorToColorStateList(resetIconColor));
                this.mboundView4.setImageTintList(Converters.convertColorToColorStateList(cropIconColor));
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(rotateIconColor));
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
