/*
 * Abstract binding for one music list item. It exposes a lock image and a name text and holds a
 * bindable MusicDTO, which the subclass stores through setMusic before scheduling a rebind.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.dto.MusicDTO;

public abstract class ItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final TextView nameText;

  @Bindable
  public MusicDTO mMusic;

  public ItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lockImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockImage = lockImage;
    this.nameText = nameText;
  }
}
