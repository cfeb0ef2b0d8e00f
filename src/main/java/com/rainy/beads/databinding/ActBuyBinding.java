/*
 * Declares the typed view references and two view-model slots for a purchase screen with a price
 * list and a pay button. A subclass passes the mapped views and its local field count to the
 * constructor and implements the two setters, which assign the @Bindable fields. The view fields
 * are final; priceVM and buyVM can be replaced at any time and may be null.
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
import androidx.recyclerview.widget.RecyclerView;

import com.rainy.beads.ui.vm.BuyVM;
import com.rainy.beads.ui.vm.PriceVM;

public abstract class ActBuyBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgPayStatus;

    @NonNull
    public final ImageView imgPayStatusWx;

    @NonNull
    public final LinearLayout layoutPriceFirst;

    @NonNull
    public final LinearLayout layoutPriceSecond;

    @NonNull
    public final RecyclerView recyclerPrice;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * In ActBuyBindingImpl this is read on each rebind of the price list; when it is null, the
     * list is bound with null handlers.
     */
    @Bindable
    public PriceVM priceVM;

    /**
     * In ActBuyBindingImpl this is read only when the pay button is clicked, never during binding.
     */
    @Bindable
    public BuyVM buyVM;

    public ActBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull ImageView imgBack, @NonNull ImageView imgPayStatus, @NonNull ImageView imgPayStatusWx, @NonNull LinearLayout layoutPriceFirst, @NonNull LinearLayout layoutPriceSecond, @NonNull RecyclerView recyclerPrice, @NonNull TextView tvPay, @NonNull View view1, @NonNull View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgPayStatus = imgPayStatus;
        this.imgPayStatusWx = imgPayStatusWx;
        this.layoutPriceFirst = layoutPriceFirst;
        this.layoutPriceSecond = layoutPriceSecond;
        this.recyclerPrice = recyclerPrice;
        this.tvPay = tvPay;
        this.view1 = view1;
        this.view2 = view2;
    }

    public abstract void setPriceVM(@Nullable PriceVM priceVM);

    public abstract void setBuyVM(@Nullable BuyVM buyVM);

}
