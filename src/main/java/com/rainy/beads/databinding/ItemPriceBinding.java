/*
 * Abstract data binding class for item_price. The constructor receives the layout's views and
 * stores them in public final fields, and mPriceInfo holds the bound price. The static inflate and
 * bind helpers all end in ViewDataBinding calls with R.layout.item_price, and a layout-specific
 * subclass supplies setPriceInfo. getPriceInfo only reads the field.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;
import com.rainy.beads.dto.PriceInfo;

/**
 * Binding for the item_price layout: the price card and its five texts, filled from one PriceInfo.
 */
public abstract class ItemPriceBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomCopyText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView realPriceText;

  @NonNull
  public final TextView tipsText;

  @Bindable
  protected PriceInfo mPriceInfo;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which sizes its observed-field
   * tracking from it. The views are stored exactly as given.
   */
  public ItemPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView bottomCopyText, TextView nameText,
      TextView originalPriceText, TextView realPriceText, TextView tipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bottomCopyText = bottomCopyText;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.realPriceText = realPriceText;
    this.tipsText = tipsText;
  }

  /**
   * Abstract here, so only the generated subclass decides how the value reaches the views.
   */
  public abstract void setPriceInfo(@Nullable PriceInfo priceInfo);

  @Nullable
  public PriceInfo getPriceInfo() {
    return mPriceInfo;
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout file are not applied
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view already inflated from item_price, because the lookup below goes by that layout
   * id.
   */
  public static ItemPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component as Object. The non-deprecated ones above pass the
   * default component into them.
   */
  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceBinding>inflateInternal(inflater, R.layout.item_price, null, false, component);
  }

  @Deprecated
  public static ItemPriceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind with item_price's id. The cast relies on the
    // mapper resolving that id to this class.
    return (ItemPriceBinding)bind(component, view, R.layout.item_price);
  }
}
