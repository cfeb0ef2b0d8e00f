/*
 * Binds the exit dialog layout. mapBindings fills a four-slot array, and the constructor passes
 * the three text views to the parent in the order confirm, info, cancel. It then clears the tags
 * of the views it styles, and invalidateAll schedules executeBindings. With no variables or
 * observed fields, each full rebind only rounds the root and the confirm and cancel texts.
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

public class DialogExitBindingImpl extends DialogExitBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the info text is located by id, at slot 3. The root and the other two texts come from
    // binding tags carried by the layout.
    sViewsWithIds.put(R.id.tv_info, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // 0x1L: full rebind pending
  public long mDirtyFlags = -1L;

  public DialogExitBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DialogExitBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmText.setTag(null);
    this.cancelText.setTag(null);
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
        // Applies radii to the root first, then to the confirm and cancel texts. This happens only
        // when bit 0x1 is set, which is the state right after construction.
        ViewBindingAdapter.radius(this.rootLayout, 16f);
        ViewBindingAdapter.radius(this.confirmText, 23f);
        ViewBindingAdapter.radius(this.cancelText, 23f);
    }
  }
}
