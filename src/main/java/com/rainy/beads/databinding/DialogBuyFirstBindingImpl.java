/*
 * Binds the dialog layout. The constructor finds views through mapBindings, hands three to the
 * parent, keeps the root, and then calls invalidateAll to schedule one pass of executeBindings.
 * The layout has no variables or observed fields, so the only work is applying a stroke to the
 * root on each full rebind.
 */
package com.rainy.beads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.databinding.view.ViewBindingAdapter;

public class DialogBuyFirstBindingImpl extends DialogBuyFirstBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views found by id go into the bindings array at these slots, and the constructor casts them
    // by index. Slot 0 is the tagged root, so the array size passed to mapBindings is 4.
    sViewsWithIds.put(R.id.ll_1, 1);
    sViewsWithIds.put(R.id.tv_size, 2);
    sViewsWithIds.put(R.id.tv_cancel, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // 0x1L: full rebind pending
  public long mDirtyFlags = -1L;

  public DialogBuyFirstBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DialogBuyFirstBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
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
    if ((dirtyFlags & 0x1L) != 0) {
        // Runs only when bit 0x1 is set. Only the initial -1 value and invalidateAll set it, so
        // this styling repeats only on a full rebind.
        ViewBindingAdapter.stroke(this.rootLayout, "#ffffff", 12f, 2, "#EE7D19");
    }
  }
}
