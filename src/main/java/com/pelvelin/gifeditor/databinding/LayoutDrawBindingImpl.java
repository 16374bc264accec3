/*
 * Keeps the drawing toolbar views in step with a ToolEdit model. setModel, or a watched property
 * change on the model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views whose bits are set. The tool id decides which
 * of the pen and eraser cells gets the selected background and tint, whether the pen-only row and
 * colour picker show, whether the size row shows and which size it prints. The start and end
 * indexes fill the left and right labels. mDirtyFlags is only touched inside synchronized(this)
 * blocks, so a change that lands during a rebind keeps its bit for the next pass.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

public class LayoutDrawBindingImpl extends LayoutDrawBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression get fixed slots 11 to 17 in the bindings
        // array, and slots 0 to 10 hold the views that take part in bindings. For example
        // drawToolView lands in slot 14 and is handed to the superclass as its LinearLayout
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawPickSeekbar, 11);
        sViewsWithIds.put(R.id.penColorPickerOld, 12);
        sViewsWithIds.put(R.id.seekBarSize, 13);
        sViewsWithIds.put(R.id.drawToolView, 14);
        sViewsWithIds.put(R.id.undo, 15);
        sViewsWithIds.put(R.id.redo, 16);
        sViewsWithIds.put(R.id.resetDraw, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Row whose visibility follows the pen-only test: VISIBLE when the tool is the pen, GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Size row, shown when the tool is either the pen or the eraser.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Label that receives the "Size: " text.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Pen cell; it gets the selected background only while the pen is the tool.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Eraser cell; it gets the selected background only while the eraser is the tool.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    /**
     * An array size of 18 covers slots 0 to 17, and the private constructor casts each slot to its
     * view type.
     */
    public LayoutDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, index 0, for the model registered
        // in setModel.
        super(bindingComponent, root, 1
            , (com.jaygoo.widget.RangeSeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.pelvelin.gifeditor.utility.PaletteBar) bindings[4]
            , (com.flask.colorpicker.ColorPickerView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
            , (android.widget.ImageView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate these bound views.
        this.erasor.setTag(null);
        this.left.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pen.setTag(null);
        this.penColorPicker.setTag(null);
        this.right.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets the full-refresh
        // bit, so the first executeBindings fills every bound view even before a model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all bit, and every mask in executeBindings includes it, so one pass
                // refreshes each bound view. It also replaces the all-ones starting value of the
                // field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the value was not taken.
        if (BR.model == variableId) {
            setModel((com.pelvelin.gifeditor.model.ToolEdit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.pelvelin.gifeditor.model.ToolEdit Model) {
        // Registering slot 0 makes later property changes on this model arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 alone passes the 0x13, 0x15 and 0x19 masks, so a new model refreshes every
            // bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        // Each known property sets its own bit and returns true to ask for a rebind. For example,
        // a drawStartIndex change sets 0x4, which passes only the 0x15 mask, so just the left
        // label is rewritten. Unknown property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.toolDrawId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.drawStartIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.drawEndIndex) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null. With a null model the tool id stays 0 and both indexes
        // print as "0".
        int modelToolDrawId = 0;
        boolean modelToolDrawIdDrawErasor = false;
        boolean modelToolDrawIdDrawPathColor = false;
        boolean modelToolDrawIdDrawPathColorModelToolDrawIdDrawErasor = false;
        android.graphics.drawable.Drawable drawableErasorSelectedBottomTool = null;
        android.graphics.drawable.Drawable drawablePenSelectedBottomTool = null;
        int colorErasorModelToolDrawIdDrawErasorColor = 0;
        int colorPenModelToolDrawIdDrawPathColorColor = 0;
        int modelToolDrawIdDrawPathColorViewVisibleViewGone = 0;
        int modelToolDrawIdSizeViewVisibleViewGone = 0;
        java.lang.String javaLangStringValueOfModelDrawEndIndex = null;
        java.lang.String javaLangStringValueOfModelDrawStartIndex = null;
        java.lang.String javaLangStringValueOfModelPenSize = null;
        java.lang.String javaLangStringValueOfModelErasorSize = null;
        java.lang.String sizeText = null;
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;

        // 0x1f covers all five tracked bits, so this block is skipped when none of them is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 is model, toolDrawId and the all bit. Every value that depends on the tool id
            // is recomputed only when one of these is set.
            if ((dirtyFlags & 0x13L) != 0) {
                    // read model.getToolDrawId()
                    if (model != null) {
                        modelToolDrawId = model.getToolDrawId();
                    }
                    modelToolDrawIdDrawErasor = modelToolDrawId == ToolEdit.ERASOR;
                    modelToolDrawIdDrawPathColor = modelToolDrawId == ToolEdit.PEN;
            // These extra bits live only in the local copy and record which branch of each tool
            // test was taken. 0x100 (pen chosen) and 0x80 (pen not chosen) later decide which size
            // getter is called.
            if((dirtyFlags & 0x13L) != 0) {
                if(modelToolDrawIdDrawErasor) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(modelToolDrawIdDrawPathColor) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
            }
                    // The selected cell gets the selected_bottom_tool drawable and the other gets
                    // null, which clears its background when applied.
                    drawableErasorSelectedBottomTool = modelToolDrawIdDrawErasor ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.selected_bottom_tool) : null;
                    // read modelToolDrawIdDrawErasor ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                    colorErasorModelToolDrawIdDrawErasorColor = modelToolDrawIdDrawErasor ? getColorFromResource(erasor, R.color.selectedBottomToolColor) : getColorFromResource(erasor, R.color.unselectedBottomToolColor);
                    // read modelToolDrawIdDrawPathColor ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                    colorPenModelToolDrawIdDrawPathColorColor = modelToolDrawIdDrawPathColor ? getColorFromResource(pen, R.color.selectedBottomToolColor) : getColorFromResource(pen, R.color.unselectedBottomToolColor);
                    drawablePenSelectedBottomTool = modelToolDrawIdDrawPathColor ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.selected_bottom_tool) : null;
                    // This one pen-only value drives the visibility of both mboundView1 and
                    // penColorPicker.
                    modelToolDrawIdDrawPathColorViewVisibleViewGone = modelToolDrawIdDrawPathColor ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model != null ? model.getDrawEndIndex() : 0
                    javaLangStringValueOfModelDrawEndIndex = java.lang.String.valueOf((model != null) ? model.getDrawEndIndex() : 0);
            }
            if ((dirtyFlags & 0x15L) != 0) {
                    // read model != null ? model.getDrawStartIndex() : 0
                    javaLangStringValueOfModelDrawStartIndex = java.lang.String.valueOf((model != null) ? model.getDrawStartIndex() : 0);
            }
        }
        // Pen size is read only when the tool is the pen, and eraser size only otherwise, so only
        // the size that will be printed is fetched.
        if ((dirtyFlags & 0x100L) != 0) {
                // read model != null ? model.getPenSize() : 0
                javaLangStringValueOfModelPenSize = java.lang.String.valueOf((model != null) ? model.getPenSize() : 0);
        }
        if((dirtyFlags & 0x13L) != 0) {
                // the size row is shown for both the pen and the eraser
                modelToolDrawIdDrawPathColorModelToolDrawIdDrawErasor = modelToolDrawIdDrawPathColor || modelToolDrawIdDrawErasor;
            if(modelToolDrawIdDrawPathColorModelToolDrawIdDrawErasor) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
                modelToolDrawIdSizeViewVisibleViewGone = modelToolDrawIdDrawPathColorModelToolDrawIdDrawErasor ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read model != null ? model.getErasorSize() : 0
                javaLangStringValueOfModelErasorSize = java.lang.String.valueOf((model != null) ? model.getErasorSize() : 0);
        }
        // Example: with the pen chosen and getPenSize returning 12, sizeText is "Size: 12". When
        // neither tool is chosen, the eraser size is formatted but the size row is GONE.
        if((dirtyFlags & 0x13L) != 0) {
                // read "Size: " + (modelToolDrawIdDrawPathColor ? penSize : erasorSize)
                sizeText = "Size: " + (modelToolDrawIdDrawPathColor ? javaLangStringValueOfModelPenSize : javaLangStringValueOfModelErasorSize);
        }

        // batch finished
        if ((dirtyFlags & 0x13L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the icons keep their
            // untinted colour.
            if (getBuildSdkInt() >= 21) {
                this.erasor.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorErasorModelToolDrawIdDrawErasorColor));
                this.pen.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorPenModelToolDrawIdDrawPathColorColor));
            }
            this.mboundView1.setVisibility(modelToolDrawIdDrawPathColorViewVisibleViewGone);
            this.mboundView5.setVisibility(modelToolDrawIdSizeViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, sizeText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, drawablePenSelectedBottomTool);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, drawableErasorSelectedBottomTool);
            this.penColorPicker.setVisibility(modelToolDrawIdDrawPathColorViewVisibleViewGone);
        }
        // 0x15 is model, drawStartIndex and all, and 0x19 swaps in drawEndIndex, so each label
        // updates on its own.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.left, javaLangStringValueOfModelDrawStartIndex);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.right, javaLangStringValueOfModelDrawEndIndex);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.toolDrawId
        flag 2 (0x4L): model.drawStartIndex
        flag 3 (0x8L): model.drawEndIndex
        flag 4 (0x10L): all
    flag mapping end*/
}
