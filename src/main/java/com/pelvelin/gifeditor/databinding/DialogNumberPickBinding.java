package com.pelvelin.gifeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvelin.gifeditor.R;

/**
 * Holds the views of dialog_number_pick (a number entry with a header). No variables.
 */
public abstract class DialogNumberPickBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final TextView headerDialog;

  @NonNull
  public final EditText numberInput;

  protected DialogNumberPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button done, TextView headerDialog, EditText numberInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.headerDialog = headerDialog;
    this.numberInput = numberInput;
  }

  @NonNull
  public static DialogNumberPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNumberPickBinding>inflateInternal(inflater, R.layout.dialog_number_pick, null, false, component);
  }

  @NonNull
  public static DialogNumberPickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNumberPickBinding>inflateInternal(inflater, R.layout.dialog_number_pick, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNumberPickBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNumberPickBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNumberPickBinding)bind(component, view, R.layout.dialog_number_pick);
  }
}
