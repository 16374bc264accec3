/*
 * Lets the user pick a text font from a grid of files listed under the assets "font" folder, and
 * pick left, center or right alignment. Choices go to the host EditGifActivity's addText view and
 * its textSticker. The selected grid position is kept in selectedFont, and the rows read it when
 * rebinding to choose the highlight color. setFontAndAligment lets the activity push a saved font
 * index and alignment code back in; it does nothing until onCreateView has set binding.
 */
package com.pelvelin.gifeditor.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.FragmentTextFontBinding;
import com.pelvelin.gifeditor.databinding.RowFontBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class TextFontFragment extends Fragment implements View.OnClickListener {
    FragmentTextFontBinding binding;
    ArrayList<String> fontList = new ArrayList<>();

    /**
     * Index into fontList of the highlighted font; it starts at the first file.
     */
    int selectedFont = 0;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_font, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String[] fontarray = new String[0];
        try {
            fontarray = getActivity().getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If listing the assets fails, fontarray stays empty, so fontList is empty and the grid
        // shows no rows.
        fontList = new ArrayList<String>(Arrays.asList(fontarray));
        binding.aligmentCenter.setOnClickListener(this);
        binding.aligmentLeft.setOnClickListener(this);
        binding.aligmentRight.setOnClickListener(this);

        // Fonts are laid out four per row.
        binding.fontList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.fontList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_font, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof Holder) {
                    // Only the row at selectedFont gets the primary color; every other row is
                    // reset to fontColor, because recycled holders keep the color from their last
                    // bind.
                    if (selectedFont == position) {
                        ((Holder) holder).binding.text.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        ((Holder) holder).binding.text.setTextColor(getResources().getColor(R.color.fontColor));
                    }

                    // Each row previews its own font, loaded from the path "font/" plus the listed
                    // file name and drawn bold.
                    Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/" + fontList.get(position));
                    ((Holder) holder).binding.text.setTypeface(type, Typeface.BOLD);

                    ((Holder) holder).binding.executePendingBindings();


                }
            }


            @Override
            public int getItemCount() {
                return fontList.size();
            }

            // Row holder; its click handler updates selectedFont in the fragment, so the adapter
            // can see the change.
            class Holder extends RecyclerView.ViewHolder {
                RowFontBinding binding;

                public Holder(View itemView) {
                    super(itemView);
                    binding = DataBindingUtil.bind(itemView);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clicks are ignored unless the host is EditGifActivity.
                            if (getActivity() instanceof EditGifActivity) {
                                // The position is stored before notifyDataSetChanged so that the
                                // rebind moves the highlight to the clicked row.
                                selectedFont = getAdapterPosition();
                                Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/" + fontList.get(getAdapterPosition()));
                                ((EditGifActivity) getActivity()).binding.addText.setTypeface(type, Typeface.BOLD);
                                ((EditGifActivity) getActivity()).textSticker.setTypeface(type, getAdapterPosition());
                                // Rebinds every row, which clears the highlight on the previously
                                // selected font.
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each branch sets addText gravity and the sticker alignment, then the button state. Codes
        // are left 0, center 1 and right 2, with ALIGN_NORMAL for left and ALIGN_OPPOSITE for
        // right.
        switch (v.getId()) {
            case R.id.aligmentCenter:
                if (getActivity() instanceof EditGifActivity) {
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.CENTER);
                    ((EditGifActivity) getActivity()).textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
                }
                setAligmentSelected(1);
                break;

            case R.id.aligmentLeft:
                if (getActivity() instanceof EditGifActivity) {
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.LEFT);
                    ((EditGifActivity) getActivity()).textSticker.setTextAlign(Layout.Alignment.ALIGN_NORMAL);
                }
                setAligmentSelected(0);
                break;
            case R.id.aligmentRight:
                if (getActivity() instanceof EditGifActivity) {
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.RIGHT);
                    ((EditGifActivity) getActivity()).textSticker.setTextAlign(Layout.Alignment.ALIGN_OPPOSITE);
                }
                setAligmentSelected(2);
                break;

        }
    }

    /**
     * Restores a font index and alignment code on addText and the buttons. For example, (3, 1)
     * highlights the fourth listed font, applies it bold to addText, centers addText and selects
     * the center button. The alignment codes match setAligmentSelected.
     */
    public void setFontAndAligment(int selectedFont, int aligment) {
        if (binding != null) {


            this.selectedFont = selectedFont;

            // The adapter is set in onActivityCreated, so it can still be null if binding exists
            // but that step has not run.
            if (binding.fontList.getAdapter() != null) {

                binding.fontList.getAdapter().notifyDataSetChanged();
            }

            Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/" + fontList.get(selectedFont));
            ((EditGifActivity) getActivity()).binding.addText.setTypeface(type, Typeface.BOLD);

            // Any code other than 0, 1 or 2 leaves the gravity unchanged.
            switch (aligment) {
                case 0:
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.LEFT);

                    break;
                case 1:
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    ((EditGifActivity) getActivity()).binding.addText.setGravity(Gravity.RIGHT);
                    break;
            }

            setAligmentSelected(aligment);
        }
    }

    /**
     * For codes 0 to 2, exactly one alignment button ends up selected; any other value leaves all
     * three as they were.
     */
    private void setAligmentSelected(int aligmentGravity) {
        switch (aligmentGravity) {
            case 0:
                binding.aligmentCenter.setSelected(false);
                binding.aligmentLeft.setSelected(true);
                binding.aligmentRight.setSelected(false);
                break;

            case 1:
                binding.aligmentCenter.setSelected(true);
                binding.aligmentLeft.setSelected(false);
                binding.aligmentRight.setSelected(false);
                break;
            case 2:
                binding.aligmentCenter.setSelected(false);
                binding.aligmentLeft.setSelected(false);
                binding.aligmentRight.setSelected(true);
                break;

        }
    }

}
