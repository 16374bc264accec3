/*
 * Lists crop aspect ratios as width:height pairs and tracks which one is chosen. The fixed list
 * starts with a 0:0 pair shown as "Free", so index 0 is both the default selection and the value
 * setSelectedRatio returns to. A tap stores the position, passes the pair's two numbers to the
 * OnClickCropRatio callback and rebinds all rows. getSelectedRatio reads the pair at the stored
 * index.
 */
package com.pelvelin.gifeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowCropRatioBinding;

import java.util.ArrayList;

public class CropRatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<Pair<Integer, Integer>> pairArrayList = new ArrayList<>();
    Context context;
    OnClickCropRatio onClickCropRatio;
    /**
     * Starts at 0, the Free entry.
     */
    int selected = 0;

    public CropRatioAdapter(Context context, OnClickCropRatio onClickCropRatio) {
        this.context = context;
        this.onClickCropRatio = onClickCropRatio;
        pairArrayList.addAll(getRatioList());
    }

    private ArrayList<Pair<Integer, Integer>> getRatioList() {
        @NonNull ArrayList<Pair<Integer, Integer>> list = new ArrayList<>();
        // 0:0 stands for no fixed ratio; bind labels any pair with a non-positive side as "Free".
        list.add(new Pair<>(0, 0));
        list.add(new Pair<>(1, 1));
        list.add(new Pair<>(16, 9));
        list.add(new Pair<>(4, 3));
        list.add(new Pair<>(3, 2));
        list.add(new Pair<>(5, 4));
        list.add(new Pair<>(7, 5));
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_crop_ratio, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // For example, (16, 9) is shown as "16:9", while (0, 0) fails the check and shows
            // "Free".
            if (pairArrayList.get(position).first > 0 && pairArrayList.get(position).second > 0) {
                ((Holder) holder).binding.title.setText(String.valueOf(pairArrayList.get(position).first) + ":" + String.valueOf(pairArrayList.get(position).second));
            } else {
                ((Holder) holder).binding.title.setText("Free");
            }
            // Both branches set the background and text colour, since a recycled row may still
            // carry the other state.
            if (selected == position) {
                ((Holder) holder).binding.title.setBackground(context.getResources().getDrawable(R.drawable.selected_bottom_tool));
                ((Holder) holder).binding.title.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                ((Holder) holder).binding.title.setBackground(null);
                ((Holder) holder).binding.title.setTextColor(context.getResources().getColor(R.color.unselectedBottomToolColor));
            }
            ((Holder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return pairArrayList.size();
    }

    public Pair<Integer, Integer> getSelectedRatio() {
        return pairArrayList.get(selected);
    }

    /**
     * Resets to the Free entry and rebinds so the highlight moves to it.
     */
    public void setSelectedRatio() {
        this.selected = 0;
        notifyDataSetChanged();
    }

    public interface OnClickCropRatio {
        /**
         * Gets the pair as width then height; tapping position 2 calls onClick(16, 9), and Free
         * arrives as (0, 0).
         */
        void onClick(int width, int height);
    }

    public class Holder extends RecyclerView.ViewHolder {

        RowCropRatioBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected = getAdapterPosition();
                    onClickCropRatio.onClick(pairArrayList.get(selected).first, pairArrayList.get(selected).second);
                    // Rebinding every row moves the highlight off the previously selected one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
