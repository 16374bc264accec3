/*
 * Feeds a RecyclerView from a bitmap list the caller owns and loads each bitmap into its row
 * through Glide. Each item's width is computed from the parent's width so that the whole list fits
 * across the strip.
 */
package com.pelvelin.gifeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.R;

import java.util.ArrayList;

/**
 * One thumbnail per GIF frame in the trim strip. The items share the strip's width, so each frame
 * sits under its own range of the trim slider.
 */
public class AdapterGifThumbnailTrimVideo extends RecyclerView.Adapter<AdapterGifThumbnailTrimVideo.ViewHolder> {

    private final ArrayList<Bitmap> list;
    private final Context context;

    public AdapterGifThumbnailTrimVideo(ArrayList<Bitmap> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_trim, parent, false);
        // Before the parent is laid out its width is 0, and with no frames there is nothing to
        // share. In either case the layout's own width is kept.
        if (parent.getWidth() > 0 && !list.isEmpty()) {
            // Integer division with a floor of 1 px: 1080 px over 25 frames gives 43 px each and
            // leaves 5 px unfilled. The width is fixed when a holder is created, so reused holders
            // keep it.
            view.getLayoutParams().width = Math.max(1, parent.getWidth() / list.size());
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ivThumbnailTrim);
        }
    }
}
