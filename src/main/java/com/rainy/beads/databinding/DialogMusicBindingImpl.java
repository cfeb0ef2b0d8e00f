/*
 * Binds the music dialog's RecyclerView to a RyMusicVM. Either setViewModel or a change in the
 * view model's LiveData list marks dirty bits, and requestRebind schedules executeBindings. That
 * method reads the item binder, diff and click callbacks, interval and list from the view model
 * and hands them all to RecyclerViewBindAdapter.setItemDiffHandler. The list LiveData is
 * registered as local field 0, so its updates return through onFieldChange and trigger another
 * pass.
 */
package com.rainy.beads.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvik.fozhu.R;
import com.rainy.beads.dto.MusicDTO;
import com.rainy.beads.ui.vm.RyMusicVM;
import com.rainy.databinding.recyclerview.adapter.RecyclerViewBindAdapter;
import com.rainy.databinding.recyclerview.item.ItemBinder;
import com.rainy.viewmodel.RecyclerAndroidViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public class DialogMusicBindingImpl extends DialogMusicBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Only the close image is found by id, at slot 2. The root (slot 0) and the list (slot 1) are
    // found by binding tags.
    sViewsWithIds.put(R.id.img_close, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  // 0x1L: view model data, 0x2L: view model, 0x4L: full rebind pending
  public long mDirtyFlags = -1L;

  public DialogMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public DialogMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares one local field: the LiveData slot 0 that updateLiveDataRegistration uses later.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than ORing them. Any one of the three bits is enough for
      // executeBindings, because it masks with 0x7.
      mDirtyFlags = 0x4L;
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
    // Only id 18 is accepted. For any other id the call changes nothing and returns false.
    if (18 == variableId) {
      setViewModel((RyMusicVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable RyMusicVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one ever registered, so every other id returns false and
        // causes no rebind.
        return onViewModelDataChanged((MutableLiveData<List<MusicDTO>>) object, fieldId);
    }
    return false;
  }
  public final boolean onViewModelDataChanged(MutableLiveData<List<MusicDTO>> ViewModelData, int fieldId) {
    // Only fieldId 0, a change of the whole LiveData value, sets bit 0x1 and returns true so the
    // binding reruns. Other field ids are ignored.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
    RecyclerAndroidViewModel viewModel = mViewModel;
    // For example, the flags are 0x2 after setViewModel, 0x1 after a list update and 0x4 after
    // invalidateAll. Each gives a non-zero mask, so every trigger redoes the full adapter setup.
    long viewModelDirtyFlags = dirtyFlags & 0x7L;
    int viewModelIntervalTime = 0;
    MutableLiveData viewModelData = null;
    ItemBinder viewModelItemBinder = null;
    Function4 viewModelItemBindViewHolder = null;
    Function2 viewModelDiffContentHolder = null;
    Function2 viewModelItemClick = null;
    Function2 viewModelItemLongClick = null;
    Function2 viewModelDiffItemHolder = null;
    if (viewModelDirtyFlags != 0) {
        // With a null view model every input stays null or 0. Registering null below then drops
        // any earlier list observer.
        if (viewModel != null) {
          viewModelDiffItemHolder = viewModel.getDiffItemHolder();
          viewModelItemBinder = viewModel.itemBinder();
          viewModelItemLongClick = viewModel.getItemLongClick();
          viewModelItemBindViewHolder = viewModel.getItemBindViewHolder();
          viewModelData = viewModel.getData();
          viewModelIntervalTime = viewModel.getIntervalTime();
          viewModelItemClick = viewModel.getItemClick();
          viewModelDiffContentHolder = viewModel.getDiffContentHolder();
        }
        // observe the list so a change in it triggers a rebind
        updateLiveDataRegistration(0, viewModelData);
        if (viewModelData != null) {
          List viewModelDataGetValue = (List) viewModelData.getValue();
        }
    }
    if (viewModelDirtyFlags != 0) {
        // Passes arguments in this order: list, item binder, item diff, content diff, click, long
        // click, interval, view-holder hook, then two nulls.
        RecyclerViewBindAdapter.setItemDiffHandler(this.recyclerView, viewModelData, viewModelItemBinder,
            viewModelDiffItemHolder, viewModelDiffContentHolder, viewModelItemClick, viewModelItemLongClick,
            viewModelIntervalTime, viewModelItemBindViewHolder, null, null);
    }
  }
}
