package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_progress: the bar, the count text and the Cancel button. The layout
 * declares no variables.
 */
public abstract class DialogProgressBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  protected DialogProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, ProgressBar progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }
}
