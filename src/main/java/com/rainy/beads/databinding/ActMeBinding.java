/*
 * Declares typed references to a profile screen's avatar, VIP badge, name text and five setting
 * rows, plus four @Bindable view-model slots. The constructor stores the views a subclass hands
 * over, along with its local field count. Each view model has an abstract setter for a subclass to
 * implement, and the final view fields cannot be reassigned after construction.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.ui.vm.AccountVM;
import com.rainy.beads.ui.vm.MeVM;
import com.rainy.beads.ui.vm.ShareVM;
import com.rainy.beads.ui.vm.ThemeVM;
import com.rainy.ui.view.SettingItem;

public abstract class ActMeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgVip;

    @NonNull
    public final SettingItem itemAccount;

    @NonNull
    public final SettingItem itemShare;

    @NonNull
    public final SettingItem itemTheme;

    @NonNull
    public final SettingItem itemSetting;

    @NonNull
    public final SettingItem itemVersion;

    @NonNull
    public final TextView tvName;

    @Bindable
    public MeVM meVM;

    @Bindable
    public AccountVM accountVM;

    @Bindable
    public ShareVM shareVM;

    @Bindable
    public ThemeVM themeVM;

    /**
     * Takes the views in the same order as the fields. A wrong argument order still compiles
     * whenever the types match, for example when two SettingItem rows are swapped.
     */
    public ActMeBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imgAvatar, @NonNull ImageView imgVip, @NonNull SettingItem itemAccount, @NonNull SettingItem itemShare, @NonNull SettingItem itemTheme, @NonNull SettingItem itemSetting, @NonNull SettingItem itemVersion, @NonNull TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.imgVip = imgVip;
        this.itemAccount = itemAccount;
        this.itemShare = itemShare;
        this.itemTheme = itemTheme;
        this.itemSetting = itemSetting;
        this.itemVersion = itemVersion;
        this.tvName = tvName;
    }

    public abstract void setAccountVM(@Nullable AccountVM accountVM);

    public abstract void setShareVM(@Nullable ShareVM shareVM);

    public abstract void setThemeVM(@Nullable ThemeVM themeVM);

    public abstract void setMeVM(@Nullable MeVM meVM);

}
