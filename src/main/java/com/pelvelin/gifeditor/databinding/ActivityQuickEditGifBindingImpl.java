/*
 * Binds the quick-edit screen's views to a ToolEdit model and restyles three bottom tools (speed,
 * rotate and resize) from the model's tool id. The constructor resolves thirty view slots. It
 * hands most of them to the superclass fields, keeps the rest privately and then marks everything
 * stale. setModel, or a toolId change on the observed model, sets bits in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock and applies
 * backgrounds, text colors, icon tints and panel visibility. Each tool whose constant matches the
 * id gets the selected look, and every other tool gets the unselected one.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

public class ActivityQuickEditGifBindingImpl extends ActivityQuickEditGifBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, from 13 up to 29. Slots 0 to 12 are
     * filled from the tags of bound views instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.save, 14);
        sViewsWithIds.put(R.id.playContainer, 15);
        sViewsWithIds.put(R.id.gif_image, 16);
        sViewsWithIds.put(R.id.playPause, 17);
        sViewsWithIds.put(R.id.seekBarProgress, 18);
        sViewsWithIds.put(R.id.currentPos, 19);
        sViewsWithIds.put(R.id.gifProgress, 20);
        sViewsWithIds.put(R.id.totalDuration, 21);
        sViewsWithIds.put(R.id.flipRightLeft, 22);
        sViewsWithIds.put(R.id.flipTopBottom, 23);
        sViewsWithIds.put(R.id.rotateRight, 24);
        sViewsWithIds.put(R.id.resizeText, 25);
        sViewsWithIds.put(R.id.resize, 26);
        sViewsWithIds.put(R.id.speedText, 27);
        sViewsWithIds.put(R.id.speed, 28);
        sViewsWithIds.put(R.id.resetAll, 29);
    }
    /**
     * Bound views that have no id are held here, not in the public superclass fields. Slots 11 and
     * 12 are the speed icon and label, 5 and 6 the rotate pair, and 8 and 9 the resize pair. Slots
     * 2 and 3 are the resize and speed panels whose visibility is toggled.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * The 30 must stay one more than the highest slot used, which is 29. The array is filled from
     * the root view before any field is assigned.
     */
    public ActivityQuickEditGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 is the number of observed local fields, where slot 0 is the ToolEdit model watched
     * through updateRegistration. Each bindings entry is cast to the type of its view in the
     * layout, and a mismatch fails construction with a ClassCastException.
     */
    private ActivityQuickEditGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (pl.droidsonroids.gif.GifImageView) bindings[16]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.SeekBar) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[21]
            );
        // mapBindings found these views by their tags, and clearing the tags here gives each tag
        // back to the app. setRootTag then links this binding to the root view.
        this.ResizeTool.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rotateRatio.setTag(null);
        this.rotateTool.setTag(null);
        this.speedTool.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the three tools get their styling even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale. Bit 0x1 means the model was replaced, and bit
                // 0x2 means its toolId changed. The 0x7 mask in executeBindings tests all
                // three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value and the 0x4
            // left by invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable belongs to this layout. Any other id returns false, and nothing is
        // stored.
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
        // Registration in slot 0 moves the listener from the previous model to this one, so later
        // toolId changes on the new model reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so observers of this binding see the model
        // swap.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is ever registered, so any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        // Field id 0 means every property changed, which is handled like a new model. BR.toolId
        // is the only other change tracked. Returning true schedules a rebind, and any other
        // property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toolId) {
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
            // Copying and zeroing the flags under the lock means a change that lands while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;
        boolean speedSelected = false;
        boolean rotateSelected = false;
        boolean resizeSelected = false;
        android.graphics.drawable.Drawable speedToolBackground = null;
        android.graphics.drawable.Drawable rotateToolBackground = null;
        android.graphics.drawable.Drawable resizeToolBackground = null;
        int speedIconColor = 0;
        int rotateIconColor = 0;
        int resizeIconColor = 0;
        int speedTextColor = 0;
        int rotateTextColor = 0;
        int resizeTextColor = 0;
        int speedVisibility = 0;
        int rotateVisibility = 0;
        int resizeVisibility = 0;

        int modelToolId = 0;

        // 0x7 covers bits 0x1, 0x2 and 0x4, so a new model, a toolId change or a full invalidate
        // each recompute all three tools together. There is no partial update.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model the id stays 0, and that 0 is compared to the three constants
                // like any other id.
                if (model != null) {
                    // read model.getToolId()
                    modelToolId = model.getToolId();
                }

                // tool 1 = speed, 3 = rotate, 12 = resize
                speedSelected = (modelToolId) == (ToolEdit.SPEED);
                rotateSelected = (modelToolId) == (ToolEdit.ADJUSTMENT);
                resizeSelected = (modelToolId) == (ToolEdit.RESIZE);
            // mark the derived expressions as dirty
            if((dirtyFlags & 0x7L) != 0) {
                if(speedSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(rotateSelected) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(resizeSelected) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }

                // A selected tool gets the selected_bottom_tool drawable and the selected color.
                // An unselected one gets a null background, which clears the drawable it had
                // before once the id moves away.
                if (speedSelected) {
                    speedToolBackground = AppCompatResources.getDrawable(this.speedTool.getContext(), R.drawable.selected_bottom_tool);
                    speedIconColor = getColorFromResource(this.mboundView11, R.color.selectedBottomToolColor);
                    speedVisibility = View.VISIBLE;
                    speedTextColor = getColorFromResource(this.mboundView12, R.color.selectedBottomToolColor);
                }
                else {
                    speedToolBackground = null;
                    speedIconColor = getColorFromResource(this.mboundView11, R.color.unselectedBottomToolColor);
                    speedVisibility = View.GONE;
                    speedTextColor = getColorFromResource(this.mboundView12, R.color.unselectedBottomToolColor);
                }

                if (rotateSelected) {
                    rotateToolBackground = AppCompatResources.getDrawable(this.rotateTool.getContext(), R.drawable.selected_bottom_tool);
                    rotateIconColor = getColorFromResource(this.mboundView5, R.color.selectedBottomToolColor);
                    rotateVisibility = View.VISIBLE;
                    rotateTextColor = getColorFromResource(this.mboundView6, R.color.selectedBottomToolColor);
                }
                else {
                    rotateToolBackground = null;
                    rotateIconColor = getColorFromResource(this.mboundView5, R.color.unselectedBottomToolColor);
                    rotateVisibility = View.GONE;
                    rotateTextColor = getColorFromResource(this.mboundView6, R.color.unselectedBottomToolColor);
                }

                // For example, when the id changes from the SPEED value to the RESIZE value, the
                // speed panel turns GONE and the speed tool's background becomes null. The resize
                // tool then gets the drawable, the selected colors and a VISIBLE panel.
                if (resizeSelected) {
                    resizeIconColor = getColorFromResource(this.mboundView8, R.color.selectedBottomToolColor);
                    resizeVisibility = View.VISIBLE;
                    resizeToolBackground = AppCompatResources.getDrawable(this.ResizeTool.getContext(), R.drawable.selected_bottom_tool);
                    resizeTextColor = getColorFromResource(this.mboundView9, R.color.selectedBottomToolColor);
                }
                else {
                    resizeIconColor = getColorFromResource(this.mboundView8, R.color.unselectedBottomToolColor);
                    resizeVisibility = View.GONE;
                    resizeToolBackground = null;
                    resizeTextColor = getColorFromResource(this.mboundView9, R.color.unselectedBottomToolColor);
                }
        }

            // The view writes use the same mask as the computation, so views are touched only when
            // the model was replaced, its toolId changed, or everything was invalidated. Otherwise
            // the pass writes nothing.
            if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ResizeTool, resizeToolBackground);
                this.mboundView12.setTextColor(speedTextColor);
                this.mboundView2.setVisibility(resizeVisibility);
                this.mboundView3.setVisibility(speedVisibility);
                this.mboundView6.setTextColor(rotateTextColor);
                this.mboundView9.setTextColor(resizeTextColor);
                this.rotateRatio.setVisibility(rotateVisibility);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rotateTool, rotateToolBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.speedTool, speedToolBackground);
                // setImageTintList exists only from API 21. On older builds the icon colors
                // computed above are not applied, but backgrounds, text colors and visibility
                // still update.
                if(getBuildSdkInt() >= 21) {
                        this.mboundView11.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(speedIconColor));
                        this.mboundView5.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(rotateIconColor));
                        this.mboundView8.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(resizeIconColor));
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
