/*
 * Binds the dialog_good layout, which has no variables and no observable fields, so its only work
 * is one-off styling. The constructor maps seven view slots, clears their tags and calls
 * invalidateAll. That sets the single dirty bit 0x1, and the next executeBindings applies corner
 * radii, strokes and the circular logo, then clears the bit. No other shown method sets the bit,
 * so later passes do nothing unless invalidateAll is called again.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvik.fozhu.R;

public class DialogGoodBindingImpl extends DialogGoodBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // img_close has no expression, so it is found by id and put in slot 6, past the root at 0
        // and the five tagged views in slots 1–5.
        sViewsWithIds.put(R.id.img_close, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public DialogGoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogGoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable slots, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.dialogLl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvFirst.setTag(null);
        this.tvSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the full pass.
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
        // Runs once per invalidateAll; a second executeBindings with no new invalidation finds 0
        // and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.dialogLl, 11f);
            com.rainy.databinding.view.ViewBindingAdapter.stroke(this.mboundView4, "#FF9B44", 40.0f, 3, "#FF9B44");
            // Loads R.mipmap.ic_logo into mboundView5 through the circular image adapter.
            com.rainy.databinding.imageView.ImageViewBindingAdapter.loadCircleImage(this.mboundView5, R.mipmap.ic_logo, null, null);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.tvFirst, 23f);
            com.rainy.databinding.view.ViewBindingAdapter.stroke(this.tvSecond, "#ffffff", 23.0f, 1, "#B2B2B2");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
