/*
 * Declares typed references to the settings screen's views and three bindable variables: ShareVM,
 * ThemeVM and SettingVM. The views are a back image, two SeekBarCompat bars, a RecyclerView, three
 * SettingSwitch rows and a SettingItem. Getters return the protected fields as stored, while the
 * abstract setters leave storage and rebinding to a concrete subclass. Static factories inflate
 * R.layout.act_setting or bind an existing view. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.bririvik.fozhu.R;
import com.rainy.beads.ui.vm.SettingVM;
import com.rainy.beads.ui.vm.ShareVM;
import com.rainy.beads.ui.vm.ThemeVM;
import com.rainy.ui.view.SettingItem;
import com.rainy.ui.view.SettingSwitch;

public abstract class ActSettingBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final SeekBarCompat progressBarAutoTime;

    @NonNull
    public final SeekBarCompat progressBarMusicVolume;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SettingSwitch settingSwitchAutoEnable;

    @NonNull
    public final SettingSwitch settingSwitchMusicEnable;

    @NonNull
    public final SettingSwitch settingSwitchTextEnable;

    @NonNull
    public final SettingItem settingVersionUpdate;

    @Bindable
    protected ShareVM mShareVM;

    @Bindable
    protected ThemeVM mThemeViewModel;

    @Bindable
    protected SettingVM mViewModel;

    /**
     * Stores each view reference unchanged in its final field. _localFieldCount goes to
     * ViewDataBinding and sizes the tracking of the subclass's observed fields.
     */
    public ActSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBack, SeekBarCompat progressBarAutoTime, SeekBarCompat progressBarMusicVolume,
        RecyclerView recyclerView, SettingSwitch settingSwitchAutoEnable,
        SettingSwitch settingSwitchMusicEnable, SettingSwitch settingSwitchTextEnable,
        SettingItem settingVersionUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.progressBarAutoTime = progressBarAutoTime;
        this.progressBarMusicVolume = progressBarMusicVolume;
        this.recyclerView = recyclerView;
        this.settingSwitchAutoEnable = settingSwitchAutoEnable;
        this.settingSwitchMusicEnable = settingSwitchMusicEnable;
        this.settingSwitchTextEnable = settingSwitchTextEnable;
        this.settingVersionUpdate = settingVersionUpdate;
    }

    /**
     * Abstract. getShareVM returns only what the implementation stored in mShareVM.
     */
    public abstract void setShareVM(@Nullable ShareVM shareVM);

    @Nullable
    public ShareVM getShareVM() {
        return mShareVM;
    }

    /**
     * Abstract. getThemeViewModel returns only what the implementation stored in mThemeViewModel.
     */
    public abstract void setThemeViewModel(@Nullable ThemeVM themeViewModel);

    @Nullable
    public ThemeVM getThemeViewModel() {
        return mThemeViewModel;
    }

    /**
     * Abstract. getViewModel returns only what the implementation stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable SettingVM viewModel);

    @Nullable
    public SettingVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                            boolean attachToRoot) {
        // Adds the default binding component and then inflates through the deprecated
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the two-argument deprecated overload below fixes the parent
        // and attach settings.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActSettingBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from act_setting instead of inflating a
        // new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both plain inflate paths end in inflateInternal with the layout id fixed to
        // R.layout.act_setting.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view comes back detached from any
        // ViewGroup.
        return ViewDataBinding.<ActSettingBinding>inflateInternal(inflater, R.layout.act_setting, null, false, component);
    }

    @Deprecated
    public static ActSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's bind result to this type. The view is expected to come from
        // act_setting.
        return (ActSettingBinding)bind(component, view, R.layout.act_setting);
    }
}
