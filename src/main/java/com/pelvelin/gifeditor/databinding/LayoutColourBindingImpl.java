/*
 * Keeps a colour-tool panel in step with one observable ToolEdit. setModel, or a property
 * notification from the model, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes those bits, reads only the model values they call for, and writes them to the views.
 * toolColorId decides which of six tool icons gets the selected background and tint, and whether
 * the row in mboundView1 is shown. toolColourText feeds mboundView2, and colourProgress feeds
 * mboundView3 as a decimal string.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.model.ToolEdit;

/**
 * Binds one ToolEdit to the colour layout. mDirtyFlags bits: 0x1 = model replaced or all its
 * fields changed, 0x2 = toolColorId, 0x4 = toolColourText, 0x8 = full invalidate. Each view group is
 * refreshed only when a bit in its own mask is set.
 */
public class LayoutColourBindingImpl extends LayoutColourBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots in the bindings array, so mapBindings
     * can still find those views by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 to 12 are fixed by this map; the private constructor casts them to SeekBar,
        // TextView and ImageView, so changing an index here means changing the matching cast
        // there.
        sViewsWithIds.put(R.id.seekBarColour, 10);
        sViewsWithIds.put(R.id.cancelColour, 11);
        sViewsWithIds.put(R.id.cancelColour1, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Starts as -1L (all bits set), and the constructor's invalidateAll then replaces it with 0x8.
     * Every read and write happens inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    public LayoutColourBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array (slots 0 to 12); it must cover the highest index
        // used both in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private LayoutColourBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which setModel registers the
        // model in and onFieldChange matches on. Slots 4 to 9 are the six tool ImageViews and slot
        // 10 the SeekBar.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (android.widget.SeekBar) bindings[10]
                , (ImageView) bindings[9]
        );
        // Clearing each bound view's tag drops the marker mapBindings used to locate it, so the
        // view's tag is free once binding is set up.
        this.brightness.setTag(null);
        this.contrast.setTag(null);
        this.exposure.setTag(null);
        this.hue.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.saturation.setTag(null);
        this.whiteBalance.setTag(null);
        // Links this binding to the root view, so a later bind on the same root returns this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 0x8 is inside every mask that
            // executeBindings tests (0xf, 0xd, 0xb and 0x9), so every view group is rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit, including the full-invalidate bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not handled.
        if (BR.model == variableId) {
            setModel((com.pelvelin.gifeditor.model.ToolEdit) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.pelvelin.gifeditor.model.ToolEdit Model) {
        // Registers the new model as observable slot 0, so its property notifications arrive in
        // onFieldChange; passing null leaves nothing observed in that slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is in all four masks, so replacing the model refreshes every view, even if
            // the new model holds the same values.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that its own model property changed, separate from
        // the view refresh that requestRebind schedules.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a notification from any other slot returns
        // false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        // BR._all means the whole model changed, so it maps to 0x1, the same bit setModel uses.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.toolColorId) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.toolColourText) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id, colourProgress included, sets no bit and returns false, so no rebind
        // is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a notification that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelToolColorId = 0;
        int modelColourProgress = 0;
        java.lang.String modelToolColourText = null;
        // A single read of mModel, so the whole pass uses one model even if setModel runs
        // meanwhile.
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;
        boolean modelToolColorIdEqualToolWhiteBalance = false;
        java.lang.String modelColourProgressText = null;
        android.graphics.drawable.Drawable brightnessBackground = null;
        android.graphics.drawable.Drawable hueBackground = null;
        android.graphics.drawable.Drawable contrastBackground = null;
        int colourRowVisibility = 0;
        android.graphics.drawable.Drawable saturationBackground = null;
        android.graphics.drawable.Drawable whiteBalanceBackground = null;
        int hueTint = 0;
        int saturationTint = 0;
        int exposureTint = 0;
        int brightnessTint = 0;
        int whiteBalanceTint = 0;
        int contrastTint = 0;
        boolean modelToolColorIdEqualToolExposure = false;
        android.graphics.drawable.Drawable exposureBackground = null;
        boolean modelToolColorIdEqualToolSaturation = false;
        boolean modelToolColorIdEqualToolBrightness = false;
        boolean modelToolColorIdEqualToolHue = false;
        boolean modelToolColorIdEqualToolContrast = false;
        boolean modelToolColorIdEqualToolNone = false;

        // Mask 0xf is any of the four state bits. When nothing is set, every local keeps its
        // default and every later mask test fails too.
        if ((dirtyFlags & 0xfL) != 0) {


            if (((dirtyFlags & 0xdL) != 0)) {
                // With a null model the text stays null.
                if (model != null) {
                    // read model.toolColourText
                    modelToolColourText = model.getToolColourText();
                }
            }
            // Example: with a null model the progress is 0, so mboundView3 shows "0".
            if (((dirtyFlags & 0x9L) != 0)) {


                // read model.colourProgress
                modelColourProgress = (model != null) ? model.getColourProgress() : 0;


                // read String.valueOf(model.colourProgress)
                modelColourProgressText = String.valueOf(modelColourProgress);
            }
            if (((dirtyFlags & 0xbL) != 0)) {


                // With a null model toolColorId stays 0, so the "none" test is true and the row in
                // mboundView1 is hidden.
                if (model != null) {
                    // read model.toolColorId
                    modelToolColorId = model.getToolColorId();
                }
                // read model.toolColorId == ToolEdit.WHITE_BALANCE
                modelToolColorIdEqualToolWhiteBalance = (modelToolColorId) == (ToolEdit.WHITE_BALANCE);
                // read model.toolColorId == ToolEdit.BRIGHTNESS
                modelToolColorIdEqualToolBrightness = (modelToolColorId) == (ToolEdit.BRIGHTNESS);
                // read model.toolColorId == ToolEdit.HUE
                modelToolColorIdEqualToolHue = (modelToolColorId) == (ToolEdit.HUE);
                // read model.toolColorId == ToolEdit.CONTRAST
                modelToolColorIdEqualToolContrast = (modelToolColorId) == (ToolEdit.CONTRAST);
                // read model.toolColorId == 0
                modelToolColorIdEqualToolNone = (modelToolColorId) == (0);
                // read model.toolColorId == ToolEdit.EXPOSURE
                modelToolColorIdEqualToolExposure = (modelToolColorId) == (ToolEdit.EXPOSURE);
                // read model.toolColorId == ToolEdit.SATURATION
                modelToolColorIdEqualToolSaturation = (modelToolColorId) == (ToolEdit.SATURATION);


                // Each tool sets one of two bit pairs in the local copy of dirtyFlags, depending
                // on whether it is selected; these bits never reach mDirtyFlags. After this block
                // every tool gets the selected_bottom_tool drawable and the selected colour when
                // it matches toolColorId, or a null background and the unselected colour
                // otherwise.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (modelToolColorIdEqualToolWhiteBalance) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolBrightness) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolHue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolContrast) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolNone) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolExposure) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (((dirtyFlags & 0xbL) != 0)) {
                    if (modelToolColorIdEqualToolSaturation) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000000L;
                    }
                }


                // read model.toolColorId == ToolEdit.WHITE_BALANCE ? @drawable/selected_bottom_tool : null
                whiteBalanceBackground = ((modelToolColorIdEqualToolWhiteBalance) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(whiteBalance.getContext(), R.drawable.selected_bottom_tool)) : (null));
                // read model.toolColorId == ToolEdit.WHITE_BALANCE ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                whiteBalanceTint = ((modelToolColorIdEqualToolWhiteBalance) ? (getColorFromResource(whiteBalance, R.color.selectedBottomToolColor)) : (getColorFromResource(whiteBalance, R.color.unselectedBottomToolColor)));
                // read model.toolColorId == ToolEdit.BRIGHTNESS ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                brightnessTint = ((modelToolColorIdEqualToolBrightness) ? (getColorFromResource(brightness, R.color.selectedBottomToolColor)) : (getColorFromResource(brightness, R.color.unselectedBottomToolColor)));
                // read model.toolColorId == ToolEdit.BRIGHTNESS ? @drawable/selected_bottom_tool : null
                brightnessBackground = ((modelToolColorIdEqualToolBrightness) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(brightness.getContext(), R.drawable.selected_bottom_tool)) : (null));
                // read model.toolColorId == ToolEdit.HUE ? @drawable/selected_bottom_tool : null
                hueBackground = ((modelToolColorIdEqualToolHue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(hue.getContext(), R.drawable.selected_bottom_tool)) : (null));
                // This has the same result as the single ternaries used for the other tools: the
                // selected colour only when toolColorId is HUE.
                if (modelToolColorIdEqualToolHue) {
                    // read model.toolColorId == ToolEdit.HUE ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                    hueTint = getColorFromResource(hue, R.color.selectedBottomToolColor);
                } else {
                    // read model.toolColorId == ToolEdit.HUE ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                    hueTint = getColorFromResource(hue, R.color.unselectedBottomToolColor);
                }
                // read model.toolColorId == ToolEdit.CONTRAST ? @drawable/selected_bottom_tool : null
                contrastBackground = ((modelToolColorIdEqualToolContrast) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(contrast.getContext(), R.drawable.selected_bottom_tool)) : (null));
                // read model.toolColorId == ToolEdit.CONTRAST ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                contrastTint = ((modelToolColorIdEqualToolContrast) ? (getColorFromResource(contrast, R.color.selectedBottomToolColor)) : (getColorFromResource(contrast, R.color.unselectedBottomToolColor)));
                // read model.toolColorId == 0 ? View.GONE : View.VISIBLE
                colourRowVisibility = ((modelToolColorIdEqualToolNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.toolColorId == ToolEdit.EXPOSURE ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                exposureTint = ((modelToolColorIdEqualToolExposure) ? (getColorFromResource(exposure, R.color.selectedBottomToolColor)) : (getColorFromResource(exposure, R.color.unselectedBottomToolColor)));
                // read model.toolColorId == ToolEdit.EXPOSURE ? @drawable/selected_bottom_tool : null
                exposureBackground = ((modelToolColorIdEqualToolExposure) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(exposure.getContext(), R.drawable.selected_bottom_tool)) : (null));
                // read model.toolColorId == ToolEdit.SATURATION ? @color/selectedBottomToolColor : @color/unselectedBottomToolColor
                saturationTint = ((modelToolColorIdEqualToolSaturation) ? (getColorFromResource(saturation, R.color.selectedBottomToolColor)) : (getColorFromResource(saturation, R.color.unselectedBottomToolColor)));
                // read model.toolColorId == ToolEdit.SATURATION ? @drawable/selected_bottom_tool : null
                saturationBackground = ((modelToolColorIdEqualToolSaturation) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(saturation.getContext(), R.drawable.selected_bottom_tool)) : (null));
            }
        }
        // Example: a toolColorId change moves the highlight by re-setting all six backgrounds and
        // tints, each null background clearing the one drawn before.
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapter.setBackground(this.brightness, brightnessBackground);
            ViewBindingAdapter.setBackground(this.contrast, contrastBackground);
            ViewBindingAdapter.setBackground(this.exposure, exposureBackground);
            ViewBindingAdapter.setBackground(this.hue, hueBackground);
            // GONE when toolColorId is 0, so the view takes up no layout space; any other id makes
            // it VISIBLE.
            this.mboundView1.setVisibility(colourRowVisibility);
            ViewBindingAdapter.setBackground(this.saturation, saturationBackground);
            ViewBindingAdapter.setBackground(this.whiteBalance, whiteBalanceBackground);

            // Image tint lists need API 21, so on older builds only backgrounds and visibility are
            // applied and the icons keep their own colours.
            if (getBuildSdkInt() >= 21) {
                this.brightness.setImageTintList(android.content.res.ColorStateList.valueOf(brightnessTint));
                this.contrast.setImageTintList(android.content.res.ColorStateList.valueOf(contrastTint));
                this.exposure.setImageTintList(android.content.res.ColorStateList.valueOf(exposureTint));
                this.hue.setImageTintList(android.content.res.ColorStateList.valueOf(hueTint));
                this.saturation.setImageTintList(android.content.res.ColorStateList.valueOf(saturationTint));
                this.whiteBalance.setImageTintList(android.content.res.ColorStateList.valueOf(whiteBalanceTint));
            }

        }
        // Mask 0xd: this view rebinds on a model change, on toolColourText, or on a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

            // Reached with modelToolColourText still null when the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelToolColourText);
        }
        // Mask 0x9 means only a model replacement, a BR._all change or a full invalidate refresh
        // the progress text; no single field notification maps to this view.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelColourProgressText);
        }
    }
}
