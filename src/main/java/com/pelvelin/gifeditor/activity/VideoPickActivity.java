/*
 * Lets the user pick images, GIFs or videos from the device media store and hands the picks to the
 * next screen or back to the caller. On init, GetVideosListAsync queries the media store on an IO
 * thread through getImagesData, filling videoDirs (one album per bucket, with an "All" album at
 * index 0) and videoInfos. When the query finishes, the main thread attaches the folder spinner
 * and the grid adapter. The spinner swaps videoInfos to the chosen album, and grid taps either
 * open a follow-up screen or, in multi-pick mode, append to selectedVideoInfos, which backs the
 * bottom strip.
 */
package com.pelvelin.gifeditor.activity;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivityVideoPickBinding;
import com.pelvelin.gifeditor.databinding.CustomSpinnerItemsBinding;
import com.pelvelin.gifeditor.databinding.RowSelectedVideoBinding;
import com.pelvelin.gifeditor.databinding.RowVideoBinding;
import com.pelvelin.gifeditor.model.FileDir;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.AppPref;
import com.pelvelin.gifeditor.utility.Constants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class VideoPickActivity extends BaseActivity {
    /**
     * Bound layout; set in setBinding, which must run before init and setToolbar touch any view.
     */
    ActivityVideoPickBinding binding;
    /**
     * Album list backing the spinner; index 0 is always the "All" album added before the query
     * runs.
     */
    ArrayList<FileDir> videoDirs = new ArrayList<>();
    /**
     * Items shown in the main grid; replaced in place by the spinner listener, so the grid adapter
     * keeps the same list reference.
     */
    ArrayList<FileInfo> videoInfos = new ArrayList<>();
    Context context;
    CustomAdapter customAdapter;
    ArrayList<FileInfo> selectedVideoInfos = new ArrayList<>();
    /**
     * Pick type from the intent: 0 shows images other than GIFs, 1 shows only GIFs, 2 shows
     * videos, and any other value queries images with an empty selection.
     */
    int from = 0;
    boolean multiPick = false;
    /**
     * How many more items may still be selected in multi-pick mode, computed in init.
     */
    int maxFrame;
    /**
     * Holds the media query subscription so onDestroy can cancel it.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_pick);
    }

    @Override
    public void init() {
        context =this;
        // Starts from the frame count the caller already has; a missing extra counts as 0.
        maxFrame =getIntent().getIntExtra(Constants.MAX_FRAME,0);
        // Remaining capacity is the preference limit minus what the caller has. For example, a
        // limit of 20 with 5 frames already present leaves 15 picks; with no extra the full limit
        // of 20 applies.
        maxFrame = AppPref.getFrameCount(context)-maxFrame;
        from = getIntent().getIntExtra(Constants.PICK_TYPE, 0);
        multiPick = getIntent().getBooleanExtra(Constants.MULTI_PICK, false);
        binding.videoList.setLayoutManager(new GridLayoutManager(this, 3));
        // The constructor alone starts the query, so no reference is kept.
        new GetVideosListAsync();
        // The selected-items strip only gets an adapter in multi-pick mode; elsewhere the code
        // null-checks that adapter before notifying it.
        if (multiPick) {
            binding.selectedvideoList.setLayoutManager(new GridLayoutManager(this, 4));
            binding.selectedvideoList.setAdapter(new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new SelectedFilePickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selected_video, parent, false));
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof SelectedFilePickHolder) {
                        ((SelectedFilePickHolder) holder).binding.setData(selectedVideoInfos.get(position));
                        ((SelectedFilePickHolder) holder).binding.executePendingBindings();
                    }
                }

                @Override
                public int getItemCount() {
                    return selectedVideoInfos.size();
                }
            });
        }
    }

    @Override
    public void setToolbar() {
        binding.toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(binding.toolbar);
        setToolbarData(" ",true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrowUpDown:
                ViewGroup.LayoutParams layoutParams = binding.bottomView.getLayoutParams();
                // isDown starts true, so the first tap expands the bottom panel to full screen and
                // shows the down arrow. The next tap shrinks it back to a fixed 200sdp height.
                if (isDown) {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.bottomView.setLayoutParams(layoutParams);
                    binding.arrowUpDown.setImageDrawable(getResources().getDrawable(R.drawable.down_arrow));

                } else {
                    layoutParams.height = (int) getResources().getDimension(R.dimen._200sdp);
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    binding.bottomView.setLayoutParams(layoutParams);
                    binding.arrowUpDown.setImageDrawable(getResources().getDrawable(R.drawable.up_arrow));

                }

                isDown = !isDown;
                break;
            case R.id.clear:
                // Empties the selection, refreshes the strip if it exists, and hides the bottom
                // panel, since the count is now 0.
                selectedVideoInfos.clear();
                if (binding.selectedvideoList.getAdapter() != null) {
                    binding.selectedvideoList.getAdapter().notifyDataSetChanged();
                }
                bottomViewVisibility();
                break;
            case R.id.done:
                // The minimum of 2 items is enforced only when the screen was opened for a new
                // edit. When ON_BACK is set, any count, including zero, is returned.
                if (!getIntent().getBooleanExtra(Constants.ON_BACK, false) && selectedVideoInfos.size() < 2) {
                    Toast.makeText(context, "Select at-least 2 image", Toast.LENGTH_SHORT).show();
                } else {
                    if (getIntent().getBooleanExtra(Constants.ON_BACK, false)) {
                        // Reuses the launching intent as the result, so the caller gets back its
                        // own extras plus the picks.
                        Intent intent = getIntent();
                        intent.putParcelableArrayListExtra(Constants.SELECTED_PICKS, selectedVideoInfos);
                        setResult(RESULT_OK, intent);
                    } else {
                        startActivity(new Intent(this, EditGifActivity.class).putExtra(Constants.PICK_TYPE, from).putParcelableArrayListExtra(Constants.SELECTED_PICKS, selectedVideoInfos));
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending query so its callback does not touch views or dismiss the dialog
        // after the activity is gone.
        disposable.dispose();
        super.onDestroy();
    }

    boolean isDown = true;

    /**
     * Keeps the count label and the panel visibility in step with selectedVideoInfos; call it
     * after every change to that list.
     */
    private void bottomViewVisibility() {
        binding.seletedPhotoCount.setText(selectedVideoInfos.size() + " Photos");
        binding.bottomView.setVisibility(selectedVideoInfos.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs the media query off the main thread behind a blocking progress dialog, then wires up
     * the spinner and the grid.
     */
    private class GetVideosListAsync {
        ProgressDialog progressDialog;

        public GetVideosListAsync() {
            // Added before the query so getImagesData can put every row into videoDirs.get(0);
            // without it that call would fail on an empty list.
            videoDirs.add(new FileDir("All"));
            progressDialog = new ProgressDialog(VideoPickActivity.this);
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            // getImagesData fills videoDirs and videoInfos on the IO thread. The adapters are
            // attached only in the main-thread callback, so no view reads the lists while they are
            // being filled.
            disposable.add(Observable.fromCallable(() -> {
                getImagesData(VideoPickActivity.this);
                return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                try {
                    progressDialog.dismiss();
                    // The spinner adapter gets the application context for inflation, while
                    // getView still reads activity resources for the text color.
                    customAdapter = new CustomAdapter(getApplicationContext());
                    binding.folderSpiner.setAdapter(customAdapter);
                    binding.folderSpiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Copies the chosen album's items into the shared list instead of
                            // replacing the reference, so the existing grid adapter keeps showing
                            // videoInfos.
                            videoInfos.clear();
                            videoInfos.addAll(videoDirs.get(position).getArrayList());

                            if (binding.videoList.getAdapter() != null) {
                                binding.videoList.getAdapter().notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                    binding.videoList.setAdapter(new RecyclerView.Adapter() {
                        @NonNull
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            return new FilePickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false));
                        }

                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                            if (holder instanceof FilePickHolder) {
                                ((FilePickHolder) holder).binding.setData(videoInfos.get(position));
                                // For videos the FileInfo size holds the duration from the media
                                // store, so it is formatted as a time label; other modes leave the
                                // label hidden.
                                if (from == 2)
                                    ((FilePickHolder) holder).binding.bottomText.setText(AppConstants.formatTimeString(videoInfos.get(position).getSize()));
                                ((FilePickHolder) holder).binding.executePendingBindings();
                            }
                        }

                        @Override
                        public int getItemCount() {
                            return videoInfos.size();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }, throwable -> progressDialog.dismiss()));
        }
    }

    public class FilePickHolder extends RecyclerView.ViewHolder {
        RowVideoBinding binding;

        public FilePickHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The GIF badge is shown only in GIF mode, and the bottom label only in video mode;
            // these match the label filled in by onBindViewHolder.
            if (from == 1)
                binding.gifText.setVisibility(View.VISIBLE);
            if (from==2){
                binding.bottomText.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File file = new File(videoInfos.get(getAdapterPosition()).getPath());
                    // Paths come from the media store DATA column; a file deleted since the query
                    // is rejected with a toast instead of being passed on.
                    if (file.exists()) {
                        if (multiPick) {
                            // Rejects the tap once the selection reaches maxFrame. With maxFrame
                            // 15 and 15 items chosen, the 16th is refused; if maxFrame is 0 or
                            // less, every tap is refused. Each accepted tap appends, so tapping
                            // one item twice adds it twice.
                            if(selectedVideoInfos.size() >= maxFrame){
                                Toast.makeText(VideoPickActivity.this, "Unable to add.Maximum number if items "+ AppPref.getFrameCount(VideoPickActivity.this)+"reached", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            selectedVideoInfos.add(videoInfos.get(getAdapterPosition()));
                            if (VideoPickActivity.this.binding.selectedvideoList.getAdapter() != null) {
                                VideoPickActivity.this.binding.selectedvideoList.getAdapter().notifyDataSetChanged();
                                // Scrolls the strip to the newest entry so the user sees the item
                                // just added.
                                VideoPickActivity.this.binding.selectedvideoList.scrollToPosition(selectedVideoInfos.size() - 1);
                            }
                            bottomViewVisibility();
                        } else {
                            // In single-pick mode the intent flags are checked in a fixed order:
                            // quick edit, GIF to video, GIF to image, then video split. The first
                            // match wins, and each opens its screen with only the file path.
                            if(getIntent().getBooleanExtra(Constants.IS_QUICK_EDIT,false)){
                                startActivity(new Intent(VideoPickActivity.this,QuickEditActivity.class).putExtra(Constants.VIDEO_PATH,videoInfos.get(getAdapterPosition()).getPath()));
                                finish();
                                return;
                            }
                            if(getIntent().getBooleanExtra(Constants.IS_GIF_VIDEO,false)){
                                startActivity(new Intent(VideoPickActivity.this,GifToVideoActivity.class).putExtra(Constants.VIDEO_PATH,videoInfos.get(getAdapterPosition()).getPath()));
                                finish();
                                return;
                            }
                            if(getIntent().getBooleanExtra(Constants.IS_GIF_IMAGE,false)){
                                startActivity(new Intent(VideoPickActivity.this,GifToImageActivity.class).putExtra(Constants.VIDEO_PATH,videoInfos.get(getAdapterPosition()).getPath()));
                                finish();
                                return;
                            }
                            if(from==2){
                                // FLAG_ACTIVITY_FORWARD_RESULT makes the split screen answer this
                                // screen's caller directly, since this activity finishes right
                                // away.
                                startActivity(new Intent(VideoPickActivity.this,VideoSplitActivity.class).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT).putExtra(Constants.ON_BACK,getIntent().getBooleanExtra(Constants.ON_BACK, false)).putExtra(Constants.VIDEO_PATH,videoInfos.get(getAdapterPosition()).getPath()));
                                finish();
                                return;
                            }
                            // For images with no special flag, the single tap becomes a one-item
                            // selection handled like the done button, except that the 2-item
                            // minimum does not apply.
                            selectedVideoInfos.add(videoInfos.get(getAdapterPosition()));

                            if (getIntent().getBooleanExtra(Constants.ON_BACK, false)) {
                                Intent intent = getIntent();
                                intent.putParcelableArrayListExtra(Constants.SELECTED_PICKS, selectedVideoInfos);
                                // Copies FOR_STICKER and PICK_TYPE from the launching intent back
                                // into the result.
                                intent.putExtra(Constants.FOR_STICKER, getIntent().getBooleanExtra(Constants.FOR_STICKER, false));
                                intent.putExtra(Constants.PICK_TYPE, getIntent().getIntExtra(Constants.PICK_TYPE,0));
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                startActivity(new Intent(VideoPickActivity.this, EditGifActivity.class).putExtra(Constants.PICK_TYPE, from).putParcelableArrayListExtra(Constants.SELECTED_PICKS, selectedVideoInfos));
                                finish();
                            }
                        }
                    } else {
                        Toast.makeText(VideoPickActivity.this, "Unsupported file!!!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    public class SelectedFilePickHolder extends RecyclerView.ViewHolder {
        RowSelectedVideoBinding binding;

        public SelectedFilePickHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the holder's current adapter position, which stays correct after
                    // earlier removals because the strip is fully refreshed each time.
                    selectedVideoInfos.remove(getAdapterPosition());
                    if (VideoPickActivity.this.binding.selectedvideoList.getAdapter() != null)
                        VideoPickActivity.this.binding.selectedvideoList.getAdapter().notifyDataSetChanged();
                    bottomViewVisibility();
                }
            });
        }
    }

    /**
     * Reads media rows newest first and groups them into albums by bucket name. Each row lands in
     * its own album and in a flat list that feeds both the "All" album and videoInfos. Image modes
     * store the byte size in FileInfo; video mode stores the duration instead.
     */
    public void getImagesData(Context context) {

        ArrayList<FileInfo> videoList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.Media.TITLE, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,MediaStore.Images.Media.SIZE};
        String selection = null;
        String[] selectionArgs = null;
        // Both image filters compare MIME_TYPE with the type MimeTypeMap reports for the gif
        // extension: mode 0 excludes it and mode 1 keeps only it.
        if (from == 0) {
            selection = MediaStore.Images.ImageColumns.MIME_TYPE + "<>?";
            selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")};
        } else if (from == 1) {
            selection = MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
            selectionArgs = new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")};
        }else if(from==2){
            // Video mode swaps both the projection and the URI and leaves selection null, so every
            // video is returned.
            projection = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,MediaStore.Video.Media.DURATION};
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            selection = "";
        }

        // Sorted by DATE_MODIFIED descending, so the newest files come first in every album.
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        // A null or empty cursor skips the loop, leaving the "All" album and the grid empty.
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));
                long size;
                if(from==2)
                    size = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                else
                    size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                String nameAlbum = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                FileDir fileDir = new FileDir(nameAlbum);
                // Grouping relies on FileDir equality for the album name. The first row of a
                // bucket creates the album, and later rows are added to the one already in the
                // list.
                if (videoDirs.contains(fileDir)) {
                    videoDirs.get(videoDirs.indexOf(fileDir)).getArrayList().add(new FileInfo(path,size));
                } else {
                    fileDir.getArrayList().add(new FileInfo(path,size));
                    videoDirs.add(fileDir);
                }
                // Creates a separate FileInfo for the flat list from the same path and size as the
                // album entry.
                videoList.add(new FileInfo(path,size));
            }

        }
        // The flat list goes into the "All" album and straight into videoInfos, so the grid
        // already holds every item before any spinner selection.
        videoDirs.get(0).getArrayList().addAll(videoList);
        videoInfos.addAll(videoList);
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Spinner adapter over videoDirs; positions map one-to-one to albums, which the selection
     * listener relies on when it indexes videoDirs.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;


        public CustomAdapter(Context applicationContext) {
            this.context = applicationContext;

            inflater = LayoutInflater.from(applicationContext);
        }

        @Override
        public int getCount() {
            return videoDirs.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh binding on every call instead of reusing the passed-in view. The
            // closed spinner shows white text with the divider hidden.
            CustomSpinnerItemsBinding customSpinnerItemsBinding = DataBindingUtil.inflate(inflater, R.layout.custom_spinner_items, null, false);

            customSpinnerItemsBinding.text.setTextColor(getResources().getColor(R.color.white));
            customSpinnerItemsBinding.setModel(videoDirs.get(i));
            customSpinnerItemsBinding.divider.setVisibility(View.GONE);
            customSpinnerItemsBinding.executePendingBindings();
            return customSpinnerItemsBinding.getRoot();
        }

        @Override
        public View getDropDownView(int i, View view, ViewGroup viewGroup) {
            // Drop-down rows keep the layout's default text color and divider.
            CustomSpinnerItemsBinding customSpinnerItemsBinding = DataBindingUtil.inflate(inflater, R.layout.custom_spinner_items, null, false);
            customSpinnerItemsBinding.setModel(videoDirs.get(i));
            return customSpinnerItemsBinding.getRoot();
        }
    }

}
