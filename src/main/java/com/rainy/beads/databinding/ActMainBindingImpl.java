/*
 * Concrete binding for the main screen. It maps the layout into eight slots, wires two throttled
 * click listeners and observes two LiveData values. Setters and LiveData callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits, then
 * tests masks built from the flag mapping at the end to decide which values to re-read. Re-reading
 * a variable re-registers its LiveData under a fixed local field id, so onFieldChange can map a
 * later emission back to the right bit. Click callbacks read mViewModel when they fire and forward
 * to clickToSetting or clickClear.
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

import callback.ClickHandler;

public class ActMainBindingImpl extends ActMainBinding implements ClickHandler.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recyclerView, view_center and fl are located by id into slots 5, 6 and 7. Their tags are
        // not reset in the constructor.
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.view_center, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are id 0 for viewModel.isShowRed and id 1 for shareVM.showSize,
        // matching the onFieldChange switch.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        this.imgSetting.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 1);
        mCallback4 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone produces a full bind, because both masks, 0x16 and 0x19, contain
                // it.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 routes to setShareVM and id 19 to setViewModel. Any other id returns false.
        if (14 == variableId) {
            setShareVM((com.rainy.beads.ui.vm.ShareVM) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.rainy.beads.ui.vm.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareVM(@Nullable com.rainy.beads.ui.vm.ShareVM ShareVM) {
        this.mShareVM = ShareVM;
        synchronized(this) {
            // Bit 0x4 is inside mask 0x16, so the next pass reads showSize from the new ShareVM
            // and re-registers it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.rainy.beads.ui.vm.MainVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside mask 0x19, so the next pass reads isShowRed from the new MainVM
            // and re-registers it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids follow the updateLiveDataRegistration calls: 0 for isShowRed and 1
        // for showSize. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowRed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShareVMShowSize((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowRed, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMShowSize(androidx.lifecycle.MutableLiveData<java.lang.String> ShareVMShowSize, int fieldId) {
        // Same rule as for isShowRed, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals, so the whole pass works against one ShareVM and one
        // MainVM even if a setter runs meanwhile.
        com.rainy.beads.ui.vm.ShareVM shareVM = mShareVM;
        androidx.lifecycle.LiveData<java.lang.String> shareVMShowSize = null;
        java.lang.String shareVMShowSizeGetValue = null;
        com.rainy.beads.ui.vm.MainVM viewModel = mViewModel;
        java.lang.Boolean viewModelIsShowRedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowRed = null;
        boolean viewModelIsShowRedGet = false;

        // 0x16 is the full bind bit 0x10, plus shareVM bit 0x4, plus showSize bit 0x2. For
        // example, a showSize emission sets 0x2, which passes this test and fails 0x19, so only
        // tvSize is updated.
        if ((dirtyFlags & 0x16L) != 0) {


                if (shareVM != null) {
                    // read shareVM.showSize
                    shareVMShowSize = shareVM.getShowSize();
                }
                // Called even with null, so the LiveData of an earlier ShareVM stops being
                // observed once the model is cleared.
                updateLiveDataRegistration(1, shareVMShowSize);


                if (shareVMShowSize != null) {
                    // read shareVM.showSize.getValue()
                    shareVMShowSizeGetValue = shareVMShowSize.getValue();
                }
        }
        // 0x19 is the full bind bit 0x10, plus viewModel bit 0x8, plus isShowRed bit 0x1.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowRed
                    viewModelIsShowRed = viewModel.isShowRed();
                }
                updateLiveDataRegistration(0, viewModelIsShowRed);


                if (viewModelIsShowRed != null) {
                    // read viewModel.isShowRed.getValue()
                    viewModelIsShowRedGetValue = viewModelIsShowRed.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRed.getValue())
                viewModelIsShowRedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRedGetValue);
        }
        // The listeners and radii are constants, so they are applied only on a full bind.
        if ((dirtyFlags & 0x10L) != 0) {
                ViewBindingAdapter.throttleClick(this.imgSetting, mCallback3, null);
                ViewBindingAdapter.radius(this.mboundView2, 3.0F);
                ViewBindingAdapter.radius(this.mboundView4, 12.0F);
                ViewBindingAdapter.throttleClick(this.mboundView4, mCallback4, null);
        }
        // Uses the same mask as the read block above, so viewModelIsShowRedGet has been computed
        // in this pass whenever this runs.
        if ((dirtyFlags & 0x19L) != 0) {
                com.rainy.databinding.view.ViewBindingAdapter.visible(this.mboundView2, viewModelIsShowRedGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // The text is null when shareVM, its LiveData or the LiveData's value is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, shareVMShowSizeGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.rainy.beads.ui.vm.MainVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Clicks are ignored while no MainVM is set.
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickToSetting();
                }
                break;
            }
            // Source id 2 comes from mCallback4 on mboundView4 and has the same null guard.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.rainy.beads.ui.vm.MainVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickClear();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowRed
        flag 1 (0x2L): shareVM.showSize
        flag 2 (0x4L): shareVM
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
