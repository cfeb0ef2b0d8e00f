/*
 * Declares the binding for the item_theme_1 layout, which exposes no views as fields and holds a
 * single bead theme item. The concrete subclass stores the item, and getItem returns it. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.item_theme_1, and the
 * bind overloads end in ViewDataBinding.bind. When no component is given, the default component
 * from DataBindingUtil is used.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.beads.bean.BeadThemeBean;

public abstract class ItemTheme1Binding extends ViewDataBinding {

    /**
     * The subclass writes this field in setItem; it is null until an item is set.
     */
    @Bindable
    protected BeadThemeBean mItem;

    /**
     * Passes no view arguments because every view is kept privately by the subclass.
     */
    public ItemTheme1Binding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable BeadThemeBean item);

    @Nullable
    public BeadThemeBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTheme1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemTheme1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching it.
        return ViewDataBinding.<ItemTheme1Binding>inflateInternal(inflater, R.layout.item_theme_1, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTheme1Binding>inflateInternal(inflater, R.layout.item_theme_1, root, attachToRoot, component);
    }

    public static ItemTheme1Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTheme1Binding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so view must be the root of an item_theme_1 layout.
        return (ItemTheme1Binding) ViewDataBinding.bind(component, view, R.layout.item_theme_1);
    }
}
