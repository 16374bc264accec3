/*
 * Edits a drop shadow on the activity's text using three seekbars (blur, x offset and y offset)
 * and a color picker. Every control change calls setLayer, which rereads all four controls and
 * applies the full shadow to both addText and textSticker on EditGifActivity. setShadowLayer moves
 * the controls to given values so the editor can show an existing shadow.
 */
package com.pelvelin.gifeditor.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.flask.colorpicker.OnColorSelectedListener;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.FragmentTextShadowBinding;

public class TextShadowFragment extends Fragment {
    FragmentTextShadowBinding binding;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_text_shadow, container, false);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With a max of 20, blur and both offsets are whole numbers from 0 to 20, so offsets are
        // never negative.
        binding.blurSeekbar.setMax(20);
        binding.dxSeekbar.setMax(20);
        binding.dySeekbar.setMax(20);

        // The progress argument is ignored, because setLayer rereads every control and a change to
        // any one of them reapplies the whole shadow.
        binding.blurSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLayer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.dxSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLayer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        binding.dySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                setLayer();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.colorPickerView.addOnColorSelectedListener(new OnColorSelectedListener() {
            @Override
            public void onColorSelected(int selectedColor) {
                setLayer();
            }
        });
    }

    /**
     * Does nothing before onCreateView has set binding.
     */
    public void setShadowLayer(float blur, float offsetX, float offsetY, int shadowColor) {
        if (binding != null) {
            // Floats are truncated, so a blur of 4.7 becomes 4, and the seekbar keeps the value
            // within 0 to 20. A changed progress fires its listener with fromUser false, so
            // setLayer can also run here and update textSticker.
            binding.blurSeekbar.setProgress((int) blur);
            binding.dxSeekbar.setProgress((int) offsetX);
            binding.dySeekbar.setProgress((int) offsetY);

            binding.colorPickerView.setInitialColor(shadowColor, true);

            ((EditGifActivity) getActivity()).binding.addText.setShadowLayer(binding.blurSeekbar.getProgress(), binding.dxSeekbar.getProgress(), binding.dySeekbar.getProgress(), binding.colorPickerView.getSelectedColor());
        }
    }

    /**
     * Builds the shadow from the current blur, dx and dy progress and the picker's selected color;
     * it does nothing unless the host is EditGifActivity.
     */
    private void setLayer() {
        if (getActivity() instanceof EditGifActivity) {
            float x = binding.dxSeekbar.getProgress();
            float y = binding.dySeekbar.getProgress();
            Log.i("setLayer", "setLayer: " + x);
            Log.i("setLayer", "setLayer:Y " + y);


            ((EditGifActivity) getActivity()).binding.addText.setShadowLayer(binding.blurSeekbar.getProgress(), x, y, binding.colorPickerView.getSelectedColor());

            ((EditGifActivity) getActivity()).textSticker.setShadowLayer(binding.blurSeekbar.getProgress(), x, y, binding.colorPickerView.getSelectedColor());
        }
    }
}
