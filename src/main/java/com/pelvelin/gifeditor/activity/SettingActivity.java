/*
 * Settings screen for two stored preferences, the GIF background color and the number of frames,
 * plus links to the privacy policy and the terms. init writes each current value into its summary
 * row. Each edit dialog saves through AppPref and then refreshes that same row, so the row matches
 * what was stored. The banner ad loads as soon as the layout is bound.
 */
package com.pelvelin.gifeditor.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.BaseActivity;
import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.ActivitySettingBinding;
import com.pelvelin.gifeditor.databinding.DialogGifColorBinding;
import com.pelvelin.gifeditor.databinding.DialogNumberPickBinding;
import com.pelvelin.gifeditor.utility.AdConstant;
import com.pelvelin.gifeditor.utility.AppPref;

public class SettingActivity extends BaseActivity {
    ActivitySettingBinding binding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        AdConstant.loadBanner(this,binding.frmMainBannerView,binding.frmShimmer,binding.bannerView);

    }

    @Override
    public void init() {
        setInfoColor();
        setInfoNumber();
    }

    @Override
    public void setToolbar() {
        setToolbarData(getString(R.string.setting), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backgroundColorView:
                backgroundColorDialog();
                break;
            case R.id.numberOfFrameView:
                frameNumberDialog();
                break;
            case R.id.privacypolicy:
                uriparse(GIFDisclosure.strPrivacyUri);
                break;
            case R.id.termOfCondition:
                uriparse(GIFDisclosure.strTermsUri);
                break;
        }
    }

    public void uriparse(String strUri) {
        Uri uri = Uri.parse(strUri);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the viewer out of the back stack, and NEW_DOCUMENT with MULTIPLE_TASK
        // opens it in a task of its own each time.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback offers the same link through the system chooser, which opens even when
            // no app can view it.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, uri), null));
        }

    }

    private void backgroundColorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogGifColorBinding dialogViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_gif_color, null, false);
        builder.setView(dialogViewBinding.getRoot());
        Dialog dialog = builder.create();
        // A transparent window lets the inflated layout's own background set the dialog's look.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        int backgroundColor = AppPref.getBackgroundColor(this);
        // Pre-checks the radio button for the stored color; any other stored value leaves none
        // checked.
        switch (backgroundColor) {
            case Color.WHITE:
                dialogViewBinding.White.setChecked(true);
                break;
            case Color.BLACK:
                dialogViewBinding.Black.setChecked(true);
                break;
            case Color.TRANSPARENT:
                dialogViewBinding.Transparent.setChecked(true);
                break;
        }


        dialogViewBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked, the default case keeps the stored color, and the dialog
                // still closes.
                switch (dialogViewBinding.group.getCheckedRadioButtonId()) {
                    case R.id.White:
                        AppPref.setBackgroundColor(SettingActivity.this, Color.WHITE);
                        break;
                    case R.id.Black:
                        AppPref.setBackgroundColor(SettingActivity.this, Color.BLACK);
                        break;
                    case R.id.Transparent:
                        AppPref.setBackgroundColor(SettingActivity.this, Color.TRANSPARENT);
                        break;
                    default:
                        break;
                }
                setInfoColor();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    private void frameNumberDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        DialogNumberPickBinding dialogViewBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_number_pick, null, false);
        builder.setView(dialogViewBinding.getRoot());
        Dialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialogViewBinding.headerDialog.setText("Number of frames");
        dialogViewBinding.numberInput.setText("" + AppPref.getFrameCount(this));
        dialogViewBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int frame;
                try {
                    // Empty or non-numeric input becomes 0, which the range check then rejects.
                    frame = Integer.parseInt(dialogViewBinding.numberInput.getText().toString());
                } catch (NumberFormatException e) {
                    frame = 0;
                    e.printStackTrace();
                }

                // Accepts 10 through 400 inclusive. Values such as 9 or 401 are rejected with a
                // toast, and the dialog stays open for another try.
                if (frame < 10 || frame > 400) {
                    Toast.makeText(SettingActivity.this, getString(R.string.numberValidation), Toast.LENGTH_SHORT).show();
                } else {
                    AppPref.setFrameCount(SettingActivity.this, frame);
                    setInfoNumber();

                    dialog.dismiss();
                }

            }
        });
        dialog.show();
    }

    private void setInfoNumber() {
        int number = AppPref.getFrameCount(this);
        // For example, a stored 120 shows as 120 (10 ~ 400).
        String numberText = number + " (10 ~ 400)";
        binding.numberOfFrame.setText(numberText);
    }

    private void setInfoColor() {
        int backgroundColor = AppPref.getBackgroundColor(this);
        String colorText;
        switch (backgroundColor) {
            case Color.WHITE:
                colorText = "White";
                break;
            case Color.BLACK:
                colorText = "Black";
                break;
            case Color.TRANSPARENT:
                colorText = "Transparent";
                break;
            default:
                // Any color outside the three choices shows an empty label.
                colorText = "";
                break;

        }
        binding.backgroundColor.setText(colorText);
    }
}
