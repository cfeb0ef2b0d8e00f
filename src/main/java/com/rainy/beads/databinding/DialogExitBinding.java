/*
 * Abstract binding for an exit dialog layout. It exposes final references to three TextViews, set
 * once by the subclass constructor from the views it maps, and declares no bindable variables.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogExitBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView cancelText;

  public DialogExitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView confirmText, TextView infoText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmText = confirmText;
    this.infoText = infoText;
    this.cancelText = cancelText;
  }
}
