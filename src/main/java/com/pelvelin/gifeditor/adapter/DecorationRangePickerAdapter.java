/*
 * Shows one row per added sticker, each with a range bar that picks a start and an end between 1
 * and max. Bind shows the sticker's image, or a text view for stickers that are not path stickers.
 * It then limits the stored start and end to max and sets the bar and the two labels from them.
 * When the user drags, the listener writes the new ends back into the sticker model; releasing the
 * thumb rebinds all rows so the labels catch up. The list is shared with the caller by reference,
 * and max comes from the constructor or from setMax.
 */
package com.pelvelin.gifeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowDecorationRangePickBinding;
import com.pelvelin.gifeditor.model.AddSticker;
import com.xiaopo.flying.sticker.PathSticker;

import java.util.ArrayList;

public class DecorationRangePickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<AddSticker> stickerArrayList = new ArrayList<>();
    int max;

    public DecorationRangePickerAdapter(Context context, int max, ArrayList<AddSticker> stickerArrayList) {
        this.context = context;
        this.max = max;
        this.stickerArrayList = stickerArrayList;
    }

    /**
     * Swaps the list without notifying, so rows change only after the caller triggers a rebind.
     */
    public void setStickerArrayList(ArrayList<AddSticker> stickerArrayList) {
        this.stickerArrayList = stickerArrayList;
    }

    /**
     * Not applied to bound rows until the next bind, which sets each bar's range and steps to it.
     */
    public void setMax(int max) {
        this.max = max;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_decoration_range_pick, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            // Only path stickers have a bitmap loaded here; other kinds hide the image and show
            // the text view instead.
            if (stickerArrayList.get(position).getSticker() instanceof PathSticker) {
                ((Holder) holder).binding.drawable.setVisibility(View.VISIBLE);
                ((Holder) holder).binding.textSticker.setVisibility(View.GONE);
                Glide.with(context).load(stickerArrayList.get(position).getSticker().getBitmap()).into(((Holder) holder).binding.drawable);
            } else {
                ((Holder) holder).binding.drawable.setVisibility(View.GONE);
                ((Holder) holder).binding.textSticker.setVisibility(View.VISIBLE);
            }

            // A stored end past max is cut to max, and a start past max falls back to 1. With max
            // 20, start 5 and end 30 give 5..20, while start 25 and end 30 give 1..20. Values
            // within range pass through unchanged.
            int left, right;
            left = stickerArrayList.get(position).getRangeStart() <= max ? stickerArrayList.get(position).getRangeStart() : 1;
            right = stickerArrayList.get(position).getRangeEnd() <= max ? stickerArrayList.get(position).getRangeEnd() : max;
            // The bar is set from this sticker's stored range on every bind, as a recycled holder
            // still shows another row's range. The sticker records the max it last saw.
            ((Holder) holder).binding.seekBar.setRange(1, max);
            ((Holder) holder).binding.seekBar.setSteps(max);
            ((Holder) holder).binding.seekBar.setProgress(left, right);
            // The model's max is written only when it differs from the current one.
            if (max != stickerArrayList.get(position).getMax()) {
                stickerArrayList.get(position).setMax(max);
            }
            ((Holder) holder).binding.left.setText("" + left);
            ((Holder) holder).binding.right.setText("" + right);
            ((Holder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return stickerArrayList.size();
    }

    public void setClick(boolean isClick) {
    }

    public class Holder extends RecyclerView.ViewHolder {

        RowDecorationRangePickBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Uses max as it is when the holder is created; bind sets the range again each time.
            binding.seekBar.setRange(1, max);
            binding.seekBar.setSteps(max);

            binding.seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
                @Override
                public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                    // Only changes flagged as from the user are written back, and the float ends
                    // are truncated to int, so 7.8 is stored as 7.
                    if (isFromUser) {
                        Log.i("TAG", "onRangeChanged: " + getAdapterPosition() + "--" + rightValue);
                        // A holder reports -1 when it has no adapter position, and that case is
                        // skipped.
                        if (getAdapterPosition() > -1) {
                            stickerArrayList.get(getAdapterPosition()).setRangeStart((int) leftValue);
                            stickerArrayList.get(getAdapterPosition()).setRangeEnd((int) rightValue);
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

                }

                @Override
                public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                    Log.i("TAG", "onStopTrackingTouch: " + stickerArrayList.get(getAdapterPosition()).getRangeStart() + "---" + stickerArrayList.get(getAdapterPosition()).getRangeEnd());
                    // Rebinding all rows refreshes the start and end labels, which onRangeChanged
                    // does not update.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
