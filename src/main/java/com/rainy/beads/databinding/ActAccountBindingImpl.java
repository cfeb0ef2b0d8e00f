/*
 * Binds a layout that has no variables. The constructor finds its views, clears their tags and
 * marks everything dirty, and executeBindings then applies fixed attributes. The single dirty bit
 * 0x1 is the only state: invalidateAll sets it, it is read and cleared under the object lock, and
 * it gates every view update, so nothing is applied again until the binding is invalidated again.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;

public class ActAccountBindingImpl extends ActAccountBinding  {

    /**
     * Only the back image is looked up by its id, into slot 4 of the five-slot array; slots 0 to 3
     * are filled from views tagged for binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public ActAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because nothing in this layout is observed, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.rainy.ui.view.SettingItem) bindings[2]
            , (com.rainy.ui.view.SettingItem) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped, so they no longer carry binding markers;
        // setRootTag then links the root back to this binding.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.cancelAccountItem.setTag(null);
        this.logoutItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1 is the only bit this layout uses.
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
            return true;
        }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an invalidateAll that arrives during this pass
            // sets the bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Applies constant attributes: an 8-unit corner radius on the content layout, plus a title
        // color of -1, a hidden image and a fixed title on both setting rows.
        if ((dirtyFlags & 0x1L) != 0) {

            com.rainy.databinding.view.ViewBindingAdapter.radius(this.contentLayout, (float) 8);
            com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.cancelAccountItem, -1);
            com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.cancelAccountItem, true);
            com.rainy.ui.view.SettingItemAdapter.setTitle(this.cancelAccountItem, "账户注销");
            com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.logoutItem, -1);
            com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.logoutItem, true);
            com.rainy.ui.view.SettingItemAdapter.setTitle(this.logoutItem, "退出登陆");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
