/*
 * Holds typed references to an account screen's back image and its two setting rows. A subclass
 * constructor passes them in once, together with the root view. The class adds no variables or
 * binding logic of its own.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.rainy.ui.view.SettingItem;

public abstract class ActAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final SettingItem cancelAccountItem;

    @NonNull
    public final SettingItem logoutItem;

    public ActAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imgBack, @NonNull SettingItem cancelAccountItem, @NonNull SettingItem logoutItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.cancelAccountItem = cancelAccountItem;
        this.logoutItem = logoutItem;
    }

}
