/*
 * Sits between an ItemTouchHelper and the adapter that owns the picked frames. ItemTouchHelper
 * drives the drag and calls this callback, which passes each step on through
 * ItemTouchHelperContract: a row picked up, each move, and the row put down. Only the adapter's
 * onRowMoved changes the order of the data. Select and clear are passed on only for
 * SelectedFramePickAdapter.SelectedListHolder rows.
 */
package com.pelvelin.gifeditor.utility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.adapter.SelectedFramePickAdapter;

/**
 * Drag-only reordering of the picked frames in their grid. Drags start from a row's handle
 * (ItemTouchHelper.startDrag), not by long press; rows cannot be swiped away.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperContract {
        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(SelectedFramePickAdapter.SelectedListHolder myViewHolder);

        void onRowClear(SelectedFramePickAdapter.SelectedListHolder myViewHolder);
    }

    private final ItemTouchHelperContract adapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // All four directions, since the frames lie in a grid and a row can move sideways as well
        // as up and down; the swipe flags are 0.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper that the row has moved to the target's place.
        adapter.onRowMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is left out because the end of a drag reaches the adapter through
        // clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SelectedFramePickAdapter.SelectedListHolder) {
            adapter.onRowSelected((SelectedFramePickAdapter.SelectedListHolder) viewHolder);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // super resets ItemTouchHelper's own changes to the view before the adapter restores the
        // row.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SelectedFramePickAdapter.SelectedListHolder) {
            adapter.onRowClear((SelectedFramePickAdapter.SelectedListHolder) viewHolder);
        }
    }
}
