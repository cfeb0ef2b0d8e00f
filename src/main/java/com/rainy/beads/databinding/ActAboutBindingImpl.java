/*
 * Concrete binding for the about screen. The constructor maps the layout's views into an
 * eight-slot array, hands them to ActAboutBinding, builds three ClickHandler listeners and
 * schedules a first full bind. executeBindings applies only constant values: corner radii, icons,
 * titles, detail text and throttled click listeners. It applies them only when the full-invalidate
 * bit 0x2 is set, so setting a view model by itself changes no view. Click callbacks arrive in
 * _internalCallbackOnClick with a source id, read mViewModel at that moment and forward to
 * clickPrivacy, clickUser or clickEmail. mDirtyFlags, guarded by synchronized(this), is the state
 * shared between the setters and executeBindings.
 */
package com.rainy.beads.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.databinding.view.ViewBindingAdapter;
import com.rainy.ui.view.SettingItemAdapter;

import callback.ClickHandler;

public class ActAboutBindingImpl extends ActAboutBinding implements ClickHandler.Callback {

    /**
     * Passed to mapBindings as null, so no included-layout mapping takes place.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are located by id rather than by binding tag. img_back goes to slot 6
        // and tv_version to slot 7, matching the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ActAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eight-entry array (indices 0 to 7) that the private constructor
        // casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order fixes which view becomes which field; for example, slot 5 is
        // settingItemEmail and slot 3 is settingItemPrivacy. The 0 means no LiveData or observable
        // field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.rainy.ui.view.SettingItem) bindings[5]
            , (com.rainy.ui.view.SettingItem) bindings[3]
            , (com.rainy.ui.view.SettingItem) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags that mapBindings used to locate these views. imgBack and tvVersion were
        // found by id, so their tags are left as they are.
        this.imgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parent.setTag(null);
        this.settingItemEmail.setTag(null);
        this.settingItemPrivacy.setTag(null);
        this.settingItemUser.setTag(null);
        // Stores this binding on the root, so ViewDataBinding.getBinding(root) can return it
        // later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 2);
        mCallback7 = new ClickHandler(this, 3);
        mCallback5 = new ClickHandler(this, 1);
        // Sets bit 0x2, so the first executeBindings applies every constant attribute.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone triggers every update executeBindings
                // makes, and the viewModel bit 0x1 drives none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value before
            // invalidateAll narrows it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (19 == variableId) {
            // An object passed with id 19 that is not an AboutVM fails this cast with
            // ClassCastException.
            setViewModel((com.rainy.beads.ui.vm.AboutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.rainy.beads.ui.vm.AboutVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings never tests it, because the listeners read
            // mViewModel only when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields no observed object can mark this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. Bits set by another thread during this
        // pass then survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Everything below uses fixed values, so it runs only after invalidateAll. For example,
        // setViewModel alone leaves dirtyFlags at 0x1, 0x1 & 0x2 is 0, and no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
                ViewBindingAdapter.radius(this.imgIcon, 10.0F);
                ViewBindingAdapter.radius(this.parent, 10.0F);
                // Only the email row receives setGoneLine(true); the privacy and user rows leave
                // that attribute unset.
                SettingItemAdapter.setGoneImage(this.settingItemEmail, true);
                SettingItemAdapter.setGoneLine(this.settingItemEmail, true);
                SettingItemAdapter.setIcon(this.settingItemEmail, R.mipmap.ic_setting_call);
                SettingItemAdapter.setDetail(this.settingItemEmail, "support@mail.example");
                SettingItemAdapter.setTitle(this.settingItemEmail, "邮箱");
                // Gets the listener built with source id 3, which case 3 routes to clickEmail.
                ViewBindingAdapter.throttleClick(this.settingItemEmail, mCallback7, null);
                SettingItemAdapter.setGoneImage(this.settingItemPrivacy, true);
                SettingItemAdapter.setIcon(this.settingItemPrivacy, R.mipmap.ic_setting_privacy);
                SettingItemAdapter.setTitle(this.settingItemPrivacy, "隐私政策");
                ViewBindingAdapter.throttleClick(this.settingItemPrivacy, mCallback5, null);
                SettingItemAdapter.setGoneImage(this.settingItemUser, true);
                SettingItemAdapter.setIcon(this.settingItemUser, R.mipmap.ic_setting_user);
                SettingItemAdapter.setTitle(this.settingItemUser, "用户协议");
                ViewBindingAdapter.throttleClick(this.settingItemUser, mCallback6, null);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.rainy.beads.ui.vm.AboutVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before any view model is set, or after it is set to null, is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickPrivacy();
                }
                break;
            }
            // Source id 2 comes from mCallback6, which throttleClick attached to settingItemUser.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.rainy.beads.ui.vm.AboutVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickUser();
                }
                break;
            }
            // Source id 3 comes from mCallback7 on settingItemEmail. The same null guard applies.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.rainy.beads.ui.vm.AboutVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickEmail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
