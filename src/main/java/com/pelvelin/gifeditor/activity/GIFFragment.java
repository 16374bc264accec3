/*
 * Lists the GIF files the app saved, newest first, and opens one for viewing when it is tapped.
 * onActivityCreated starts GetVideosListAsync, which shows a blocking progress dialog and runs
 * getImagesData on an IO thread to fill videoInfos from MediaStore. Back on the main thread it
 * dismisses the dialog, sets the adapter and toggles the empty view. A tap goes through
 * MainActivity.BackPressedAd and then starts ViewGifFileActivity for a result; onActivityResult
 * drops the returned file from the list and refreshes it. The disposable ties the background load
 * to the fragment's lifetime.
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

public class GIFFragment extends Fragment {

    public GIFFragment() {
    }

    FragmentGifBinding binding;

    String folder = "";
    /**
     * Filled by getImagesData on the background thread; the adapter that reads it is created only
     * after the load completes, so the list is not read while it is being filled.
     */
    ArrayList<FileInfo> videoInfos = new ArrayList<>();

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
            // Not cancelable, so the user waits until the query ends or fails.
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
                                        holder1.binding.setData(videoInfos.get(position));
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
        // Keeps files whose MIME type equals the one MimeTypeMap gives for gif and whose path
        // contains a directory named by AppConstants.GIFsFolder. The %/.../% pattern matches that
        // folder anywhere in the path, for example /storage/x/<folder>/a.gif.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? and " + MediaStore.Images.Media.DATA + " like ? ";

        String[] selectionArgs = new String[]{
                MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")
                , "%/" + AppConstants.GIFsFolder + "/%"};
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
        // A null or empty cursor adds nothing. Only the DATA column is read, and each row becomes
        // a FileInfo with 0 as its second value.
        if (cur != null && cur.getCount() > 0) {
            while (cur.moveToNext()) {
                String path = cur.getString(cur.getColumnIndex(MediaStore.Images.Media.DATA));
                videoInfos.add(new FileInfo(path, 0L));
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
        // A result with no data changes nothing. Otherwise the returned FileInfo is removed by
        // equality and the whole list is redrawn, with the empty view updated to match.
        if (data != null) {
            FileInfo mPath = data.getParcelableExtra(Constants.VIDEO_PATH);
            videoInfos.remove(mPath);
            Objects.requireNonNull(binding.listItem.getAdapter()).notifyDataSetChanged();
            setDefaultView();
        }
    }

    public class FilePickHolder extends RecyclerView.ViewHolder {
        RowVideoBinding binding;

        public FilePickHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Rows in this list show the GIF label.
            binding.gifText.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer opens only when BackPressedAd calls BackScreen. The path is taken
                    // from the row's adapter position at that moment, and the viewer's result
                    // comes back to onActivityResult.
                    MainActivity.BackPressedAd(
                            getActivity(),
                            new adBackScreenListener() {
                                @Override
                                public void BackScreen() {
                                    startActivityForResult(new Intent(getActivity(), ViewGifFileActivity.class)
                                            .putExtra(Constants.ON_BACK, true)
                                            .putExtra(Constants.VIDEO_PATH, videoInfos.get(getAdapterPosition()).getPath()), Constants.REQ_CODE);
                                }
                            }
                    );
                }
            });
        }
    }
}
