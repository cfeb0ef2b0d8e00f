/*
 * Abstract data binding class for item_price_double. It mirrors ItemPriceBinding: the same six
 * view fields are stored from the constructor, and the same priceInfo variable is declared. The
 * only difference is that every inflate and bind helper uses R.layout.item_price_double. The
 * generated subclass implements setPriceInfo, and getPriceInfo returns whatever mPriceInfo
 * currently holds.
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
 * Binding for the item_price_double layout: the two-price card and its five texts, filled from
 * one PriceInfo.
 */
public abstract class ItemPriceDoubleBinding extends ViewDataBinding {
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

  /**
   * Bindable so the layout's expressions can read priceInfo. It stays protected for the subclass
   * that writes it.
   */
  @Bindable
  protected PriceInfo mPriceInfo;

  /**
   * The base constructor receives the component, root and local field count; the views are then
   * kept as handed in.
   */
  public ItemPriceDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * No body here; the generated implementation pushes the value into the texts.
   */
  public abstract void setPriceInfo(@Nullable PriceInfo priceInfo);

  @Nullable
  public PriceInfo getPriceInfo() {
    return mPriceInfo;
  }

  @NonNull
  public static ItemPriceDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: nothing is attached, and no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPriceDoubleBinding bind(@NonNull View view) {
    // The given view must be the root of an item_price_double layout for the id-based lookup below
    // to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept only so callers can pass an explicit component; the overloads above route here with the
   * default one.
   */
  @Deprecated
  @NonNull
  public static ItemPriceDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceDoubleBinding>inflateInternal(inflater, R.layout.item_price_double, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPriceDoubleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ItemPriceDoubleBinding>inflateInternal(inflater, R.layout.item_price_double, null, false, component);
  }

  @Deprecated
  public static ItemPriceDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by item_price_double's layout id. The cast assumes the mapper returns
    // this class for it.
    return (ItemPriceDoubleBinding)bind(component, view, R.layout.item_price_double);
  }
}
