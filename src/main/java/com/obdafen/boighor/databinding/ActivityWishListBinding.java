/*
 * Declares typed handles for the activity_wish_list layout's views, and static factories that
 * inflate the layout or bind an already inflated view. The factories return the concrete binding
 * the data binding library builds for that layout. The seven final fields are set once by the
 * protected constructor, which a subclass calls with the objects it found in the tree. error is a
 * child ErrorLayoutBinding for an included layout rather than a view, and errorViewLayout is the
 * container that holds it. The overloads without a component supply DataBindingUtil's default one.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityWishListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioBookRV;

  @NonNull
  public final TextView emptyTv;

  /**
   * This is the binding of the included error layout, not a View. Reach its views through its own
   * fields.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * A subclass must pass its views and the included binding in exactly this parameter order.
   */
  protected ActivityWishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioBookRV, TextView emptyTv, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, ProgressBar progressBar, AppBarLayout toolbar,
      Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBookRV = audioBookRV;
    this.emptyTv = emptyTv;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_wish_list through the library and narrows the returned binding to
    // this type.
    return (ActivityWishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null, so LayoutInflater drops the XML root's layout_ attributes, and attaching
    // the returned root is left to the caller.
    return (ActivityWishListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wish_list, null, false, component);
  }

  @NonNull
  public static ActivityWishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_wish_list instead of inflating a new one.
    return (ActivityWishListBinding)bind(component, view, R.layout.activity_wish_list);
  }
}
