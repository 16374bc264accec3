/*
 * Turns a GIF file into individual frame images the user can choose from and save. init uses a
 * GifDrawable only to read the frame count, which sets the size of the progress dialog. GifToImage
 * then decodes every frame into extractFileList on an IO thread and, on the main thread, calls
 * showFrames to show the grid. The grid, the selected-frames strip and the select-all, clear and
 * remove actions all edit selectedExtractFileList, which holds the same Bitmap instances as
 * extractFileList. Each change goes through updateSelectedView. SaveExtractFrame writes the
 * selected frames as PNG files on an IO thread, stops early when the shared cancel flag is set,
 * and then opens ViewFileActivity with the saved paths.
 */
package com.pelvelin.gifeditor.activity;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.async.ExtractImageFrame;
import com.pelvelin.gifeditor.databinding.ActivityExtractFrameBinding;
import com.pelvelin.gifeditor.databinding.RowExtractImageBinding;
import com.pelvelin.gifeditor.databinding.RowSelectedFrameImageBinding;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.ProgressDialogView;
import com.pelvelin.gifeditor.utility.adBackScreenListener;
import com.waynejo.androidndkgif.GifDecoder;
import com.waynejo.androidndkgif.GifImage;
import com.waynejo.androidndkgif.GifImageIterator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;

public class GifToImageActivity extends BaseActivity {
    ActivityExtractFrameBinding binding;
    ProgressDialogView progressDialog;
    String gifPath;
    ArrayList<Bitmap> extractFileList = new ArrayList<>();
    ArrayList<Bitmap> selectedExtractFileList = new ArrayList<>();
    /**
     * Tracks the select-all button's own toggle. It is reset by clearAll but not by tapping single
     * frames.
     */
    boolean isSelectAll = false;
    /**
     * True while the selected-frames panel has its fixed height, and false while it fills the
     * screen.
     */
    boolean isDown = true;
    /**
     * Two containers let onDestroy dispose the frame load (loadDisposable) while leaving a save
     * running in disposable.
     */
    CompositeDisposable disposable = new CompositeDisposable(),loadDisposable=new CompositeDisposable();
    /**
     * Set when a save starts. Its cancel listener checks it before raising the cancel flag.
     */
    SaveExtractFrame saveAsync;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_extract_frame);
    }

    @Override
    public void init() {
        gifPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
        GifDrawable gifDrawable = null;
        try {
            // The drawable is opened only to count frames. An IOException leaves it null, which
            // leads to the "Not found GIF" branch below.
            gifDrawable = new GifDrawable(getContentResolver(), Uri.fromFile(new File(gifPath)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (gifDrawable != null) {
            // The dialog's maximum is the frame count. extractFrameFrom later reports one step per
            // iterator item against it.
            progressDialog = new ProgressDialogView(this, gifDrawable.getNumberOfFrames(), new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {

                }
            });
            // The drawable is released as soon as the count has been read, because decoding is
            // done separately by GifDecoder.
            gifDrawable.recycle();
            progressDialog.setCancelGone(true);
            progressDialog.showDialog();
            // The selected-frames adapter is installed before extraction starts. The frame grid
            // adapter is set later in showFrames.
            setSelectedListAdapter();
            new GifToImage();
        } else {
            Toast.makeText(this, "Not found GIF", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolBar);
        setToolbarData("Gif Images", true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save:
                // A save needs at least one selected frame. Otherwise only a toast is shown.
                if (selectedExtractFileList.size() > 0)
                    saveAsync = new SaveExtractFrame();
                else
                    Toast.makeText(GifToImageActivity.this, "Select at-least one image!!", Toast.LENGTH_SHORT).show();
                break;
            case R.id.clearAll:
                selectedExtractFileList.clear();
                isSelectAll = false;
                binding.selectAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
                updateSelectedView();
                break;
            case R.id.selectAll:
                // The selection is always rebuilt from empty. With 10 frames, a first tap gives
                // 10/10 and sets isSelectAll to true, and the next tap leaves 0/10 and sets it
                // back to false.
                selectedExtractFileList.clear();
                if (!isSelectAll) {
                    selectedExtractFileList.addAll(extractFileList);
                    binding.selectAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_check));
                } else {
                    binding.selectAll.setImageDrawable(getResources().getDrawable(R.drawable.ic_uncheck));
                }
                isSelectAll = !isSelectAll;
                updateSelectedView();
                break;
            case R.id.arrowUpDown:
                // Switches the selected-frames panel between filling the parent and a fixed
                // _200sdp height, and swaps the arrow icon to match.
                ViewGroup.LayoutParams params = binding.selectedFrameView.getLayoutParams();

                if (isDown) {
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.selectedFrameView.setLayoutParams(params);
                    binding.arrowUpDown.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));
                } else {
                    params.height = (int) getResources().getDimension(R.dimen._200sdp);
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.selectedFrameView.setLayoutParams(params);
                    binding.arrowUpDown.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));
                }

                isDown = !isDown;
                break;
        }
    }

    /**
     * Binds the strip of chosen frames straight to selectedExtractFileList, so any change to that
     * list shows up after the notify in updateSelectedView.
     */
    private void setSelectedListAdapter() {
        binding.selectFrameImage.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(GifToImageActivity.this).inflate(R.layout.row_selected_frame_image, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof Holder) {
                    Glide.with(GifToImageActivity.this).load(selectedExtractFileList.get(position)).into(((Holder) holder).binding.imageExtract);
                    ((Holder) holder).binding.executePendingBindings();
                }
            }

            @Override
            public int getItemCount() {
                return selectedExtractFileList == null ? 0 : selectedExtractFileList.size();
            }

            class Holder extends RecyclerView.ViewHolder {
                RowSelectedFrameImageBinding binding;

                public Holder(@NonNull View itemView) {
                    super(itemView);
                    binding = DataBindingUtil.bind(itemView);
                    binding.cancelButton.setVisibility(View.VISIBLE);
                    binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Removes by index in the selected list, which matches this adapter's
                            // positions, and not by Bitmap value.
                            selectedExtractFileList.remove(getAdapterPosition());
                            updateSelectedView();
                        }
                    });

                }
            }
        });
    }

    /**
     * Runs on the main thread once extraction has finished. It closes the progress dialog and
     * leaves the screen when no frame was decoded.
     */
    private void showFrames() {
        progressDialog.dismissDialog();
        if (extractFileList == null || extractFileList.size() <= 0) {
            Toast.makeText(this, "No frame found from gif!!!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.extractList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(GifToImageActivity.this).inflate(R.layout.row_extract_image, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof Holder) {
                    // Both lists hold the same Bitmap instances, so contains finds a frame that
                    // was selected either from the grid or through select-all.
                    if (selectedExtractFileList.contains(extractFileList.get(position)))
                        ((Holder) holder).binding.check.setVisibility(View.VISIBLE);
                    else
                        ((Holder) holder).binding.check.setVisibility(View.GONE);

                    Glide.with(GifToImageActivity.this).load(extractFileList.get(position)).into(((Holder) holder).binding.bitmap);
                    ((Holder) holder).binding.executePendingBindings();
                }
            }

            @Override
            public int getItemCount() {
                return extractFileList.size();
            }

            class Holder extends RecyclerView.ViewHolder {
                RowExtractImageBinding binding;

                public Holder(@NonNull View itemView) {
                    super(itemView);
                    binding = DataBindingUtil.bind(itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Each tap toggles the frame in or out of the selection; a selected
                            // frame is appended at the end of the strip.
                            if (selectedExtractFileList.contains(extractFileList.get(getAdapterPosition())))
                                selectedExtractFileList.remove(extractFileList.get(getAdapterPosition()));
                            else
                                selectedExtractFileList.add(extractFileList.get(getAdapterPosition()));

                            updateSelectedView();
                        }
                    });
                }
            }
        });

    }

    /**
     * Refreshes both lists, so both adapters must already be installed. It writes the count as
     * selected/total, for example "3/12" when 3 of 12 frames are chosen, and shows the panel only
     * when at least one frame is selected.
     */
    private void updateSelectedView() {
        binding.selectFrameImage.getAdapter().notifyDataSetChanged();
        binding.extractList.getAdapter().notifyDataSetChanged();
        binding.selectedCount.setText(selectedExtractFileList.size() + "/" + extractFileList.size());
        if (selectedExtractFileList.size() > 0)
            binding.selectedFrameView.setVisibility(View.VISIBLE);
        else
            binding.selectedFrameView.setVisibility(View.GONE);
    }

    @SuppressLint("CheckResult")
    private class GifToImage {
        public GifToImage() {
            loadDisposable.add(Observable.fromCallable(() -> {
                extractFrameFrom();
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> showFrames()));
        }

        /**
         * Runs on the IO thread and appends decoded bitmaps to extractFileList. A null iterator
         * leaves the list empty, and showFrames then finishes the activity.
         */
        private void extractFrameFrom() {
            GifDecoder gifDecoder = new GifDecoder();
            GifImageIterator gifImageIterator = gifDecoder.loadUsingIterator(gifPath);
            if (gifImageIterator != null) {
                int i = 0;
                while (gifImageIterator.hasNext()) {
                    GifImage gifImage = gifImageIterator.next();
                    if (gifImage != null)
                        extractFileList.add(gifImage.bitmap);
                    // The counter advances for every iterator step, including null frames, so
                    // after the third step the dialog shows 3 even if one of those frames was
                    // skipped.
                    i++;
                    // The lambda below needs an effectively final copy, because i changes on every
                    // loop.
                    int finalI = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setProgress(finalI);
                        }
                    });
                }
                // Closed only after the last frame, once hasNext has returned false.
                gifImageIterator.close();
            }
        }
    }


    @SuppressLint("CheckResult")
    private class SaveExtractFrame {
        ProgressDialogView progressDialog;
        ArrayList<String> savedPaths = new ArrayList<>();

        public SaveExtractFrame() {
            progressDialog = new ProgressDialogView(GifToImageActivity.this, selectedExtractFileList.size(), new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {
                    // Cancel only raises the shared flag. saveFrameFrom checks it before each
                    // frame, and frames already written stay on disk.
                    if (saveAsync != null)
                        setCancel(true);
                }
            });
            progressDialog.showDialog();
            disposable.add(Observable.fromCallable(() -> {
                saveFrameFrom();
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                progressDialog.dismissDialog();
                 runOnUiThread(new Runnable() {
                     @Override
                     public void run() {
                         MainActivity.BackPressedAd(GifToImageActivity.this,new adBackScreenListener() {
                             @Override
                             public void BackScreen() {
                                 startActivity(new Intent(GifToImageActivity.this, ViewFileActivity.class).putStringArrayListExtra(Constants.SELECTED_PICKS, savedPaths));
                                 finish();
                             }
                         });
                     }
                 });
            }));
        }

        /**
         * Runs on the IO thread. Without an output folder it writes nothing and savedPaths stays
         * empty.
         */
        private void saveFrameFrom() {
            File parentPathExtractFrame = AppConstants.getParentPathExtractFrame();
            if (parentPathExtractFrame == null)
                return;
            int i = 0;
            for (Bitmap extractBitmap : selectedExtractFileList) {
                if (isCancel())
                    return;
                Log.i("saveFrameFrom", "saveFrameFrom: " + i);
                // The file name is built from the current time plus the loop index, so two frames
                // saved in the same millisecond still get different values.
                File saveFrameFile = ExtractImageFrame.gifFrameName(parentPathExtractFrame, System.currentTimeMillis() + i);
                try (FileOutputStream out = new FileOutputStream(saveFrameFile)) {
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    extractBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }

                savedPaths.add(saveFrameFile.getAbsolutePath());
                i++;
                int finalI = i;
                // Progress is posted to the main thread with a count that starts at 1, so the
                // dialog reaches its maximum after the last selected frame.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(finalI);
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The frame load starts again with the screen; a save in progress is left to finish.
        loadDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Synchronized because the flag is written on the main thread, by the dialog's cancel, and
     * read on the IO thread during a save.
     */
    private synchronized boolean isCancel() {
        return isCancel;
    }

    public synchronized void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    private boolean isCancel = false;
}
