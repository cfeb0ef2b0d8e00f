/*
 * Binds the settings screen layout to three view models: a ShareVM whose LiveData fields drive the
 * switches, the seek bars and the two-way text box; a theme view model that feeds the
 * RecyclerView; and a SettingVM that supplies the switch callbacks and handles two row clicks.
 * Setters and onFieldChange only set bits in mDirtyFlags under a lock and then ask for a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose masks match.
 * Each LiveData it reads is registered in a numbered slot (0–6), so later changes come back to
 * onFieldChange under the same number. Static styling and listener wiring run only on a full pass,
 * marked by bit 0x400, which invalidateAll sets from the constructor.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ClickHandler;

import com.bririvik.fozhu.R;

/**
 * Implements ClickHandler.Callback. The constructor builds two ClickHandler instances with this
 * object and the ids 1 and 2, which are the ids that _internalCallbackOnClick dispatches on.
 */
public class ActSettingBindingImpl extends ActSettingBinding implements ClickHandler.Callback {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that carry an id but no binding expression, with their slot in the bindings
     * array. img_back lands in slot 11, which the constructor hands to the base class as its
     * ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The text box is the two-way field: executeBindings pushes shareVM.text into it, and
     * mboundView2androidTextAttrChanged pushes edits back.
     */
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Rows 8 and 9 are only styled and given click callbacks; no model value is bound to them.
     */
    @NonNull
    private final com.rainy.ui.view.SettingItem mboundView8;
    @NonNull
    private final com.rainy.ui.view.SettingItem mboundView9;
    /**
     * Built once in the constructor and attached on the full pass: mCallback1 goes to mboundView8
     * and mCallback2 to mboundView9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // writes the edited text back into shareVM.text
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of mboundView2. If shareVM or its text LiveData is null,
            // the edit is not stored anywhere.
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ActSettingBindingImpl.this.mboundView2);
            com.rainy.beads.ui.vm.ShareVM shareVM = ActSettingBindingImpl.this.mShareVM;
            if (shareVM != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> text = shareVM.getText();
                if (text != null) {
                    // Writing the value fires the LiveData. If slot 4 is observing it, the change
                    // returns through onChangeShareVMText as bit 0x10.
                    text.setValue(textString);
                }
            }
        }
    };

    /**
     * mapBindings walks the layout under root and fills a 12-slot array. Tagged views go in by
     * their index, and img_back goes in through sViewsWithIds.
     */
    public ActSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 7 as the local field count, one per observable slot 0–6 used by
     * updateLiveDataRegistration and onFieldChange. Slots 1, 3–7, 10 and 11 become the base
     * class's named views.
     */
    private ActSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[11]
            , (app.minimize.com.seek_bar_compat.SeekBarCompat) bindings[6]
            , (app.minimize.com.seek_bar_compat.SeekBarCompat) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.rainy.ui.view.SettingSwitch) bindings[5]
            , (com.rainy.ui.view.SettingSwitch) bindings[3]
            , (com.rainy.ui.view.SettingSwitch) bindings[1]
            , (com.rainy.ui.view.SettingItem) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each view's tag removes the marker that mapBindings used to find it.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (com.rainy.ui.view.SettingItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.rainy.ui.view.SettingItem) bindings[9];
        this.mboundView9.setTag(null);
        this.progressBarAutoTime.setTag(null);
        this.progressBarMusicVolume.setTag(null);
        this.recyclerView.setTag(null);
        this.settingSwitchAutoEnable.setTag(null);
        this.settingSwitchMusicEnable.setTag(null);
        this.settingSwitchTextEnable.setTag(null);
        this.settingVersionUpdate.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Queues the first full pass; until executeBindings runs, the views hold only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x400 is part of every mask tested in executeBindings
                // (0x4fe, 0x482, 0x501, 0x600 and the rest), so this one bit makes the next pass
                // rebind every view and replaces any finer bits already pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 14, 15 and 19 route to the three setters. Any other id returns false and stores
        // nothing, and a value of the wrong class throws ClassCastException at the cast.
        if (14 == variableId) {
            setShareVM((com.rainy.beads.ui.vm.ShareVM) variable);
        }
        else if (15 == variableId) {
            setThemeViewModel((com.rainy.beads.ui.vm.ThemeVM) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.rainy.beads.ui.vm.SettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareVM(@Nullable com.rainy.beads.ui.vm.ShareVM ShareVM) {
        // The reference is stored before 0x80 is marked, so the next pass reads the new ShareVM.
        // 0x80 is inside every ShareVM mask (for example 0x482 = 0x400 | 0x80 | 0x2), so every
        // ShareVM view and LiveData registration is redone.
        this.mShareVM = ShareVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding under the same id setVariable uses, then requests a
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setThemeViewModel(@Nullable com.rainy.beads.ui.vm.ThemeVM ThemeViewModel) {
        this.mThemeViewModel = ThemeViewModel;
        synchronized(this) {
            // 0x100 appears only in the 0x501 mask. A new theme model therefore re-reads its data,
            // callbacks and item binder and rebinds the RecyclerView, leaving the other views
            // alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.rainy.beads.ui.vm.SettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x200 appears only in the 0x600 mask, so swapping the SettingVM re-reads its three
            // switch callbacks and nothing else. The click handlers read mViewModel at click time
            // instead.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings:
        // slot 0 is the theme list, and 1–6 are the ShareVM fields in flag order. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeThemeViewModelData((androidx.lifecycle.MutableLiveData<java.util.List<com.rainy.beads.bean.BeadThemeBean>>) object, fieldId);
            case 1 :
                return onChangeShareVMMusicVolume((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeShareVMAutoEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeShareVMMusicEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShareVMText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeShareVMTextEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeShareVMAutoTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThemeViewModelData(androidx.lifecycle.MutableLiveData<java.util.List<com.rainy.beads.bean.BeadThemeBean>> ThemeViewModelData, int fieldId) {
        // Only fieldId 0 is acted on; any other id returns false and leaves the flags untouched.
        // Returning true lets the binding schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMMusicVolume(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareVMMusicVolume, int fieldId) {
        // Bit 0x2 matches only the 0x482 checks, so the next pass re-reads musicVolume and moves
        // only progressBarMusicVolume.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMAutoEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareVMAutoEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMMusicEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareVMMusicEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMText(androidx.lifecycle.MutableLiveData<java.lang.String> ShareVMText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 matches only 0x490, so just the text box is re-set, with the new
                    // string.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMTextEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ShareVMTextEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareVMAutoTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> ShareVMAutoTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. Changes that arrive while views are being
        // updated set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each model field once into a local, so a setter called mid-pass cannot mix two
        // models in one pass.
        com.rainy.beads.ui.vm.ShareVM shareVM = mShareVM;
        com.rainy.viewmodel.RecyclerAndroidViewModel themeViewModel = mThemeViewModel;
        com.rainy.beads.ui.vm.SettingVM viewModel = mViewModel;
        // Defaults used when a model or LiveData is null: numbers are 0, switches off and text
        // null.
        int musicVolume = 0;
        boolean autoEnable = false;
        boolean musicEnable = false;
        java.lang.String text = null;
        boolean textEnable = false;
        int autoTime = 0;
        // 0x4fe covers bits 0x2–0x80 plus 0x400: any ShareVM field change, a new ShareVM or a full
        // pass. Theme or SettingVM bits alone skip every ShareVM read.
        if ((dirtyFlags & 0x4feL) != 0) {
            if ((dirtyFlags & 0x482L) != 0) {
                // read shareVM.musicVolume
                androidx.lifecycle.LiveData<java.lang.Integer> musicVolumeData = shareVM != null ? shareVM.getMusicVolume() : null;
                // Points slot 1's observer at the current LiveData, or drops it when there is
                // none, so a replaced ShareVM stops driving this binding.
                updateLiveDataRegistration(1, musicVolumeData);
                // safeUnbox turns a missing value into 0. For example, with shareVM null the
                // volume seek bar is set to 0.
                musicVolume = androidx.databinding.ViewDataBinding.safeUnbox(musicVolumeData != null ? musicVolumeData.getValue() : null);
            }
            if ((dirtyFlags & 0x484L) != 0) {
                // read shareVM.autoEnable
                androidx.lifecycle.LiveData<java.lang.Boolean> autoEnableData = shareVM != null ? shareVM.getAutoEnable() : null;
                updateLiveDataRegistration(2, autoEnableData);
                autoEnable = androidx.databinding.ViewDataBinding.safeUnbox(autoEnableData != null ? autoEnableData.getValue() : null);
            }
            if ((dirtyFlags & 0x488L) != 0) {
                // read shareVM.musicEnable
                androidx.lifecycle.LiveData<java.lang.Boolean> musicEnableData = shareVM != null ? shareVM.getMusicEnable() : null;
                updateLiveDataRegistration(3, musicEnableData);
                musicEnable = androidx.databinding.ViewDataBinding.safeUnbox(musicEnableData != null ? musicEnableData.getValue() : null);
            }
            if ((dirtyFlags & 0x490L) != 0) {
                // read shareVM.text
                androidx.lifecycle.LiveData<java.lang.String> textData = shareVM != null ? shareVM.getText() : null;
                updateLiveDataRegistration(4, textData);
                // Unlike the other fields, text is not unboxed, so an absent value reaches setText
                // as null.
                if (textData != null) {
                    text = textData.getValue();
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                // read shareVM.textEnable
                androidx.lifecycle.LiveData<java.lang.Boolean> textEnableData = shareVM != null ? shareVM.getTextEnable() : null;
                updateLiveDataRegistration(5, textEnableData);
                textEnable = androidx.databinding.ViewDataBinding.safeUnbox(textEnableData != null ? textEnableData.getValue() : null);
            }
            if ((dirtyFlags & 0x4c0L) != 0) {
                // read shareVM.autoTime
                androidx.lifecycle.LiveData<java.lang.Integer> autoTimeData = shareVM != null ? shareVM.getAutoTime() : null;
                updateLiveDataRegistration(6, autoTimeData);
                autoTime = androidx.databinding.ViewDataBinding.safeUnbox(autoTimeData != null ? autoTimeData.getValue() : null);
            }
        }
        androidx.lifecycle.MutableLiveData themeViewModelData = null;
        int intervalTime = 0;
        com.rainy.databinding.recyclerview.item.ItemBinder themeViewModelItemBinder = null;
        kotlin.jvm.functions.Function2 itemClick = null;
        kotlin.jvm.functions.Function2 diffItemHolder = null;
        kotlin.jvm.functions.Function4 itemBindViewHolder = null;
        kotlin.jvm.functions.Function2 diffContentHolder = null;
        kotlin.jvm.functions.Function2 itemLongClick = null;
        // 0x501 is a theme data change (0x1), a new theme model (0x100) or a full pass (0x400).
        if ((dirtyFlags & 0x501L) != 0) {
            if (themeViewModel != null) {
                intervalTime = themeViewModel.getIntervalTime();
                themeViewModelData = themeViewModel.getData();
                itemClick = themeViewModel.getItemClick();
                diffItemHolder = themeViewModel.getDiffItemHolder();
                itemBindViewHolder = themeViewModel.getItemBindViewHolder();
                diffContentHolder = themeViewModel.getDiffContentHolder();
                itemLongClick = themeViewModel.getItemLongClick();
                themeViewModelItemBinder = themeViewModel.itemBinder();
            }
            // Runs even when themeViewModel is null, in which case slot 0 stops observing the old
            // model's list.
            updateLiveDataRegistration(0, themeViewModelData);
            if (themeViewModelData != null) {
                // read themeViewModel.data.getValue()
                java.util.List themeViewModelDataValue = (java.util.List) themeViewModelData.getValue();
            }
        }
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> musicChange = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> autoChange = null;
        kotlin.jvm.functions.Function1<java.lang.Boolean, kotlin.Unit> textChange = null;
        // The three callbacks are plain getters with no registration slot, so only setViewModel or
        // a full pass makes them be read again.
        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
            musicChange = viewModel.getMusicChange();
            textChange = viewModel.getTextChange();
            autoChange = viewModel.getAutoChange();
        }
        // Reuses 0x490, so the text box updates only for a text change, a new ShareVM or a full
        // pass.
        if ((dirtyFlags & 0x490L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        // Fixed styling, titles, the text watcher and both click callbacks are applied only on a
        // full pass (0x400), which invalidateAll sets. Later partial passes leave them in place.
        if ((dirtyFlags & 0x400L) != 0) {
            com.rainy.databinding.view.ViewBindingAdapter.stroke(this.mboundView2, "#141414", 8.0f, 1, "#464646");
            // The other three watcher hooks are null; only the inverse listener is attached, so
            // edits flow back to shareVM.text.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
            com.rainy.ui.view.SettingItemAdapter.setBgColor(this.mboundView8, -16777216);
            com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.mboundView8, true);
            com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.mboundView8, true);
            com.rainy.ui.view.SettingItemAdapter.setTitle(this.mboundView8, "意见反馈");
            com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.mboundView8, -1);
            // mCallback1 (sourceId 1) goes to row 8 and mCallback2 (sourceId 2) to row 9, matching
            // the clickFeed and clickAbout cases in _internalCallbackOnClick.
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView8, mCallback1, null);
            com.rainy.ui.view.SettingItemAdapter.setBgColor(this.mboundView9, -16777216);
            com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.mboundView9, true);
            com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.mboundView9, true);
            com.rainy.ui.view.SettingItemAdapter.setTitle(this.mboundView9, "关于我们");
            com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.mboundView9, -1);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.mboundView9, mCallback2, null);
            com.rainy.ui.view.SettingSwitchAdapter.setBgColor(this.settingSwitchAutoEnable, -16777216);
            com.rainy.ui.view.SettingSwitchAdapter.setGoneLine(this.settingSwitchAutoEnable, true);
            com.rainy.ui.view.SettingSwitchAdapter.setTitle(this.settingSwitchAutoEnable, "自动念佛");
            com.rainy.ui.view.SettingSwitchAdapter.setTitleColor(this.settingSwitchAutoEnable, -1);
            com.rainy.ui.view.SettingSwitchAdapter.setBgColor(this.settingSwitchMusicEnable, -16777216);
            com.rainy.ui.view.SettingSwitchAdapter.setGoneLine(this.settingSwitchMusicEnable, true);
            com.rainy.ui.view.SettingSwitchAdapter.setTitle(this.settingSwitchMusicEnable, "音乐开关");
            com.rainy.ui.view.SettingSwitchAdapter.setTitleColor(this.settingSwitchMusicEnable, -1);
            com.rainy.ui.view.SettingSwitchAdapter.setBgColor(this.settingSwitchTextEnable, -16777216);
            com.rainy.ui.view.SettingSwitchAdapter.setGoneLine(this.settingSwitchTextEnable, true);
            com.rainy.ui.view.SettingSwitchAdapter.setTitle(this.settingSwitchTextEnable, "显示悬浮文字");
            com.rainy.ui.view.SettingSwitchAdapter.setTitleColor(this.settingSwitchTextEnable, -1);
            com.rainy.ui.view.SettingItemAdapter.setBgColor(this.settingVersionUpdate, -16777216);
            com.rainy.ui.view.SettingItemAdapter.setGoneImage(this.settingVersionUpdate, true);
            com.rainy.ui.view.SettingItemAdapter.setGoneLine(this.settingVersionUpdate, true);
            com.rainy.ui.view.SettingItemAdapter.setTitle(this.settingVersionUpdate, "版本更新");
            com.rainy.ui.view.SettingItemAdapter.setTitleColor(this.settingVersionUpdate, -1);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBarAutoTime, autoTime);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.progressBarMusicVolume, musicVolume);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Hands the RecyclerView the theme list LiveData together with its binder, diff, click
            // and bind callbacks and intervalTime. With no theme model, all of these are null or
            // 0.
            com.rainy.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, themeViewModelData, themeViewModelItemBinder, diffItemHolder, diffContentHolder, itemClick, itemLongClick, intervalTime, itemBindViewHolder, null, null);
        }
        if ((dirtyFlags & 0x484L) != 0) {
            com.rainy.ui.view.SettingSwitchAdapter.setChecked(this.settingSwitchAutoEnable, autoEnable);
        }
        // Callbacks are set apart from the checked state. A ShareVM change re-checks a switch
        // without replacing its callback, and a SettingVM change does the reverse.
        if ((dirtyFlags & 0x600L) != 0) {
            com.rainy.ui.view.SettingSwitchAdapter.setChange(this.settingSwitchAutoEnable, autoChange);
            com.rainy.ui.view.SettingSwitchAdapter.setChange(this.settingSwitchMusicEnable, musicChange);
            com.rainy.ui.view.SettingSwitchAdapter.setChange(this.settingSwitchTextEnable, textChange);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            com.rainy.ui.view.SettingSwitchAdapter.setChecked(this.settingSwitchMusicEnable, musicEnable);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            com.rainy.ui.view.SettingSwitchAdapter.setChecked(this.settingSwitchTextEnable, textEnable);
        }
    }

    /**
     * Dispatches on the id each ClickHandler was built with: 1 calls clickFeed, 2 calls
     * clickAbout, and any other id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.rainy.beads.ui.vm.SettingVM viewModel = mViewModel;



                // mViewModel is read at click time, so a SettingVM set after binding is used at
                // once; if none is set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickFeed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.rainy.beads.ui.vm.SettingVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickAbout();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeViewModel.data
        flag 1 (0x2L): shareVM.musicVolume
        flag 2 (0x4L): shareVM.autoEnable
        flag 3 (0x8L): shareVM.musicEnable
        flag 4 (0x10L): shareVM.text
        flag 5 (0x20L): shareVM.textEnable
        flag 6 (0x40L): shareVM.autoTime
        flag 7 (0x80L): shareVM
        flag 8 (0x100L): themeViewModel
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
