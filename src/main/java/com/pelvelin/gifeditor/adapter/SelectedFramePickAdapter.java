/*
 * Lists the chosen frames as BitmapInfo rows that the user can reorder by dragging and remove with
 * a cancel button. Pressing a row's rearrange handle asks the StartDragListener to begin a drag,
 * and moves are then reported through onRowMoved, which reorders the list and animates the change.
 * Deletion is only forwarded: onDelete receives the position, and removing the item and notifying
 * the adapter are left to the listener.
 */
package com.pelvelin.gifeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowSelectedFrameBinding;
import com.pelvelin.gifeditor.model.BitmapInfo;
import com.pelvelin.gifeditor.utility.ItemMoveCallback;

import java.util.ArrayList;
import java.util.Collections;

public class SelectedFramePickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    ArrayList<BitmapInfo> bitmapInfoArrayList = new ArrayList<>();
    Context context;
    StartDragListener startDragListener;
    public SelectedFramePickAdapter(ArrayList<BitmapInfo> bitmapInfoArrayList, Context context, StartDragListener startDragListener){
        // The caller's list object is kept rather than copied, so reorders made here also appear
        // in the caller's list.
        this.bitmapInfoArrayList = bitmapInfoArrayList;
        this.context = context;;
        this.startDragListener = startDragListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_selected_frame,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectedListHolder){
            ((SelectedListHolder) holder).binding.setData(bitmapInfoArrayList.get(position));
            ((SelectedListHolder) holder).binding.executePendingBindings();
            ((SelectedListHolder) holder).binding.rearrange.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN sends the request, so each press on the handle asks for one
                    // drag.
                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        startDragListener.requestDrag(holder);
                    }
                    // Returning false leaves the event unconsumed, so other handlers still receive
                    // it.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bitmapInfoArrayList.size();
    }

    @Override
    public void onRowMoved(int oldPosition, int newPosition) {
        // Moving one slot at a time shifts every item in between by one. For example, moving 1 to
        // 3 swaps (1,2) and then (2,3), so the item lands at 3 and the items that were at 2 and 3
        // move to 1 and 2.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(bitmapInfoArrayList, i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(bitmapInfoArrayList, i, i - 1);
            }
        }
        // A single notifyItemMoved describes the whole shift, which matches the order the swaps
        // produced.
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * Nothing changes in a row's look when a drag starts or ends.
     */
    @Override
    public void onRowSelected(SelectedListHolder myViewHolder) {

    }

    @Override
    public void onRowClear(SelectedListHolder myViewHolder) {

    }

    public interface StartDragListener {
        void requestDrag(RecyclerView.ViewHolder viewHolder);
        void onDelete(int position);
    }

    public class SelectedListHolder extends RecyclerView.ViewHolder{
        RowSelectedFrameBinding binding;

        public SelectedListHolder(@NonNull View itemView) {
            super(itemView);
            binding  = DataBindingUtil.bind(itemView);
            binding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so it reflects any earlier moves or
                    // deletions.
                    startDragListener.onDelete(getAdapterPosition());
                }
            });
        }
    }
}
