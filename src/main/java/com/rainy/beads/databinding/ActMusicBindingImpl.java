/*
 * Binds the music screen layout to a MusicVM. No LiveData is observed, so the only dirty bits are
 * 0x1 for a new musicVM and 0x2 for a full refresh. Only the full refresh rewrites views: strokes
 * on cardView and bottomBar, and a throttled click on listButton. That click goes through one
 * ClickHandler into _internalCallbackOnClick, which calls clickList on whatever view model is set
 * at that moment.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvik.fozhu.R;

import callback.ClickHandler;

public class ActMusicBindingImpl extends ActMusicBinding implements ClickHandler.Callback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 12 hold views referenced only by id. With slots 0 to 3 (root, cardView,
        // bottomBar, listButton), mapBindings needs 13.
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_start, 6);
        sViewsWithIds.put(R.id.tv_end, 7);
        sViewsWithIds.put(R.id.progress_bar_music_volume, 8);
        sViewsWithIds.put(R.id.img_play_status, 9);
        sViewsWithIds.put(R.id.img_for, 10);
        sViewsWithIds.put(R.id.img_next, 11);
        sViewsWithIds.put(R.id.img_last, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final View.OnClickListener listClickListener;

    public ActMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (app.minimize.com.seek_bar_compat.SeekBarCompat) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the root and the three views with binding expressions have their tags cleared.
        this.cardView.setTag(null);
        this.listButton.setTag(null);
        this.bottomBar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        listClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this is what makes the styling
                // run.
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
        // Variable id 26 is the only one accepted; any other returns false.
        if (26 == variableId) {
            setMusicVM((com.rainy.beads.ui.vm.MusicVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMusicVM(@Nullable com.rainy.beads.ui.vm.MusicVM MusicVM) {
        this.musicVM = MusicVM;
        synchronized(this) {
            // executeBindings never tests bit 0x1. The view model is read only on click, so this
            // rebind rewrites no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observer slots there is never a field change to handle.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set during the pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Full refresh only: the stroke arguments and the throttled listener are applied once per
        // invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
                com.rainy.databinding.view.ViewBindingAdapter.stroke(this.cardView, "#ffffff", 200.0f, 12, "#141414");
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.listButton, listClickListener, null);
                com.rainy.databinding.view.ViewBindingAdapter.stroke(this.bottomBar, "#000000", 200.0f, 1, "#FFBFBFBF");
        }
    }
    // Listener Stub Implementations
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
            // localize variables for thread safety
            com.rainy.beads.ui.vm.MusicVM musicVM = this.musicVM;
            // With no musicVM set, a click on listButton does nothing.
            if (musicVM != null) {
                musicVM.clickList();
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
