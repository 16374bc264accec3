/*
 * Lists the videos stored under the app's videos folder and opens one for viewing when its row is
 * tapped. When the host activity is created, a background load queries MediaStore into videoInfos,
 * newest first, while a progress dialog blocks the screen. On the main thread the load then
 * dismisses the dialog, installs the adapter that reads videoInfos, and shows the empty view if
 * nothing matched. A result that comes back from the viewer removes its FileInfo from videoInfos
 * and refreshes the list, and onDestroy clears any load still running.
 */
package com.pelvelin.gifeditor.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class GIFVideoFragment extends Fragment {
    FragmentGifBinding binding;
    String folder = "";
    /**
     * Filled on an IO thread by getImagesData and read by the adapter, which is only installed
     * after that fill has finished.
     */
    ArrayList<FileInfo> videoInfos = new ArrayList<>();
    CompositeDisposable disposable=new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gif, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A recreated view loads again into the same list, so it starts empty.
        videoInfos.clear();
        // The instance is not kept; the subscription it makes lives in disposable, which is what
        // onDestroy clears.
        new GetVideosListAsync();
    }

    @Override
    public void onDestroy() {
        // A load still running is dropped, so it touches no dead dialog or view.
        disposable.clear();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private class GetVideosListAsync {
        ProgressDialog ringProgressDialog ;

        public GetVideosListAsync() {
            ringProgressDialog = new ProgressDialog(getActivity());
            ringProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.setIndeterminate(true);
            ringProgressDialog.show();
            // The callable's return value is ignored; its work is the side effect of appending
            // rows to videoInfos.
            disposable.add(Observable.fromCallable(() -> {
                getImagesData(getActivity());
               return false;
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                try {
                    ringProgressDialog.dismiss();
                    // A new adapter is created after every load, so getItemCount always sees the
                    // list as it stands once the query has finished.
                    binding.listItem.setAdapter(new RecyclerView.Adapter() {
                        @Override
                        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                            return new FilePickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_video, parent, false));
                        }

                        @Override
                        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                            if (holder instanceof FilePickHolder) {
                                FilePickHolder holder1 = (FilePickHolder) holder;
                                holder1.binding.setData(videoInfos.get(position));
                                holder1.binding.bottomText.setText(AppConstants.formatTimeString(videoInfos.get(position).getSize()));
                                holder1.binding.executePendingBindings();
                            }
                        }

                        @Override
                        public int getItemCount() {
                            return videoInfos.size();
                        }
                    });
                    setDefaultView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, throwable -> ringProgressDialog.dismiss()));
        }
    }

   /**
    * Appends one FileInfo per matching row to videoInfos and adds to whatever the list already
    * holds, so callers clear it first. The DURATION column, not a file size, is passed as the
    * second FileInfo argument.
    */
   public void getImagesData(Context context) {
       String[] projection = { MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
               MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DURATION };

       // Only videos stored inside the app's videos folder
       String selection = MediaStore.Video.Media.DATA + " like ? ";
       // The slashes on both sides make LIKE match the folder only as a whole path segment, so a
       // path such as ".../<VideosFolder>/clip.mp4" is kept, while a folder whose name merely
       // starts with the same text is not.
       String selectionArgs[] = new String[]{"%/" + AppConstants.VideosFolder + "/%"};

       String orderBy = MediaStore.Video.Media.DATE_MODIFIED+" DESC";
       Cursor imagecursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
               selection, selectionArgs, orderBy);

       // A null cursor or an empty result adds nothing, and the list stays as it was.
       if (imagecursor != null && imagecursor.getCount() > 0) {
           while (imagecursor.moveToNext()) {
               String data = imagecursor.getString(imagecursor.getColumnIndex(MediaStore.Video.Media.DATA));
               long size = imagecursor.getLong(imagecursor.getColumnIndex(MediaStore.Video.Media.DURATION));
               videoInfos.add(new FileInfo(data, size));
           }
       }

       if (imagecursor != null)
           imagecursor.close();
    }

   private void setDefaultView(){
        // With 0 videos the empty view is VISIBLE; with 1 or more it is GONE.
        binding.defaultView.setVisibility(videoInfos.size()>0?View.GONE:View.VISIBLE);
    }
    public class FilePickHolder extends RecyclerView.ViewHolder {
        /**
         * Rows reuse the row_video layout, so the GIF label is hidden here and the bottom text,
         * which holds the formatted duration, is shown.
         */
        RowVideoBinding binding;

        public FilePickHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            binding.gifText.setVisibility(View.GONE);
            binding.bottomText.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                               MainActivity.BackPressedAd(getActivity(),new adBackScreenListener() {
                                   @Override
                                   public void BackScreen() {
                                       // The row's position is read only when the callback fires,
                                       // so it indexes videoInfos as the list stands at that
                                       // moment.
                                       startActivityForResult(new Intent(getActivity(), ViewVideoFileActivity.class).putExtra(Constants.ON_BACK,true).putExtra(Constants.VIDEO_PATH, videoInfos.get(getAdapterPosition()).getPath()), Constants.REQ_CODE);
                                   }
                               });
                        }
                    });

                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked; any result that carries data is handled.
        if (data != null) {
            FileInfo videoInfo = data.getParcelableExtra(Constants.VIDEO_PATH);
            // ArrayList.remove(Object) drops the first element that equals the returned FileInfo
            // and does nothing when no element matches.
            videoInfos.remove(videoInfo);
            Objects.requireNonNull(binding.listItem.getAdapter()).notifyDataSetChanged();
            setDefaultView();
        }
    }
}
