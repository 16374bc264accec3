package com.pelvelin.gifeditor.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelvelin.gifeditor.R;
import com.pelvelin.gifeditor.databinding.DialogProgressBinding;

/**
 * A dialog that shows work done against a maximum (frames, images or percent). It cannot be
 * cancelled by back or outside touches; its Cancel button tells the listener and closes it.
 * setProgress and dismissDialog may be called from any thread.
 */
public class ProgressDialogView {
    private final Activity activity;
    private final int max;
    private final DialogProgressBinding binding;
    private final AlertDialog dialog;

    public ProgressDialogView(Activity activity, int max, SearchManager.OnCancelListener onCancelListener) {
        this.activity = activity;
        this.max = max;
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_progress, null, false);
        binding.progressBar.setMax(max);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCancelListener.onCancel();
                dismissDialog();
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.please_wait)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        showProgress(0);
    }

    public void showDialog() {
        dialog.show();
    }

    public void setProgress(int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showProgress(progress);
            }
        });
    }

    private void showProgress(int progress) {
        binding.progressBar.setProgress(progress);
        binding.progressText.setText(progress + "/" + max);
    }

    public void dismissDialog() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void setCancelGone(boolean gone) {
        binding.cancel.setVisibility(gone ? View.GONE : View.VISIBLE);
    }
}
