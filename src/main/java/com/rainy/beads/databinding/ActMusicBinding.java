/*
 * Declares the music screen binding: twelve view references and a bindable musicVM, with
 * setMusicVM left to the subclass. The constructor only stores the views it receives and hands the
 * component, root and observer slot count to ViewDataBinding.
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

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import com.rainy.beads.ui.vm.MusicVM;

public abstract class ActMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView cardView;
    @NonNull
    public final ImageView forButton;
    @NonNull
    public final ImageView lastButton;
    @NonNull
    public final ImageView listButton;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView playStatusButton;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final SeekBarCompat volumeBar;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView startTimeText;
    @Bindable
    public MusicVM musicVM;
    /**
     * The parameter order must match the casts in ActMusicBindingImpl's constructor, which passes
     * each view from its slot in the mapBindings array.
     */
    public ActMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView cardView, ImageView forButton, ImageView lastButton, ImageView listButton, ImageView nextButton, ImageView playStatusButton, LinearLayout bottomBar, SeekBarCompat volumeBar, TextView endTimeText, TextView nameText, TextView startTimeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.cardView = cardView;
        this.forButton = forButton;
        this.lastButton = lastButton;
        this.listButton = listButton;
        this.nextButton = nextButton;
        this.playStatusButton = playStatusButton;
        this.bottomBar = bottomBar;
        this.volumeBar = volumeBar;
        this.endTimeText = endTimeText;
        this.nameText = nameText;
        this.startTimeText = startTimeText;
    }
    /**
     * Implemented in the subclass, which marks a dirty bit and requests a rebind.
     */
    public abstract void setMusicVM(@Nullable MusicVM musicVM);
}
