/*
 * Shows the sticker images of one asset folder in a list and hands a tapped sticker to the editing
 * screen. getInstance stores the folder name as an argument and onCreate reads it back.
 * onActivityCreated lists the files under sticker/<folder> in the app's assets and binds them to
 * an adapter that loads each one with Glide. The list and folder fields are shared by the adapter
 * and the row click handler, which build the same asset path from them.
 */
package com.pelvelin.gifeditor.activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.FragmentFirstBinding;
import com.pelvelin.gifeditor.databinding.RowSymbolBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class FirstFragment extends Fragment {
    FragmentFirstBinding binding;

    ArrayList<String> list = new ArrayList<>();

    /**
     * The fragment has to be built here, because onCreate reads the folder from the ListSymbol
     * argument and a fragment built any other way has no arguments to read.
     */
    public static FirstFragment getInstance(String folder) {
        FirstFragment firstFragment = new FirstFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ListSymbol", folder);
        firstFragment.setArguments(bundle);
        return firstFragment;
    }

    String folder = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        folder = getArguments().getString("ListSymbol");
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first, container, false);
        return binding.getRoot();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String[] listFile = {};
        // If listing fails the array stays empty, so the list shows no rows instead of failing.
        try {
            listFile = getActivity().getAssets().list("sticker/" + folder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        list = new ArrayList<>(Arrays.asList(listFile));
        Log.i("onActivityCreated", "onActivityCreated: " + list.size());

        binding.symbolList.setAdapter(new RecyclerView.Adapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
                return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_symbol, viewGroup, false));
            }

            @SuppressLint("CheckResult")
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof ViewHolder) {
                    Glide.with(getActivity()).load(Uri.parse("file:///android_asset/sticker/" + folder + "/" + list.get(position))).into(((ViewHolder) holder).binding.image);
                }
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RowSymbolBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an EditGifActivity host receives the sticker; under any other host a
                    // tap does nothing. The path passed is relative to the assets root, the same
                    // path the adapter loads.
                    if (getActivity() instanceof EditGifActivity) {
                        ((EditGifActivity) getActivity()).addSticker("sticker/" + folder + "/" + list.get(getAdapterPosition()), 4);
                    }
                }
            });
        }
    }
}
