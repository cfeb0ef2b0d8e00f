/*
 * Holds the login screen binding's three view references and the bindable weChatLoginVM, whose
 * setter is left abstract. The constructor stores the views in the order ActWechatBindingImpl
 * casts them from its slot array.
 */
package com.rainy.beads.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.ui.vm.WeChatLoginVM;

public abstract class ActWechatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardView;
    @NonNull
    public final LinearLayout wechatButton;
    @NonNull
    public final TextView userNameText;
    /**
     * The subclass reads this at bind time for agreeImage and at click time for both click
     * actions.
     */
    @Bindable
    public WeChatLoginVM weChatLoginVM;
    public ActWechatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardView, LinearLayout wechatButton, TextView userNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.wechatButton = wechatButton;
        this.userNameText = userNameText;
    }
    public abstract void setWeChatLoginVM(@Nullable WeChatLoginVM weChatLoginVM);
}
