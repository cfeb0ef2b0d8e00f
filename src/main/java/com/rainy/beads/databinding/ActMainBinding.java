/*
 * Declares typed references to the act_main views and two bindable variables, a ShareVM and a
 * MainVM. It also provides static factories that inflate that layout or bind a view that already
 * exists. The plain factories forward DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal or bind with R.layout.act_main. The concrete subclass
 * fills the final fields and implements both setters.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.fozhu.R;
import com.rainy.beads.ui.vm.MainVM;
import com.rainy.beads.ui.vm.ShareVM;

public abstract class ActMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView imgSetting;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final View viewCenter;

    /**
     * ActMainBindingImpl sets this through setShareVM and writes the value of its getShowSize
     * LiveData into tvSize. It is null until set.
     */
    @Bindable
    protected ShareVM mShareVM;

    /**
     * ActMainBindingImpl reads isShowRed from it and sends clickToSetting and clickClear to it. It
     * is null until set.
     */
    @Bindable
    protected MainVM mViewModel;

    /**
     * ActMainBindingImpl passes 2 for _localFieldCount, one slot for each LiveData it observes.
     */
    public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout fl, ImageView imgSetting, RecyclerView recyclerView, TextView tvSize,
        View viewCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.imgSetting = imgSetting;
        this.recyclerView = recyclerView;
        this.tvSize = tvSize;
        this.viewCenter = viewCenter;
    }

    /**
     * ActMainBindingImpl stores the value, sets bit 0x4 and requests a rebind.
     */
    public abstract void setShareVM(@Nullable ShareVM shareVM);

    @Nullable
    public ShareVM getShareVM() {
        return mShareVM;
    }

    /**
     * ActMainBindingImpl stores the value, sets bit 0x8 and requests a rebind.
     */
    public abstract void setViewModel(@Nullable MainVM viewModel);

    @Nullable
    public MainVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot) {
        // Adds the default binding component and delegates to the deprecated four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view comes back detached.
        return ViewDataBinding.<ActMainBinding>inflateInternal(inflater, R.layout.act_main, null, false, component);
    }

    @Deprecated
    public static ActMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the base class's bind result to this type. The view is expected to come from
        // act_main.
        return (ActMainBinding)bind(component, view, R.layout.act_main);
    }
}
