/*
 * Keeps the feedback form and its FeedbackViewModel in step in both directions through dirty bits:
 * changes to oPhone, oContent or the view model set bits and ask for a rebind, and executeBindings
 * clears the bits, reads the values and writes only the affected views. Edits typed into either
 * field go the other way through an InverseBindingListener that reads the text and sets the
 * matching LiveData. Bit 3 is the full rebind set by invalidateAll, and it alone attaches the text
 * watchers.
 */
package com.welsalia.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds FeedbackViewModel to fragment_feedback: both EditTexts follow and write back their
 * LiveData (oContent, oPhone), and the button calls onClickSubmit.
 */
public class FragmentFeedbackBindingImpl extends FragmentFeedbackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id outside the binding, so mapBindings only fills the four tagged slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private OnClickListenerImpl mViewModelOnClickSubmitAndroidViewViewOnClickListener;
    // writes the edited content back into viewModel.oContent
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change of the content field; with no view model or no oContent the
            // edit stays only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            com.welsalia.common.module.feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent = viewModel.getOContent();
                if (viewModelOContent != null) {
                    // Setting the value fires the observer in slot 1, which sets bit 1 and
                    // rebinds; setText then finds the same text and skips it, so the edit does not
                    // loop back into the field.
                    viewModelOContent.setValue(callbackArg_0);
                }
            }
        }
    };
    // writes the edited phone back into viewModel.oPhone
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the phone field: its text goes to oPhone, and with no view model or no
            // oPhone it goes nowhere.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            com.welsalia.common.module.feedback.FeedbackViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOPhone = viewModel.getOPhone();
                if (viewModelOPhone != null) {
                    viewModelOPhone.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root layout, the two fields and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 LiveData slots: 0 is viewModel.oPhone, 1 is viewModel.oContent.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 alone; every block tests it, so all values are read again and the
                // text watchers are attached.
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
        // 19 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false.
        if (19 == variableId) {
            setViewModel((com.welsalia.common.module.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.welsalia.common.module.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 reruns all three blocks, since each reads from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding dirty and leads to a rebind; an unknown slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOPhone, int fieldId) {
        // Only fieldId 0 sets bit 0; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOContent, int fieldId) {
        // Only fieldId 0 sets bit 1 for the content.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a change during this pass gets its own
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welsalia.common.module.feedback.FeedbackViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOPhone = null;
        java.lang.String viewModelOPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOContent = null;
        java.lang.String viewModelOContentGetValue = null;
        android.view.View.OnClickListener viewModelOnClickSubmitAndroidViewViewOnClickListener = null;

        // 0xd = 0x1 (oPhone changed) | 0x4 (viewModel set) | 0x8 (full rebind).
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.oPhone
                    viewModelOPhone = viewModel.getOPhone();
                }
                // Moves the observer in slot 0 onto the oPhone read now, so its later changes set
                // bit 0.
                updateLiveDataRegistration(0, viewModelOPhone);
                if (viewModelOPhone != null) {
                    // read viewModel.oPhone.getValue()
                    viewModelOPhoneGetValue = viewModelOPhone.getValue();
                }
        }
        // 0xe = 0x2 (oContent changed) | 0x4 | 0x8.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.oContent
                    viewModelOContent = viewModel.getOContent();
                }
                // Moves the observer in slot 1 onto the current oContent, so its later changes set
                // bit 1.
                updateLiveDataRegistration(1, viewModelOContent);
                if (viewModelOContent != null) {
                    // read viewModel.oContent.getValue()
                    viewModelOContentGetValue = viewModelOContent.getValue();
                }
        }
        // 0xc is bit 2 or bit 3: the submit listener depends only on the view model, not on either
        // LiveData value.
        if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel::onClickSubmit
                    viewModelOnClickSubmitAndroidViewViewOnClickListener = (((mViewModelOnClickSubmitAndroidViewViewOnClickListener == null) ? (mViewModelOnClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickSubmitAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: when only oPhone changes the bits are 0x1, so the 0xd test passes and only
            // the phone field is rewritten, while the 0xe test fails and the content field is left
            // alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelOContentGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelOPhoneGetValue);
        }
        // The text watchers go on once, after the first texts, so those are not written back.
        if ((dirtyFlags & 0x8L) != 0) {
            // Passing null for the before, on and after callbacks leaves only the inverse
            // listener, which runs on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model the listener is null and the button gets no click listener.
            this.mboundView3.setOnClickListener(viewModelOnClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welsalia.common.module.feedback.FeedbackViewModel value;
        public OnClickListenerImpl setValue(com.welsalia.common.module.feedback.FeedbackViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button to onClickSubmit on the view model held at the last
            // rebind.
            this.value.onClickSubmit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.oPhone
        flag 1 (0x2L): viewModel.oContent
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
