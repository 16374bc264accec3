/*
 * Shows a strip of still frames taken from one video, one per list entry. Each entry is a time
 * that Glide's frame option uses to pick which frame of the video at path to decode. The list size
 * sets the item count, and the list order sets the display order.
 */
package com.pelvelin.gifeditor.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvelin.gifeditor.R;

import java.util.List;

public class AdapterThumbnailTrimVideo extends RecyclerView.Adapter<AdapterThumbnailTrimVideo.ViewHolder> {


    private Activity context;
    private String path;
    private List<Long> list;

    public AdapterThumbnailTrimVideo(List<Long> list, Activity context, String path) {
        this.list = list;
        this.context = context;
        this.path = path;
    }


    @Override
    public AdapterThumbnailTrimVideo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_trim, parent, false);
        return new AdapterThumbnailTrimVideo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterThumbnailTrimVideo.ViewHolder holder, int position) {

        // Glide reads the long as the frame time in microseconds. A new load into the same
        // ImageView replaces any request a recycled holder still had.
        Glide.with(context).load(path).apply(new RequestOptions().frame(list.get(position))).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivThumbnailTrim);
        }
    }
}
