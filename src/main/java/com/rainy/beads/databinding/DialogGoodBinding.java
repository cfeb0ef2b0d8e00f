/*
 * Declares the binding type for the dialog_good layout. It holds the four views the code names
 * (dialogLl, imgClose, tvFirst, tvSecond) and offers static factories. Each overload that takes no
 * component fills in DataBindingUtil's default one. Every inflate ends in inflateInternal with
 * R.layout.dialog_good, while bind does the same for an existing view. Subclasses supply the view
 * fields through the constructor and do the binding work.
 */
package com.rainy.beads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bririvik.fozhu.R;

public abstract class DialogGoodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dialogLl;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * The view arguments come from the subclass's bindings array, and _localFieldCount tells the
   * base class how many observable slots to reserve.
   */
  public DialogGoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dialogLl, ImageView imgClose, TextView tvFirst, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogLl = dialogLl;
    this.imgClose = imgClose;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the component overload with the default component; attachToRoot only matters when
    // root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGoodBinding>inflateInternal(inflater, R.layout.dialog_good, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGoodBinding>inflateInternal(inflater, R.layout.dialog_good, null, false, component);
  }

  /**
   * Expects the root of a dialog_good view, and the result is cast to this type.
   */
  public static DialogGoodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoodBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGoodBinding)bind(component, view, R.layout.dialog_good);
  }
}
