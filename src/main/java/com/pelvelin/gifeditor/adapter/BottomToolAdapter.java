/*
 * Builds the editor's bottom tool bar and reports which tool the user taps. The constructor fills
 * a fixed list, and its order is the on-screen order. selected holds the highlighted index, set
 * either by a tap or by setSelected, and onBindViewHolder styles every row against it. A tap
 * updates selected, hands the tool to the OnClickBottomTool callback and rebinds all rows, so at
 * most one row stays highlighted.
 */
package com.pelvelin.gifeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowBottomToolBinding;
import com.pelvelin.gifeditor.model.BottomEditTool;
import com.pelvelin.gifeditor.model.ToolEdit;

import java.util.ArrayList;

public class BottomToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<BottomEditTool> bottomEditTools = new ArrayList<>();
    Context context;
    OnClickBottomTool onClickBottomTool;

    /**
     * -1 means no tool is highlighted, since no row position equals it.
     */
    int selected = -1;

    /**
     * Positions follow the add order, from Manage at 0 to Reset at 10, so any index passed to
     * setSelected must match this order.
     */
    public BottomToolAdapter(Context context, OnClickBottomTool onClickBottomTool) {
        this.context = context;
        this.onClickBottomTool = onClickBottomTool;
        bottomEditTools.add(new BottomEditTool("Manage", context.getResources().getDrawable(R.drawable.manage), ToolEdit.MANAGE));
        bottomEditTools.add(new BottomEditTool("Speed", context.getResources().getDrawable(R.drawable.speed), ToolEdit.SPEED));
        bottomEditTools.add(new BottomEditTool("Adjustment", context.getResources().getDrawable(R.drawable.adjustment), ToolEdit.ADJUSTMENT));
        bottomEditTools.add(new BottomEditTool("Colour", context.getResources().getDrawable(R.drawable.colour), ToolEdit.COLOUR));
        bottomEditTools.add(new BottomEditTool("Decoration", context.getResources().getDrawable(R.drawable.decoration), ToolEdit.DECORATION));
        bottomEditTools.add(new BottomEditTool("Direction", context.getResources().getDrawable(R.drawable.direction), ToolEdit.DIRECTION));
        bottomEditTools.add(new BottomEditTool("Drawing", context.getResources().getDrawable(R.drawable.drawing), ToolEdit.DRAWING));

        bottomEditTools.add(new BottomEditTool("Effect", context.getResources().getDrawable(R.drawable.effect), ToolEdit.EFFECT));
        bottomEditTools.add(new BottomEditTool("Frame", context.getResources().getDrawable(R.drawable.frame), ToolEdit.FRAME));
        bottomEditTools.add(new BottomEditTool("Trim", context.getResources().getDrawable(R.drawable.trim), ToolEdit.TRIM));
        bottomEditTools.add(new BottomEditTool("Reset", context.getResources().getDrawable(R.drawable.reset), ToolEdit.RESET));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bottom_tool, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            ((Holder) holder).binding.setModel(bottomEditTools.get(position));
            // Both branches set the background, text colour and icon tint, because a recycled row
            // may still carry the selected style from an earlier position.
            if (selected == position) {
                ((Holder) holder).binding.tool.setBackground(context.getResources().getDrawable(R.drawable.selected_bottom_tool));
                ((Holder) holder).binding.title.setTextColor(context.getResources().getColor(R.color.white));
                ((Holder) holder).binding.drawable.setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
            } else {
                ((Holder) holder).binding.tool.setBackground(null);
                ((Holder) holder).binding.title.setTextColor(context.getResources().getColor(R.color.unselectedBottomToolColor));
                ((Holder) holder).binding.drawable.setColorFilter(ContextCompat.getColor(context, R.color.unselectedBottomToolColor), PorterDuff.Mode.SRC_IN);
            }
            ((Holder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        return bottomEditTools.size();
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index; rows keep their old look until the caller makes the adapter rebind.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Receives the tapped tool's model, before the rows are redrawn.
     */
    public interface OnClickBottomTool {
        void onClick(BottomEditTool bottomEditTool);
    }

    public class Holder extends RecyclerView.ViewHolder {

        RowBottomToolBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selected is written before the bounds check, so a tap while the holder has
                    // no position (-1) leaves no tool highlighted and sends no callback.
                    selected = getAdapterPosition();
                    if (selected < getItemCount() && selected > -1) {
                        onClickBottomTool.onClick(bottomEditTools.get(selected));
                        // Rebinding every row clears the highlight on the previously selected row,
                        // whose position is not kept anywhere else.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
