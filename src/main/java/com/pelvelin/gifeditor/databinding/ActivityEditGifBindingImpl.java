/*
 * Binds the edit-GIF screen layout to a ToolEdit model. It collects the inflated views and eight
 * included tool layouts into fields. On each rebind it shows the panel that matches model.toolId
 * and tints the left, circular and right icons by model.direction. setModel and the observer
 * callbacks routed through onFieldChange each OR a bit into the shared mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose bits are set, writes them to the views, passes the model to five includes
 * and runs the pending bindings of all eight.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.lifecycle.LifecycleOwner;

import com.pelvelin.gifeditor.BR;
import com.pelvelin.gifeditor.model.ToolEdit;

/**
 * The superclass holds the view fields exposed to callers. This class adds the seven mboundView
 * containers, the dirty-flag bookkeeping and the rules that turn toolId and direction into
 * visibilities and tints.
 */
public class ActivityEditGifBindingImpl extends ActivityEditGifBinding  {

    /**
     * Tells mapBindings which slots hold included layouts, so those slots are bound as child
     * bindings rather than plain views. Its size of 58 must equal the slot count passed to
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 25 to 57, so mapBindings can find these views by id. None of
     * them has a value bound here, but each is exposed as a superclass field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(58);
        // The container in slot 4 holds the draw and crop includes, stored in slots 23 and 24.
        // Names, slots and layout ids are parallel arrays, so their orders must match.
        sIncludes.setIncludes(4, 
            new String[] {"layout_draw", "layout_crop_tool"},
            new int[] {23, 24},
            new int[] {com.pelvelin.gifeditor.R.layout.layout_draw,
                com.pelvelin.gifeditor.R.layout.layout_crop_tool});
        // The container in slot 11 holds six tool includes in slots 17 to 22. For example,
        // layout_trim lands in slot 17, which the constructor casts to LayoutTrimBinding.
        sIncludes.setIncludes(11, 
            new String[] {"layout_trim", "layout_manage_frame_tool", "layout_decoration", "layout_colour", "layout_effect_tool", "layout_frame_tool"},
            new int[] {17, 18, 19, 20, 21, 22},
            new int[] {com.pelvelin.gifeditor.R.layout.layout_trim,
                com.pelvelin.gifeditor.R.layout.layout_manage_frame_tool,
                com.pelvelin.gifeditor.R.layout.layout_decoration,
                com.pelvelin.gifeditor.R.layout.layout_colour,
                com.pelvelin.gifeditor.R.layout.layout_effect_tool,
                com.pelvelin.gifeditor.R.layout.layout_frame_tool});
        // Each value is an index into the bindings array. For example, R.id.toolbar resolves to
        // slot 25, which the constructor casts to Toolbar. Changing an index here requires the
        // same change in the constructor's cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.toolbar, 25);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.back, 26);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.save, 27);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.cancelDraw, 28);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.cancel, 29);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.done, 30);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.playContainerView, 31);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.drawingView, 32);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.playImageCrop, 33);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.guide, 34);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.seekBarProgress, 35);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.currentPos, 36);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.gifProgress, 37);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.totalDuration, 38);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.speedText, 39);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.speed, 40);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.bottomTools, 41);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.seletedPhotoListView, 42);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.upDown, 43);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.selectedCount, 44);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.cancelSelectedList, 45);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.add, 46);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.selectedList, 47);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.symbolListView, 48);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.cancelSymbol, 49);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.tablayout, 50);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.decorationViewPager, 51);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.textSymbolView, 52);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.addText, 53);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.cancelTextSymbol, 54);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.saveTextSymbol, 55);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.textTablayout, 56);
        sViewsWithIds.put(com.pelvelin.gifeditor.R.id.textViewPager, 57);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The visibility of mboundView1 comes from modelToolId3Or6Invisibility. It is GONE while
     * toolId is ADJUSTMENT or DRAWING and VISIBLE otherwise.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Visible only while toolId equals ToolEdit.DIRECTION; GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Visible only while toolId equals ToolEdit.SPEED; GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    /**
     * Visible only while toolId equals ToolEdit.DRAWING, the same rule that shows drawInclude.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Parent of the draw and crop includes. It gets no visibility binding; its tag is only cleared
     * in the constructor.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    /**
     * GONE while toolId is ADJUSTMENT and VISIBLE for every other tool, like playContainer.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    /**
     * mapBindings walks the hierarchy under root and fills a 58-slot array, using binding tags,
     * sIncludes and sViewsWithIds. The array is then passed to the private constructor.
     */
    public ActivityEditGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ActivityEditGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, which matches onFieldChange cases 0 to
        // 8. The casts must follow the superclass constructor's parameter order exactly, or views
        // get assigned to the wrong fields.
        super(bindingComponent, root, 9
            , (android.widget.Button) bindings[46]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[53]
            , (android.widget.ImageView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[14]
            , (com.pelvelin.gifeditor.databinding.LayoutColourBinding) bindings[20]
            , (com.pelvelin.gifeditor.databinding.LayoutCropToolBinding) bindings[24]
            , (android.widget.TextView) bindings[36]
            , (com.pelvelin.gifeditor.databinding.LayoutDecorationBinding) bindings[19]
            , (androidx.viewpager.widget.ViewPager) bindings[51]
            , (android.widget.ImageView) bindings[30]
            , (com.pelvelin.gifeditor.databinding.LayoutDrawBinding) bindings[23]
            , (com.pelvelin.gifeditor.utility.DrawingView) bindings[32]
            , (com.pelvelin.gifeditor.databinding.LayoutEffectToolBinding) bindings[21]
            , (com.pelvelin.gifeditor.databinding.LayoutFrameToolBinding) bindings[22]
            , (android.widget.SeekBar) bindings[37]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[13]
            , (com.pelvelin.gifeditor.databinding.LayoutManageFrameToolBinding) bindings[18]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[44]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.SeekBar) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (com.xiaopo.flying.sticker.StickerView) bindings[9]
            , (android.widget.LinearLayout) bindings[48]
            , (com.google.android.material.tabs.TabLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[52]
            , (com.google.android.material.tabs.TabLayout) bindings[56]
            , (com.pelvelin.gifeditor.utility.CustomViewPager) bindings[57]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            , (android.widget.TextView) bindings[38]
            , (com.pelvelin.gifeditor.databinding.LayoutTrimBinding) bindings[17]
            , (android.widget.ImageView) bindings[43]
            );
        // Once a view with a bound value is captured, its inflation tag is cleared so the tag no
        // longer marks it for binding.
        this.addFrameLayout.setTag(null);
        this.circular.setTag(null);
        // Registers each include's binding as a child of this one, so it is rebound as part of
        // this binding's passes.
        setContainedBinding(this.colourInclude);
        setContainedBinding(this.cropInclude);
        setContainedBinding(this.decorationInclude);
        setContainedBinding(this.drawInclude);
        setContainedBinding(this.effectInclude);
        setContainedBinding(this.frameInclude);
        this.left.setTag(null);
        setContainedBinding(this.manageInclude);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.playContainer.setTag(null);
        this.playContainerCrop.setTag(null);
        this.playPause.setTag(null);
        this.right.setTag(null);
        this.stickerView.setTag(null);
        this.toolEditDone.setTag(null);
        this.toolLayout.setTag(null);
        setContainedBinding(this.trimInclude);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x800 and schedules the first
        // pass. Until setModel is called, views are filled from a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x800 is set. The masks 0xe20, 0xa20, 0xc20 and 0x820 all contain it,
                // so one pass recomputes every visibility and tint and resends the model to the
                // includes.
                mDirtyFlags = 0x800L;
        }
        // Each include is invalidated as well, so its own views refresh in the same pass.
        trimInclude.invalidateAll();
        manageInclude.invalidateAll();
        decorationInclude.invalidateAll();
        colourInclude.invalidateAll();
        effectInclude.invalidateAll();
        frameInclude.invalidateAll();
        drawInclude.invalidateAll();
        cropInclude.invalidateAll();
        // Schedules executeBindings instead of running it inline, so several invalidations can
        // share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setters and change callbacks use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any include with pending work makes the whole tree pending. The checks stop at the first
        // include that reports true.
        if (trimInclude.hasPendingBindings()) {
            return true;
        }
        if (manageInclude.hasPendingBindings()) {
            return true;
        }
        if (decorationInclude.hasPendingBindings()) {
            return true;
        }
        if (colourInclude.hasPendingBindings()) {
            return true;
        }
        if (effectInclude.hasPendingBindings()) {
            return true;
        }
        if (frameInclude.hasPendingBindings()) {
            return true;
        }
        if (drawInclude.hasPendingBindings()) {
            return true;
        }
        if (cropInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model variable is accepted; any other id returns false. A value that is not
        // a ToolEdit throws ClassCastException.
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
        // Moves the change observer from the previous model to the new one under local id 5, so
        // later property notifications reach onChangeModel. A null model only drops the old
        // registration.
        updateRegistration(5, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every mask. So a new model refreshes the toolId visibilities and the
            // direction tints, and is also passed to the includes.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding that its model property changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each of the eight includes gets the same lifecycle owner as this binding.
        trimInclude.setLifecycleOwner(lifecycleOwner);
        manageInclude.setLifecycleOwner(lifecycleOwner);
        decorationInclude.setLifecycleOwner(lifecycleOwner);
        colourInclude.setLifecycleOwner(lifecycleOwner);
        effectInclude.setLifecycleOwner(lifecycleOwner);
        frameInclude.setLifecycleOwner(lifecycleOwner);
        drawInclude.setLifecycleOwner(lifecycleOwner);
        cropInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given when the object was registered. Case 5 is the model
        // registered in setModel; the other cases are the eight includes, each tied to one bit
        // from 0x1 to 0x100 as in the flag mapping. Returning true reports that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFrameInclude((com.pelvelin.gifeditor.databinding.LayoutFrameToolBinding) object, fieldId);
            case 1 :
                return onChangeCropInclude((com.pelvelin.gifeditor.databinding.LayoutCropToolBinding) object, fieldId);
            case 2 :
                return onChangeEffectInclude((com.pelvelin.gifeditor.databinding.LayoutEffectToolBinding) object, fieldId);
            case 3 :
                return onChangeTrimInclude((com.pelvelin.gifeditor.databinding.LayoutTrimBinding) object, fieldId);
            case 4 :
                return onChangeColourInclude((com.pelvelin.gifeditor.databinding.LayoutColourBinding) object, fieldId);
            case 5 :
                return onChangeModel((com.pelvelin.gifeditor.model.ToolEdit) object, fieldId);
            case 6 :
                return onChangeDrawInclude((com.pelvelin.gifeditor.databinding.LayoutDrawBinding) object, fieldId);
            case 7 :
                return onChangeDecorationInclude((com.pelvelin.gifeditor.databinding.LayoutDecorationBinding) object, fieldId);
            case 8 :
                return onChangeManageInclude((com.pelvelin.gifeditor.databinding.LayoutManageFrameToolBinding) object, fieldId);
        }
        // An id outside 0 to 8 reports no change.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) of the frame include sets bit 0x1. Any other property
     * id returns false, so it schedules nothing.
     */
    private boolean onChangeFrameInclude(com.pelvelin.gifeditor.databinding.LayoutFrameToolBinding FrameInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the crop include, using bit 0x2.
     */
    private boolean onChangeCropInclude(com.pelvelin.gifeditor.databinding.LayoutCropToolBinding CropInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the effect include, using bit 0x4.
     */
    private boolean onChangeEffectInclude(com.pelvelin.gifeditor.databinding.LayoutEffectToolBinding EffectInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the trim include, using bit 0x8.
     */
    private boolean onChangeTrimInclude(com.pelvelin.gifeditor.databinding.LayoutTrimBinding TrimInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the colour include, using bit 0x10.
     */
    private boolean onChangeColourInclude(com.pelvelin.gifeditor.databinding.LayoutColourBinding ColourInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.pelvelin.gifeditor.model.ToolEdit Model, int fieldId) {
        // fieldId 0 means the whole object reported a change and is treated like setting a new
        // model (0x20). BR.toolId marks model.toolId (0x200) and BR.direction marks model.direction
        // (0x400). Any other property is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.toolId) {
            // Bit 0x200 is in 0xa20 but not in 0xc20. So a toolId change recomputes only
            // visibilities and leaves the direction tints alone.
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.direction) {
            // Bit 0x400 is in 0xc20 only. So a direction change recomputes only the three tints.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the draw include, using bit 0x40.
     */
    private boolean onChangeDrawInclude(com.pelvelin.gifeditor.databinding.LayoutDrawBinding DrawInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the decoration include, using bit 0x80.
     */
    private boolean onChangeDecorationInclude(com.pelvelin.gifeditor.databinding.LayoutDecorationBinding DecorationInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the manage include, using bit 0x100.
     */
    private boolean onChangeManageInclude(com.pelvelin.gifeditor.databinding.LayoutManageFrameToolBinding ManageInclude, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside the lock. A change that arrives while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one snapshot even if
        // setModel runs meanwhile.
        com.pelvelin.gifeditor.model.ToolEdit model = mModel;
        // With a null model, toolId and direction stay 0 and are still compared below. Direction 0
        // selects the left icon, so a null model tints left with colorPrimary.
        int modelToolId = 0;
        boolean modelToolId0 = false;
        boolean modelToolId1 = false;
        boolean modelToolId2 = false;
        boolean modelToolId3 = false;
        boolean modelToolId4 = false;
        boolean modelToolId5 = false;
        boolean modelToolId6 = false;
        boolean modelToolId7 = false;
        boolean modelToolId9 = false;
        boolean modelToolId10 = false;
        boolean modelToolId3Or6 = false;
        int modelToolId0Visibility = 0;
        int modelToolId1Visibility = 0;
        int modelToolId2Visibility = 0;
        int modelToolId3Visibility = 0;
        int modelToolId3Invisibility = 0;
        int modelToolId4Visibility = 0;
        int modelToolId5Visibility = 0;
        int modelToolId6Visibility = 0;
        int modelToolId6Invisibility = 0;
        int modelToolId7Visibility = 0;
        int modelToolId9Visibility = 0;
        int modelToolId10Visibility = 0;
        int modelToolId3Or6Invisibility = 0;
        int modelDirection = 0;
        boolean modelDirection0 = false;
        boolean modelDirection1 = false;
        boolean modelDirection2 = false;
        int leftTint = 0;
        int circularTint = 0;
        int rightTint = 0;

        // 0xe20 is the union of model (0x20), toolId (0x200), direction (0x400) and invalidate
        // (0x800). If none of these is set, all value computation and view writes are skipped.
        if ((dirtyFlags & 0xe20L) != 0) {
            // 0xa20 leaves out the direction bit, so a direction-only change does not reread
            // toolId.
            if ((dirtyFlags & 0xa20L) != 0) {

                if (model != null) {
                    // read model.toolId
                    modelToolId = model.getToolId();
                }

                // Each boolean compares the one toolId against a single ToolEdit constant. Each
                // panel's visibility is derived from exactly one of these booleans.
                modelToolId5 = (modelToolId) == (ToolEdit.DIRECTION);
                modelToolId1 = (modelToolId) == (ToolEdit.SPEED);
                modelToolId0 = (modelToolId) == (ToolEdit.MANAGE);
                modelToolId2 = (modelToolId) == (ToolEdit.DECORATION);
                modelToolId10 = (modelToolId) == (ToolEdit.TRIM);
                modelToolId4 = (modelToolId) == (ToolEdit.COLOUR);
                modelToolId6 = (modelToolId) == (ToolEdit.DRAWING);
                modelToolId9 = (modelToolId) == (ToolEdit.FRAME);
                modelToolId3 = (modelToolId) == (ToolEdit.ADJUSTMENT);
                modelToolId7 = (modelToolId) == (ToolEdit.EFFECT);
                // The branch bits ORed in below go only into the local dirtyFlags copy. They
                // record which side of each comparison was taken, following the pairs in the flag
                // mapping.
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId5) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId1) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId0) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId2) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId10) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    // DRAWING sets two pairs of branch bits, because both modelToolId6Visibility
                    // and its inverse depend on it.
                    if(modelToolId6) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId9) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    // ADJUSTMENT sets three pairs, because its visibility, its inverse and the
                    // combined ADJUSTMENT-or-DRAWING value all depend on it.
                    if(modelToolId3) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    if(modelToolId7) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                // True maps to VISIBLE and false to GONE, so hidden panels take no layout space.
                // For example, toolId equal to ToolEdit.TRIM makes modelToolId10Visibility
                // VISIBLE, which shows trimInclude.
                modelToolId5Visibility = ((modelToolId5) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId1Visibility = ((modelToolId1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId0Visibility = ((modelToolId0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId2Visibility = ((modelToolId2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId10Visibility = ((modelToolId10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId4Visibility = ((modelToolId4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId6Visibility = ((modelToolId6) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The Invisibility values are the inverse: GONE while the tool is selected and
                // VISIBLE otherwise.
                modelToolId6Invisibility = ((modelToolId6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelToolId9Visibility = ((modelToolId9) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId3Invisibility = ((modelToolId3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                modelToolId3Visibility = ((modelToolId3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelToolId7Visibility = ((modelToolId7) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc20 leaves out the toolId bit, so a toolId-only change does not reread direction.
            if ((dirtyFlags & 0xc20L) != 0) {

                if (model != null) {
                    // read model.direction
                    modelDirection = model.getDirection();
                }

                // Direction is compared with the literals 2, 1 and 0. Any other value, such as 3,
                // leaves all three icons in unselectedBottomToolColor.
                modelDirection2 = (modelDirection) == (2);
                modelDirection1 = (modelDirection) == (1);
                modelDirection0 = (modelDirection) == (0);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(modelDirection2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(modelDirection1) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0) {
                    if(modelDirection0) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }

                // Colours are resolved from resources using each view's own context. For example,
                // direction 1 gives circularTint colorPrimary, while left and right get
                // unselectedBottomToolColor.
                rightTint = ((modelDirection2) ? (getColorFromResource(this.right, com.pelvelin.gifeditor.R.color.colorPrimary)) : (getColorFromResource(this.right, com.pelvelin.gifeditor.R.color.unselectedBottomToolColor)));
                circularTint = ((modelDirection1) ? (getColorFromResource(this.circular, com.pelvelin.gifeditor.R.color.colorPrimary)) : (getColorFromResource(this.circular, com.pelvelin.gifeditor.R.color.unselectedBottomToolColor)));
                leftTint = ((modelDirection0) ? (getColorFromResource(this.left, com.pelvelin.gifeditor.R.color.colorPrimary)) : (getColorFromResource(this.left, com.pelvelin.gifeditor.R.color.unselectedBottomToolColor)));
            }
        }
        // This runs after the block above, so modelToolId3 and modelToolId6 already hold the
        // current toolId's results.
        if ((dirtyFlags & 0xa20L) != 0) {

                // crop (3) and draw (6) hide the top area
                modelToolId3Or6 = modelToolId3 || modelToolId6;
            if ((dirtyFlags & 0xa20L) != 0) {
                if(modelToolId3Or6) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                // GONE while ADJUSTMENT or DRAWING is active and VISIBLE otherwise; only
                // mboundView1 uses it.
                modelToolId3Or6Invisibility = ((modelToolId3Or6) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Visibilities are written only when a toolId-related bit was set, so a direction-only
        // change leaves every panel as it was.
        if ((dirtyFlags & 0xa20L) != 0) {
            // api target 1

            this.addFrameLayout.setVisibility(modelToolId6Invisibility);
            this.colourInclude.getRoot().setVisibility(modelToolId4Visibility);
            this.cropInclude.getRoot().setVisibility(modelToolId3Visibility);
            this.decorationInclude.getRoot().setVisibility(modelToolId2Visibility);
            this.drawInclude.getRoot().setVisibility(modelToolId6Visibility);
            this.effectInclude.getRoot().setVisibility(modelToolId7Visibility);
            this.frameInclude.getRoot().setVisibility(modelToolId9Visibility);
            this.manageInclude.getRoot().setVisibility(modelToolId0Visibility);
            // For example, with toolId ADJUSTMENT this hides mboundView1, while cropInclude,
            // playContainerCrop and toolEditDone become visible.
            this.mboundView1.setVisibility(modelToolId3Or6Invisibility);
            this.mboundView12.setVisibility(modelToolId5Visibility);
            this.mboundView16.setVisibility(modelToolId1Visibility);
            this.mboundView2.setVisibility(modelToolId6Visibility);
            // For ADJUSTMENT, mboundView5 and playContainer are hidden while playContainerCrop is
            // shown, so the crop preview takes the normal preview's place.
            this.mboundView5.setVisibility(modelToolId3Invisibility);
            this.playContainer.setVisibility(modelToolId3Invisibility);
            this.playContainerCrop.setVisibility(modelToolId3Visibility);
            // For DRAWING, playPause, stickerView and addFrameLayout are hidden, while drawInclude
            // and mboundView2 are shown.
            this.playPause.setVisibility(modelToolId6Invisibility);
            this.stickerView.setVisibility(modelToolId6Invisibility);
            this.toolEditDone.setVisibility(modelToolId3Visibility);
            this.trimInclude.getRoot().setVisibility(modelToolId10Visibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {

                // setImageTintList exists only from API 21. On older devices the tints are
                // computed but never applied.
                this.circular.setImageTintList(Converters.convertColorToColorStateList(circularTint));
                this.left.setImageTintList(Converters.convertColorToColorStateList(leftTint));
                this.right.setImageTintList(Converters.convertColorToColorStateList(rightTint));
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {
                // The model is sent only to these five includes, and only when it was replaced or
                // everything was invalidated. A toolId or direction change alone does not resend
                // it, and the trim, manage and decoration includes are never given it here.
                this.colourInclude.setModel(model);
                this.cropInclude.setModel(model);
                this.drawInclude.setModel(model);
                this.effectInclude.setModel(model);
                this.frameInclude.setModel(model);
        }
        // Each include's pending bindings run after this binding's own writes, in a fixed order.
        // So the includes bind with the model that was just passed to them.
        executeBindingsOn(trimInclude);
        executeBindingsOn(manageInclude);
        executeBindingsOn(decorationInclude);
        executeBindingsOn(colourInclude);
        executeBindingsOn(effectInclude);
        executeBindingsOn(frameInclude);
        executeBindingsOn(drawInclude);
        executeBindingsOn(cropInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): frameInclude
        flag 1 (0x2L): cropInclude
        flag 2 (0x4L): effectInclude
        flag 3 (0x8L): trimInclude
        flag 4 (0x10L): colourInclude
        flag 5 (0x20L): model
        flag 6 (0x40L): drawInclude
        flag 7 (0x80L): decorationInclude
        flag 8 (0x100L): manageInclude
        flag 9 (0x200L): model.toolId
        flag 10 (0x400L): model.direction
        flag 11 (0x800L): null
        flag 12 (0x1000L): ModelToolId == 0
        flag 13 (0x2000L): ModelToolId == 0
        flag 14 (0x4000L): Direction == 2
        flag 15 (0x8000L): Direction == 2
        flag 16 (0x10000L): ModelToolId == 4
        flag 17 (0x20000L): ModelToolId == 4
        flag 18 (0x40000L): ModelToolId == 6
        flag 19 (0x80000L): ModelToolId == 6
        flag 20 (0x100000L): ModelToolId == 10
        flag 21 (0x200000L): ModelToolId == 10
        flag 22 (0x400000L): ModelToolId == 1
        flag 23 (0x800000L): ModelToolId == 1
        flag 24 (0x1000000L): Direction == 0
        flag 25 (0x2000000L): Direction == 0
        flag 26 (0x4000000L): ModelToolId == 2
        flag 27 (0x8000000L): ModelToolId == 2
        flag 28 (0x10000000L): ModelToolId == 3
        flag 29 (0x20000000L): ModelToolId == 3
        flag 30 (0x40000000L): ModelToolId == 9
        flag 31 (0x80000000L): ModelToolId == 9
        flag 32 (0x100000000L): ModelToolId == 3 || ModelToolId == 6
        flag 33 (0x200000000L): ModelToolId == 3 || ModelToolId == 6
        flag 34 (0x400000000L): Direction == 1
        flag 35 (0x800000000L): Direction == 1
        flag 36 (0x1000000000L): ModelToolId == 7
        flag 37 (0x2000000000L): ModelToolId == 7
        flag 38 (0x4000000000L): ModelToolId == 3
        flag 39 (0x8000000000L): ModelToolId == 3
        flag 40 (0x10000000000L): ModelToolId == 5
        flag 41 (0x20000000000L): ModelToolId == 5
        flag 42 (0x40000000000L): ModelToolId == 3
        flag 43 (0x80000000000L): ModelToolId == 3
        flag 44 (0x100000000000L): ModelToolId == 6
        flag 45 (0x200000000000L): ModelToolId == 6
    flag mapping end*/
}
