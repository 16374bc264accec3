/*
 * Lets the user choose a start and end inside one video with a range slider, previews that span in
 * the player view, and hands the chosen span on as a FileInfo. init reads the path and duration,
 * then wires the slider, the player and the progress seekbar. The slider callback turns thumb
 * positions into trimLeft and trimRight milliseconds, which the playback watcher and trimVideo
 * both read. Two handlers run 10 ms polling loops: one stops playback once it passes trimRight and
 * rewinds to trimLeft, the other mirrors the position onto the seekbar; both are cleared on back
 * and on destroy.
 */
package com.pelvelin.gifeditor.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.adapter.AdapterThumbnailTrimVideo;
import com.pelvelin.gifeditor.databinding.ActivityVideoSplitBinding;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.BitmapHelper;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.video_split.RangeSlider;

import java.io.File;
import java.util.ArrayList;

public class VideoSplitActivity extends BaseActivity {
    ActivityVideoSplitBinding binding;
    /**
     * Milliseconds; trimLeft and trimRight are written by onRangeChangeSlider and read by the
     * playback watcher, the labels and trimVideo.
     */
    long duration, trimLeft, trimRight;
    String videoPath;
    /**
     * runnable watches for the trim end on handler, runnableProgress refreshes the seekbar on
     * handlerProgress; each re-posts itself every 10 ms while it keeps running.
     */
    Runnable runnable, runnableProgress;
    Handler handler, handlerProgress;

    public VideoSplitActivity() {
        // The no-argument Handler binds to the constructing thread's looper, the main thread for
        // an activity, so both runnables may touch views.
        handler = new Handler();
        handlerProgress = new Handler();
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_split);
    }

    @Override
    public void init() {
        videoPath = getIntent().getStringExtra(Constants.VIDEO_PATH);
        duration = AppConstants.getDurationFile(this, videoPath);
        // A duration of zero or less means the file could not be read, so the activity closes
        // before any view is wired.
        if (duration <= 0) {
            Toast.makeText(this, "Unsupported file!!!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.rangeSlider.setTickCount(duration);
        binding.rangeSlider.setRangeChangeListener(new RangeSlider.OnRangeChangeListener() {
            @Override
            public void onRangeChange(RangeSlider slider, int leftPinValue, int rightPinValue) {
                onRangeChangeSlider(leftPinValue, rightPinValue);
            }
        });
        // The initial selection is the whole video, and the labels and slider are set to match it.
        trimLeft = 0;
        trimRight = duration;
        setLabelStartEndTrimAndCut(AppConstants.formatTime(0), AppConstants.formatTime(trimRight));
        binding.rangeSlider.setRangeIndex(0, duration);
        setPlayer();
        setPlayerSeekbar();
    }


    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolBar);
        setToolbarData("Video", true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.playPause:
            case R.id.playPauseClick:
                // Pausing drops every pending callback on handler, stopping the trim-end watcher;
                // starting posts it again so playback still stops at trimRight.
                if (binding.exoPlayer.isPlaying()) {
                    binding.exoPlayer.pause();
                    handler.removeCallbacksAndMessages(null);
                    binding.playPause.setBackground(getResources().getDrawable(R.drawable.play));
                } else {
                    binding.playPause.setBackground(null);
                    binding.exoPlayer.start();
                    handler.post(runnable);
                }
                break;
            case R.id.save:
                trimVideo();
                break;
        }
    }

    private void setPlayer() {
        // Posted so that the thumbnail list has been measured; setAdapter divides its width by its
        // height.
        binding.thumbnailList.post(new Runnable() {
            @Override
            public void run() {
                setAdapter(1);
            }
        });
        Uri videoUri =
                FileProvider.getUriForFile(this, "com.pelvelin.gifeditor.provider", new File(videoPath));
        binding.playContainer.getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // The listener removes itself, so sizing and setVideoURI happen
                                // once, after playContainer first gets its size.
                                binding.playContainer
                                        .getViewTreeObserver()
                                        .removeOnGlobalLayoutListener(this);
                                // Fit the video into the container keeping its aspect ratio
                                int[] videoSize = AppConstants.getVideoHeightWidth(VideoSplitActivity.this, videoUri);
                                ViewGroup.LayoutParams params = binding.exoPlayer.getLayoutParams();
                                int[] fittedSize =
                                        BitmapHelper.fitSize(
                                                videoSize[0],
                                                videoSize[1],
                                                binding.playContainer.getWidth(),
                                                binding.playContainer.getHeight());
                                params.width = fittedSize[0];
                                params.height = fittedSize[1];
                                binding.exoPlayer.setLayoutParams(params);
                                binding.exoPlayer.setVideoURI(videoUri);
                                binding.exoPlayer.requestFocus();
                            }
                        });
        binding.exoPlayer.setOnCompletionListener(
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
        binding.exoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Errors are only logged with their codes.
                Log.d("API123","What "+what+" extra "+extra);
                return false;
            }
        });

        // Stops playback and rewinds to the trim start once the trim end is passed
        runnable =
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i("run", "run: " + binding.exoPlayer.getCurrentPosition());
                        // For example, with trimLeft 2000 and trimRight 5000, a position of 5010
                        // pauses the player and seeks back to 2000.
                        if (binding.exoPlayer.getCurrentPosition() > trimRight) {
                            binding.exoPlayer.pause();
                            binding.exoPlayer.seekTo((int) trimLeft);
                            binding.playPause.setBackground(getResources().getDrawable(R.drawable.play));
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            handler.postDelayed(this, 10);
                        }
                    }
                };
        // Started at setup, the watcher keeps polling while the position stays at or below
        // trimRight, even before play is pressed.
        handler.postDelayed(runnable, 10);
    }

    /**
     * Wraps the path and the chosen span into a one-element FileInfo list.
     */
    private void trimVideo() {
        FileInfo fileInfo = new FileInfo();
        fileInfo.setPath(videoPath);
        fileInfo.setTrimLeft(trimLeft);
        fileInfo.setTrimRight(trimRight);
        ArrayList<FileInfo> list = new ArrayList<>();
        list.add(fileInfo);
        // When opened with ON_BACK, the launching intent is reused to return the list and
        // PICK_TYPE 2 as the result; otherwise EditGifActivity is started with the same extras.
        // Both paths then call onBackPressed, which clears the handlers and finishes.
        if (getIntent().getBooleanExtra(Constants.ON_BACK, false)) {
            Intent intent = getIntent().putParcelableArrayListExtra(Constants.SELECTED_PICKS, list);
            intent.putExtra(Constants.PICK_TYPE, 2);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            startActivity(new Intent(this, EditGifActivity.class).putExtra(Constants.PICK_TYPE, 2).
                    putParcelableArrayListExtra(Constants.SELECTED_PICKS, list));
            onBackPressed();
        }
    }

    private void setAdapter(long clip) {
        // Counts square boxes across the strip, truncated; a 1080 by 120 strip gives 9.
        int noOfBoxes = (int) ((float) binding.thumbnailList.getWidth() / (float) binding.thumbnailList.getHeight());
        ArrayList<Long> thumbnailTimes = new ArrayList<>();
        // The list holds a fixed 1000 first, then noOfBoxes evenly spaced times scaled by 1000.
        // For duration 9000 and 9 boxes, duration / noOfBoxes is 1000, giving 1000, 1000000,
        // 2000000 up to 9000000. The integer division truncates before the multiply.
        thumbnailTimes.add(1000L);
        // One thumbnail timestamp per box that fits across the strip
        for (long i = 1; i <= noOfBoxes; i++) {
            thumbnailTimes.add((duration / noOfBoxes) * i * 1000);
        }
        AdapterThumbnailTrimVideo adapter = new AdapterThumbnailTrimVideo(thumbnailTimes, this, videoPath);
        binding.thumbnailList.setHasFixedSize(true);
        binding.thumbnailList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.thumbnailList.setAdapter(adapter);
    }

    private void setPlayerSeekbar() {
        // This loop never stops itself; it runs until handlerProgress is cleared in onBackPressed
        // or onDestroy.
        runnableProgress =
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i("run: ", "run: " + binding.exoPlayer.getCurrentPosition());
                        binding.currentPos.setText(AppConstants.formatTime(binding.exoPlayer.getCurrentPosition()));
                        binding.seekbar.setProgress(binding.exoPlayer.getCurrentPosition());
                        handlerProgress.postDelayed(this, 10);
                    }
                };
        binding.totalDuration.setText(AppConstants.formatTime(duration));
        // The seekbar range is 0 to duration, so progress and player position share one scale in
        // milliseconds.
        binding.seekbar.setMax((int) duration);
        handlerProgress.postDelayed(runnableProgress, 10);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek the player, so the runnable's own setProgress calls do not
                // feed back into seekTo.
                if (fromUser)
                    binding.exoPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private void setLabelStartEndTrimAndCut(String stringStartTime, String stringEndTime) {
        binding.start.setText(stringStartTime);
        binding.end.setText(stringEndTime);
    }

    /**
     * Converts thumb x positions in pixels into milliseconds, multiplying before the long division
     * so that no fraction of a millisecond per pixel is lost. For example, duration 2000 and a track
     * of 452 px map x = 226 to 1000.
     */
    private void onRangeChangeSlider(int leftPinIndex, int rightPinIndex) {
        float[] thumbX = binding.rangeSlider.getXThumb();
        float thumbWidth = binding.rangeSlider.getThumbWidth();
        try {
            trimLeft = duration * ((long) thumbX[0]) / (long) (binding.rangeSlider.getWidth() - 2 * thumbWidth);
        } catch (IllegalArgumentException e) {
            trimLeft = leftPinIndex;
        }
        try {
            trimRight = duration * ((long) (thumbX[1] - thumbWidth)) / (long) (binding.rangeSlider.getWidth() - 2 * thumbWidth);
        } catch (IllegalArgumentException e) {
            trimRight = rightPinIndex;
        }
        Log.i("onRangeChangeSlider", "onRangeChangeSlider:trimLeft  " + trimLeft);
        Log.i("onRangeChangeSlider", "onRangeChangeSlider:trimRight  " + trimRight);
        // Keep the selection at least one second long
        if (trimRight - trimLeft < 1000) {
            // Whichever thumb is being dragged is pushed back, so the other end stays where the
            // user left it, but not past the start or the end of the video. For example, left
            // 20000 and right 20400 while dragging left gives left 19400.
            if (binding.rangeSlider.isLeftThumbPressed()) {
                trimLeft = Math.max(0, trimRight - 1000);
            } else {
                trimRight = Math.min(duration, trimLeft + 1000);
            }
        }
        setLabelStartEndTrimAndCut(AppConstants.formatTime(trimLeft), AppConstants.formatTime(trimRight));
        // The middle label shows the length of the selected span.
        binding.middle.setText(AppConstants.formatTime(trimRight - trimLeft));
        // Only a drag of the left thumb moves the player to the new start and starts playing,
        // posting the trim-end watcher again so the preview covers just the selected span. Moving
        // the right thumb changes only the labels and the stored end.
        if (binding.exoPlayer != null && binding.rangeSlider.isLeftThumbPressed()) {
            binding.exoPlayer.seekTo((int) trimLeft);
            if (!binding.exoPlayer.isPlaying()) {
                binding.exoPlayer.start();
                binding.playPause.setBackground(null);
                handler.post(runnable);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the activity leaves the foreground; the polling handlers keep
        // running.
        if (binding.exoPlayer != null)
            binding.exoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding.exoPlayer != null)
            binding.exoPlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // Both loops are cleared so no runnable touches the views after the activity is destroyed.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handlerProgress.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Does not call super; it clears both loops and finishes directly. trimVideo also calls it
     * after setting a result or starting the editor.
     */
    @Override
    public void onBackPressed() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handlerProgress.removeCallbacksAndMessages(null);
        finish();
    }
}
