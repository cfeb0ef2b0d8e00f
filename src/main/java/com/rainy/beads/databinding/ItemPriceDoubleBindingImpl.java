/*
 * Binds one double-price list item from a PriceInfo, and its flow mirrors the single price item.
 * Storing a value through setPriceInfo raises bit 0x1 and schedules a pass. That pass fills five
 * TextViews from the name, tips, bottom copy and the two prices converted to strings. Bit 0x2
 * marks a full rebind, which also applies a 10f radius to the container and the price layout.
 */
package com.rainy.beads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rainy.beads.dto.PriceInfo;

public class ItemPriceDoubleBindingImpl extends ItemPriceDoubleBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Being null, no view is looked up by id; mapBindings finds all eight through binding tags.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout priceLayout;

  // 0x1L: price info, 0x2L: full rebind pending
  public long mDirtyFlags = -1L;

  public ItemPriceDoubleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public ItemPriceDoubleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent gets the container from slot 1 and the five texts from slots 3 to 7. This class
    // keeps the root from slot 0 and the price layout from slot 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
    this.container.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceLayout = (LinearLayout) bindings[2];
    this.priceLayout.setTag(null);
    this.bottomCopyText.setTag(null);
    this.nameText.setTag(null);
    this.originalPriceText.setTag(null);
    this.realPriceText.setTag(null);
    this.tipsText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Bit 0x2 alone satisfies both the 0x2 and the 0x3 checks in executeBindings, so a full rebind
    // redoes the styling and the texts.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any variable id other than 16 is rejected with false.
    if (16 == variableId) {
      setPriceInfo((PriceInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPriceInfo(@Nullable PriceInfo PriceInfo) {
    this.mPriceInfo = PriceInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.rainy.beads.dto.PriceInfo priceInfo = mPriceInfo;
    java.lang.String priceInfoTips = null;
    double priceInfoRealPrice = 0;
    java.lang.String stringValueOfPriceInfoRealPrice = null;
    java.lang.String priceInfoName = null;
    java.lang.String priceInfoBottomCopy = null;
    java.lang.String stringValueOfPriceInfoBottomCopy = null;
    double priceInfoOriginalPrice = 0;
    java.lang.String stringValueOfPriceInfoOriginalPrice = null;

    // Runs when either a new PriceInfo or a full rebind is pending.
    if ((dirtyFlags & 0x3L) != 0) {



                // Without a priceInfo the text fields stay null, but the two prices keep their
                // default 0 and later become "0.0".
                if (priceInfo != null) {
                    // read priceInfo.tips
                    priceInfoTips = priceInfo.getTips();
                    // read priceInfo.realPrice
                    priceInfoRealPrice = priceInfo.getRealPrice();
                    // read priceInfo.name
                    priceInfoName = priceInfo.getName();
                    // read priceInfo.bottomCopy
                    priceInfoBottomCopy = priceInfo.getBottomCopy();
                    // read priceInfo.originalPrice
                    priceInfoOriginalPrice = priceInfo.getOriginalPrice();
                }


                // read String.valueOf(priceInfo.realPrice)
                stringValueOfPriceInfoRealPrice = String.valueOf(priceInfoRealPrice);
                // read String.valueOf(priceInfo.originalPrice)
                stringValueOfPriceInfoOriginalPrice = String.valueOf(priceInfoOriginalPrice);
                // read String.valueOf(priceInfo.bottomCopy), left null when there is none
                stringValueOfPriceInfoBottomCopy = priceInfoBottomCopy == null ? null : String.valueOf(priceInfoBottomCopy);
    }
    // Only a full rebind restyles the corners; setting a new price info alone skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
        com.rainy.databinding.view.ViewBindingAdapter.radius(this.container, 10f);
        com.rainy.databinding.view.ViewBindingAdapter.radius(this.priceLayout, 10f);
    }
    // Each price is converted with String.valueOf on a double. For example, an original price of
    // 25 appears as "25.0" and 19.99 as "19.99".
    if ((dirtyFlags & 0x3L) != 0) {
        // A null bottomCopy, like name and tips, passes null through and leaves the text empty.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomCopyText, stringValueOfPriceInfoBottomCopy);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, priceInfoName);
        // Unlike name and tips, the two price texts never receive null from this method.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, stringValueOfPriceInfoOriginalPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.realPriceText, stringValueOfPriceInfoRealPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipsText, priceInfoTips);
    }
  }
}
