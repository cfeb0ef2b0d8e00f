/*
 * Binds the "me" screen's views to AccountVM, ShareVM and MeVM. A new view model, or a change in
 * one of the five observed LiveData values, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views tied to them.
 * Account values drive the avatar, the nickname and whether those two views are clickable, and
 * ShareVM's two counts feed two RankViews. Fixed styling and titles are applied only on a full
 * refresh. Clicks go through ClickHandlers, each tagged with a source id, into
 * _internalCallbackOnClick, which forwards to MeVM.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.bririvik.fozhu.R;

import callback.ClickHandler;

/**
 * ClickHandler.Callback lets each ClickHandler built in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActMeBindingImpl extends ActMeBinding implements ClickHandler.Callback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views that have an id but no binding expression get the slots after the bound ones:
        // img_back takes 13 and tv_login takes 14. That is why mapBindings asks for 15 slots, 0
        // through 14.
        sViewsWithIds.put(R.id.img_back, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final android.widget.LinearLayout headerLayout;
    @NonNull
    public final com.rainy.beads.ui.view.RankView todayRank;
    @NonNull
    public final com.rainy.beads.ui.view.RankView totalRank;
    @NonNull
    public final android.widget.LinearLayout todayCardLayout;
    @NonNull
    public final android.widget.LinearLayout totalCardLayout;
    // listeners
    @Nullable
    public final View.OnClickListener feedbackClickListener;
    @Nullable
    public final View.OnClickListener aboutClickListener;
    @Nullable
    public final View.OnClickListener headLoginClickListener;
    @Nullable
    public final View.OnClickListener accountClickListener;
    @Nullable
    public final View.OnClickListener nickNameLoginClickListener;
    @Nullable
    public final View.OnClickListener musicClickListener;

    public ActMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an Object[15] indexed by slot. The next
        // constructor casts each slot to its view type, so the slot numbers here, in sViewsWithIds
        // and in the casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of LiveData observer slots, 0 through 4. It matches the cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration call.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.rainy.ui.view.SettingItem) bindings[10]
            , (com.rainy.ui.view.SettingItem) bindings[12]
            , (com.rainy.ui.view.SettingItem) bindings[9]
            , (com.rainy.ui.view.SettingItem) bindings[7]
            , (com.rainy.ui.view.SettingItem) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tag the layout left on each bound view; the root is tagged by setRootTag
        // afterwards.
        this.imgVip.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameText = (TextView) bindings[2];
        this.nickNameText.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.todayRank = (com.rainy.beads.ui.view.RankView) bindings[4];
        this.todayRank.setTag(null);
        this.totalRank = (com.rainy.beads.ui.view.RankView) bindings[5];
        this.totalRank.setTag(null);
        this.todayCardLayout = (android.widget.LinearLayout) bindings[6];
        this.todayCardLayout.setTag(null);
        this.totalCardLayout = (android.widget.LinearLayout) bindings[8];
        this.totalCardLayout.setTag(null);
        this.itemAccount.setTag(null);
        this.itemShare.setTag(null);
        this.itemTheme.setTag(null);
        this.itemSetting.setTag(null);
        this.itemVersion.setTag(null);
        setRootTag(root);
        // listeners
        feedbackClickListener = new ClickHandler(this, 4);
        aboutClickListener = new ClickHandler(this, 5);
        headLoginClickListener = new ClickHandler(this, 1);
        accountClickListener = new ClickHandler(this, 6);
        nickNameLoginClickListener = new ClickHandler(this, 2);
        musicClickListener = new ClickHandler(this, 3);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x200, so this single bit makes
                // the next pass rebind every view, including the constant setup block.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x100 from setMeVM, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1, 19, 22 and 26 select a view model setter; any other id returns false, so callers
        // can tell this layout has no such variable. A non-null object of the wrong type fails at
        // the cast with ClassCastException.
        if (1 == variableId) {
            setAccountVM((com.rainy.beads.ui.vm.AccountVM) variable);
        }
        else if (19 == variableId) {
            setShareVM((com.rainy.beads.ui.vm.ShareVM) variable);
        }
        else if (22 == variableId) {
            setThemeVM((com.rainy.beads.ui.vm.ThemeVM) variable);
        }
        else if (26 == variableId) {
            setMeVM((com.rainy.beads.ui.vm.MeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountVM(@Nullable com.rainy.beads.ui.vm.AccountVM AccountVM) {
        this.accountVM = AccountVM;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x221, 0x224 and 0x230, so the next pass re-reads and
            // re-registers all three account LiveData from the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShareVM(@Nullable com.rainy.beads.ui.vm.ShareVM ShareVM) {
        this.shareVM = ShareVM;
        synchronized(this) {
            // Bit 0x40 is part of masks 0x242 and 0x248, so both counts are re-read from the new
            // ShareVM.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setThemeVM(@Nullable com.rainy.beads.ui.vm.ThemeVM ThemeVM) {
        // Only stores the reference: no dirty bit, no notify and no rebind, and executeBindings
        // never reads themeVM.
        this.themeVM = ThemeVM;
    }
    @Override
    public void setMeVM(@Nullable com.rainy.beads.ui.vm.MeVM MeVM) {
        this.meVM = MeVM;
        synchronized(this) {
            // Bit 0x100 appears in no mask in executeBindings. The click cases read this.meVM at
            // click time, so a new MeVM takes effect without rewriting any view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 userHead, 1 size, 2
        // nickName, 3 todaySize, 4 isLogin. Returning true means a dirty bit was set and a rebind
        // is wanted; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountVMUserHead((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeShareVMSize((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeAccountVMNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShareVMTodaySize((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 4 :
                return onChangeAccountVMIsLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAccountVMUserHead(androidx.lifecycle.MutableLiveData<java.lang.String> AccountVMUserHead, int fieldId) {
        // LiveData reports fieldId 0, meaning the whole value changed. Bit 0x1 then sends the next
        // pass through the userHead branch (mask 0x221) and the avatar update only.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShareVMSize(androidx.lifecycle.MutableLiveData<java.lang.Long> ShareVMSize, int fieldId) {
        // Bit 0x2 reaches only the size branch and the totalRank update (mask 0x242).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountVMNickName(androidx.lifecycle.MutableLiveData<java.lang.String> AccountVMNickName, int fieldId) {
        // Bit 0x4 reaches only the nickName branch and the nickname text (mask 0x224).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShareVMTodaySize(androidx.lifecycle.MutableLiveData<java.lang.Long> ShareVMTodaySize, int fieldId) {
        // Bit 0x8 reaches only the todaySize branch and the todayRank update (mask 0x248).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccountVMIsLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AccountVMIsLogin, int fieldId) {
        // Bit 0x10 reaches only the isLogin branch, which sets whether the avatar and nickname are
        // clickable (mask 0x230).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountVMUserHeadGetValue = null;
        java.lang.String accountVMNickNameGetValue = null;
        boolean accountVMIsLoginInvGetValue = false;
        // Reading the view model fields once into locals keeps one value for the whole pass, even
        // if a setter runs meanwhile.
        com.rainy.beads.ui.vm.AccountVM accountVM = this.accountVM;
        java.lang.Boolean accountVMIsLoginGetValue = null;
        LiveData<java.lang.Boolean> accountVMIsLogin = null;
        LiveData<java.lang.String> accountVMUserHead = null;
        long shareVMSizeGetValueUnboxed = 0;
        java.lang.Long shareVMSizeGetValue = null;
        LiveData<java.lang.Long> shareVMSize = null;
        java.lang.Long shareVMTodaySizeGetValue = null;
        com.rainy.beads.ui.vm.ShareVM shareVM = this.shareVM;
        long shareVMTodaySizeGetValueUnboxed = 0;
        LiveData<java.lang.Long> shareVMTodaySize = null;
        LiveData<java.lang.String> accountVMNickName = null;

        // 0x235 combines the full-refresh bit, the accountVM bit and the userHead, nickName and
        // isLogin bits; when none of them is set, all account reads are skipped.
        if ((dirtyFlags & 0x235L) != 0) {


                if ((dirtyFlags & 0x221L) != 0) {
                        if (accountVM != null) {
                            // read accountVM.userHead
                            accountVMUserHead = accountVM.getUserHead();
                        }
                        // Moves slot 0's observer onto the current LiveData. With no accountVM it
                        // gets null, which drops any earlier observer and leaves the value null.
                        updateLiveDataRegistration(0, accountVMUserHead);


                        if (accountVMUserHead != null) {
                            // read accountVM.userHead.getValue()
                            accountVMUserHeadGetValue = accountVMUserHead.getValue();
                        }
                }
                if ((dirtyFlags & 0x224L) != 0) {
                        if (accountVM != null) {
                            // read accountVM.nickName
                            accountVMNickName = accountVM.getNickName();
                        }
                        updateLiveDataRegistration(2, accountVMNickName);


                        if (accountVMNickName != null) {
                            // read accountVM.nickName.getValue()
                            accountVMNickNameGetValue = accountVMNickName.getValue();
                        }
                }
                if ((dirtyFlags & 0x230L) != 0) {
                        if (accountVM != null) {
                            // read accountVM.isLogin
                            accountVMIsLogin = accountVM.isLogin();
                        }
                        updateLiveDataRegistration(4, accountVMIsLogin);


                        if (accountVMIsLogin != null) {
                            // read accountVM.isLogin.getValue()
                            accountVMIsLoginGetValue = accountVMIsLogin.getValue();
                        }


                        // read !(accountVM.isLogin.getValue())
                        accountVMIsLoginInvGetValue = !ViewDataBinding.safeUnbox(accountVMIsLoginGetValue);
                }
        }
        // 0x24a combines the full-refresh bit, the shareVM bit and the size and todaySize bits.
        if ((dirtyFlags & 0x24aL) != 0) {


                if ((dirtyFlags & 0x242L) != 0) {
                        if (shareVM != null) {
                            // read shareVM.size
                            shareVMSize = shareVM.getSize();
                        }
                        updateLiveDataRegistration(1, shareVMSize);


                        if (shareVMSize != null) {
                            // read shareVM.size.getValue()
                            shareVMSizeGetValue = shareVMSize.getValue();
                        }


                        // A null count unboxes to 0, so totalRank is given 0 until a value exists.
                        shareVMSizeGetValueUnboxed = ViewDataBinding.safeUnbox(shareVMSizeGetValue);
                }
                if ((dirtyFlags & 0x248L) != 0) {
                        if (shareVM != null) {
                            // read shareVM.todaySize
                            shareVMTodaySize = shareVM.getTodaySize();
                        }
                        updateLiveDataRegistration(3, shareVMTodaySize);


                        if (shareVMTodaySize != null) {
                            // read shareVM.todaySize.getValue()
                            shareVMTodaySizeGetValue = shareVMTodaySize.getValue();
                        }


                        // Same rule for the daily count: null becomes 0 for todayRank.
                        shareVMTodaySizeGetValueUnboxed = ViewDataBinding.safeUnbox(shareVMTodaySizeGetValue);
                }
        }
        // The write phase reuses the read masks, so each view is written only when one of its
        // inputs changed.
        if ((dirtyFlags & 0x221L) != 0) {
                // Passes the userHead value, null included, to the adapter with R.mipmap.ic_head
                // given for both of its resource arguments.
                com.rainy.databinding.imageView.ImageViewBindingAdapter.loadCircleImage(this.imgVip, accountVMUserHeadGetValue, R.mipmap.ic_head, R.mipmap.ic_head);
        }
        if ((dirtyFlags & 0x230L) != 0) {
                // setOnClick installs the listener and sets clickable from the inverted login
                // flag. Logged in gives a non-clickable avatar and nickname; logged out or unknown
                // lets taps reach clickLogin.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.imgVip, headLoginClickListener, accountVMIsLoginInvGetValue);
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.nickNameText, nickNameLoginClickListener, accountVMIsLoginInvGetValue);
        }
        if ((dirtyFlags & 0x224L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, accountVMNickNameGetValue);
        }
        // Only invalidateAll sets 0x200, so radii, labels, titles and throttled listeners are
        // applied on a full refresh and never on a data change.
        if ((dirtyFlags & 0x200L) != 0) {
                com.rainy.databinding.view.ViewBindingAdapter.radius(this.headerLayout, 8.0f);
                com.rainy.beads.ui.view.RankViewAdapter.setDetail(this.todayRank, "当日功德值");
                com.rainy.beads.ui.view.RankViewAdapter.setDetail(this.totalRank, "全部功德值");
                com.rainy.databinding.view.ViewBindingAdapter.radius(this.todayCardLayout, 8.0f);
                com.rainy.databinding.view.ViewBindingAdapter.radius(this.totalCardLayout, 8.0f);
                com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.itemAccount, true);
                com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.itemAccount, true);
                // The SettingItem fields don't match the actions they get: itemAccount carries
                // aboutClickListener, itemShare accountClickListener, itemTheme
                // feedbackClickListener and itemSetting musicClickListener. itemVersion gets no
                // click listener.
                com.rainy.ui.view.SettingItemAdapter.setTitle(this.itemAccount, "关于我们");
                com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.itemAccount, -1);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.itemAccount, aboutClickListener, null);
                com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.itemShare, true);
                com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.itemShare, true);
                com.rainy.ui.view.SettingItemAdapter.setTitle(this.itemShare, "账号设置");
                com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.itemShare, -1);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.itemShare, accountClickListener, null);
                com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.itemTheme, true);
                com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.itemTheme, true);
                com.rainy.ui.view.SettingItemAdapter.setTitle(this.itemTheme, "意见反馈");
                com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.itemTheme, -1);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.itemTheme, feedbackClickListener, null);
                com.rainy.ui.view.SettingItemAdapter.setDetail(this.itemSetting, "选择佛经");
                com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.itemSetting, true);
                com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.itemSetting, true);
                com.rainy.ui.view.SettingItemAdapter.setTitle(this.itemSetting, "聆听佛语");
                com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.itemSetting, -1);
                com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.itemSetting, musicClickListener, null);
                com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.itemVersion, true);
                com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.itemVersion, true);
                com.rainy.ui.view.SettingItemAdapter.setTitle(this.itemVersion, "版本更新");
                com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.itemVersion, -1);
        }
        if ((dirtyFlags & 0x248L) != 0) {
                // todayRank follows todaySize under mask 0x248, and totalRank below follows size
                // under 0x242.
                com.rainy.beads.ui.view.RankViewAdapter.setSize(this.todayRank, shareVMTodaySizeGetValueUnboxed);
        }
        if ((dirtyFlags & 0x242L) != 0) {
                com.rainy.beads.ui.view.RankViewAdapter.setSize(this.totalRank, shareVMSizeGetValueUnboxed);
        }
    }
    // Listener Stub Implementations
        @Override
        public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
            // sourceId is the number each ClickHandler got in the constructor: 1 imgVip, 2
            // nickNameText, 3 itemSetting, 4 itemTheme, 5 itemAccount, 6 itemShare. Cases 1 and 2
            // both lead to clickLogin, and a null meVM turns any click into a no-op.
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickLogin();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickLogin();
                    }
                    break;
                }
                case 3: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickMusic();
                    }
                    break;
                }
                case 4: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickFeed();
                    }
                    break;
                }
                case 5: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickAbout();
                    }
                    break;
                }
                case 6: {
                    // localize variables for thread safety
                    com.rainy.beads.ui.vm.MeVM meVM = this.meVM;
                    if (meVM != null) {
                        meVM.clickAccount();
                    }
                    break;
                }
            }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
