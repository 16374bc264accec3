/*
 * Shows a GIF given by file path in the VIDEO_PATH extra, lets the user step through or play its
 * frames, and encodes it to an MP4 with FFmpeg at a frame rate the user picks. init checks the
 * file and shows a blocking dialog. setPlayer then waits for the first layout, decodes the GIF
 * into gifFromUri sized to the container, and calls setInfo. gifFromUri is shared state that
 * playPause, the seek listener and saveDialog read, so they rely on that load having finished.
 * ConvertToVideo runs the encode off the main thread, reports progress from FFmpeg statistics, and
 * on success scans the new file and opens it in ViewVideoFileActivity.
 */
package com.pelvelin.gifeditor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityVideoToGifBinding;
import com.pelvelin.gifeditor.databinding.DialogGifToVideoBinding;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.ProgressDialogView;
import com.pelvelin.gifeditor.utility.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;

import pl.droidsonroids.gif.GifDrawable;

public class GifToVideoActivity extends BaseActivity {

    ActivityVideoToGifBinding binding;
    /**
     * Path read from the VIDEO_PATH extra in init; delete and share act on this file.
     */
    String gifPath = "";
    GifDrawable gifFromUri;
    Uri gifUri;
    /**
     * Set in setPlayer from the decoded GIF and read by setInfo for the resolution line.
     */
    int intrinsicWidth, intrinsicHeight;
    ProgressDialog progressDialog;
    /**
     * Holds the FFmpeg subscription made by ConvertToVideo.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_to_gif);
    }

    @Override
    public void init() {
        gifPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
        File inputFile = new File(gifPath);
        // A missing file is rescanned so the media index drops it, and the screen closes once the
        // scan reports back.
        if (!inputFile.exists()){
            AppConstants.scanFile(this, gifPath, new AppConstants.ScanCompleted() {
                @Override
                public void onScanCompleted(boolean scanComplete) {
                  finish();
                }
            });
        }else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            gifUri = Uri.fromFile(inputFile);
            setPlayer();
        }
    }

    /**
     * Must run after gifFromUri is loaded, which is why setPlayer calls it last; totalDuration
     * gets the frame count, the upper bound that currentPos counts toward.
     */
    private void setInfo() {
        File file = new File(getIntent().getStringExtra(Constants.VIDEO_PATH));
        binding.fileName.setText("File Name: " + file.getName());
        binding.fileSize.setText("File Size: " + AppConstants.formatSize(file.length()));
        binding.resolution.setText("Resolution: " + intrinsicWidth + "x" + intrinsicHeight);
        binding.noOfFrame.setText("Number of frames: " + gifFromUri.getNumberOfFrames());
        binding.duration.setText("Duration : " + AppConstants.formatTimeString(gifFromUri.getDuration()));
        binding.filePath.setText("File Path : " + file.getParent());
        binding.totalDuration.setText(gifFromUri.getNumberOfFrames() + "");

    }

    private void setPlayer() {
        binding.playContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes the load run once, on the first layout pass.
                binding.playContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // fitSize needs the container's real size, so nothing is decoded while it measures
                // zero.
                if (binding.playContainer.getWidth() > 0 && binding.playContainer.getHeight() > 0) {
                    try {
                        gifFromUri = new GifDrawable(getContentResolver(), gifUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (gifFromUri == null) {
                        Toast.makeText(GifToVideoActivity.this, "GIF not found!!!", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        finish();
                        return;
                    }
                    intrinsicWidth = gifFromUri.getIntrinsicWidth();
                    intrinsicHeight = gifFromUri.getIntrinsicHeight();
                    // Returns the width and height in sizes[0] and sizes[1], scaled to fit the
                    // container; a null result ends the screen.
                    int[] sizes = BitmapHelper.fitSize(intrinsicWidth, intrinsicHeight, binding.playContainer.getWidth(), binding.playContainer.getHeight());
                    if (sizes == null) {
                        progressDialog.dismiss();
                        finish();
                        return;
                    }
                    ViewGroup.LayoutParams params = binding.gifImage.getLayoutParams();
                    params.width = sizes[0];
                    params.height = sizes[1];
                    binding.gifImage.setLayoutParams(params);
                    // Seekbar positions are zero-based frame indexes, so a 12-frame GIF gives
                    // 0..11 while currentPos shows 1..12.
                    binding.gifProgress.setMax(gifFromUri.getNumberOfFrames() - 1);
                    binding.gifImage.setImageDrawable(gifFromUri);
                    // The preview starts paused; playPause switches it between paused and running.
                    gifFromUri.pause();
                    progressDialog.dismiss();
                    setInfo();
                }
            }
        });
        binding.gifProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progressValue, boolean fromTouch) {
                // Only user drags seek; playPause's own setProgress call must not seek the GIF
                // again.
                if (fromTouch) {
                    gifFromUri.seekToFrame(seekbar.getProgress());
                    binding.currentPos.setText((seekbar.getProgress() + 1) + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
                Log.i("onProgressChanged", "onProgressChanged: " + seekbar.getProgress());
                Log.i("onProgressChanged", "onProgressChanged: " + gifFromUri.getCurrentPosition());
            }
        });
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolbar);
        setToolbarData("Gif To Video", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete: {
                if (new File(gifPath).delete()) {
                    // After a successful delete the scan updates the media index before the screen
                    // closes.
                    AppConstants.scanFile(this, gifPath, new AppConstants.ScanCompleted() {
                        @Override
                        public void onScanCompleted(boolean scanComplete) {
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(this, "Failed to delete!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case R.id.share: {
                AppConstants.share(new File(gifPath), this);
                break;
            }
            case R.id.save: {
                saveDialog();
                break;
            }
            // Tapping the image toggles playback just like the play button.
            case R.id.gif_image:
            case R.id.playPause: {
                playPause();
                break;
            }
        }

    }

    private void saveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogGifToVideoBinding dialogSaveBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_gif_to_video, null, false);
        builder.setView(dialogSaveBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // frames per second derived from the average frame delay in milliseconds
        float fps = (float) Math.floor(1.0F / (gifFromUri.getDuration() / gifFromUri.getNumberOfFrames()) * 1000.0F);
        Log.i("saveDialog", "saveDialog: " + fps);
        // Attached before setProgress below, so the initial value also fills speedText.
        dialogSaveBinding.speedSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 stands for 1 fps, here and in the encode.
                if (progress == 0) {
                    progress = 1;
                }
                dialogSaveBinding.speedText.setText(progress + "fps");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Worked example: a 1000 ms GIF with 10 frames gives an integer average delay of 100 ms,
        // then 1/100*1000 = 10 fps as the starting position.
        dialogSaveBinding.speedSeekbar.setProgress((int) fps);
        dialogSaveBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        dialogSaveBinding.save.setOnClickListener(v -> {
            dialog.dismiss();
            // Same 0-to-1 mapping as the label, so FFmpeg never gets a rate of 0.
            new ConvertToVideo(Math.max(1, dialogSaveBinding.speedSeekbar.getProgress()));
        });
        dialog.show();
    }

    private void playPause() {
        if (gifFromUri.isRunning()) {
            gifFromUri.pause();
            binding.playPause.setVisibility(View.VISIBLE);
            // On pause the seekbar and counter jump to the frame where playback stopped.
            binding.gifProgress.setProgress(gifFromUri.getCurrentFrameIndex());
            binding.gifProgress.setVisibility(View.VISIBLE);
            binding.seekBarProgress.setVisibility(View.VISIBLE);
            binding.currentPos.setText((gifFromUri.getCurrentFrameIndex() + 1) + "");
        } else {
            gifFromUri.start();
            binding.playPause.setVisibility(View.GONE);
            binding.gifProgress.setVisibility(View.INVISIBLE);
            binding.seekBarProgress.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Creating an instance starts the conversion at once; the constructor shows the progress
     * dialog, starts the encode and handles its result.
     */
    private class ConvertToVideo {
        int fps;
        ProgressDialogView progressDialog;
        /**
         * Final StringBuilder, so the lambdas and callbacks below can read the path that is
         * appended after they are declared.
         */
        final StringBuilder outputPath = new StringBuilder();

        public ConvertToVideo(int fps) {
            this.fps = fps;
            progressDialog = new ProgressDialogView(GifToVideoActivity.this, 100, new SearchManager.OnCancelListener() {
                @Override
                public void onCancel() {

                }
            });
            // Clears statistics left from an earlier run so progress starts from this encode.
            Config.resetStatistics();
            final long gifDuration = gifFromUri.getDuration();
            Config.enableStatisticsCallback(new StatisticsCallback() {
                @Override
                public void apply(Statistics newStatistics) {
                    if (newStatistics != null) {
                        long time = newStatistics.getTime();
                        if (time > 0) {
                            // Progress is encoded time times 100 over the GIF length, rounded half
                            // up: 1500 ms of a 3000 ms GIF gives 50. A zero duration is replaced
                            // by 1 to avoid dividing by zero.
                            int progress = new BigDecimal(time).multiply(new BigDecimal(100)).divide(new BigDecimal(gifDuration == 0 ? 1 : gifDuration), 0, BigDecimal.ROUND_HALF_UP).intValueExact();
                            progressDialog.setProgress(progress);
                        }
                    }
                }
            });

            // The millisecond timestamp in the file name keeps each output path distinct across
            // saves.
            outputPath.append(AppConstants.getParentPathVideo() +"/" + "Video_" + System.currentTimeMillis() + ".mp4");
            progressDialog.setCancelGone(true);
            progressDialog.showDialog();
            // FFmpeg.execute blocks, so it runs on the io scheduler and its return code is handled
            // on the main thread.
            disposable.add(Observable.fromCallable(() -> {
                        String inputPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
                        // "-r fps" before "-i" sets the input rate, so each GIF frame lasts 1/fps
                        // seconds. The scale filter rounds each dimension down to an even number,
                        // which libx264 with yuv420p needs, so 301x201 becomes 300x200.
                        return FFmpeg.execute(new String[]{"-y", "-r", fps + "", "-i", inputPath, "-c:v", "libx264", "-crf", "20", "-profile:v", "baseline", "-pix_fmt", "yuv420p", "-vf", "fps=" + fps + ",scale=trunc(iw/2)*2:trunc(ih/2)*2", "-b:v", "500K", outputPath.toString()});
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe((result) -> {
                        // FFmpeg returns 0 on success; any other code leaves the dialog to close
                        // with a failure toast.
                        if (result == 0) {
                            AppConstants.scanFile(GifToVideoActivity.this, outputPath.toString(), new AppConstants.ScanCompleted() {
                                @Override
                                public void onScanCompleted(boolean scanComplete) {
                                    progressDialog.dismissDialog();
                                    // Posts to the UI thread before showing the ad and starting
                                    // the viewer from the scan callback.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainActivity.BackPressedAd(GifToVideoActivity.this, new adBackScreenListener() {
                                                @Override
                                                public void BackScreen() {
                                                    // The viewer opens on the new MP4 only after the ad
                                                    // flow calls BackScreen, and this screen then
                                                    // closes.
                                                    startActivity(new Intent( GifToVideoActivity.this, ViewVideoFileActivity.class).putExtra(Constants.VIDEO_PATH, outputPath.toString()));
                                                    finish();
                                                }
                                            });

                                        }
                                    });
                                }
                            });
                        } else {
                            progressDialog.dismissDialog();
                            Toast.makeText(GifToVideoActivity.this, "Failed to create video!!!", Toast.LENGTH_SHORT).show();
                        }
                    })
            );
        }

    }
}
