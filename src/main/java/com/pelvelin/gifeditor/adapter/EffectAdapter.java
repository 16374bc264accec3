/*
 * Offers the list of image filters and reports which one is tapped. The constructor fills a fixed
 * list of filter models, each with a label, an effect value and a preview drawable. selected marks
 * the chosen index and starts at the no-effect entry. Bind shows each model through data binding,
 * shows the selection marker only on the selected row and loads the preview with Glide. A tap
 * stores the position, passes that model to the OnFilterClick callback and rebinds every row so
 * the marker moves.
 */
package com.pelvelin.gifeditor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.RowEffectBinding;
import com.pelvelin.gifeditor.model.FilterEffectModel;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    Bitmap icon;
    ArrayList<FilterEffectModel> effectModelArrayList = new ArrayList<>();
    OnFilterClick onFilterClick;
    /**
     * Index of the highlighted filter; 0 is the no-effect entry added first.
     */
    int selected = 0;

    public EffectAdapter(Context context, OnFilterClick onFilterClick) {
        this.context = context;
        this.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.dummy);
        this.onFilterClick = onFilterClick;
        // List order is position order. The no-effect entry at 0 matches the initial selected
        // value, and the other filters follow in the order added, 26 entries in all.
        effectModelArrayList.add(new FilterEffectModel("NO EFFECT", FilterEffectModel.Effect.NOEFFCT, R.drawable.dummy));
        effectModelArrayList.add(new FilterEffectModel("BLUR", FilterEffectModel.Effect.BLUR, R.drawable.blur));
        effectModelArrayList.add(new FilterEffectModel("GRAY SCALE", FilterEffectModel.Effect.GRAY_SCALE, R.drawable.gray_scale));
        effectModelArrayList.add(new FilterEffectModel("BULGE DISTORTION", FilterEffectModel.Effect.BULGR_DISTOTION, R.drawable.bulge_distotion));
        effectModelArrayList.add(new FilterEffectModel("COLOR BALANCE", FilterEffectModel.Effect.COLOR_BALANCE, R.drawable.color_balance));
        effectModelArrayList.add(new FilterEffectModel("GAMMA", FilterEffectModel.Effect.GAMMA, R.drawable.gamma));
        effectModelArrayList.add(new FilterEffectModel("LOOKUP", FilterEffectModel.Effect.LOOKUP, R.drawable.lookup));
        effectModelArrayList.add(new FilterEffectModel("AMARO", FilterEffectModel.Effect.AMARO, R.drawable.amaro));
        effectModelArrayList.add(new FilterEffectModel("I_1977", FilterEffectModel.Effect.I_1977, R.drawable.seven));
        effectModelArrayList.add(new FilterEffectModel("BRANNAN", FilterEffectModel.Effect.BRANNAN, R.drawable.brannan));
        effectModelArrayList.add(new FilterEffectModel("EARLY_BIRD", FilterEffectModel.Effect.EARLY_BIRD, R.drawable.early_bird));
        effectModelArrayList.add(new FilterEffectModel("HeFe", FilterEffectModel.Effect.HeFe, R.drawable.hefe));
        effectModelArrayList.add(new FilterEffectModel("HUDSON", FilterEffectModel.Effect.HUDSON, R.drawable.hudson));
        effectModelArrayList.add(new FilterEffectModel("INKWELL", FilterEffectModel.Effect.INKWELL, R.drawable.inkwell));
        effectModelArrayList.add(new FilterEffectModel("LOMO", FilterEffectModel.Effect.LOMO, R.drawable.lomo));
        effectModelArrayList.add(new FilterEffectModel("LORD_KELVIN", FilterEffectModel.Effect.LORD_KELVIN, R.drawable.lord_kelvin));
        effectModelArrayList.add(new FilterEffectModel("NASH_VILLE", FilterEffectModel.Effect.NASH_VILLE, R.drawable.nash_ville));
        effectModelArrayList.add(new FilterEffectModel("RISE", FilterEffectModel.Effect.RISE, R.drawable.rise));
        effectModelArrayList.add(new FilterEffectModel("SIERRA", FilterEffectModel.Effect.SIERRA, R.drawable.sierra));
        effectModelArrayList.add(new FilterEffectModel("SUTRO", FilterEffectModel.Effect.SUTRO, R.drawable.sutro));
        effectModelArrayList.add(new FilterEffectModel("TOASTER", FilterEffectModel.Effect.TOASTER, R.drawable.toaster));
        effectModelArrayList.add(new FilterEffectModel("VALENCIA", FilterEffectModel.Effect.Valencia, R.drawable.valencia));
        effectModelArrayList.add(new FilterEffectModel("WALDEN", FilterEffectModel.Effect.Walden, R.drawable.walden));
        effectModelArrayList.add(new FilterEffectModel("X_PROLL", FilterEffectModel.Effect.X_PROLL, R.drawable.x_proll));
        effectModelArrayList.add(new FilterEffectModel("O1", FilterEffectModel.Effect.O1, R.drawable.o1));
        effectModelArrayList.add(new FilterEffectModel("O2", FilterEffectModel.Effect.O2, R.drawable.o2));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_effect, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            ((Holder) holder).binding.setModel(effectModelArrayList.get(position));
            // Both visibilities are set because a recycled row may still show the marker from
            // another position.
            if (selected == position) {
                ((Holder) holder).binding.selected.setVisibility(View.VISIBLE);
            } else {
                ((Holder) holder).binding.selected.setVisibility(View.GONE);
            }
            // getDrawable holds a drawable resource id, which Glide loads into the preview. A new
            // load into the same view replaces one left over from a recycled row.
            Glide.with(context).load(effectModelArrayList.get(position).getDrawable()).into(((Holder) holder).binding.drawable);

            ((Holder) holder).binding.executePendingBindings();
        }
    }

    @Override
    public int getItemCount() {
        // Equals the number of entries added in the constructor, since nothing else changes the
        // list.
        return effectModelArrayList.size();
    }


    /**
     * Gets the tapped filter model, including its effect value.
     */
    public interface OnFilterClick {
        void onClick(FilterEffectModel filterEffectModel);
    }

    public class Holder extends RecyclerView.ViewHolder {

        RowEffectBinding binding;

        public Holder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Title visibility is set once when the holder is created, not on each bind.
            binding.title.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is stored before the callback and before rebinding, and the
                    // rebind uses it to place the marker.
                    selected = getAdapterPosition();
                    onFilterClick.onClick(effectModelArrayList.get(selected));
                    // Rebinding all rows hides the marker on the previously selected row, which is
                    // not tracked anywhere else.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
