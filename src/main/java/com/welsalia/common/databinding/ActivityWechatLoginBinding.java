/*
 * Declares the typed binding for the WeChat login layout: the two views that have ids but no
 * binding expressions, the page and view-model variables, and static ways to inflate or bind the
 * layout. Every inflate and bind form ends in ViewDataBinding with R.layout.activity_wechat_login
 * and a binding component, and the shorter forms fill in DataBindingUtil's default component. The
 * setters are abstract: the subclass stores the variable, marks it dirty and asks for a rebind,
 * while the getters here only read the protected fields.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.wechatlogin.WeChatLoginActivity;
import com.welsalia.common.module.wechatlogin.WeChatLoginViewModel;

/**
 * Binding for the activity_wechat_login layout: the page handles the back button, the view model
 * the app name, the login buttons and the agree box.
 */
public abstract class ActivityWechatLoginBinding extends ViewDataBinding {

    /**
     * Kept only as a view reference; no binding expression writes to the logo.
     */
    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final TextView tvUser;

    /**
     * Read by the subclass in executeBindings to build the back button's click listener.
     */
    @Bindable
    protected WeChatLoginActivity mPage;

    /**
     * Read by the subclass for the login and agree click handlers, the channel list and the two
     * LiveData values.
     */
    @Bindable
    protected WeChatLoginViewModel mViewModel;

    public ActivityWechatLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imgLogo, TextView tvUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.tvUser = tvUser;
    }

    public abstract void setPage(@Nullable WeChatLoginActivity page);

    @Nullable
    public WeChatLoginActivity getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable WeChatLoginViewModel viewModel);

    @Nullable
    public WeChatLoginViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil's default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from activity_wechat_login instead of inflating a new one.
     */
    public static ActivityWechatLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root; when it is not, root only
        // supplies layout params.
        return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWechatLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the new root is not attached to anything.
        return ViewDataBinding.<ActivityWechatLoginBinding>inflateInternal(inflater, R.layout.activity_wechat_login, null, false, component);
    }

    @Deprecated
    public static ActivityWechatLoginBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWechatLoginBinding)bind(component, view, R.layout.activity_wechat_login);
    }
}
