/*
 * Connects a purchase layout to a PriceVM, whose LiveData list and item callbacks drive the price
 * RecyclerView, and to a BuyVM, whose pay action runs when the pay text is clicked. Setters and
 * LiveData changes OR bits into mDirtyFlags under the object lock and request a rebind.
 * executeBindings snapshots and clears the bits, then reapplies only the groups whose bits are
 * set. The list observer sits in local field slot 0 and is re-registered on every price rebind, so
 * it follows whichever LiveData priceVM currently returns.
 */
package com.rainy.beads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;

public class ActBuyBindingImpl extends ActBuyBinding implements callback.ClickHandler.Callback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 to 11 are found by view id and slots 0 to 6 come from tagged views, which together
     * make up the twelve-slot array built in the first constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.view_1, 8);
        sViewsWithIds.put(R.id.view_2, 9);
        sViewsWithIds.put(R.id.img_pay_status_wx, 10);
        sViewsWithIds.put(R.id.img_pay_status, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    /**
     * The only click listener, created with source id 1, which forwards tvPay clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    public ActBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the price-list LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        this.layoutPriceFirst.setTag(null);
        this.layoutPriceSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerPrice.setTag(null);
        this.tvPay.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, the full-refresh bit; because 0x8 falls inside mask 0xb, the
                // price list is rebound too. Bit meanings: 0x1 list data changed, 0x2 priceVM set,
                // 0x4 buyVM set, 0x8 constant attributes.
                mDirtyFlags = 0x8L;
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
        // 17 and 26 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false to show the variable does not belong to this layout.
        if (17 == variableId) {
            setPriceVM((com.rainy.beads.ui.vm.PriceVM) variable);
        }
        else if (26 == variableId) {
            setBuyVM((com.rainy.beads.ui.vm.BuyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

    @Override
    public void setPriceVM(@Nullable com.rainy.beads.ui.vm.PriceVM priceVM) {
        this.priceVM = priceVM;
        synchronized(this) {
            // 0x2 falls within mask 0xb, so the next pass rereads every priceVM property and
            // re-registers the list observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBuyVM(@Nullable com.rainy.beads.ui.vm.BuyVM buyVM) {
        this.buyVM = buyVM;
        synchronized(this) {
            // No branch of executeBindings tests 0x4, so a rebind triggered only by this setter
            // changes no views; buyVM is used at click time instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, namely the LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.MutableLiveData<java.util.List<com.rainy.beads.dto.PriceInfo>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(androidx.lifecycle.MutableLiveData<java.util.List<com.rainy.beads.dto.PriceInfo>> Data, int fieldId) {
        // fieldId 0 marks a change to the whole value; setting 0x1 and returning true makes the
        // base class schedule a rebind, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals default to null and 0, so a null priceVM still reaches the adapter call
        // below, with every handler null and an interval of 0.
        com.rainy.beads.ui.vm.PriceVM priceVM = this.priceVM;
        int priceVMIntervalTime = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.rainy.beads.dto.PriceInfo>> priceVMData = null;
        kotlin.jvm.functions.Function2 priceVMItemClick = null;
        kotlin.jvm.functions.Function2 priceVMDiffContentHolder = null;
        kotlin.jvm.functions.Function2 priceVMDiffItemHolder = null;
        kotlin.jvm.functions.Function3 priceVMItemChangePayload = null;
        kotlin.jvm.functions.Function4 priceVMItemChangeBindViewHolder = null;
        kotlin.jvm.functions.Function4 priceVMItemBindViewHolder = null;
        com.rainy.databinding.recyclerview.item.ItemBinder priceVMItemBinder = null;
        kotlin.jvm.functions.Function2 priceVMItemLongClick = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8, meaning a list change, a new priceVM or invalidateAll. For
        // example, flags of only 0x4 skip both branches.
        if ((dirtyFlags & 0xbL) != 0) {



                if (priceVM != null) {
                    // read priceVM.data
                    priceVMData = priceVM.getData();
                    // read priceVM.itemClick
                    priceVMItemClick = priceVM.getItemClick();
                    // read priceVM.diffContentHolder
                    priceVMDiffContentHolder = priceVM.getDiffContentHolder();
                    // read priceVM.intervalTime
                    priceVMIntervalTime = priceVM.getIntervalTime();
                    // read priceVM.diffItemHolder
                    priceVMDiffItemHolder = priceVM.getDiffItemHolder();
                    // read priceVM.itemChangePayload
                    priceVMItemChangePayload = priceVM.getItemChangePayload();
                    // read priceVM.itemChangeBindViewHolder
                    priceVMItemChangeBindViewHolder = priceVM.getItemChangeBindViewHolder();
                    // read priceVM.itemBindViewHolder
                    priceVMItemBindViewHolder = priceVM.getItemBindViewHolder();
                    // read priceVM.itemBinder()
                    priceVMItemBinder = priceVM.itemBinder();
                    // read priceVM.itemLongClick
                    priceVMItemLongClick = priceVM.getItemLongClick();
                }


                // Points slot 0 at the current LiveData, or drops the old observer when it is
                // null, so onFieldChange only reports changes from the list now in use.
                updateLiveDataRegistration(0, priceVMData);


                if (priceVMData != null) {
                    // read priceVM.data.getValue()
                    java.util.List<com.rainy.beads.dto.PriceInfo> priceVMDataGetValue = priceVMData.getValue();
                }
        }
        // Runs only after invalidateAll: it sets fixed corner radii and attaches the throttled
        // click listener to tvPay, none of which depend on a view model.
        if ((dirtyFlags & 0x8L) != 0) {

            com.rainy.databinding.view.ViewBindingAdapter.radius(this.layoutPriceFirst, (float) 10);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.layoutPriceSecond, (float) 10);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView1, (float) 8);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.mboundView2, (float) 10);
            com.rainy.databinding.view.ViewBindingAdapter.radius(this.tvPay, (float) 22);
            com.rainy.databinding.view.ViewBindingAdapter.throttleClick(this.tvPay, this.mCallback, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Passes the LiveData object rather than its current list, together with the binder,
            // diff holders, click handlers and interval read above.
            com.rainy.databinding.recyclerview.adapter.RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerPrice, priceVMData, priceVMItemBinder, priceVMDiffItemHolder, priceVMDiffContentHolder, priceVMItemClick, priceVMItemLongClick, priceVMIntervalTime, priceVMItemBindViewHolder, priceVMItemChangePayload, priceVMItemChangeBindViewHolder);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // buyVM != null
        boolean buyVMJavaLangObjectNull = false;
        // buyVM
        com.rainy.beads.ui.vm.BuyVM buyVM = this.buyVM;



        // buyVM is read when the click happens, so a view model set after binding is still used,
        // and with none set the click does nothing. sourceId is not checked because this binding
        // creates only one callback.
        buyVMJavaLangObjectNull = (buyVM) != (null);
        if (buyVMJavaLangObjectNull) {



            buyVM.pay();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
