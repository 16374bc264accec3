/*
 * Shows a color picker that recolors text in its host when the host is an EditGifActivity, sending
 * each selection to both the addText view and the text sticker. The picker starts at the sticker's
 * current color once the host exists. The host can push a color in later through setStickerColor.
 */
package com.pelvelin.gifeditor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.FragmentTextColorBinding;

public class TextColorFragment extends Fragment {

    FragmentTextColorBinding binding;
    int selectedColor;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_text_color,container,false);
        return binding.getRoot();
    }





    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                // Other hosts get no updates. The check runs on each selection, and a detached
                // fragment returns null from getActivity, so it fails the check.
                if(getActivity() instanceof EditGifActivity){

                    ((EditGifActivity)getActivity()).binding.addText.setTextColor(selectedColor);
                    ((EditGifActivity)getActivity()).textSticker.setTextColor(selectedColor);
                }
            }
        });

        if(getActivity() instanceof EditGifActivity){

            binding.colorPickerView.setInitialColor(((EditGifActivity)getActivity()).textSticker.getTextColor(),false);
        }

        Log.i("onActivityCreated", "onActivityCreated: ");

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void setStickerColor(int selectedColor){
        Log.i("onActivityCreated", "selectedColor: ");
        // Calls made before onCreateView find binding null and are ignored; this path updates the
        // addText view but not the sticker.
        if(binding!=null&&binding.colorPickerView!=null){
            this.selectedColor=selectedColor;
            binding.colorPickerView.setInitialColor(selectedColor,false);
            if(getActivity() instanceof EditGifActivity){
                ((EditGifActivity)getActivity()).binding.addText.setTextColor(selectedColor);
            }

        }
    }
}
