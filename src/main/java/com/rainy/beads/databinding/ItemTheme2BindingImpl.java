/*
 * Binds item_theme_2, which has a root ConstraintLayout and an inner LinearLayout that receives a
 * fixed outline. The stroke call does not read the item. It runs only when bit 0x2 is set, and
 * invalidateAll sets that bit, including the call made from the constructor. setItem stores the
 * item without touching the flags. The outline is therefore applied on the first pass after
 * construction or after any invalidateAll.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTheme2BindingImpl extends ItemTheme2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    private long mDirtyFlags = -1L;



    public ItemTheme2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 2 sizes the bindings array for the root and the LinearLayout, which are found by
        // layout tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTheme2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tag is cleared once the view is stored in its field.
        this.mboundView1.setTag(null);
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
        // 8 is the generated id of the "item" variable
        if (8 == variableId) {
            setItem((com.rainy.beads.bean.BeadThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rainy.beads.bean.BeadThemeBean Item) {
        // No dirty bit is set and no rebind is requested here, so a new item alone does not make
        // executeBindings write anything.
        this.mItem = Item;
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
            // Clearing under the lock lets hasPendingBindings report false once the flags have
            // been taken for this pass.
            mDirtyFlags = 0;
        }
        // Only bit 0x2 is tested because none of the stroke arguments depend on the item.
        if ((dirtyFlags & 0x2L) != 0) {

            // Every argument is a constant, so repeated passes apply the same outline.
            com.rainy.databinding.view.ViewBindingAdapter.stroke(this.mboundView1, "#141414", 8f, 1, "#464646");
        }
    }
}
