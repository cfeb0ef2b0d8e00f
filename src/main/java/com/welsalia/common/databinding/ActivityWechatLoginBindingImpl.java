/*
 * Drives the WeChat login page from its variables through a set of dirty bits: the setters and the
 * LiveData change callbacks set bits under the object lock and ask for a rebind, and
 * executeBindings takes and clears the bits, then recomputes and writes only the views whose
 * inputs changed. Bits 0 and 1 stand for the two LiveData values, bits 2 and 3 for the page and
 * the view model, and bit 4 for a full rebind. Clicks go through small reusable listener objects,
 * each holding one target and forwarding the click to one of its methods.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalia.common.R;

/**
 * Binds WeChatLoginActivity and WeChatLoginViewModel to activity_wechat_login: the app name and
 * the agree box follow their LiveData, the login buttons show for the channels in oChannelList.
 */
public class ActivityWechatLoginBindingImpl extends ActivityWechatLoginBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two id'd views without expressions at slots 6 and 7 of the bindings array,
        // after the tagged views at slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 6);
        sViewsWithIds.put(R.id.tvUser, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private OnClickListenerImpl mPageOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickWeChatAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickQqAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelOnClickAgreeAndroidViewViewOnClickListener;

    public ActivityWechatLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slots 0 to 5 for the tagged views plus 6 and 7 for the logo and the
        // user text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityWechatLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 is viewModel.oIsAgree, 1 is viewModel.oAppName.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view; the other bound views
        // get the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view's tag, where a later lookup of the binding for that
        // view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 4 alone, replacing any pending bits; every block in executeBindings
                // tests bit 4, so each value is read again.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set from a setter, a LiveData change or invalidateAll means
            // executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 selects the page and 19 the view model, the same ids the two setters pass to
        // notifyPropertyChanged; any other id returns false so the caller knows it is not a
        // variable of this layout.
        if (13 == variableId) {
            setPage((com.welsalia.common.module.wechatlogin.WeChatLoginActivity) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.welsalia.common.module.wechatlogin.WeChatLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 2 reruns only the block for the back button's listener, since nothing else reads
            // the page.
            mDirtyFlags |= 0x4L;
        }
        // Lets callbacks registered for this variable id hear that the page changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.wechatlogin.WeChatLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 reruns the click-handler and channel block, the agree-box block and the
            // app-name block, because each of them reads the view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; an unknown slot returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOIsAgree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOAppName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOIsAgree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOIsAgree, int fieldId) {
        // Only fieldId 0 sets bit 0; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOAppName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOAppName, int fieldId) {
        // Same rule for the app name: fieldId 0 sets bit 1, any other id is ignored.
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
        // Copies and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once into locals, so the whole pass works on the same page and view
        // model even if a setter runs meanwhile.
        com.welsalia.common.module.wechatlogin.WeChatLoginActivity page = mPage;
        com.welsalia.common.module.wechatlogin.WeChatLoginViewModel viewModel = mViewModel;
        android.view.View.OnClickListener pageOnClickBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickWeChatAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickQqAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelOnClickAgreeAndroidViewViewOnClickListener = null;
        java.util.List<com.welsalia.common.data.bean.LoginChannel> viewModelOChannelList = null;
        int viewModelOChannelListContainsLoginChannelWECHATViewVISIBLEViewGONE = 0;
        int viewModelOChannelListContainsLoginChannelQQViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOIsAgree = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue = false;
        int viewModelOIsAgreeCheckboxOnBackgroundCheckboxOffBackground = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOAppName = null;
        java.lang.String viewModelOAppNameGetValue = null;

        // 0x14 = 0x4 (page set) | 0x10 (full rebind).
        if ((dirtyFlags & 0x14L) != 0) {
                // With no page the listener stays null and the back button is left without a click
                // listener.
                if (page != null) {
                    // read page::onClickBack
                    pageOnClickBackAndroidViewViewOnClickListener = (((mPageOnClickBackAndroidViewViewOnClickListener == null) ? (mPageOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickBackAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // 0x18 = 0x8 (viewModel set) | 0x10: the click handlers and the channel list are read once
        // per view model.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null view model leaves the three handlers and the list null, so the login
                // buttons and the agree box lose their listeners and both login buttons become
                // GONE.
                if (viewModel != null) {
                    // read viewModel::onClickWeChat
                    viewModelOnClickWeChatAndroidViewViewOnClickListener = (((mViewModelOnClickWeChatAndroidViewViewOnClickListener == null) ? (mViewModelOnClickWeChatAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickWeChatAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickQq
                    viewModelOnClickQqAndroidViewViewOnClickListener = (((mViewModelOnClickQqAndroidViewViewOnClickListener == null) ? (mViewModelOnClickQqAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelOnClickQqAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onClickAgree
                    viewModelOnClickAgreeAndroidViewViewOnClickListener = (((mViewModelOnClickAgreeAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAgreeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelOnClickAgreeAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.oChannelList
                    viewModelOChannelList = viewModel.getOChannelList();
                }
                // read viewModel.oChannelList.contains(LoginChannel.WECHAT) ? View.VISIBLE : View.GONE
                viewModelOChannelListContainsLoginChannelWECHATViewVISIBLEViewGONE = ((viewModelOChannelList != null && viewModelOChannelList.contains(com.welsalia.common.data.bean.LoginChannel.WECHAT)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.oChannelList.contains(LoginChannel.QQ) ? View.VISIBLE : View.GONE
                viewModelOChannelListContainsLoginChannelQQViewVISIBLEViewGONE = ((viewModelOChannelList != null && viewModelOChannelList.contains(com.welsalia.common.data.bean.LoginChannel.QQ)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 = 0x1 (oIsAgree changed) | 0x8 | 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
                // The agree value is reread when it changed, when the view model changed or on a
                // full rebind.
                if (viewModel != null) {
                    // read viewModel.oIsAgree
                    viewModelOIsAgree = viewModel.getOIsAgree();
                }
                // Moves the observer in slot 0 onto the LiveData read now, so later value changes
                // of that LiveData set bit 0.
                updateLiveDataRegistration(0, viewModelOIsAgree);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.oIsAgree.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOIsAgree != null ? viewModelOIsAgree.getValue() : null);
                // Example: a null value unboxes to false through safeUnbox, so the box shows
                // checkbox_off_background until oIsAgree holds true.
                viewModelOIsAgreeCheckboxOnBackgroundCheckboxOffBackground = ((androidxDatabindingViewDataBindingSafeUnboxViewModelOIsAgreeGetValue) ? (android.R.drawable.checkbox_on_background) : (android.R.drawable.checkbox_off_background));
        }
        // 0x1a = 0x2 (oAppName changed) | 0x8 | 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.oAppName
                    viewModelOAppName = viewModel.getOAppName();
                }
                // Moves the observer in slot 1 onto the current oAppName, so its later changes set
                // bit 1.
                updateLiveDataRegistration(1, viewModelOAppName);
                // A null oAppName leaves the text value null.
                if (viewModelOAppName != null) {
                    // read viewModel.oAppName.getValue()
                    viewModelOAppNameGetValue = viewModelOAppName.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // All values are read before any view is written, and each view is written under the
            // same bit test that computed its value.
            this.mboundView1.setOnClickListener(pageOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // TextViewBindingAdapter.setText compares with the shown text and skips an equal one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOAppNameGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: with oChannelList holding only WECHAT, the WeChat text is VISIBLE and the
            // QQ text GONE; the list itself is not observed, so changes inside it show only after
            // the view model is set again or invalidateAll runs.
            this.mboundView3.setOnClickListener(viewModelOnClickWeChatAndroidViewViewOnClickListener);
            this.mboundView3.setVisibility(viewModelOChannelListContainsLoginChannelWECHATViewVISIBLEViewGONE);
            this.mboundView4.setOnClickListener(viewModelOnClickQqAndroidViewViewOnClickListener);
            this.mboundView4.setVisibility(viewModelOChannelListContainsLoginChannelQQViewVISIBLEViewGONE);
            this.mboundView5.setOnClickListener(viewModelOnClickAgreeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Switches the agree image whenever oIsAgree changes, without touching its click
            // listener.
            this.mboundView5.setImageResource(viewModelOIsAgreeCheckboxOnBackgroundCheckboxOffBackground);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * One object per binding is kept in a field and reused across passes, with setValue
         * swapping its target.
         */
        private com.welsalia.common.module.wechatlogin.WeChatLoginActivity value;
        public OnClickListenerImpl setValue(com.welsalia.common.module.wechatlogin.WeChatLoginActivity value) {
            this.value = value;
            // Returns null for a null target so the caller sets no listener on the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the page's onClickBack.
            this.value.onClickBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        public OnClickListenerImpl1 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClickWeChat.
            this.value.onClickWeChat(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        public OnClickListenerImpl2 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClickQq.
            this.value.onClickQq(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value;
        public OnClickListenerImpl3 setValue(com.welsalia.common.module.wechatlogin.WeChatLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model's onClickAgree.
            this.value.onClickAgree(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oIsAgree
        flag 1 (0x2L): viewModel.oAppName
        flag 2 (0x4L): page
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
