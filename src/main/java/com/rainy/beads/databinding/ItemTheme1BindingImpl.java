/*
 * Binds item_theme_1, where the bead theme item drives an image resource and an outlined layout
 * whose stroke color follows the item's selection. setItem sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; each of them requests a rebind. executeBindings takes and clears the flags under
 * the instance lock. If either bit was set, it reads res and select from the item and passes them
 * to the stroke and setSrc adapters. The views are found by their layout tags because no id table
 * is supplied.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTheme1BindingImpl extends ItemTheme1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;



    public ItemTheme1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheme1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared after the view has been located.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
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
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 records that the item changed, so the next executeBindings passes its 0x3
            // mask test.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified of property 8 before the rebind is requested.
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
        int itemRes = 0;
        boolean itemSelect = false;
        boolean itemSelect1 = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setItem made during a pass sets a fresh
            // bit and schedules another pass, and the change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemSelectJavaLangString464646JavaLangStringFF9B44 = null;
        com.rainy.beads.bean.BeadThemeBean item = mItem;

        // The mask 0x3 matches either an item change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, itemRes stays 0 and itemSelect stays false, so setSrc receives
                // 0 and the stroke takes the "#464646" branch.
                if (item != null) {
                    // read item.res
                    itemRes = item.getRes();
                    // read item.select
                    itemSelect = item.isSelect();
                }


                // read !item.select
                itemSelect1 = !(itemSelect);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelect1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                    // read !item.select ? "#464646" : "#FF9B44"
                    itemSelectJavaLangString464646JavaLangStringFF9B44 = ((itemSelect1) ? ("#464646") : ("#FF9B44"));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the last color argument follows the item; "#141414", 8f and 1 are passed
            // unchanged on every pass.
            com.rainy.databinding.view.ViewBindingAdapter.stroke(this.mboundView1, "#141414", 8f, 1, itemSelectJavaLangString464646JavaLangStringFF9B44);
            com.rainy.databinding.imageView.ImageViewBindingAdapter.setSrc(this.mboundView2, itemRes);
        }
    }
}
