/*
 * Plays a video file whose path comes from the launching intent, with a time scrubber, file
 * details, sharing and deletion. setPlayerSeekbar builds a FileProvider content URI and waits for
 * the first layout pass of playContainer. It then reads the video's dimensions, fits videoView to
 * the container, loads the URI and fills the info labels through setInfo. Seek bar progress goes
 * straight to videoView.seekTo and is set from getCurrentPosition, both in milliseconds. Deleting
 * needs no confirmation and, on success, rescans the path before closing.
 */
package com.pelvelin.gifeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityViewVideoFileBinding;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;

import java.io.File;

public class ViewVideoFileActivity extends BaseActivity {
    Context context;
    ActivityViewVideoFileBinding binding;
    String videoPath = "";
    boolean isBack = false;
    File file;
    /**
     * Starts as {0, 0}. The layout callback first replaces it with the video's dimensions, then
     * with the fitted size from fitSize, which is what setInfo reports as the resolution.
     */
    int heightWidth[] = new int[2];

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_video_file);
    }

    @Override
    public void init() {
        context = this;
        videoPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
        isBack = getIntent().getBooleanExtra(Constants.ON_BACK, false);
        file = new File(videoPath);
        if (!file.exists()) {
            finish();
        }
        setPlayerSeekbar();
    }

    private void setInfo() {
        long duration = AppConstants.getDurationFile(this, videoPath);
        binding.fileName.setText("File Name: " + file.getName());
        binding.fileSize.setText("File Size: " + AppConstants.formatSize(file.length()));
        // Guards only the resolution label against a null array; the other labels are filled
        // either way.
        if (heightWidth != null) {
            binding.resolution.setText("Resolution: " + heightWidth[0] + "x" + heightWidth[1]);
        }
        binding.duration.setText("Duration : " + AppConstants.formatTime(duration));
        binding.filePath.setText("File Path : " + file.getParent());
        binding.totalDuration.setText(AppConstants.formatTime(duration));
        // Progress values go straight to seekTo and come from getCurrentPosition, both in
        // milliseconds, so this cast duration serves as a millisecond range.
        binding.seekbar.setMax((int) duration);
    }

    @Override
    public void setToolbar() {
        setToolbarData("Video", true);
    }

    private void setPlayerSeekbar() {
        // The authority string must match a FileProvider declared for the app; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri videoUri = FileProvider.getUriForFile(this, "com.pelvelin.gifeditor.provider", new File(videoPath));
        binding.playContainer.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed at once so that reading the dimensions, sizing the view and
                        // loading the URI happen on one layout pass only.
                        binding.playContainer.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                        heightWidth = AppConstants.getVideoHeightWidth(ViewVideoFileActivity.this, videoUri);
                        ViewGroup.LayoutParams params = binding.videoView.getLayoutParams();
                        // Index 0 of the result becomes the width and index 1 the height of
                        // videoView.
                        heightWidth = BitmapHelper.fitSize(heightWidth[0], heightWidth[1], binding.playContainer.getWidth(), binding.playContainer.getHeight());
                        params.width = heightWidth[0];
                        params.height = heightWidth[1];
                        binding.videoView.setLayoutParams(params);
                        binding.videoView.setVideoURI(videoUri);
                        binding.videoView.requestFocus();
                        // setInfo runs here, not in init, because it reports heightWidth, which
                        // holds the fitted size only from this point.
                        setInfo();
                    }
                });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When playback ends, the play icon returns and the scrubber reappears at the
                // final position, matching the paused state set in onClick.
                binding.playPause.setImageDrawable(getResources().getDrawable(R.drawable.play));
                binding.seekBarProgress.setVisibility(View.VISIBLE);
                binding.currentPos.setText(AppConstants.formatTime(binding.videoView.getCurrentPosition()));
                binding.seekbar.setProgress(binding.videoView.getCurrentPosition());
            }
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek; the setProgress calls from the completion listener and the
                // pause branch are ignored here, so they do not re-seek.
                if (fromUser) {
                    binding.videoView.seekTo(progress);
                    binding.currentPos.setText(AppConstants.formatTime(binding.videoView.getCurrentPosition()));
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // Deletes at once without a dialog. The activity closes after the media scan
                // callback, and only when ON_BACK was true does the caller receive the launching
                // intent with VIDEO_PATH replaced by a FileInfo.
                if (new File(videoPath).delete()) {
                    AppConstants.scanFile(this, videoPath, new AppConstants.ScanCompleted() {
                        @Override
                        public void onScanCompleted(boolean success) {
                            if (isBack) {
                                Intent intent = getIntent();
                                intent.putExtra(Constants.VIDEO_PATH, new FileInfo(videoPath));
                                setResult(RESULT_OK, intent);
                            }
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(ViewVideoFileActivity.this, "Failed to delete!!!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.share:
                AppConstants.share(new File(videoPath), this);
                break;
            case R.id.playPause:
            case R.id.playPause1:
                // Pausing restores the play icon and shows the scrubber synced to the current
                // position. Starting clears the button image and hides the scrubber area with
                // INVISIBLE, which keeps its layout space.
                if (binding.videoView.isPlaying()) {
                    binding.videoView.pause();
                    binding.playPause.setImageDrawable(getResources().getDrawable(R.drawable.play));
                    binding.seekBarProgress.setVisibility(View.VISIBLE);
                    binding.currentPos.setText(AppConstants.formatTime(binding.videoView.getCurrentPosition()));
                    binding.seekbar.setProgress(binding.videoView.getCurrentPosition());
                } else {
                    binding.playPause.setImageDrawable(null);
                    binding.videoView.start();
                    binding.seekBarProgress.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }
}
