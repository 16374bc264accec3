/*
 * Base type for the number dialog binding. The subclass casts its mapped views and passes done,
 * headerDialog and numberInput in that order, which differs from their slots 3, 1 and 2.
 */
package com.pelvelin.gifeditor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

  /**
   * The fields are final and set only here, from views the subclass has already cast.
   */
  protected DialogNumberPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button done, TextView headerDialog, EditText numberInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.headerDialog = headerDialog;
    this.numberInput = numberInput;
  }
}
