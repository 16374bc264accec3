/*
 * Lists the non-GIF images the app saved in its image folder, newest first, and opens the whole
 * set for viewing on a tap. onActivityCreated starts GetVideosListAsync, which shows a blocking
 * progress dialog and runs getImagesData on an IO thread. Back on the main thread it dismisses the
 * dialog, sets the adapter and toggles the empty view. The list holds plain paths, each wrapped in
 * a FileInfo only when a row is bound. The viewer, opened through MainActivity.BackPressedAd,
 * returns a list of paths, which are removed before the list is redrawn.
 */
package com.pelvelin.gifeditor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.MainActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.FragmentGifBinding;
import com.pelvelin.gifeditor.databinding.RowVideoBinding;
import com.pelvelin.gifeditor.model.FileInfo;
import com.pelvelin.gifeditor.utility.AppConstants;
import com.pelvelin.gifeditor.utility.Constants;
import com.pelvelin.gifeditor.utility.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public class GIFImageFragment extends Fragment {

    public GIFImageFragment() {
    }

    FragmentGifBinding binding;

    String folder = "";
    /**
     * Filled by getImagesData on the background thread; the adapter that reads it is created only
     * after the load completes, so the list is not read while it is being filled.
     */
    ArrayList<String> videoInfos = new ArrayList<>();

    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gif, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated view loads again into the same list, so it starts empty.
        videoInfos.clear();
        new GetVideosListAsync();
    }

    @Override
    public void onDestroy() {
        // A load still running is dropped, so it touches no dead dialog or view.
        disposable.clear();
        super.onDestroy();
    }

    /**
     * All the work happens in the constructor, so creating an instance starts the load; the
     * instance itself is not kept.
     */
    private class GetVideosListAsync {
        ProgressDialog ringProgressDialog;

        public GetVideosListAsync() {
            ringProgressDialog = new ProgressDialog(getActivity());
            ringProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.setIndeterminate(true);
            ringProgressDialog.show();
            // The callable's return value is ignored and only completion matters; results are
            // switched back to the main thread before any view is touched. A failure only
            // dismisses the dialog and leaves no adapter set.
            disposable.add(Observable.fromCallable(() -> {
                getImagesData(getActivity());
                return false;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        try {
                            ringProgressDialog.dismiss();
                            binding.listItem.setAdapter(new RecyclerView.Adapter() {
                                @NonNull
                                @Override
                                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                                    return new FilePickHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video, viewGroup, false));
                                }

                                @SuppressLint("CheckResult")
                                @Override
                                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                                    if (holder instanceof FilePickHolder) {
                                        FilePickHolder holder1 = (FilePickHolder) holder;
                                        // Paths are wrapped in a new FileInfo at bind time, so the
                                        // list itself holds only strings.
                                        holder1.binding.setData(new FileInfo(videoInfos.get(position)));
                                        holder1.binding.executePendingBindings();
                                    }
                                }

                                @Override
                                public int getItemCount() {
                                    return videoInfos.size();
                                }
                            });
                            // With zero rows found, the empty view is shown in place of the list.
                            setDefaultView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, throwable -> ringProgressDialog.dismiss()));
        }
    }

    public void getImagesData(Context context) {
        ContentResolver cr = context.getContentResolver();
        String[] projection = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.SIZE
        };
        // The <> makes this the opposite of the GIF query: any MIME type other than gif, under a
        // directory named by AppConstants.GifImagesFolder. For example, /storage/x/<folder>/a.png
        // matches while /storage/x/<folder>/b.gif does not.
        String where = MediaStore.Images.Media.MIME_TYPE + "<>? and " + MediaStore.Images.Media.DATA + " like ? ";

        String[] selectionArgs = new String[]{
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")
                , "%/" + AppConstants.GifImagesFolder + "/%"};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, sortOrder);
        // A null or empty cursor adds nothing; only the DATA column is read, and each row adds its
        // path as a plain string.
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String path = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                videoInfos.add(path);
            }
        }
        if (cur != null)
            cur.close();
    }

    private void setDefaultView() {
        binding.defaultView.setVisibility(videoInfos.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The viewer returns a list of paths to drop. removeAll deletes every occurrence of
            // each one, then the list and the empty view are refreshed.
            ArrayList<String> mPath = data.getStringArrayListExtra(Constants.VIDEO_PATH);
            videoInfos.removeAll(mPath);
            Objects.requireNonNull(binding.listItem.getAdapter()).notifyDataSetChanged();
            setDefaultView();
        }
    }

    public class FilePickHolder extends RecyclerView.ViewHolder {
        RowVideoBinding binding;

        public FilePickHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Rows in this list hide the GIF label.
            binding.gifText.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // BackPressedAd is called from a task queued on the main thread rather than
                    // directly inside the click handler.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MainActivity.BackPressedAd(getActivity(), new adBackScreenListener() {
                                @Override
                                public void BackScreen() {
                                    // The whole list is sent under SELECTED_PICKS, not just the
                                    // tapped row, so the viewer receives every path in the list's
                                    // current order.
                                    startActivityForResult(
                                            new Intent(getActivity(), ViewFileActivity.class)
                                                    .putExtra(Constants.ON_BACK, true)
                                                    .putStringArrayListExtra(Constants.SELECTED_PICKS, videoInfos)
                                            , Constants.REQ_CODE);
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
