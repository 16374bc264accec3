/*
 * Shows the file names under the app's "frame" asset folder as a list of selectable thumbnails,
 * with an extra entry "0" placed first. Each row loads its asset through Glide and shows a
 * selection marker only on the row whose position equals selected. Tapping a row updates selected,
 * passes that row's name to the OnFrameClick listener, and redraws every row so the old marker
 * disappears.
 */
package com.pelvelin.gifeditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowEffectBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<String> frameList = new ArrayList<>();
    OnFrameClick onFrameClick;
    /**
     * Position of the highlighted row; it starts at 0, which is the prepended "0" entry.
     */
    int selected=0;

    public FrameAdapter(Context context, OnFrameClick onFrameClick){
        this.context = context;
        this.onFrameClick = onFrameClick;
        String[] frameAssets = new String[0];
        try {
            frameAssets = context.getAssets().list("frame");
        }catch (IOException e) {
            e.printStackTrace();
        }
        // Built from whatever was listed; after an IOException the array is still empty, so the
        // list holds only the "0" entry added next.
        frameList = new ArrayList<>(Arrays.asList(frameAssets));
        // Index 0 is reserved for "0", so real asset names start at position 1.
        frameList.add(0,"0");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_effect,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof Holder){
            Glide.with(context).load( Uri.parse("file:///android_asset/frame/"+frameList.get(position))).into(((Holder) holder).binding.drawable);
            // Visibility is set in both branches because holders are recycled and may still carry
            // the marker of another row.
            if(selected==position){
                ((Holder) holder).binding.selected.setVisibility(View.VISIBLE);
            }else {
                ((Holder) holder).binding.selected.setVisibility(View.GONE);
            }
            ((Holder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return frameList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        RowEffectBinding binding;
        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The title view of row_effect is hidden on every frame row.
            binding.title.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected = getAdapterPosition();
                    onFrameClick.onClick(frameList.get(getAdapterPosition()));
                    // A full refresh is used because both the old and the new selected row must
                    // change their marker.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface  OnFrameClick{
        void onClick(String frame);
    }
}
