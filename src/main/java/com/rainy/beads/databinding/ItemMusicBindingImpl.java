/*
 * Binds one music list item from a MusicDTO. setMusic stores the item, sets dirty bit 0x1 and
 * schedules executeBindings. That pass reads the name and lock state and pushes them into the name
 * text and the lock image. Because sViewsWithIds is null, all three views are located through
 * binding tags.
 */
package com.rainy.beads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.dto.MusicDTO;

public class ItemMusicBindingImpl extends ItemMusicBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;

  // 0x1L: music, 0x2L: full rebind pending
  public long mDirtyFlags = -1L;

  public ItemMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.lockImage.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 8 is accepted. Other ids return false and leave mMusic as it was.
    if (8 == variableId) {
      setMusic((MusicDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMusic(@Nullable MusicDTO Music) {
    this.mMusic = Music;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean musicIsLock = false;
    com.rainy.beads.dto.MusicDTO music = mMusic;
    java.lang.String musicName = null;
    boolean musicIsLock1 = false;

    // Mask 0x3 covers both a new music value (0x1) and a full rebind (0x2), so either one
    // refreshes both views.
    if ((dirtyFlags & 0x3L) != 0) {



                // A null music leaves musicIsLock false and musicName null. The lock image then
                // receives true and the name text receives null.
                if (music != null) {
                    // read music.isLock()
                    musicIsLock = music.isLock();
                    // read music.name
                    musicName = music.getName();
                }


                // read !musicIsLock
                musicIsLock1 = !musicIsLock;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Passes the negation of isLock to the lock image: a locked item passes false, an unlocked
        // item true.
        com.rainy.databinding.view.ViewBindingAdapter.gone(this.lockImage, musicIsLock1);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, musicName);
    }
  }
}
