/*
 * Abstract binding for a music dialog. It exposes a close image and a RecyclerView and holds a
 * bindable RyMusicVM. Subclasses implement setViewModel to store the view model and schedule a
 * rebind that feeds the list.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rainy.beads.ui.vm.RyMusicVM;

public abstract class DialogMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written through setViewModel. A null value makes the next rebind pass null inputs to the list.
   */
  @Bindable
  public RyMusicVM mViewModel;

  public DialogMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable RyMusicVM viewModel);
}
