/*
 * Declares the typed binding for the feedback layout: one view-model variable, its getter and
 * static ways to inflate or bind the layout. Each inflate or bind form ends in ViewDataBinding
 * with R.layout.fragment_feedback, the shorter forms filling in DataBindingUtil's default
 * component; setting the view model is left abstract for the subclass.
 */
package com.welsalia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.common.R;
import com.welsalia.common.module.feedback.FeedbackViewModel;

/**
 * Binding for the fragment_feedback layout: the content and phone fields (two-way) and the submit
 * button of one FeedbackViewModel.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    /**
     * Read by the subclass in executeBindings and in the text listeners that write edits back.
     */
    @Bindable
    protected FeedbackViewModel mViewModel;

    /**
     * Takes no views, since the subclass holds every view of this layout itself.
     */
    public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable FeedbackViewModel viewModel);

    @Nullable
    public FeedbackViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new root is added to root; otherwise root only supplies
        // layout params.
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
    }

    @Deprecated
    public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_feedback instead of inflating one.
        return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
    }
}
