/*
 * Displays a GIF file whose path comes from the launching intent, with a frame scrubber, file
 * details, sharing and deletion. If the file is missing, init passes the path to
 * AppConstants.scanFile and closes; otherwise it shows a non-cancelable progress dialog and waits
 * for the first layout pass of playContainer, because the image size is fitted to the container's
 * measured size. That callback decodes the GIF into gifFromUri, sizes gifImage, sets up the seek
 * bar, dismisses the dialog and fills the info labels. playPause, the seek listener and setInfo
 * all read gifFromUri, so they depend on that callback having run.
 */
package com.pelvelin.gifeditor.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityVideoToGifBinding;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class ViewGifFileActivity extends BaseActivity {
    ActivityVideoToGifBinding binding;
    String videoPath = "";
    /**
     * Read from the ON_BACK extra; when true, a successful delete returns the launching intent to
     * the caller with RESULT_OK.
     */
    boolean isBack = false;
    GifDrawable gifFromUri;
    Uri gifUri;
    /**
     * Native GIF dimensions, stored in the layout callback and shown by setInfo as the resolution,
     * unlike the fitted size applied to gifImage.
     */
    int intrinsicWidth, intrinsicHeight;
    ProgressDialog progressDialog;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_to_gif);
    }

    @Override
    public void init() {
        videoPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
        isBack = getIntent().getBooleanExtra(Constants.ON_BACK, false);
        File file = new File(videoPath);
        // A missing file is still passed to scanFile, and the activity closes only when the scan
        // callback reports back, whatever its success flag.
        if (!file.exists()) {
            AppConstants.scanFile(this, videoPath, new AppConstants.ScanCompleted() {
                @Override
                public void onScanCompleted(boolean success) {
                    finish();
                }
            });
        } else {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // Non-cancelable, so the user cannot dismiss it before decoding finishes; the layout
            // callback is the only place that dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            gifUri = Uri.fromFile(file);
            binding.save.setVisibility(View.GONE);
            setPlayer();
        }
    }

    private void setInfo() {
        File file = new File(getIntent().getStringExtra(Constants.VIDEO_PATH));
        binding.fileName.setText("File Name: " + file.getName());
        binding.fileSize.setText("File Size: " + AppConstants.formatSize(file.length()));

        binding.resolution.setText("Resolution: " + intrinsicWidth + "x" + intrinsicHeight);
        binding.noOfFrame.setText("Number of frames: " + gifFromUri.getNumberOfFrames());
        binding.duration.setText("Duration : " + AppConstants.formatTime(gifFromUri.getDuration()));
        binding.filePath.setText("File Path : " + file.getParent());
        // The total beside the scrubber is the frame count, so with the 1-based position in
        // currentPos a 10-frame GIF reads from 1 to 10.
        binding.totalDuration.setText("" + gifFromUri.getNumberOfFrames());
    }

    private void setPlayer() {
        binding.playContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires on every layout pass; removing the listener first
                        // makes the decode and sizing run once.
                        binding.playContainer.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                        // Decoding only proceeds once the container has a measured size, since its
                        // width and height are passed to fitSize.
                        if (binding.playContainer.getWidth() > 0 && binding.playContainer.getHeight() > 0) {
                            try {
                                gifFromUri = new GifDrawable(getContentResolver(), gifUri);
                            } catch (IOException e) {
                                e.printStackTrace();
                                finish();
                                return;
                            }
                            intrinsicWidth = gifFromUri.getIntrinsicWidth();
                            intrinsicHeight = gifFromUri.getIntrinsicHeight();
                            int[] heightWidth = BitmapHelper.fitSize(intrinsicWidth, intrinsicHeight,
                                    binding.playContainer.getWidth(), binding.playContainer.getHeight());
                            // When fitSize returns null, the activity closes instead of showing
                            // the GIF.
                            if (heightWidth == null) {
                                finish();
                                return;
                            }

                            // Index 0 of the fitSize result becomes the width and index 1 the
                            // height of gifImage.
                            ViewGroup.LayoutParams params = binding.gifImage.getLayoutParams();
                            params.width = heightWidth[0];
                            params.height = heightWidth[1];
                            binding.gifImage.setLayoutParams(params);

                            // Seek bar progress maps directly to zero-based frame indices: a
                            // 10-frame GIF gives a range of 0 to 9, which onProgressChanged passes
                            // straight to seekToFrame.
                            binding.gifProgress.setMax(gifFromUri.getNumberOfFrames() - 1);
                            binding.gifImage.setImageDrawable(gifFromUri);
                            // The drawable starts paused, so the first tap on gifImage or
                            // playPause starts it through playPause().
                            gifFromUri.pause();

                            progressDialog.dismiss();
                            setInfo();
                        }
                    }
                });
        binding.gifProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the setProgress call in playPause also reaches this
                // listener but is ignored here, so it does not re-seek.
                if (fromUser) {
                    // Shown 1-based: dragging to progress 3 displays "4" and seeks to frame index
                    // 3.
                    binding.currentPos.setText("" + (seekBar.getProgress() + 1));
                    gifFromUri.seekToFrame(seekBar.getProgress());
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
        setToolbarData("Gif", true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                AlertDialog.Builder builder = new AlertDialog.Builder(ViewGifFileActivity.this);
                builder.setMessage("Are you sure you want to delete this file?");
                // The file is deleted only after confirmation; if deletion fails, a toast appears
                // and the activity stays open.
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (new File(videoPath).delete()) {
                            AppConstants.scanFile(ViewGifFileActivity.this, videoPath, new AppConstants.ScanCompleted() {
                                @Override
                                public void onScanCompleted(boolean success) {
                                    if (isBack) {
                                        Intent intent = getIntent();
                                        // The launching intent is reused as the result, with
                                        // VIDEO_PATH overwritten by a FileInfo for the deleted
                                        // path instead of the original string.
                                        intent.putExtra(Constants.VIDEO_PATH, new FileInfo(videoPath));
                                        setResult(RESULT_OK, intent);
                                    }
                                    finish();
                                }
                            });
                        } else {
                            Toast.makeText(ViewGifFileActivity.this, "Failed to delete!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.share:
                AppConstants.share(new File(videoPath), this);
                break;
            case R.id.gif_image:
            case R.id.playPause:
                playPause();
                break;
        }
    }

    private void playPause() {
        // Toggles on the drawable's running state. Pausing shows the controls and syncs the seek
        // bar and position label to the frame where playback stopped. Starting hides the scrubber
        // with INVISIBLE, which keeps its layout space.
        if (gifFromUri.isRunning()) {
            gifFromUri.pause();
            binding.playPause.setVisibility(View.VISIBLE);
            binding.gifProgress.setProgress(gifFromUri.getCurrentFrameIndex());
            binding.gifProgress.setVisibility(View.VISIBLE);
            binding.seekBarProgress.setVisibility(View.VISIBLE);
            binding.currentPos.setText("" + (gifFromUri.getCurrentFrameIndex() + 1));
        } else {
            gifFromUri.start();
            binding.playPause.setVisibility(View.GONE);
            binding.gifProgress.setVisibility(View.INVISIBLE);
            binding.seekBarProgress.setVisibility(View.INVISIBLE);
        }
    }

}
