/*
 * Declares typed references to the views of the act_about layout and a bindable AboutVM. It also
 * provides static factories that inflate that layout or bind a view that already exists. The plain
 * factories pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.act_about. A concrete subclass then
 * fills these final fields and implements setViewModel.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.beads.ui.vm.AboutVM;
import com.rainy.ui.view.SettingItem;

public abstract class ActAboutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final SettingItem settingItemEmail;

    @NonNull
    public final SettingItem settingItemPrivacy;

    @NonNull
    public final SettingItem settingItemUser;

    @NonNull
    public final TextView tvVersion;

    /**
     * ActAboutBindingImpl.setViewModel assigns this field, and the click handling there reads it.
     * It stays null until a view model is set.
     */
    @Bindable
    protected AboutVM mViewModel;

    /**
     * Each view argument is stored unchanged in its final field. _localFieldCount tells the base
     * class how many observed fields the subclass tracks, and ActAboutBindingImpl passes 0.
     */
    public ActAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgBack, ImageView imgIcon, LinearLayout parent, SettingItem settingItemEmail,
        SettingItem settingItemPrivacy, SettingItem settingItemUser, TextView tvVersion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgIcon = imgIcon;
        this.parent = parent;
        this.settingItemEmail = settingItemEmail;
        this.settingItemPrivacy = settingItemPrivacy;
        this.settingItemUser = settingItemUser;
        this.tvVersion = tvVersion;
    }

    /**
     * ActAboutBindingImpl stores the model, marks a dirty bit and requests a rebind. Null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable AboutVM viewModel);

    @Nullable
    public AboutVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Adds the library's default binding component, and inflation then happens in the
        // deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches a binding to a view already inflated from act_about instead of inflating a new one.
     */
    public static ActAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root is not attached to any
        // ViewGroup.
        return ViewDataBinding.<ActAboutBinding>inflateInternal(inflater, R.layout.act_about, null, false, component);
    }

    @Deprecated
    public static ActAboutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActAboutBinding)bind(component, view, R.layout.act_about);
    }
}
