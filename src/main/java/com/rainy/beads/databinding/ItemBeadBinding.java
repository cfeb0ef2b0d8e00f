/*
 * Declares the binding for the item_bead layout. It exposes the layout's image view and index text
 * view as final fields and holds the bead theme item that the concrete subclass stores. All the
 * static inflate overloads end in ViewDataBinding.inflateInternal with R.layout.item_bead, and the
 * bind overloads end in ViewDataBinding.bind. When no component is passed, the default component
 * from DataBindingUtil is filled in.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.beads.bean.BeadThemeBean;

public abstract class ItemBeadBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvIndex;

    /**
     * Only the subclass's setItem writes this field, and getItem reads it back; it stays null
     * until an item is set.
     */
    @Bindable
    protected BeadThemeBean mItem;

    /**
     * The subclass locates both views before calling this constructor, so the fields are fixed
     * once and never reassigned.
     */
    public ItemBeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView image, TextView tvIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvIndex = tvIndex;
    }

    public abstract void setItem(@Nullable BeadThemeBean item);

    @Nullable
    public BeadThemeBean getItem() {
        return mItem;
    }

    @NonNull
    public static ItemBeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemBeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemBeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attaching, so no parent layout parameters are applied to
        // the root view.
        return ViewDataBinding.<ItemBeadBinding>inflateInternal(inflater, R.layout.item_bead, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemBeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBeadBinding>inflateInternal(inflater, R.layout.item_bead, root, attachToRoot, component);
    }

    public static ItemBeadBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemBeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an item_bead layout, because the result is cast to this
        // binding type.
        return (ItemBeadBinding) ViewDataBinding.bind(component, view, R.layout.item_bead);
    }
}
