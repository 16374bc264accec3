/*
 * Edits a sequence of frames loaded from picked images, GIFs, videos or camera photos, previews
 * them as an animation and encodes the result to a GIF file. init wires the tool panels, then
 * waits for the first layout to create the GPUImage preview view and crop overlays before
 * extractImage fills bitmapInfoArrayList. Later picks append frames through onActivityResult, and
 * onFrameModified refreshes every control that depends on the frame count. Tools record their
 * settings in the shared toolEdit, while crop edits use working fields (rectF, rotate, flip flags)
 * that cropOnDone commits and cropOnCancel discards. Playback is a runnable reposted on handler
 * and toggled by playPause; SaveAsync repeats the same per-frame composition at output size on an
 * io thread and hands the file to a viewer.
 */
package com.pelvelin.gifeditor.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.adapter.AdapterGifThumbnailTrimVideo;
import com.pelvelin.gifeditor.adapter.BottomToolAdapter;
import com.pelvelin.gifeditor.adapter.CropRatioAdapter;
import com.pelvelin.gifeditor.adapter.DecorationPagerAdapter;
import com.pelvelin.gifeditor.adapter.DecorationRangePickerAdapter;
import com.pelvelin.gifeditor.adapter.EffectAdapter;
import com.pelvelin.gifeditor.adapter.FrameAdapter;
import com.pelvelin.gifeditor.adapter.SelectedFramePickAdapter;
import com.pelvelin.gifeditor.adapter.TextPagerAdapter;
import com.pelvelin.gifeditor.async.ExtractImageFrame;
import com.pelvelin.gifeditor.crop.CropAreaView;
import com.pelvelin.gifeditor.crop.CropLayoutView;
import com.pelvelin.gifeditor.crop.OnCropParamsChangeListener;
import com.pelvelin.gifeditor.databinding.ActivityEditGifBinding;
import com.pelvelin.gifeditor.databinding.CustomTabBinding;
import com.pelvelin.gifeditor.databinding.DialogAddFrameBinding;
import com.pelvelin.gifeditor.databinding.DialogSaveBinding;
import com.pelvelin.gifeditor.model.AddSticker;
import com.pelvelin.gifeditor.model.BitmapInfo;
import com.pelvelin.gifeditor.model.BottomEditTool;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.model.FilterEffectModel;
import com.pelvelin.gifeditor.model.ToolEdit;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.DrawingView;
import com.pelvelin.gifeditor.utility.ItemMoveCallback;
import com.pelvelin.gifeditor.utility.PaletteBar;
import com.pelvelin.gifeditor.utility.ProgressDialogView;
import com.pelvelin.gifeditor.utility.adBackScreenListener;
import com.pelvelin.gifeditor.video_split.RangeSlider;
import com.waynejo.androidndkgif.GifEncoder;
import com.xiaopo.flying.sticker.GifSticker;
import com.xiaopo.flying.sticker.PathSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.GLTextureView;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;

/**
 * Receives crop rectangle changes through paramsChangeListener from the CropLayoutView it
 * registers. It also serves as the click listener for every button given setOnClickListener(this),
 * through the View.OnClickListener it inherits from BaseActivity.
 */
public class EditGifActivity extends BaseActivity implements OnCropParamsChangeListener {

    /**
     * Bound to activity_edit_gif in setBinding, with toolEdit as its model; every view lookup in
     * this class goes through it.
     */
    public ActivityEditGifBinding binding;
    DrawingView drawingView;
    BottomToolAdapter bottomToolAdapter;
    DecorationRangePickerAdapter decorationRangePickerAdapter;
    /**
     * Picks to extract: first the SELECTED_PICKS extra from the starting intent, then replaced by
     * each pick result in onActivityResult before extractImage reads it.
     */
    ArrayList<FileInfo> list;
    /**
     * Frames in display order. getBitmapOrg is the source image; getBitmapScale is the copy that
     * cropOnDone rebuilds with the committed rotation, flip and crop, and that the preview and
     * thumbnails show. Positions here and in the trim indices are 0-based, while the draw, effect,
     * frame and sticker ranges count frames from 1.
     */
    ArrayList<BitmapInfo> bitmapInfoArrayList = new ArrayList<>();
    CropAreaView cropAreaView;
    /**
     * Per-sticker frame ranges for the decoration list and the save. Each entry wraps a sticker
     * that stickerView also holds, and entries are removed along with their stickers, so the
     * indexOf lookups in getSticker and addStickerOnBitmap find them.
     */
    ArrayList<AddSticker> stickerArrayList = new ArrayList<>();
    StickerView stickerView;
    /**
     * PICK_TYPE of the current picks, handed to ExtractImageFrame; the pick intents in onClick use
     * 0 for images, 1 for GIFs and 2 for videos.
     */
    int from = 0;
    String TAG = "TAG";
    GLTextureView gLTextureView;
    GPUImage gpuImage;
    FilterEffectModel filterType = new FilterEffectModel();
    CropLayoutView cropLayoutView;
    /**
     * Working crop as fractions of the frame, from 0 to 1 on each side. paramsChangeListener
     * updates it while adjusting, and cropOnDone copies it into toolEdit, which the save uses.
     */
    public RectF rectF = new RectF(0, 0, 1, 1);
    /**
     * Working rotation in degrees, a multiple of 90 that rotateBitmap keeps between -270 and 270;
     * committed with the crop.
     */
    int rotate = 0;
    /**
     * Working mirror flags for the two flip buttons; committed to toolEdit on done and restored
     * from it on cancel.
     */
    boolean isHorizontal = false;
    boolean isVertical = false;
    CropRatioAdapter cropRatioAdapter;
    Animation slide_down, slide_up;
    /**
     * Shared editing state: selected tool, 1-based ranges, trim indices, speed, colour and effect
     * filters, direction and the committed crop. Both the preview and SaveAsync read from it.
     */
    ToolEdit toolEdit = new ToolEdit();
    ItemTouchHelper touchHelper;
    /**
     * True when the next upDown press should expand the selected-frame list to full size.
     */
    boolean isDown = true;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_gif);
        binding.setModel(toolEdit);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
    }

    @Override
    public void setToolbar() {

    }

    @Override
    public void init() {
        Log.i("extractImage", "init: ");
        // from and list describe what the picker sent; both are replaced later when more frames
        // are added.
        from = getIntent().getIntExtra(Constants.PICK_TYPE, 0);
        list = getIntent().getParcelableArrayListExtra(Constants.SELECTED_PICKS);
        drawingView = binding.drawingView;
        stickerView = binding.stickerView;
        // A blank text sticker, so textSticker is not null before the first edit.
        textSticker = new TextSticker(this);
        editManageFrame();
        setBottomEditTools();
        setCropTool();
        setDecorationTool();
        setEffectList();
        setFrameList();
        setSymbolPagerAdapter();
        // Builds the playback runnable only; nothing is posted until playPause.
        gifPlayer();
        binding.gifProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.playContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once: without removing itself, every later layout pass would add another
                // GLTextureView and another pair of crop overlays.
                binding.playContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                gLTextureView = new GLTextureView(EditGifActivity.this);
                gLTextureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on the preview acts like the play/pause button.
                        EditGifActivity.this.onClick(binding.playPause);
                    }
                });

                binding.playContainer.addView(gLTextureView);
                // gpuImage renders each preview frame into the texture view, scaled to fit, with a
                // plain pass-through filter until a colour or effect tool changes it.
                gpuImage = new GPUImage(EditGifActivity.this);
                gpuImage.setGLTextureView(gLTextureView);
                gpuImage.setFilter(new GPUImageFilter());
                gpuImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);
                // cropAreaView shows the committed crop area; cropLayoutView carries the draggable
                // handles and reports each change back to paramsChangeListener. Both sit in the
                // guide container.
                cropAreaView = new CropAreaView(EditGifActivity.this);
                binding.guide.addView(cropAreaView);
                cropLayoutView = new CropLayoutView(EditGifActivity.this);
                cropLayoutView.setBorderColor(ContextCompat.getColor(EditGifActivity.this, R.color.white));
                cropLayoutView.setGuideLineColor(ContextCompat.getColor(EditGifActivity.this, R.color.white));
                cropLayoutView.setCornerColor(ContextCompat.getColor(EditGifActivity.this, R.color.guideline));
                cropLayoutView.setGuidelines(CropLayoutView.GUIDELINES_ON);
                cropLayoutView.setOnCropParamsChangeListener(EditGifActivity.this);
                binding.guide.addView(cropLayoutView);
                stickerView.configDefaultIcons();
                stickerView.setBackgroundColor(Color.TRANSPARENT);
                stickerView.setLocked(false);
                stickerView.setConstrained(true);
                stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
                    @Override
                    public void onStickerAdded(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerAdded");
                    }

                    @Override
                    public void onStickerClicked(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerClicked");
                    }

                    @Override
                    public void onStickerDeleted(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerDeleted");
                        // Drops the matching range entry so the decoration list and the save loop
                        // stop referring to this sticker; matching relies on AddSticker equality.
                        stickerArrayList.remove(new AddSticker(sticker));
                        decorationRangePickerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onStickerDragFinished(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerDragFinished");
                    }

                    @Override
                    public void onStickerTouchedDown(@NonNull Sticker sticker) {
                        // Touching a sticker stops playback, so the sticker is moved over a still
                        // frame.
                        if (isPlaying) {
                            playPause();
                        }
                    }

                    @Override
                    public void onStickerZoomFinished(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerZoomFinished");
                    }

                    @Override
                    public void onStickerFlipped(@NonNull Sticker sticker) {
                        Log.d(TAG, "onStickerFlipped");
                    }

                    @Override
                    public void onStickerEdit(@NonNull Sticker sticker) {
                        if (sticker instanceof TextSticker) {
                            // Only text stickers open the editor; stickerAdd false makes
                            // addTextStyle replace this sticker instead of adding a new one.
                            textSticker = ((TextSticker) sticker);
                            stickerAdd = false;
                            editSticker(true);
                        }
                    }

                    @Override
                    public void onStickerDoubleTapped(@NonNull Sticker sticker) {

                    }
                });
                // Starts in display mode: handles hidden, the committed full-frame crop shown.
                setCropAreaView(false);
                // Frames load only now, after gpuImage and the crop views exist.
                extractImage(true);
            }
        });
    }

    int[] heightWidth, heightWidthOrg;
    int width = 0, height = 0;

    /**
     * Sizes the preview from the measured playContainerView. getHeightWidth fits the frames' size
     * into it, and the same centred size goes to the GL view, both crop overlays, the stickers,
     * the drawing and the frame image so they line up. The container must already be laid out,
     * since getHeightWidth returns null otherwise.
     */
    private void setLayParam() {
        heightWidth = getHeightWidth(this, binding.playContainerView.getWidth(), binding.playContainerView.getHeight());
        // heightWidthOrg now refers to the same array as heightWidth, the fitted size;
        // rotateBitmap and cropOnDone swap its two values for quarter turns.
        heightWidthOrg = heightWidth;
        width = heightWidth[0];
        height = heightWidth[1];
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        gLTextureView.setLayoutParams(layoutParams);
        cropAreaView.setLayoutParams(layoutParams);
        cropLayoutView.setLayoutParams(layoutParams);
        stickerView.setLayoutParams(layoutParams);
        drawingView.setLayoutParams(layoutParams);
        binding.addFrameLayout.setLayoutParams(layoutParams);
        // The drawing canvas gets the same preview size, so strokes map onto the frame.
        drawingView.setBitmapHeightWidth(width, height);
    }

    /**
     * Trim slider callback with 0-based indices; the labels show them plus one. Setting isPlaying
     * true before playPause makes playPause take its stop branch, so the preview pauses and the
     * frame seek bar reappears, restarted at the new trim start. Example: 10 frames and indices 2
     * and 10 give a max clamped to 9, labels 3 and 10, and a seek bar maximum of 7.
     */
    RangeSlider.OnRangeChangeListener onRangeChangeListener = (rangeSlider, minIndex, maxIndex) -> {
        binding.trimInclude.start.setText("" + (minIndex + 1));
        // setTrimView sets the slider's index range to 0..size, so maxIndex can be one past the
        // last frame.
        if (maxIndex >= bitmapInfoArrayList.size()) {
            maxIndex = bitmapInfoArrayList.size() - 1;
        }
        binding.trimInclude.end.setText("" + (maxIndex + 1));
        toolEdit.setTrimStartIndex(minIndex);
        toolEdit.setTrimEndIndex(maxIndex);
        gifPlayPos = minIndex;
        isPlaying = true;
        binding.totalDuration.setText("" + (toolEdit.getTrimEndIndex() + 1));
        binding.gifProgress.setMax(toolEdit.getTrimEndIndex() - toolEdit.getTrimStartIndex());
        playPause();
        binding.gifProgress.setProgress(0);
    };

    /**
     * Resets trimming to the whole list and rebuilds the thumbnail strip from the current preview
     * bitmaps. onFrameModified calls it after every change to the frame list, so any earlier trim
     * is dropped.
     */
    private void setTrimView() {
        binding.trimInclude.rangeSlider.setTickCount(bitmapInfoArrayList.size());
        binding.trimInclude.rangeSlider.setRangeChangeListener(onRangeChangeListener);
        binding.trimInclude.start.setText("1");
        binding.trimInclude.end.setText("" + bitmapInfoArrayList.size());
        toolEdit.setTrimStartIndex(0);
        toolEdit.setTrimEndIndex(bitmapInfoArrayList.size() - 1);
        binding.trimInclude.rangeSlider.setRangeIndex(0, bitmapInfoArrayList.size());
        binding.trimInclude.rangeSlider.resetThumb(0, bitmapInfoArrayList.size());
        int imageAsMuchAsPossible = (int) ((float) binding.trimInclude.thumbnailList.getWidth() / (float) binding.trimInclude.thumbnailList.getHeight());
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        // Collects each frame's preview bitmap in order; the loop exits once j reaches the list
        // size.
        for (int j = 0; ; j++) {
            Log.i(TAG, "setTrimView: " + imageAsMuchAsPossible);
            if (j >= bitmapInfoArrayList.size()) {
                break;
            }
            arrayList.add(bitmapInfoArrayList.get(j).getBitmapScale());
        }
        AdapterGifThumbnailTrimVideo adapterGifThumbnailTrimVideo = new AdapterGifThumbnailTrimVideo(arrayList, this);
        binding.trimInclude.thumbnailList.setHasFixedSize(true);
        binding.trimInclude.thumbnailList.setLayoutManager(new LinearLayoutManager(EditGifActivity.this, RecyclerView.HORIZONTAL, false));// create our manager instance which enables horizontal scrolling
        binding.trimInclude.thumbnailList.setAdapter(adapterGifThumbnailTrimVideo);
    }

    /**
     * Wires the add-frame buttons and the 4-column grid of selected frames. Dragging reorders
     * items through ItemMoveCallback, and deleting goes through onDelete.
     */
    private void editManageFrame() {
        binding.manageInclude.cameraPick.setOnClickListener(this);
        binding.manageInclude.edit.setOnClickListener(this);
        binding.manageInclude.gifPick.setOnClickListener(this);
        binding.manageInclude.imagePick.setOnClickListener(this);
        binding.manageInclude.videoPick.setOnClickListener(this);
        binding.selectedList.setLayoutManager(new GridLayoutManager(this, 4));
        framePickAdapter = new SelectedFramePickAdapter(bitmapInfoArrayList, this, new SelectedFramePickAdapter.StartDragListener() {
            @Override
            public void requestDrag(RecyclerView.ViewHolder viewHolder) {
                // touchHelper is assigned only after the adapter is built, so a drag requested
                // before then is ignored.
                if (touchHelper != null) {
                    touchHelper.startDrag(viewHolder);
                }
            }

            @Override
            public void onDelete(int adapterPosition) {
                // Deletion is refused at two frames, so deleting never takes the list below two.
                // Three frames allow one delete, and after that the toast appears. onFrameModified
                // then clamps every range to the new count.
                if (bitmapInfoArrayList.size() > 2) {
                    bitmapInfoArrayList.remove(adapterPosition);
                    framePickAdapter.notifyItemRemoved(adapterPosition);
                    onFrameModified();
                } else {
                    Toast.makeText(EditGifActivity.this, "Required At least two photo to create gif", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ItemTouchHelper.Callback callback = new ItemMoveCallback(framePickAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(binding.selectedList);
        binding.selectedList.setAdapter(framePickAdapter);
    }

    SelectedFramePickAdapter framePickAdapter;

    private void setDecorationTool() {
        binding.decorationInclude.dcameraPick.setOnClickListener(this);
        binding.decorationInclude.dimagePick.setOnClickListener(this);
        binding.decorationInclude.dgifPick.setOnClickListener(this);
        binding.decorationInclude.demojiPick.setOnClickListener(this);
        binding.decorationInclude.dtextPick.setOnClickListener(this);
        binding.decorationInclude.dCancelDecoration.setOnClickListener(this);
        binding.decorationInclude.decorationListRangePick.setLayoutManager(new LinearLayoutManager(this));
        setDecorationAdapter();
    }

    /**
     * The adapter receives the frame count at creation, which is 0 during init; onFrameModified
     * later passes the real count through setMax.
     */
    private void setDecorationAdapter() {
        decorationRangePickerAdapter = new DecorationRangePickerAdapter(this, bitmapInfoArrayList.size(), stickerArrayList);
        binding.decorationInclude.decorationListRangePick.setAdapter(decorationRangePickerAdapter);
    }

    private void setCropTool() {
        binding.cropInclude.flipRightLeft.setOnClickListener(this);
        binding.cropInclude.flipTopBottom.setOnClickListener(this);
        binding.cropInclude.rotateLeft.setOnClickListener(this);
        binding.cropInclude.rotateRight.setOnClickListener(this);
        binding.cropInclude.rotate.setOnClickListener(this);
        binding.cropInclude.crop.setOnClickListener(this);
        binding.cropInclude.cropRatio.setLayoutManager(new LinearLayoutManager(EditGifActivity.this, RecyclerView.HORIZONTAL, false));
        // A ratio with a non-positive side means free-form cropping; otherwise the handles keep
        // that width-to-height ratio.
        cropRatioAdapter = new CropRatioAdapter(this, new CropRatioAdapter.OnClickCropRatio() {
            @Override
            public void onClick(int ratioWidth, int ratioHeight) {
                if (cropLayoutView != null) {
                    if (ratioWidth > 0 && ratioHeight > 0) {
                        cropLayoutView.setFixedAspectRatio(true);
                        cropLayoutView.setAspectRatio(ratioWidth, ratioHeight);
                    } else {
                        cropLayoutView.setFixedAspectRatio(false);
                    }
                }
            }
        });
        binding.cropInclude.cropRatio.setAdapter(cropRatioAdapter);
    }

    private void setEffectList() {
        binding.effectInclude.effectPickSeekbar.setOnRangeChangedListener(onRangeChangedListener);
        binding.effectInclude.effectList.setLayoutManager(new LinearLayoutManager(EditGifActivity.this, RecyclerView.HORIZONTAL, false));
        binding.effectInclude.effectList.setAdapter(new EffectAdapter(this, new EffectAdapter.OnFilterClick() {
            @Override
            public void onClick(FilterEffectModel filterType) {
                // The chosen effect replaces the one in toolEdit and is applied to the preview at
                // once; filterType keeps the model that supplied it.
                toolEdit.setEffectFilter(filterType.getFilter(EditGifActivity.this));
                setGpuFilter();
                EditGifActivity.this.filterType = filterType;
            }
        }));
    }

    /**
     * Builds the preview filter from a copy of toolEdit's colour filter group with the current
     * effect filter appended last. Copying leaves toolEdit's list unchanged. For frames outside
     * the effect range, the playback runnable uses the group without the effect.
     */
    private void setGpuFilter() {
        List<GPUImageFilter> filters = new ArrayList<>(toolEdit.getFilterGroup());
        filters.add(toolEdit.getEffectFilter());
        GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(filters);
        gpuImage.setFilter(filterGroup);
    }

    private void setFrameList() {
        binding.frameInclude.framePickSeekbar.setOnRangeChangedListener(onRangeChangedListener);
        binding.frameInclude.frameList.setLayoutManager(new LinearLayoutManager(EditGifActivity.this, RecyclerView.HORIZONTAL, false));
        binding.frameInclude.frameList.setAdapter(new FrameAdapter(this, new FrameAdapter.OnFrameClick() {
            @Override
            public void onClick(String name) {
                // The name is an asset path. The preview loads it through the android_asset file
                // URI, and the save reads the same asset with BitmapHelper.getBitmapFromAsset.
                toolEdit.setFrameGif(name);
                Glide.with(EditGifActivity.this).load(Uri.parse("file:///android_asset/" + toolEdit.getFrameGif())).into(binding.addFrameLayout);
            }
        }));
    }

    TextPagerAdapter textPagerAdapter;
    public TextSticker textSticker;

    /**
     * Builds the sticker pager, with one tab per entry under the sticker asset folder, and the
     * text style pager. If listing the assets fails, the array stays empty and no sticker tab gets
     * a custom icon.
     */
    private void setSymbolPagerAdapter() {
        String[] stickerArray = new String[0];
        try {
            stickerArray = getAssets().list("sticker");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ArrayList<String> stickerList = new ArrayList<>(Arrays.asList(stickerArray));
        // Icons for the sticker tabs in tab order; the loop below indexes this array by tab
        // position, so it covers up to four entries.
        int tabIcon[] = {R.drawable.tab_one, R.drawable.tab_two, R.drawable.tab_four, R.drawable.tab_three};
        DecorationPagerAdapter pagerAdapter = new DecorationPagerAdapter(getSupportFragmentManager(), stickerList);
        binding.decorationViewPager.setAdapter(pagerAdapter);
        binding.tablayout.setupWithViewPager(binding.decorationViewPager);
        binding.decorationViewPager.setOffscreenPageLimit(4);
        CustomTabBinding customTabBinding;
        for (int i = 0; i < stickerList.size(); i++) {
            customTabBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_tab, null, false);
            customTabBinding.tabIcon.setImageResource(tabIcon[i]);
            binding.tablayout.getTabAt(i).setCustomView(customTabBinding.getRoot());
        }
        // The text pager does not swipe, and keeps three pages on each side loaded; editSticker
        // addresses its pages at positions 0, 1 and 2.
        binding.textViewPager.setPagingEnabled(false);
        binding.textTablayout.setupWithViewPager(binding.textViewPager);
        textPagerAdapter = new TextPagerAdapter(getSupportFragmentManager());
        binding.textViewPager.setAdapter(textPagerAdapter);
        binding.textViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Wires the drawing controls and the bottom tool strip. Several seek bars share
     * onSeekBarChangeListener and onRangeChangedListener, which tell them apart by view id.
     */
    private void setBottomEditTools() {
        binding.drawInclude.penColorPicker.setListener(new PaletteBar.PaletteBarListener() {
            @Override
            public void onColorSelected(int color) {
                drawingView.setPenColor(color);
            }
        });
        binding.drawInclude.drawPickSeekbar.setOnRangeChangedListener(onRangeChangedListener);
        binding.drawInclude.seekBarSize.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.speed.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.colourInclude.seekBarColour.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.bottomTools.setLayoutManager(new LinearLayoutManager(EditGifActivity.this, RecyclerView.HORIZONTAL, false));
        bottomToolAdapter = new BottomToolAdapter(this, new BottomToolAdapter.OnClickBottomTool() {
            @Override
            public void onClick(BottomEditTool bottomTool) {
                // Any tool choice pauses playback first, so edits happen on a still frame.
                if (isPlaying) {
                    playPause();
                }
                switch (bottomTool.getType()) {
                    case ToolEdit.ADJUSTMENT:
                        // Opening adjustment starts the working rotation from the committed one
                        // and shows the crop handles.
                        rotate = toolEdit.getRotate();
                        setCropAreaView(true);
                        break;
                    case ToolEdit.TRIM:
                        // Trimming needs more than five frames. This case returns instead of
                        // breaking, so the shared setToolId below is skipped and nothing opens
                        // when the toast shows.
                        if (bitmapInfoArrayList.size() > 5) {
                            toolEdit.setToolId(bottomTool.getType());
                        } else {
                            Toast.makeText(EditGifActivity.this, "Required frame > 5", Toast.LENGTH_SHORT).show();
                        }
                        return;
                    case ToolEdit.RESET:
                        // reset sets the tool id to -1, but the line after the switch then stores
                        // RESET as the selected tool.
                        reset();
                        break;
                    case ToolEdit.DRAWING:
                        // Drawing mode hides the play button and the stickers, selects the pen and
                        // lets the drawing view take touches; onBackPressed restores touch mode
                        // and the button.
                        binding.playPause.setVisibility(View.INVISIBLE);
                        toolEdit.setToolDrawId(ToolEdit.PEN);
                        drawingView.initializePen();
                        drawingView.setTouchMode(true);
                        stickerView.setVisibility(View.GONE);
                        break;
                }
                toolEdit.setToolId(bottomTool.getType());
            }
        });
        binding.bottomTools.setAdapter(bottomToolAdapter);
    }

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // One listener serves four seek bars; all but the frame seek bar act only on user
            // changes.
            Log.i(TAG, "Seekbar: onProgressChanged: ");
            switch (seekBar.getId()) {
                case R.id.seekBarColour:
                    if (fromUser) {
                        // Colour tool strength; setGpuFilter rebuilds the preview filter with it.
                        toolEdit.setColourProgress(progress);
                        setGpuFilter();
                    }
                    break;
                case R.id.seekBarSize:
                    if (fromUser) {
                        // The brush size never goes below 5. It applies to the pen or the eraser,
                        // whichever draw tool is active.
                        if (progress < 5) {
                            progress = 5;
                        }
                        if (toolEdit.getToolDrawId() == ToolEdit.PEN) {
                            drawingView.setPenSize(progress);
                            toolEdit.setPenSize(progress);
                        }
                        if (toolEdit.getToolDrawId() == ToolEdit.ERASOR) {
                            drawingView.setEraserSize(progress);
                            toolEdit.setErasorSize(progress);
                        }
                    }
                    break;
                case R.id.speed:
                    if (fromUser) {
                        // The speed bar gives frames per second, at least 1; speedText then turns
                        // the stored value into milliseconds per frame. Progress 10 stores 10,
                        // which becomes 100 ms.
                        if (progress < 1) {
                            toolEdit.setSpeed(1f);
                        } else {
                            toolEdit.setSpeed(progress);
                        }
                        speedText();
                    }
                    break;
                case R.id.gifProgress:
                    // The frame seek bar runs from 0 at the trim start, so the frame index adds
                    // the trim start back: trim start 3 and progress 2 show frame index 5,
                    // labelled 6. This branch has no fromUser check, so programmatic setProgress
                    // calls that change the value redraw too.
                    gifPlayPos = progress + toolEdit.getTrimStartIndex();
                    binding.currentPos.setText("" + (gifPlayPos + 1));
                    if (gpuImage != null) {
                        // The previous image is deleted before the new letterboxed frame is set.
                        gpuImage.deleteImage();
                        gpuImage.setImage(createBitmap((bitmapInfoArrayList.get(gifPlayPos).getBitmapScale())));
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Stores 1-based frame ranges for drawing, effect and frame overlay. The bars span 1 to the
     * frame count, as set in onFrameModified and reset, and float values are truncated to ints.
     * Programmatic changes are ignored here because the code that makes them sets toolEdit
     * alongside.
     */
    OnRangeChangedListener onRangeChangedListener = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            Log.i(TAG, "Seekbar: onRangeChanged: ");
            switch (view.getId()) {
                case R.id.drawPickSeekbar:
                    if (isFromUser) {
                        toolEdit.setDrawStartIndex((int) leftValue);
                        toolEdit.setDrawEndIndex((int) rightValue);
                    }
                    break;
                case R.id.effectPickSeekbar:
                    if (isFromUser) {
                        toolEdit.setEffectStartIndex((int) leftValue);
                        toolEdit.setEffectEndIndex((int) rightValue);
                    }
                    break;
                case R.id.framePickSeekbar:
                    if (isFromUser) {
                        toolEdit.setFrameStartIndex((int) leftValue);
                        toolEdit.setFrameEndIndex((int) rightValue);
                    }
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    };

    /**
     * Expects toolEdit's speed to hold frames per second. It formats the fps label, then
     * overwrites the speed with the delay per frame in milliseconds, which playback and encoding
     * use. Example: 5 fps gives 200 ms and, for 10 frames, a duration of 2000 ms. A second call
     * would treat the milliseconds as fps.
     */
    private void speedText() {
        String fps = String.format(Locale.US, "(%d fps)", (int) toolEdit.getSpeed());
        float speed = ((1f / toolEdit.getSpeed()) * 1000f);
        toolEdit.setSpeed(speed);
        float duration = (toolEdit.getSpeed() * bitmapInfoArrayList.size());
        String ms = String.format(Locale.US, " - %.2f", toolEdit.getSpeed());
        binding.speedText.setText("Duration " + AppConstants.formatTime((long) duration) + ms + "ms" + fps);
    }

    /**
     * Restores the whole edit: an identity crop committed through cropOnDone, which rebuilds every
     * preview bitmap from its source, ranges back to 1 through the frame count, no frame overlay,
     * default colours, forward direction and no stickers. The speed becomes 200 ms per frame
     * directly, without speedText. The trim indices are not touched here.
     */
    private void reset() {
        toolEdit.setSpeed(200f);
        rectF = new RectF(0, 0, 1, 1);
        rotate = 0;
        isVertical = false;
        isHorizontal = false;
        toolEdit.setToolId(-1);
        drawingView.clear();
        // Must follow the working-state reset above, so the committed crop becomes the identity.
        cropOnDone();
        cropRatioAdapter.setSelectedRatio();
        // With isAdd false these calls keep rotate and the flip flags, and only re-lay the crop
        // preview and the view mirroring for the reset values.
        rotateBitmap(false, false);
        rotateBitmap(true, false);
        flipBitmap(true, false);
        flipBitmap(false, false);
        toolEdit.setDrawEndIndex(bitmapInfoArrayList.size());
        toolEdit.setDrawStartIndex(1);
        toolEdit.setEffectEndIndex(bitmapInfoArrayList.size());
        toolEdit.setEffectStartIndex(1);
        toolEdit.setFrameEndIndex(bitmapInfoArrayList.size());
        toolEdit.setFrameStartIndex(1);
        binding.drawInclude.drawPickSeekbar.setRange(1, bitmapInfoArrayList.size());
        binding.drawInclude.drawPickSeekbar.setProgress(1, bitmapInfoArrayList.size());
        binding.effectInclude.effectPickSeekbar.setRange(1, bitmapInfoArrayList.size());
        binding.effectInclude.effectPickSeekbar.setProgress(1, bitmapInfoArrayList.size());
        binding.frameInclude.framePickSeekbar.setRange(1, bitmapInfoArrayList.size());
        binding.frameInclude.framePickSeekbar.setProgress(1, bitmapInfoArrayList.size());
        toolEdit.setFrameGif("");
        toolEdit.resetColour();
        toolEdit.setDirection(2);
        stickerArrayList.clear();
        stickerView.removeAllStickers();
        binding.addFrameLayout.setImageDrawable(null);

    }

    /**
     * Edit mode shows the handles over the visible area view; display mode hides the handles and
     * gives the area view the current working rectangle. Before the layout callback in init both
     * views are null, and only a log line is written.
     */
    public void setCropAreaView(boolean isEdit) {
        if (cropLayoutView != null && cropAreaView != null) {
            if (isEdit) {
                cropLayoutView.show();
                cropAreaView.setVisibility(View.INVISIBLE);
                cropAreaView.setVisibility(View.VISIBLE);
            } else {
                cropLayoutView.hide();
                this.cropAreaView.setRectF(rectF);
                this.cropAreaView.setVisibility(View.VISIBLE);
            }
        } else {
            Log.e("GifMaker", "mCropLayoutView and cropAreaView are not init.");
        }
    }

    private void extractImage(boolean isFirst) {
        // Passes the current frame count and preview size to the extractor. On the first call
        // width and height are still 0, because setLayParam has not run yet.
        new ExtractImageFrame(this.list, this.bitmapInfoArrayList.size(), this, this.from, width, height, new ExtractImageFrame.ExtractBitmapListner() {
            @SuppressLint({"NotifyDataSetChanged"})
            public void bitmapList(ArrayList<BitmapInfo> bitmapInfoList, float speed) {
                // The first load needs at least two frames to be used; later additions need at
                // least one. Smaller batches are dropped.
                if (isFirst ? bitmapInfoList.size() >= 2 : bitmapInfoList.size() > 0) {
                    bitmapInfoArrayList.addAll(bitmapInfoList);
                    framePickAdapter.notifyDataSetChanged();
                    // The preview is resized for the enlarged list on every accepted batch.
                    setLayParam();
                    if (isFirst) {
                        // Only the first load widens the draw, effect and frame ranges to all
                        // frames; for additions, onFrameModified keeps the existing ranges within
                        // the new count.
                        toolEdit.setDrawEndIndex(bitmapInfoArrayList.size());
                        toolEdit.setEffectEndIndex(bitmapInfoArrayList.size());
                        toolEdit.setFrameEndIndex(bitmapInfoArrayList.size());
                    }
                    onFrameModified();
                    // The extractor's speed is treated as fps: it sets the speed bar, and
                    // speedText converts it to milliseconds.
                    toolEdit.setSpeed(speed);
                    binding.speed.setProgress((int) speed);
                    speedText();
                }
                // Checked after any batch: fewer than two frames in total closes the editor.
                if (bitmapInfoArrayList.size() < 2) {
                    Toast.makeText(EditGifActivity.this, "Required At least two photo to create gif", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onClose() {
                // An extractor close ends the editor, including a close for a batch added later.
                Toast.makeText(EditGifActivity.this, "GIF not found!!!", Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void onFrameModified() {
        gifPlayPos = 0;
        int startIndex, endIndex;
        setTrimView();
        gpuImage.deleteImage();
        gpuImage.setImage(createBitmap(bitmapInfoArrayList.get(0).getBitmapScale()));
        // The crop preview shows the first frame's source bitmap.
        binding.playImageCrop.setImageBitmap(bitmapInfoArrayList.get(0).getBitmapOrg());
        int size = bitmapInfoArrayList.size();

        startIndex = 1;
        if (toolEdit.getDrawStartIndex() <= size) {
            startIndex = toolEdit.getDrawStartIndex();
        }
        endIndex = size;
        if (toolEdit.getDrawEndIndex() <= size) {
            endIndex = toolEdit.getDrawEndIndex();
        }
        binding.drawInclude.drawPickSeekbar.setRange(1, size);
        binding.drawInclude.drawPickSeekbar.setProgress(startIndex, endIndex);
        toolEdit.setDrawStartIndex(startIndex);
        toolEdit.setDrawEndIndex(endIndex);

        startIndex = 1;
        if (toolEdit.getEffectStartIndex() <= size) {
            startIndex = toolEdit.getEffectStartIndex();
        }
        endIndex = size;
        if (toolEdit.getEffectEndIndex() <= size) {
            endIndex = toolEdit.getEffectEndIndex();
        }
        binding.effectInclude.effectPickSeekbar.setRange(1, size);
        binding.effectInclude.effectPickSeekbar.setProgress(startIndex, endIndex);
        toolEdit.setEffectStartIndex(startIndex);
        toolEdit.setEffectEndIndex(endIndex);

        startIndex = 1;
        if (toolEdit.getFrameStartIndex() <= size) {
            startIndex = toolEdit.getFrameStartIndex();
        }
        endIndex = size;
        if (toolEdit.getFrameEndIndex() <= size) {
            endIndex = toolEdit.getFrameEndIndex();
        }
        binding.frameInclude.framePickSeekbar.setRange(1, size);
        binding.frameInclude.framePickSeekbar.setProgress(startIndex, endIndex);
        toolEdit.setFrameStartIndex(startIndex);
        toolEdit.setFrameEndIndex(endIndex);

        // Sticker range bars get the new count as their maximum.
        decorationRangePickerAdapter.setMax(size);
        decorationRangePickerAdapter.notifyDataSetChanged();

        binding.selectedCount.setText(size + " Photos");
        binding.totalDuration.setText("" + size);
        // The frame seek bar is 0-based, so 8 frames give a maximum of 7.
        binding.gifProgress.setMax(size - 1);
        binding.gifProgress.setProgress(0);
    }


    /**
     * Re-lays the crop preview for the working rotation; with isAdd it first adds a quarter turn,
     * +90 clockwise or -90 otherwise. Values wrap to 0 at ±360, so 270 + 90 and -270 - 90 both
     * give 0. Quarter turns swap the base width and height before fitting into the container, so a
     * 400x300 base is fitted as 300x400. Only the preview changes; cropOnDone rebuilds the frames.
     */
    private void rotateBitmap(boolean isClockWise, boolean isAdd) {
        int angle = 90;
        if (!isClockWise) {
            angle = -90;
        }
        if (isAdd) {
            if ((rotate += angle) >= 360 || rotate <= -360) {
                rotate = rotate % 360;
            }
        }
        Log.i(TAG, "rotateBitmap: " + rotate);
        int[] fitted;
        if (rotate == 90 || rotate == 270 || rotate == -90 || rotate == -270) {
            fitted = BitmapHelper.fitSize(heightWidthOrg[1], heightWidthOrg[0], binding.playContainerView.getWidth(), binding.playContainerView.getHeight());
        } else {
            fitted = BitmapHelper.fitSize(heightWidthOrg[0], heightWidthOrg[1], binding.playContainerView.getWidth(), binding.playContainerView.getHeight());
        }
        int fittedWidth = fitted[0];
        int fittedHeight = fitted[1];
        Log.i(TAG, "onGlobalLayout: " + fittedWidth + "// " + fittedHeight);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(fittedWidth, fittedHeight);
        layoutParams.gravity = Gravity.CENTER;

        binding.playContainerCrop.setLayoutParams(layoutParams);
        binding.guide.setLayoutParams(layoutParams);
        this.cropAreaView.setLayoutParams(layoutParams);
        this.cropLayoutView.setLayoutParams(layoutParams);
        // The first source frame, rotated and flipped, is drawn under the crop handles.
        binding.playImageCrop.setImageBitmap(BitmapHelper.postRotateFlip(bitmapInfoArrayList.get(0).getBitmapOrg(), rotate, isHorizontal, isVertical));
        // The selected aspect ratio is re-applied 10 ms later on a posted callback, after the new
        // layout params set above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int wid = cropRatioAdapter.getSelectedRatio().first;
                int hei = cropRatioAdapter.getSelectedRatio().second;
                if (wid > 0 && hei > 0) {
                    cropLayoutView.setFixedAspectRatio(true);
                    cropLayoutView.setAspectRatio(wid, hei);
                } else {
                    cropLayoutView.setFixedAspectRatio(false);
                }
            }
        }, 10);
    }

    /**
     * Mirrors the crop preview by turning its views 180 degrees around the Y axis (horizontal) or
     * the X axis (vertical); only cropOnDone and the save mirror the bitmaps themselves. With
     * isAdd the matching flag toggles; without it the views are set to match the current flag.
     */
    private void flipBitmap(boolean horizontal, boolean isAdd) {
        Log.i(TAG, "rotateBitmap:isVertical " + isVertical);
        Log.i(TAG, "rotateBitmap:isHorizontal " + isHorizontal);
        float degrees = 0f;
        if (horizontal) {
            if (isAdd) {
                isHorizontal = !isHorizontal;
            }
            if (isHorizontal) {
                degrees = 180f;
            }
            cropLayoutView.setRotationY(degrees);
            cropAreaView.setRotationY(degrees);
            binding.playContainerCrop.setRotationY(degrees);
        } else {
            if (isAdd) {
                isVertical = !isVertical;
            }
            if (isVertical) {
                degrees = 180f;
            }
            cropLayoutView.setRotationX(degrees);
            cropAreaView.setRotationX(degrees);
            binding.playContainerCrop.setRotationX(degrees);
        }
        Log.i(TAG, "rotateBitmap:isVertical after " + isVertical);
        Log.i(TAG, "rotateBitmap:isHorizontal after " + isHorizontal);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void cropOnCancel() {
        rectF = toolEdit.getRectF();
        rotate = toolEdit.getRotate();
        isVertical = toolEdit.isVertical();
        isHorizontal = toolEdit.isHorizontal();
        toolEdit.setToolId(-1);
        bottomToolAdapter.setSelected(-1);
        bottomToolAdapter.notifyDataSetChanged();
        rotateBitmap(false, false);
        rotateBitmap(true, false);
        flipBitmap(true, false);
        flipBitmap(false, false);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void cropOnDone() {
        for (int i = 0; i < bitmapInfoArrayList.size(); i++) {
            Bitmap bitmap = bitmapInfoArrayList.get(i).getBitmapOrg();
            bitmap = BitmapHelper.postRotateFlip(bitmap, rotate, isHorizontal, isVertical);
            bitmap = BitmapHelper.cropBitmap(bitmap, rectF);
            bitmapInfoArrayList.get(i).setBitmapScale(bitmap);
        }
        if (rotate == 90 || rotate == 270 || rotate == -90 || rotate == -270) {
            heightWidth = BitmapHelper.fitSize(heightWidthOrg[1], heightWidthOrg[0], binding.playContainerView.getWidth(), binding.playContainerView.getHeight());
        } else {
            heightWidth = BitmapHelper.fitSize(heightWidthOrg[0], heightWidthOrg[1], binding.playContainerView.getWidth(), binding.playContainerView.getHeight());
        }
        width = (int) (rectF.width() * heightWidth[0]);
        height = (int) (rectF.height() * heightWidth[1]);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        binding.playContainer.setLayoutParams(layoutParams);
        stickerView.setLayoutParams(layoutParams);
        binding.addFrameLayout.setLayoutParams(layoutParams);
        drawingView.setBitmapHeightWidth(width, height);
        drawingView.setLayoutParams(layoutParams);
        drawingView.setBitmapRotate(width, height, rotate, isHorizontal, isVertical);
        gLTextureView.setLayoutParams(layoutParams);
        gpuImage.deleteImage();
        gpuImage.setImage(createBitmap((bitmapInfoArrayList.get(0).getBitmapScale())));
        toolEdit.setToolId(-1);
        bottomToolAdapter.setSelected(-1);
        bottomToolAdapter.notifyDataSetChanged();
        toolEdit.setRotate(rotate);
        toolEdit.setVertical(isVertical);
        toolEdit.setHorizontal(isHorizontal);
        toolEdit.setRectF(rectF);
    }

    /**
     * True when addTextStyle should add textSticker as a new sticker; false when it edits one
     * already in stickerView.
     */
    boolean stickerAdd = true;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
            case R.id.cameraPick:
            case R.id.gifPick:
            case R.id.videoPick:
            case R.id.imagePick:
                // Every way of adding frames, the add dialog included, is limited by the frame
                // count from AppPref. The dialog re-enters here with one of the pick buttons, so
                // the limit is checked again.
                if (bitmapInfoArrayList.size() < AppPref.getFrameCount(this)) {
                    switch (v.getId()) {
                        case R.id.add:
                            addFrameDialog();
                            break;
                        case R.id.cameraPick:
                            AppConstants.openCamera(this, Constants.TAKE_PICTURE_FOR_FRAME);
                            break;
                        case R.id.gifPick:
                            startActivityForResult(new Intent(this, VideoPickActivity.class).putExtra(Constants.PICK_TYPE, 1)
                                    .putExtra(Constants.ON_BACK, true), Constants.REQ_CODE);
                            break;
                        case R.id.videoPick:
                            startActivityForResult(new Intent(this, VideoPickActivity.class).putExtra(Constants.PICK_TYPE, 2)
                                    .putExtra(Constants.ON_BACK, true), Constants.REQ_CODE);
                            break;
                        case R.id.imagePick:
                            // The image picker receives the current frame count as MAX_FRAME.
                            startActivityForResult(new Intent(this, VideoPickActivity.class).putExtra(Constants.PICK_TYPE, 0)
                                    .putExtra(Constants.MAX_FRAME, bitmapInfoArrayList.size())
                                    .putExtra(Constants.MULTI_PICK, true)
                                    .putExtra(Constants.ON_BACK, true), Constants.REQ_CODE);
                            break;
                    }
                } else {
                    Toast.makeText(this, "Unable to add." + "Maximum number if items " + AppPref.getFrameCount(this) + "reached", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.cancelDraw:
                onBackPressed();
                break;
            case R.id.erasor:
                binding.drawInclude.seekBarSize.setProgress(toolEdit.getErasorSize());
                drawingView.initializeEraser();
                toolEdit.setToolDrawId(ToolEdit.ERASOR);
                break;
            case R.id.pen:
                binding.drawInclude.seekBarSize.setProgress(toolEdit.getPenSize());
                drawingView.setPenColor(binding.drawInclude.penColorPicker.getCurrentColor());
                drawingView.initializePen();
                toolEdit.setToolDrawId(ToolEdit.PEN);
                break;
            case R.id.right:
                // Direction values read by SaveAsync: 2 forward, 0 reverse, 1 circular.
                toolEdit.setDirection(2);
                break;
            case R.id.rotate:
                toolEdit.setToolAdjustmentId(ToolEdit.ADJUSTMENT_ROTATE);
                break;
            case R.id.left:
                toolEdit.setDirection(0);
                break;
            case R.id.crop:
                toolEdit.setToolAdjustmentId(ToolEdit.ADJUSTMENT_CROP);
                break;
            case R.id.contrast:
                // Each colour button selects which adjustment the colour seek bar drives and
                // reapplies the preview filter.
                toolEdit.setToolColorId(ToolEdit.CONTRAST);
                setGpuFilter();
                break;
            case R.id.brightness:
                toolEdit.setToolColorId(ToolEdit.BRIGHTNESS);
                setGpuFilter();
                break;
            case R.id.exposure:
                toolEdit.setToolColorId(ToolEdit.EXPOSURE);
                setGpuFilter();
                break;
            case R.id.hue:
                toolEdit.setToolColorId(ToolEdit.HUE);
                setGpuFilter();
                break;
            case R.id.saturation:
                toolEdit.setToolColorId(ToolEdit.SATURATION);
                setGpuFilter();
                break;
            case R.id.whiteBalance:
                toolEdit.setToolColorId(ToolEdit.WHITE_BALANCE);
                setGpuFilter();
                break;
            case R.id.rotateLeft:
                rotateBitmap(false, true);
                break;
            case R.id.flipRightLeft:
                flipBitmap(true, true);
                break;
            case R.id.flipTopBottom:
                flipBitmap(false, true);
                break;
            case R.id.rotateRight:
                rotateBitmap(true, true);
                break;
            case R.id.cancel:
                cropOnCancel();
                break;
            case R.id.done:
                cropOnDone();
                break;
            case R.id.circular:
                toolEdit.setDirection(1);
                break;
            case R.id.cancelColour:
                toolEdit.setToolColorId(0);
                toolEdit.resetColour();
                setGpuFilter();
                break;
            case R.id.resetDraw:
                drawingView.clear();
                toolEdit.setToolDrawId(ToolEdit.PEN);
                break;
            case R.id.resetCrop:
                // Resets only the working crop values and preview; nothing reaches the frames
                // until done commits it.
                rectF = new RectF(0, 0, 1, 1);
                rotate = 0;
                isVertical = false;
                isHorizontal = false;
                cropRatioAdapter.setSelectedRatio();
                rotateBitmap(false, false);
                rotateBitmap(true, false);
                flipBitmap(true, false);
                flipBitmap(false, false);
                toolEdit.setToolAdjustmentId(ToolEdit.ADJUSTMENT_RESET);
                break;
            case R.id.cancelSelectedList:
                // No break. After hiding the list and clearing isDown, the upDown branch below
                // shrinks it to its short height and flips isDown back to true.
                binding.seletedPhotoListView.setVisibility(View.GONE);
                isDown = false;
            case R.id.upDown:
                ViewGroup.LayoutParams params = binding.seletedPhotoListView.getLayoutParams();
                // isDown true expands the list to fill the parent; false shrinks it to a height of
                // 200sdp. The flag flips on every pass.
                if (isDown) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.seletedPhotoListView.setLayoutParams(params);
                    binding.upDown.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                } else {
                    params.height = (int) getResources().getDimension(R.dimen._200sdp);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.seletedPhotoListView.setLayoutParams(params);
                    binding.upDown.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                }
                isDown = !isDown;
                break;
            case R.id.cancelTextSymbol:
                AppConstants.hideKeyboard(this);
                binding.textSymbolView.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.VISIBLE);
                break;
            case R.id.saveTextSymbol:
                // addTextStyle ignores blank text, so saving an empty field closes the panel
                // without adding a sticker.
                addTextStyle();
                AppConstants.hideKeyboard(this);
                binding.textSymbolView.setVisibility(View.GONE);
                binding.toolbar.setVisibility(View.VISIBLE);
                break;
            case R.id.dcameraPick:
                // Camera results for stickers and for frames use different request codes, which
                // onActivityResult tells apart.
                AppConstants.openCamera(this, Constants.TAKE_PICTURE);
                break;
            case R.id.dimagePick:
                startActivityForResult(new Intent(this, VideoPickActivity.class).putExtra(Constants.PICK_TYPE, 0)
                        .putExtra(Constants.FOR_STICKER, true)
                        .putExtra(Constants.ON_BACK, true), Constants.REQ_CODE);
                break;
            case R.id.dgifPick:
                startActivityForResult(new Intent(this, VideoPickActivity.class).putExtra(Constants.PICK_TYPE, 1).putExtra(Constants.FOR_STICKER, true).putExtra(Constants.ON_BACK, true), Constants.REQ_CODE);
                break;
            case R.id.demojiPick:
                binding.symbolListView.setVisibility(View.VISIBLE);
                break;
            case R.id.dtextPick:
                // A fresh sticker with stickerAdd true, so saving adds it instead of replacing
                // one.
                textSticker = new TextSticker(this);
                stickerAdd = true;
                editSticker(false);
                break;
            case R.id.cancelSymbol:
                binding.symbolListView.setVisibility(View.GONE);
                break;
            case R.id.edit:
                binding.seletedPhotoListView.setVisibility(View.VISIBLE);
                break;
            case R.id.dCancelDecoration:
                // Removes every sticker and its range entry together, keeping the two lists in
                // step.
                stickerArrayList.clear();
                stickerView.removeAllStickers();
                decorationRangePickerAdapter.notifyDataSetChanged();
                break;
            case R.id.playPause:
                playPause();
                break;
            case R.id.save:
                // Playback stops before saving, and the save needs at least two frames.
                if (isPlaying) {
                    playPause();
                }
                if (bitmapInfoArrayList.size() < 2) {
                    Toast.makeText(this, "Gif Maker: Must be selected more than two can be used", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveDialog();
                break;
        }
        Log.i("extractImage", "extractImage: " + bitmapInfoArrayList.size());
    }

    SaveAsync saveAsync;

    /**
     * Shows the save options. outputSize is computed once from all frames, the committed crop and
     * the working rotation; the size bar scales it by a percentage, and the radio group picks the
     * encoder mode. Pressing save dismisses the dialog and constructs SaveAsync, which starts
     * encoding right away.
     */
    private void saveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DialogSaveBinding dialogSaveBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_save, null, false);
        builder.setView(dialogSaveBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Speed holds milliseconds per frame here, so the three steps reduce to 1000 / speed: 200
        // ms gives 5.00 fps.
        float duration = toolEdit.getSpeed() * bitmapInfoArrayList.size();
        duration = duration / bitmapInfoArrayList.size();
        duration = (1f / duration) * 1000f;
        String fps = String.format(Locale.US, "(%.2f fps)", duration);
        dialogSaveBinding.speedText.setText("" + fps);
        dialogSaveBinding.sizeText.setText("" + fps);
        int[] outputSize = BitmapHelper.calculateSize(bitmapInfoArrayList, binding.playContainer.getHeight(), binding.playContainer.getWidth(), true, toolEdit.getRectF(), rotate);
        Log.i(TAG, "saveDialog: " + outputSize[0]);
        Log.i(TAG, "saveDialog: " + outputSize[1]);
        // The size bar's percentage, which the save scales outputSize by.
        final int[] sizePercent = {100};
        dialogSaveBinding.sizeSeekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                Log.i(TAG, "onRangeChanged: " + max);
                // The bar's left value is the percentage; the one-element array lets the save
                // button read the latest value from inside its listener.
                sizePercent[0] = (int) min;
                dialogSaveBinding.sizeText.setText(setSizeProgress((int) min, outputSize));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        dialogSaveBinding.sizeSeekbar.setProgress(100);
        // The size label starts at 100 percent; sizeText held the fps text set above until this
        // line overwrites it.
        dialogSaveBinding.sizeText.setText(setSizeProgress(100, outputSize));
        dialogSaveBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogSaveBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                GifEncoder.EncodingType encodingType = GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST;
                // Encoder mode by radio choice: high maps to ENCODING_TYPE_FAST, low to
                // ENCODING_TYPE_NORMAL_LOW_MEMORY, and medium or no choice to
                // ENCODING_TYPE_SIMPLE_FAST.
                switch (dialogSaveBinding.group.getCheckedRadioButtonId()) {
                    case R.id.high:
                        encodingType = GifEncoder.EncodingType.ENCODING_TYPE_FAST;
                        break;
                    case R.id.low:
                        encodingType = GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY;
                        break;
                    case R.id.medium:
                        encodingType = GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST;
                        break;
                }
                // The instance is kept in saveAsync, so the progress dialog's cancel listener can
                // tell that a save has started.
                saveAsync = new SaveAsync(EditGifActivity.this, sizePercent[0] / 100f, encodingType, outputSize);
            }
        });
        dialog.show();
    }

    /**
     * Builds the size label for a percentage. Both sides are scaled, odd values drop by one to
     * become even, and exact values of 500 and 498 become 502 and 496. Example: 1000x751 at 50
     * percent gives 500x375, then 500x374, then 502x374, shown as ": 502x374".
     */
    private String setSizeProgress(int progress, int[] outputSize) {
        float widthHeight = progress / 100f;
        int width = (int) (outputSize[0] * widthHeight);
        int height = (int) (outputSize[1] * widthHeight);
        if (height % 2 == 1) {
            height = height - 1;
        }
        if (width % 2 == 1) {
            width = width - 1;
        }
        if (width == 500) {
            width = width + 2;
        }
        if (height == 500) {
            height = height + 2;
        }
        if (width == 498) {
            width = 498 - 2;
        }
        if (height == 498) {
            height = 498 - 2;
        }
        return ": " + width + "x" + height;
    }

    /**
     * Asks for a source for new frames and forwards the choice to the matching pick button through
     * onClick; with no radio selected it only closes.
     */
    private void addFrameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final DialogAddFrameBinding dialogAddFrameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_add_frame, null, false);
        builder.setView(dialogAddFrameBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogAddFrameBinding.Extract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (dialogAddFrameBinding.group.getCheckedRadioButtonId()) {
                    case R.id.Camera:
                        EditGifActivity.this.onClick(binding.manageInclude.cameraPick);

                        break;
                    case R.id.gif:
                        EditGifActivity.this.onClick(binding.manageInclude.gifPick);
                        break;
                    case R.id.image:
                        EditGifActivity.this.onClick(binding.manageInclude.imagePick);
                        break;
                    case R.id.video:
                        EditGifActivity.this.onClick(binding.manageInclude.videoPick);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the text panel. For an edit, it loads textSticker's text, colour, shadow, and font
     * with alignment into the three style pages at positions 0, 1 and 2. For a new sticker, it
     * loads white text, a zero shadow in blue, font 0 and alignment 1. A page is updated only when
     * the adapter returns the expected fragment type.
     */
    public void editSticker(boolean isEdit) {
        if (isEdit) {
            binding.addText.setText(textSticker.getText());
            if (textPagerAdapter.getItem(0) instanceof TextColorFragment) {
                ((TextColorFragment) textPagerAdapter.getItem(0)).setStickerColor(textSticker.getTextColor());
            }
            if (textPagerAdapter.getItem(1) instanceof TextShadowFragment) {
                ((TextShadowFragment) textPagerAdapter.getItem(1)).setShadowLayer(textSticker.getShadowLayerRadius(),
                        textSticker.getShadowLayerDx(), textSticker.getShadowLayerDy(), textSticker.getShadowLayerColor());
            }
            if (textPagerAdapter.getItem(2) instanceof TextFontFragment) {
                ((TextFontFragment) textPagerAdapter.getItem(2)).setFontAndAligment(textSticker.getTypefaceIndex(), textSticker.getTextAlignment());
            }
        } else {
            binding.addText.setText("");
            if (textPagerAdapter.getItem(0) instanceof TextColorFragment) {
                ((TextColorFragment) textPagerAdapter.getItem(0)).setStickerColor(Color.WHITE);
                binding.addText.setTextColor(getResources().getColor(R.color.fontColor));
            }
            if (textPagerAdapter.getItem(1) instanceof TextShadowFragment) {
                ((TextShadowFragment) textPagerAdapter.getItem(1)).setShadowLayer(0, 0, 0, Color.BLUE);
            }
            if (textPagerAdapter.getItem(2) instanceof TextFontFragment) {
                ((TextFontFragment) textPagerAdapter.getItem(2)).setFontAndAligment(0, 1);
            }
        }
        binding.textSymbolView.setVisibility(View.VISIBLE);
        binding.toolbar.setVisibility(View.INVISIBLE);
    }

    /**
     * Applies the text panel to textSticker: the trimmed text is set and resized, then added or
     * swapped in according to stickerAdd. A range entry is created only when stickerArrayList has
     * none for this sticker, so an edit keeps the existing range. getSticker then applies range
     * visibility for the frame on screen.
     */
    public void addTextStyle() {
        if (binding.addText.getText().toString().trim().length() > 0) {
            textSticker.setText(binding.addText.getText().toString().trim());
            textSticker.resizeText();
            if (stickerAdd) {
                stickerView.addSticker(textSticker);
            } else {
                stickerView.replace(textSticker);
                stickerView.invalidate();
            }
            if (!stickerArrayList.contains(new AddSticker(textSticker))) {
                stickerArrayList.add(new AddSticker(1, bitmapInfoArrayList.size(), textSticker, bitmapInfoArrayList.size()));
            }
            decorationRangePickerAdapter.notifyDataSetChanged();
            // gifPlayPos is 0-based and sticker ranges count from 1, hence the +1.
            getSticker(gifPlayPos + 1);
        }
    }

    public void addSticker(String path, int type) {
        // Type 3 is a GIF sticker, with a range entry like the others. Type 4 loads
        // from assets and type 2 from a file path. For any other type, or a failed load, the
        // bitmap stays null and only the failure toast appears.
        if (type == 3) {
            // Unlike the bitmap branch, the GIF branch neither closes the symbol list nor updates
            // sticker visibility for the current frame.
            GifSticker gifSticker = new GifSticker(this, path);
            stickerView.addSticker(gifSticker);
            stickerArrayList.add(new AddSticker(1, bitmapInfoArrayList.size(), gifSticker, bitmapInfoArrayList.size()));
            decorationRangePickerAdapter.notifyDataSetChanged();
        } else {
            Bitmap bitmap = null;
            if (type == 4) {
                bitmap = BitmapHelper.getBitmapFromAsset(this, path);
            }
            if (type == 2) {
                try {
                    bitmap = BitmapHelper.compressImage(this, path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A loaded bitmap becomes a PathSticker with a range entry; the emoji list closes and
            // visibility is applied for the current frame.
            if (bitmap != null) {
                PathSticker pathSticker = new PathSticker(bitmap);
                stickerView.addSticker(pathSticker);
                binding.symbolListView.setVisibility(View.GONE);
                stickerArrayList.add(new AddSticker(1, bitmapInfoArrayList.size(), pathSticker, bitmapInfoArrayList.size()));
                decorationRangePickerAdapter.notifyDataSetChanged();
                getSticker(gifPlayPos + 1);
            } else {
                Toast.makeText(this, "Failed to Add sticker!!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Asks BitmapHelper for the content size of all frames against the container, passing height
     * before width, with the working crop and rotation. The overload below fits the result into
     * the view.
     */
    public int[] getHeightWidth(Context context) {
        context.getContentResolver();
        return BitmapHelper.calculateSize(bitmapInfoArrayList, binding.playContainerView.getHeight(), binding.playContainerView.getWidth(), false, rectF, rotate);
    }

    /**
     * Returns null while the container has no size. Otherwise it stores the unfitted size in
     * heightWidthOrg and returns that size scaled to fit width by height; setLayParam then
     * replaces heightWidthOrg with the fitted array.
     */
    public int[] getHeightWidth(Context context, int width, int height) {
        if (width > 0 && height > 0) {
            int[] size = getHeightWidth(context);
            if (size == null) {
                return null;
            }
            heightWidthOrg = size;
            Log.i(TAG, "getHeightWidth:0 " + width);
            Log.i(TAG, "getHeightWidth:1 " + height);
            return BitmapHelper.fitSize(size[0], size[1], width, height);
        }
        return null;
    }

    @Override
    public void paramsChangeListener(float left, float top, float right, float bottom) {
        rectF = new RectF(left, top, right, bottom);
        Log.i("bitmapList", "paramsChangeListener: " + rectF);
    }

    private boolean isCancel = false;

    /**
     * The progress dialog sets the flag on the main thread, and the save worker reads it on an io
     * thread. Both accessors lock the activity instance, so the worker sees the change.
     */
    private synchronized boolean isCancel() {
        return isCancel;
    }

    public synchronized void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Holds the save subscription; a cancelled save disposes it from inside the worker.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Runs one GIF export. The constructor captures the output size, encoder mode, a copy of the
     * colour filters and the direction, then shows a progress dialog and starts onSave on an io
     * thread. On success the file is media-scanned and the viewer opens after the back-screen
     * callback; on error the dialog just closes.
     */
    public class SaveAsync {
        EditGifActivity activity;
        GifEncoder.EncodingType encodingType;
        int[] outputSize;
        /**
         * A separate GPUImage used only to filter frames off screen, so the preview's instance is
         * left alone.
         */
        GPUImage gpuImage;
        /**
         * Copy of the colour filter group; onSave adds or removes the effect filter for each
         * frame.
         */
        ArrayList<GPUImageFilter> gpuImageFilters;
        /**
         * Target path from AppConstants.getPathGif, also passed to the media scan and to the
         * viewer.
         */
        String filePath = "";
        ProgressDialogView progressDialog;
        int direction = 2;//0 is reverse (left), 1 is circular, 2 is forward (right)

        public SaveAsync(EditGifActivity activity, float resolution, GifEncoder.EncodingType encodingType, int[] outputSize) {
            this.activity = activity;
            this.encodingType = encodingType;
            // The output is scaled by the size chosen in the save dialog, at least one pixel.
            this.outputSize = new int[]{Math.max(1, (int) (outputSize[0] * resolution)), Math.max(1, (int) (outputSize[1] * resolution))};
            this.gpuImage = new GPUImage(EditGifActivity.this);
            this.gpuImageFilters = new ArrayList<>(toolEdit.getFilterGroup());
            filePath = AppConstants.getPathGif();
            direction = toolEdit.getDirection();
            // Only the trimmed frames are encoded. Circular output encodes each frame twice, so the
            // progress total doubles: 12 frames count to 24.
            int trimmed = toolEdit.getTrimEndIndex() - toolEdit.getTrimStartIndex() + 1;
            int progressCount = direction == 1 ? trimmed * 2 : trimmed;
            this.progressDialog = new ProgressDialogView(activity, progressCount, new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel only raises the flag; the worker stops at its next check.
                    if (saveAsync != null) {
                        setCancel(true);
                    }
                }
            });
            progressDialog.showDialog();
            // onSave runs on Schedulers.io. The false result is ignored and only signals
            // completion to the main-thread subscriber.
            disposable.add(Observable.fromCallable(() -> {
                                onSave();
                                return false;
                            }
                    ).
                            subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(result ->
                                    AppConstants.scanFile(EditGifActivity.this, filePath, new AppConstants.ScanCompleted() {
                                        @Override
                                        public void onScanCompleted(boolean isCompleted) {
                                            // After the scan the progress dialog closes. The
                                            // viewer opens with filePath once
                                            // MainActivity.BackPressedAd calls back, and then this
                                            // editor finishes.
                                            progressDialog.dismissDialog();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    MainActivity.BackPressedAd(EditGifActivity.this, new adBackScreenListener() {
                                                        @Override
                                                        public void BackScreen() {
                                                            EditGifActivity.this.startActivity(new Intent(EditGifActivity.this, ViewGifFileActivity.class)
                                                                    .putExtra(Constants.VIDEO_PATH, filePath));
                                                            EditGifActivity.this.finish();
                                                        }
                                                    });

                                                }
                                            });

                                        }
                                    }), throwable -> progressDialog.dismissDialog()
                            ));
        }

        /**
         * Encodes the trimmed frames in the chosen direction. Each frame runs from the source
         * bitmap through the colour filters (plus the effect inside the effect range), the
         * committed rotation and flips, and the committed crop. It is then letterboxed onto width
         * by height with the background colour, gets the drawing, frame overlay and stickers, and
         * is passed to encodeFrame with the per-frame delay. Range checks use 1-based frame
         * numbers.
         */
        private void onSave() throws FileNotFoundException {
            List<Bitmap> list = new ArrayList<>();
            GifEncoder gifEncoder = new GifEncoder();
            gifEncoder.setDither(false);
            int width = 0, height = 0;
            try {
                width = outputSize[0];
                height = outputSize[1];
                gifEncoder.init(width, height, filePath, encodingType);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Nothing can be written: the error closes the dialog and no viewer opens.
                throw e;
            }
            int progress = 0;
            Bitmap bitmap;
            Bitmap frameBitmap;
            // The drawing and the frame overlay are read once and reused for every frame;
            // getFrameGif is an asset name and is empty after reset.
            Bitmap drawingBitmap = drawingView.getBitmap();
            frameBitmap = BitmapHelper.getBitmapFromAsset(activity, toolEdit.getFrameGif());
            Bitmap outputBitmap;
            int start = toolEdit.getTrimStartIndex();
            int end = toolEdit.getTrimEndIndex();
            // Reverse swaps the bounds and the loop walks downward, so trim 2..5 visits 5, 4, 3,
            // 2; forward and circular walk 2..5 upward.
            if (direction == 0) {
                start = toolEdit.getTrimEndIndex();
                end = toolEdit.getTrimStartIndex();
            }
            // walk the trimmed frames, backwards when the direction is reverse
            while (!(direction == 0 ? start < end : start > end)) {
                // Cancel is checked before and after the costly steps. Stopping closes the encoder,
                // drops the whole disposable and closes the activity.
                if (isCancel()) {
                    gifEncoder.close();
                    disposable.dispose();
                    finish();
                    return;
                }
                // The source bitmap is used rather than the preview copy, so the filters, rotation
                // and crop here work on the full image.
                bitmap = bitmapInfoArrayList.get(start).getBitmapOrg();
                int frameNumber = start + 1;
                if (frameNumber >= toolEdit.getEffectStartIndex() && frameNumber <= toolEdit.getEffectEndIndex()) {
                    // The effect filter occupies index 6, after the colour filters. It is appended
                    // when the list holds at most six entries and the frame is inside the effect
                    // range, and index 6 is removed when the list holds more and the frame is
                    // outside it.
                    if (gpuImageFilters.size() <= 6) {
                        this.gpuImageFilters.add(toolEdit.getEffectFilter());
                    }
                } else {
                    int size = gpuImageFilters.size();
                    if (size > 6) {
                        this.gpuImageFilters.remove(6);
                    }
                }
                bitmap = BitmapHelper.getBitmapFilter(bitmap, gpuImage, new GPUImageFilterGroup(this.gpuImageFilters));
                bitmap = BitmapHelper.postRotateFlip(bitmap, toolEdit.getRotate(), toolEdit.isHorizontal(), toolEdit.isVertical());
                outputBitmap = BitmapHelper.cropBitmap(bitmap, toolEdit.getRectF());
                // Fits the cropped frame into the output size over the background colour from
                // AppPref.
                outputBitmap = BitmapHelper.createBitmap(outputBitmap, width, height, AppPref.getBackgroundColor(EditGifActivity.this));
                if (isCancel()) {
                    gifEncoder.close();
                    disposable.dispose();
                    finish();
                    return;
                }
                if (isCancel()) {
                    gifEncoder.close();
                    disposable.dispose();
                    finish();
                    return;
                }
                // The overlay step gets the output size and the activity's preview size, from
                // which it derives sticker scale ratios.
                outputBitmap = addStickerOnBitmap(outputBitmap, frameNumber, width, height, activity.width, activity.height, drawingBitmap, frameBitmap);
                if (isCancel()) {
                    gifEncoder.close();
                    disposable.dispose();
                    finish();
                    return;
                }
                // A frame not already at the output size is scaled before encoding; the delay is
                // the speed truncated to whole milliseconds.
                if (outputBitmap.getWidth() != width || outputBitmap.getHeight() != height) {
                    outputBitmap = Bitmap.createScaledBitmap(outputBitmap, width, height, true);
                    gifEncoder.encodeFrame(outputBitmap, (int) toolEdit.getSpeed());
                } else {
                    gifEncoder.encodeFrame(outputBitmap, (int) toolEdit.getSpeed());
                }
                if (direction == 1) {
                    // Circular output needs each encoded frame a second time. A mutable copy is
                    // kept here until the end, because outputBitmap itself is recycled at the bottom of
                    // the loop. Memory grows by one ARGB_8888 frame per step.
                    list.add(outputBitmap.copy(Bitmap.Config.ARGB_8888, true));
                }
                // The encoded frame's preview and source bitmaps are recycled and cleared to free
                // memory, so the editor cannot show these frames again after a save.
                bitmapInfoArrayList.get(start).getBitmapScale().recycle();
                bitmapInfoArrayList.get(start).setBitmapScale(null);
                bitmapInfoArrayList.get(start).getBitmapOrg().recycle();
                bitmapInfoArrayList.get(start).setBitmapOrg(null);
                if (direction == 0) {
                    start--;
                } else {
                    start++;
                }
                // progress is copied into a final local because the runnable posted to the main
                // thread captures it.
                progress++;
                int finalProgress = progress;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(finalProgress);
                    }
                });
                outputBitmap.recycle();
            }
            // Frames 1..4 are encoded as 1, 2, 3, 4, 4, 3, 2, 1: eight steps, matching the doubled
            // progress total.
            if (direction == 1) {
                // circular: append the encoded frames again in reverse order
                Bitmap copy;
                for (int i = list.size() - 1; i >= 0; i--) {
                    copy = list.get(i);
                    // Each kept copy is recycled right after it is encoded.
                    gifEncoder.encodeFrame(list.get(i), (int) toolEdit.getSpeed());
                    copy.recycle();
                    progress++;
                    int finalProgress = progress;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(finalProgress);
                        }
                    });
                }
            }
            // Closing the encoder completes the file before the subscriber scans it.
            gifEncoder.close();
        }

        /**
         * Draws the overlays for the 1-based frame index onto a mutable copy of bitmap. The
         * drawing and the frame image are each scaled to the bitmap and drawn only inside their
         * ranges, followed by every sticker whose range contains the frame. Stickers are scaled by
         * output size over preview size: a 480x360 output from a 960x720 preview gives ratios of
         * 0.5. GIF stickers receive the 0-based frame index.
         */
        private Bitmap addStickerOnBitmap(Bitmap bitmap, int index, int width, int height, int widthView, int heightView, Bitmap bitmap_drawing, Bitmap bitmap_frame) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            boolean isDraw = false, isFrame = false;
            if (index >= toolEdit.getDrawStartIndex() && index <= toolEdit.getDrawEndIndex()) {
                isDraw = true;
            }
            if (index >= toolEdit.getFrameStartIndex() && index <= toolEdit.getFrameEndIndex()) {
                isFrame = true;
            }
            if (bitmap_drawing != null && isDraw) {
                bitmap_drawing = Bitmap.createScaledBitmap(bitmap_drawing, w, h, true);
            }
            if (bitmap_frame != null && isFrame) {
                bitmap_frame = Bitmap.createScaledBitmap(bitmap_frame, w, h, true);
            }
            Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(result);
            if (bitmap_drawing != null && isDraw) {
                canvas.drawBitmap(bitmap_drawing, 0, 0, null);
            }
            if (bitmap_frame != null && isFrame) {
                canvas.drawBitmap(bitmap_frame, 0, 0, null);
            }
            for (int i = 0; i < stickerArrayList.size(); i++) {
                if (index >= stickerArrayList.get(i).getRangeStart() && index <= stickerArrayList.get(i).getRangeEnd()) {
                    // The sticker is fetched from stickerView through indexOf, which requires each
                    // range entry's sticker to still be in the view; the delete callback and
                    // dCancelDecoration keep the two lists in step.
                    Sticker sticker = stickerView.getStickers().get(stickerView.getStickers().indexOf(stickerArrayList.get(i).getSticker()));
                    float widthRatio = width * 1f / widthView;
                    float heightRatio = height * 1f / heightView;
                    if (sticker instanceof PathSticker) {
                        ((PathSticker) sticker).drawSticker(canvas, widthRatio, heightRatio);
                        Log.d("GifMaker", "Draw sticker");
                    }
                    if (sticker instanceof TextSticker) {
                        ((TextSticker) sticker).drawText(canvas, widthRatio, heightRatio);
                        Log.d("GifMaker", "Text sticker");
                    }
                    if (sticker instanceof GifSticker) {
                        ((GifSticker) sticker).drawSticker(canvas, widthRatio, heightRatio, index - 1);
                    }
                }
            }
            return result;
        }

    }

    @Override
    public void onBackPressed() {
        if (binding.textSymbolView.getVisibility() == View.VISIBLE) {
            AppConstants.hideKeyboard(this);
            binding.textSymbolView.setVisibility(View.GONE);
            binding.toolbar.setVisibility(View.VISIBLE);
            return;
        }
        if (binding.symbolListView.getVisibility() == View.VISIBLE) {
            binding.symbolListView.setVisibility(View.GONE);
            return;
        }
        if (binding.seletedPhotoListView.getVisibility() == View.VISIBLE) {
            binding.seletedPhotoListView.setVisibility(View.GONE);
            return;
        }
        if (toolEdit.getToolId() == ToolEdit.ADJUSTMENT) {
            cropOnCancel();
        } else {
            if (toolEdit.getToolId() == ToolEdit.DRAWING) {
                drawingView.setTouchMode(false);
                binding.playPause.setVisibility(View.VISIBLE);
            }
            if (toolEdit.getToolId() != -1) {
                toolEdit.setToolId(-1);
                bottomToolAdapter.setSelected(-1);
                bottomToolAdapter.notifyDataSetChanged();
            } else {
                // Clears pending playback ticks, so the runnable does not run after leaving.
                handler.removeCallbacksAndMessages(null);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.TAKE_PICTURE && resultCode == RESULT_OK) {
            File file = AppConstants.getCameraFile(this);
            // Camera photos are read from the file AppConstants.getCameraFile returns; for
            // stickers, a missing file is ignored.
            if (file.exists()) {
                addSticker(file.getAbsolutePath(), 2);
            }
        }

        if (requestCode == Constants.TAKE_PICTURE_FOR_FRAME && resultCode == RESULT_OK) {
            File file = AppConstants.getCameraFile(this);
            // A single image entry replaces list, with pick type 0, before extraction.
            list = new ArrayList<>();
            list.add(new FileInfo(file.getAbsolutePath(), 0));
            from = 0;
            // Extraction is posted to run 10 ms later rather than inside the result callback.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    extractImage(false);
                }
            }, 10);

        }
        if (data != null) {
            if (requestCode == Constants.REQ_CODE) {
                boolean isSticker = data.getBooleanExtra(Constants.FOR_STICKER, false);
                list = data.getParcelableArrayListExtra(Constants.SELECTED_PICKS);
                from = data.getIntExtra(Constants.PICK_TYPE, 0);
                if (isSticker) {
                    // From the GIF picker, the first pick becomes an animated sticker (type 3);
                    // any other pick type becomes a bitmap sticker loaded from its path (type 2).
                    if (from == 1) {
                        addSticker(list.get(0).getPath(), 3);
                    } else {
                        addSticker(list.get(0).getPath(), 2);
                    }
                } else {
                    // Non-sticker picks are appended as frames through extractImage(false).
                    extractImage(false);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the playback loop while the activity is not in the foreground.
        if (isPlaying) {
            playPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True while the runnable is scheduled. Only playPause flips it, though the trim callback sets
     * it to true just before calling playPause.
     */
    boolean isPlaying = false;
    /**
     * Created on the thread that constructs the activity, the main thread, so playback ticks run
     * there and can touch views.
     */
    final Handler handler = new Handler();
    Runnable runnable;

    /**
     * 0-based index of the frame the next tick shows; the runnable keeps it within the trim
     * indices.
     */
    int gifPlayPos = 0;

    /**
     * Creates the self-reposting playback runnable. Each tick shows frame gifPlayPos; shows or
     * hides the drawing and frame overlay and picks the filter with or without the effect, by the
     * frame's 1-based number; and updates sticker visibility. It then advances, wraps past the
     * trim end back to the trim start, and reposts itself after the speed in milliseconds. Trim
     * 2..4 plays 2, 3, 4, 2.
     */
    public void gifPlayer() {
        runnable = new Runnable() {
            @Override
            public void run() {
                gpuImage.setImage(createBitmap((bitmapInfoArrayList.get(gifPlayPos).getBitmapScale())));
                if (gifPlayPos + 1 >= toolEdit.getDrawStartIndex() && gifPlayPos + 1 <= toolEdit.getDrawEndIndex()) {
                    binding.drawingView.setVisibility(View.VISIBLE);
                } else {
                    binding.drawingView.setVisibility(View.INVISIBLE);
                }
                if (gifPlayPos + 1 >= toolEdit.getFrameStartIndex() && gifPlayPos + 1 <= toolEdit.getFrameEndIndex()) {
                    binding.addFrameLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.addFrameLayout.setVisibility(View.INVISIBLE);
                }
                if (gifPlayPos + 1 >= toolEdit.getEffectStartIndex() && gifPlayPos + 1 <= toolEdit.getEffectEndIndex()) {
                    setGpuFilter();
                } else {
                    // Outside the effect range the preview uses only the colour filters.
                    List<GPUImageFilter> filters = new ArrayList<>(toolEdit.getFilterGroup());
                    GPUImageFilterGroup filterGroup = new GPUImageFilterGroup(filters);
                    gpuImage.setFilter(filterGroup);
                }
                getSticker(gifPlayPos + 1);
                gifPlayPos++;
                Log.i(TAG, "run: " + gifPlayPos);
                Log.i(TAG, "run:getTrimEndIndex  " + toolEdit.getTrimEndIndex());
                Log.i(TAG, "run:getTrimStartIndex  " + toolEdit.getTrimStartIndex());
                if (gifPlayPos > toolEdit.getTrimEndIndex()) {
                    gifPlayPos = toolEdit.getTrimStartIndex();
                }
                Log.i(TAG, "run:after " + gifPlayPos);
                handler.postDelayed(this, (long) toolEdit.getSpeed());
            }
        };
    }

    /**
     * Letterboxes b into a new bitmap of the current preview size, filled with the background
     * colour from AppPref, with b drawn into the rectangle fitRect returns for it. width and
     * height must already be positive, as set by setLayParam or cropOnDone.
     */
    private Bitmap createBitmap(Bitmap b) {
        RectF rectF = BitmapHelper.fitRect(b.getWidth(), b.getHeight(), width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(AppPref.getBackgroundColor(this));
        canvas.drawBitmap(b, null, rectF, null);
        return bitmap;
    }

    /**
     * Shows each registered sticker only when the 1-based frame num is inside its range, and hides
     * it otherwise; entries whose sticker is no longer in stickerView are skipped.
     */
    private void getSticker(int num) {
        for (int i = 0; i < stickerArrayList.size(); i++) {
            if (stickerView.getStickers().contains(stickerArrayList.get(i).getSticker())) {
                if (num >= stickerArrayList.get(i).getRangeStart() && num <= stickerArrayList.get(i).getRangeEnd()) {
                    stickerView.getStickers().get(stickerView.getStickers().indexOf(stickerArrayList.get(i).getSticker())).setVisible(true);
                } else {
                    stickerView.getStickers().get(stickerView.getStickers().indexOf(stickerArrayList.get(i).getSticker())).setVisible(false);
                }
                stickerView.refresh();
            }
        }

    }

    /**
     * Toggles playback. Starting posts the runnable at once and hides the frame seek bar. Stopping
     * removes every pending callback on handler, restores the play icon, and shows the seek bar at
     * gifPlayPos measured from the trim start.
     */
    private void playPause() {
        if (!isPlaying) {
            if (runnable != null) {
                handler.postDelayed(runnable, 0);
            }
            binding.playPause.setImageDrawable(null);
            binding.seekBarProgress.setVisibility(View.INVISIBLE);
        } else {
            handler.removeCallbacksAndMessages(null);
            binding.playPause.setImageDrawable(getResources().getDrawable(R.drawable.play));
            binding.seekBarProgress.setVisibility(View.VISIBLE);
            binding.gifProgress.setProgress(gifPlayPos - toolEdit.getTrimStartIndex());
        }
        isPlaying = !isPlaying;
    }

    /**
     * Maps a 0-based step to a scale factor in tenths: progress 0 gives 0.1, and 9 gives 1.0.
     */
    public float getResolution(int progress) {
        float resolution = ((progress + 1) * 1.0f);
        return resolution / 10f;
    }

}
