/*
 * Loads the GIF file named by the intent and shows it paused, scaled to fit its container. The
 * user can rotate, flip, change playback speed, pick an output scale and step through frames.
 * Rotation, flips and speed apply to the preview view at once and are copied into toolEdit, the
 * binding model, and saving reads them back from toolEdit and from the resize bar. A save builds a
 * SaveAsync, which decodes each frame on an io thread, transforms and scales it, and encodes a new
 * GIF while a dialog shows progress. Cancelling sets a synchronized flag that the frame loop
 * polls.
 */
package com.pelvelin.gifeditor.activity;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityQuickEditGifBinding;
import com.pelvelin.gifeditor.model.ToolEdit;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.ProgressDialogView;
import com.pelvelin.gifeditor.utility.adBackScreenListener;
import com.waynejo.androidndkgif.GifEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Locale;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.InputSource;

public class QuickEditActivity extends BaseActivity {
    /**
     * Edit state shared by the layout and the save: the tool id, rotation, flip flags and speed
     * all pass through it.
     */
    ToolEdit toolEdit = new ToolEdit();
    int speed,intrinsicWidth,intrinsicHeight;
    ActivityQuickEditGifBinding binding;
    ProgressDialog progressDialog;
    /**
     * Rotation in degrees for both the preview and the output; rotateBitmap wraps it at a full
     * turn, so it stays between -270 and 270.
     */
    int rotate = 0;
    Uri gifUri;
    GifDrawable gifFromUri;
    /**
     * Mirror flags toggled by flipBitmap and copied into toolEdit, which the save reads.
     */
    boolean isHorizontal = false, isVertical = false;
    SaveAsync saveAsync;
    /**
     * Rotated source size, scaled by the resize bar for its label only. It is recomputed on first
     * layout and whenever the resize tool opens, so the label follows the current rotation.
     */
    int[] resize = new int[2];
    /**
     * Synchronized because the dialog's cancel writes the flag on the main thread while the save
     * loop reads it on an io thread.
     */
    private synchronized boolean isCancel() {
        return isCancel;
    }

    public synchronized void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    private boolean isCancel = false;

    /**
     * Holds the save subscriptions; clearing it stops a pending result from being delivered.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_edit_gif);
        binding.setModel(toolEdit);
    }


    @Override
    public void init() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // The dialog stays up until the GIF has loaded in the first layout pass.
        progressDialog.show();

        String path = getIntent().getStringExtra(Constants.VIDEO_PATH);
        gifUri = Uri.fromFile(new File(path));

        // Waits for layout because fitSize needs the container's measured size.
        binding.playContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so loading and sizing run on the first layout pass only.
                binding.playContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (binding.playContainer.getWidth() > 0 && binding.playContainer.getHeight() > 0) {
                    try {
                        gifFromUri = new GifDrawable(getContentResolver(), gifUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // A failed load leaves gifFromUri null, and the activity closes instead of
                    // showing an empty view.
                    if (gifFromUri == null) {
                        Toast.makeText(QuickEditActivity.this, "GIF not found!!!", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    intrinsicWidth = gifFromUri.getIntrinsicWidth();
                    intrinsicHeight = gifFromUri.getIntrinsicHeight();
                    // fitSize gives the preview size for this container; its two values replace
                    // the image view's layout width and height below.
                    int[] size = BitmapHelper.fitSize(intrinsicWidth, intrinsicHeight, binding.playContainer.getWidth(), binding.playContainer.getHeight());
                    if (size == null) {
                        finish();
                    }

                    ViewGroup.LayoutParams layoutParams = binding.gifImage.getLayoutParams();
                    layoutParams.width = size[0];
                    layoutParams.height = size[1];

                    // Average frame delay in milliseconds, by integer division: for example, 1000
                    // ms over 10 frames gives 100. The save computes its own delay.
                    speed = gifFromUri.getDuration() / gifFromUri.getNumberOfFrames();
                    resize = BitmapHelper.calculateRotatedSize(intrinsicWidth, intrinsicHeight, rotate);
                    // Moving the resize bar to its maximum, step 9, starts the output at 100% and
                    // fires the listener so the label shows the full size.
                    binding.resize.setProgress(binding.resize.getMax());
                    Log.i("onGlobalLayout", "onGlobalLayout: " + speed);
                    // The bar holds zero-based frame indexes, so its maximum is the frame count
                    // minus one.
                    binding.gifProgress.setMax(gifFromUri.getNumberOfFrames() - 1);
                    binding.gifImage.setLayoutParams(layoutParams);
                    binding.gifImage.setImageDrawable(gifFromUri);
                    // The preview starts paused; a tap on the image or on the play button starts
                    // it.
                    gifFromUri.pause();
                    progressDialog.dismiss();
                    binding.totalDuration.setText("" + gifFromUri.getNumberOfFrames());
                }
            }
        });
        binding.resize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Steps 0..9 map to a scale of 0.1..1.0. For example, step 4 on a 400x300 rotated
                // size gives 0.5, and the label reads Resolution : 50% (200x150).
                float value = (progress + 1) / 10F;

                int widthResize = (int) (resize[0] * value);
                int heightResize = (int) (resize[1] * value);
                binding.resizeText.setText(String.format(Locale.getDefault(), "Resolution : %d%s (%dx%d)", (int) (value * 100), "%", widthResize, heightResize));

            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Ten steps, from 10% to 100%.
        binding.resize.setMax(9);
        // Twenty steps, from 0.1x to 2.0x; step 9 is 1.0x, the original speed.
        binding.speed.setMax(19);
        binding.speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float value = (progress + 1) / 10F;
                if (progress == 9) {
                    binding.speedText.setText(String.format("%sx (Original)", value));
                } else {
                    binding.speedText.setText(String.format("%sx ", value));
                }
                // The bar is set before the GIF loads, so the drawable may still be null here;
                // toolEdit still records the speed for the save.
                if (gifFromUri != null) {
                    gifFromUri.setSpeed(value);
                }
                toolEdit.setSpeed(value);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Fires the listener once, which shows 1.0x (Original) and stores 1.0 in toolEdit.
        binding.speed.setProgress(9);

        binding.gifProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress call in playPause just mirrors the current
                // position.
                if (fromUser) {
                    if (gifFromUri != null) {
                        gifFromUri.seekToFrame(seekBar.getProgress());
                        // Shown one-based, so index 0 displays 1.
                        binding.currentPos.setText("" + (seekBar.getProgress() + 1));
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolbar);
        setToolbarData("Quick Edit Gif", true);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flipTopBottom:
                flipBitmap(false);
                break;
            case R.id.flipRightLeft:
                flipBitmap(true);
                break;
            case R.id.rotateRight:
                rotateBitmap(true);
                break;
            case R.id.rotateTool:
                toolEdit.setToolId(ToolEdit.ADJUSTMENT);
                break;
            case R.id.speedTool:
                toolEdit.setToolId(ToolEdit.SPEED);
                break;
            case R.id.save:
                // The constructor itself shows the progress dialog and starts the save.
                saveAsync = new SaveAsync();
                break;
            case R.id.playPause:
                playPause();
                break;
            case R.id.gif_image:
                playPause();
                break;
            case R.id.resetAll:
                toolEdit.setToolId(ToolEdit.RESET);
                reset();
                break;
            case R.id.ResizeTool:
                // Recomputed so the resize label uses the current rotation.
                resize = BitmapHelper.calculateRotatedSize(intrinsicWidth, intrinsicHeight, rotate);
                toolEdit.setToolId(ToolEdit.RESIZE);
                break;
        }
    }

    private void reset() {
        rotate = 0;
        isHorizontal = false;
        isVertical = false;
        binding.gifImage.setRotation(rotate);
        toolEdit.setRotate(rotate);
        toolEdit.setHorizontal(isHorizontal);
        toolEdit.setVertical(isVertical);
        binding.gifImage.setRotationY(0f);
        binding.gifImage.setRotationX(0f);
        // SeekBar clamps 100 to its maximum of 9, which is the 100% step.
        binding.resize.setProgress(100);
        // Step 9 restores 1.0x through the speed listener, which also updates the drawable and
        // toolEdit.
        binding.speed.setProgress(9);
    }

    private void playPause() {
        // Pausing syncs the frame bar to the current frame and shows it; playing hides it, because
        // the bar seeks only while the GIF is paused.
        if (gifFromUri.isRunning()) {
            gifFromUri.pause();
            binding.playPause.setVisibility(View.VISIBLE);
            binding.gifProgress.setProgress(gifFromUri.getCurrentFrameIndex());
            binding.seekBarProgress.setVisibility(View.VISIBLE);
            binding.currentPos.setText("" + (gifFromUri.getCurrentFrameIndex() + 1));

        } else {
            gifFromUri.start();
            binding.playPause.setVisibility(View.GONE);
            binding.seekBarProgress.setVisibility(View.INVISIBLE);
            binding.currentPos.setText("" + (gifFromUri.getCurrentFrameIndex()));
        }
    }

    private void rotateBitmap(boolean isRight) {
        int value = 90;
        if (!isRight) {
            value = -90;
        }
        rotate += value;
        // Wraps at a full turn: 270 + 90 = 360 becomes 0, and -270 - 90 = -360 becomes 0.
        if (rotate >= 360 || rotate <= -360) {
            rotate = rotate % 360;
        }
        binding.gifImage.setRotation(rotate);
        toolEdit.setRotate(rotate);
    }


    /**
     * With isH set it toggles the horizontal mirror, a 180° turn about the Y axis; otherwise it
     * toggles the vertical mirror about the X axis. Both flags are then copied to toolEdit for the
     * save.
     */
    private void flipBitmap(boolean isH) {
        if (isH) {
            isHorizontal = !isHorizontal;
            float val = 0f;
            if (isHorizontal) {
                val = 180f;
            }
            binding.gifImage.setRotationY(val);
        } else {
            isVertical = !isVertical;
            float val = 0f;
            if (isVertical) {
                val = 180f;
            }
            binding.gifImage.setRotationX(val);
        }
        toolEdit.setHorizontal(isHorizontal);
        toolEdit.setVertical(isVertical);
    }


    /**
     * Starts a save as soon as it is constructed. It shows a progress dialog and runs onSave on an
     * io thread; on success it runs a media scan, then the ad screen, then opens the viewer.
     */
    private class SaveAsync {
        ProgressDialogView progressDialog;
        String filePath;

        public SaveAsync() {
            // A cancel of an earlier save does not carry over to this one.
            setCancel(false);
            // The frame count passed here matches the per-frame progress that onSave reports.
            // Cancelling only raises the flag that the frame loop polls.
            progressDialog = new ProgressDialogView(QuickEditActivity.this, gifFromUri.getNumberOfFrames(), new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {
                    if (saveAsync != null) {
                        setCancel(true);
                    }
                }
            });
            progressDialog.showDialog();

            // The output path is fixed before work starts, so the success handler scans and opens
            // the same file.
            filePath = AppConstants.getPathGif();
            disposable.add(
                    Observable.fromCallable(() -> {
                        onSave();
                        return false;
                    })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((result) -> {
                                AppConstants.scanFile(QuickEditActivity.this, filePath, new AppConstants.ScanCompleted() {
                                    @Override
                                    public void onScanCompleted(boolean isCompleted) {
                                        progressDialog.dismissDialog();
                                        // Posts the ad and the navigation to the main thread,
                                        // whatever thread the scan callback arrives on.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                MainActivity.BackPressedAd(QuickEditActivity.this, new adBackScreenListener() {
                                                    @Override
                                                    public void BackScreen() {
                                                        startActivity(new Intent(QuickEditActivity.this, ViewGifFileActivity.class).putExtra(Constants.VIDEO_PATH, filePath));
                                                        finish();
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });

                            }, throwable -> progressDialog.dismissDialog())
            );


        }

        private void onSave() throws IOException {
            // Same step-to-scale mapping as the resize label, so step 9 gives 1.0.
            float value = (binding.resize.getProgress() + 1) / 10F;
            GifDecoder decoder;
            try {
                decoder = new GifDecoder(new InputSource.UriSource(getContentResolver(), gifUri));
            } catch (IOException e) {
                e.printStackTrace();
                // The source cannot be read: the error closes the dialog and no viewer opens.
                throw e;
            }

            int frames = decoder.getNumberOfFrames();
            int duration = decoder.getDuration();


            int h = decoder.getHeight();
            int w = decoder.getWidth();

            // One reusable ARGB buffer at source size; seekToFrame redraws it for each frame.
            Bitmap sourceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

            // The integer average delay is taken first, then divided by the speed and rounded:
            // 1000 ms over 10 frames gives 50 ms at 2.0x and 333 ms at 0.3x. Zero frames would
            // throw ArithmeticException, which reaches the error handler and closes the dialog.
            int frameDuration = Math.round((duration / frames) / toolEdit.getSpeed());

            Bitmap bitmap;
            int rH, rW;
            // Output size is the rotated source size times the scale; for example, 400x300 at 0.5
            // gives 200x150.
            int[] resize = BitmapHelper.calculateRotatedSize(w, h, toolEdit.getRotate());
            rW = (int) (resize[0] * value);
            rH = (int) (resize[1] * value);

            GifEncoder gifEncoder = new GifEncoder();
            try {
                gifEncoder.init(rW, rH, filePath, GifEncoder.EncodingType.ENCODING_TYPE_SIMPLE_FAST);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Nothing can be written: the error closes the dialog and no viewer opens.
                decoder.recycle();
                throw e;
            }
            for (int i = 0; i < frames; i++) {
                // A cancel stops at the next frame: the file is closed and no viewer opens.
                if (isCancel()) {
                    gifEncoder.close();
                    decoder.recycle();
                    // Disposing here, before the callable returns, keeps its success handler from
                    // scanning and opening the partial file.
                    disposable.clear();
                    return;
                }
                decoder.seekToFrame(i, sourceBitmap);
                // Rotation and flips are applied before scaling, so the scale targets the already
                // rotated rW by rH.
                bitmap = BitmapHelper.postRotateFlip(sourceBitmap, toolEdit.getRotate(), toolEdit.isHorizontal(), toolEdit.isVertical());
                bitmap = Bitmap.createScaledBitmap(bitmap, rW, rH, true);
                if (bitmap != null) {
                    gifEncoder.encodeFrame(bitmap, frameDuration);
                }
                // Counts completed frames, so the last update equals the frame count; the copy
                // exists because the runnable captures it.
                int finalI = i+1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setProgress(finalI);
                    }
                });
            }
            // Closing finishes the output file before the success handler scans it.
            gifEncoder.close();
            decoder.recycle();
        }

    }
}
