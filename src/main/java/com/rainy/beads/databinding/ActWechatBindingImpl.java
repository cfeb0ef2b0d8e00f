/*
 * Binds the login layout to a WeChatLoginVM and one observed LiveData, agreeImage, whose Integer
 * value becomes agreeImage's image through setSrc. Dirty bits are 0x1 for a new LiveData value,
 * 0x2 for a new view model and 0x4 for a full refresh. Any of them re-reads and re-observes the
 * LiveData, but corner radii and the two throttled click listeners are applied only on a full
 * refresh. Clicks on wechatButton and agreeImage go through ClickHandlers with ids 1 and 2 to
 * clickWechat and clickAgree.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bririvik.fozhu.R;

import callback.ClickHandler;

public class ActWechatBindingImpl extends ActWechatBinding implements ClickHandler.Callback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // tv_user takes slot 4 after root, cardView, wechatButton and agreeImage in slots 0 to 3,
        // so mapBindings allocates 5.
        sViewsWithIds.put(R.id.tv_user, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView agreeImage;
    // listeners
    @Nullable
    public final View.OnClickListener wechatClickListener;
    @Nullable
    public final View.OnClickListener agreeClickListener;

    public ActWechatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActWechatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, for the agreeImage LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.cardView.setTag(null);
        this.wechatButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.agreeImage = (android.widget.ImageView) bindings[3];
        this.agreeImage.setTag(null);
        setRootTag(root);
        // listeners
        wechatClickListener = new ClickHandler(this, 1);
        agreeClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and it is also inside mask 0x7, so the LiveData is
                // read on the first pass too.
                mDirtyFlags = 0x4L;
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
            setWeChatLoginVM((com.rainy.beads.ui.vm.WeChatLoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeChatLoginVM(@Nullable com.rainy.beads.ui.vm.WeChatLoginVM WeChatLoginVM) {
        this.weChatLoginVM = WeChatLoginVM;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so the new view model's agreeImage is fetched and
            // observed on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot returns false.
                return onChangeWeChatLoginVMAgreeImage((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeWeChatLoginVMAgreeImage(androidx.lifecycle.MutableLiveData<java.lang.Integer> WeChatLoginVMAgreeImage, int fieldId) {
        // LiveData reports fieldId 0 for a new value, which sets bit 0x1 and leads to another
        // setSrc call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change during the pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int weChatLoginVMAgreeImageGetValueUnboxed = 0;
        java.lang.Integer weChatLoginVMAgreeImageGetValue = null;
        com.rainy.beads.ui.vm.WeChatLoginVM weChatLoginVM = this.weChatLoginVM;
        LiveData<java.lang.Integer> weChatLoginVMAgreeImage = null;

        // 0x7 covers all three bits, so any change re-reads the LiveData.
        if ((dirtyFlags & 0x7L) != 0) {


                if (weChatLoginVM != null) {
                    // read weChatLoginVM.agreeImage
                    weChatLoginVMAgreeImage = weChatLoginVM.getAgreeImage();
                }
                // Moves slot 0's observer to the current LiveData; null, from a missing view
                // model, drops the old observer.
                updateLiveDataRegistration(0, weChatLoginVMAgreeImage);


                if (weChatLoginVMAgreeImage != null) {
                    // read weChatLoginVM.agreeImage.getValue()
                    weChatLoginVMAgreeImageGetValue = weChatLoginVMAgreeImage.getValue();
                }


                // safeUnbox turns a null Integer into 0, so setSrc gets 0 when the view model or
                // its value is missing.
                weChatLoginVMAgreeImageGetValueUnboxed = ViewDataBinding.safeUnbox(weChatLoginVMAgreeImageGetValue);
        }
        // Full refresh only: a new view model or value never reapplies radii or listeners.
        if ((dirtyFlags & 0x4L) != 0) {
                com.rainy.databinding.view.ViewBindingAdapter.radius(this.cardView, 14.0f);
                com.rainy.databinding.view.ViewBindingAdapter.radius(this.wechatButton, 30.0f);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.wechatButton, this.wechatClickListener, null);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.agreeImage, this.agreeClickListener, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                com.rainy.databinding.imageView.ImageViewBindingAdapter.setSrc(this.agreeImage, weChatLoginVMAgreeImageGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
            // Case 1 is the wechatButton handler and case 2 the agreeImage handler. With no view
            // model set, either click does nothing.
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.WeChatLoginVM weChatLoginVM = this.weChatLoginVM;
                    if (weChatLoginVM != null) {
                        weChatLoginVM.clickWechat();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.WeChatLoginVM weChatLoginVM = this.weChatLoginVM;
                    if (weChatLoginVM != null) {
                        weChatLoginVM.clickAgree();
                    }
                    break;
                }
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
