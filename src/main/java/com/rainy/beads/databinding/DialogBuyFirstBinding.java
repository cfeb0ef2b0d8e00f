/*
 * Abstract binding for a dialog layout. It holds final references to a LinearLayout and two
 * TextViews. A subclass passes these in once, from its mapped view array, and adds the binding
 * logic.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBuyFirstBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sizeText;

  public DialogBuyFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView cancelText, TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cancelText = cancelText;
    this.sizeText = sizeText;
  }
}
