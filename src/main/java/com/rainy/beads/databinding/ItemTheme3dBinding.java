/*
 * Abstract binding for a theme item layout. It holds only a bindable BeadThemeBean and no view
 * references, and subclasses supply any binding logic.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.bean.BeadThemeBean;

public abstract class ItemTheme3dBinding extends ViewDataBinding {
  @Bindable
  public BeadThemeBean mTheme;

  public ItemTheme3dBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
