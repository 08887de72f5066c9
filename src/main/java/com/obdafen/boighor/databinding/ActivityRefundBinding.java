package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_refund: the refund policy note and the request form, with a loading
 * spinner and the shared error view.
 */
public abstract class ActivityRefundBinding extends ViewDataBinding {
  /**
   * Nested binding of the included layout, not a View. Its views are reached through its own
   * fields.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * The container that holds the error include.
   */
  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final TextView noteTV;

  @NonNull
  public final Button refundBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout spinKit;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final EditText userInput;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorLayoutBinding error, LinearLayout errorViewLayout, TextView noteTV, Button refundBtn,
      ScrollView scrollView, RelativeLayout spinKit, AppBarLayout toolbar, Toolbar toolbarBlue,
      EditText userInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.noteTV = noteTV;
    this.refundBtn = refundBtn;
    this.scrollView = scrollView;
    this.spinKit = spinKit;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.userInput = userInput;
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRefundBinding>inflateInternal(inflater, R.layout.activity_refund, null, false, component);
  }

  public static ActivityRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_refund layout for this cast to hold.
    return (ActivityRefundBinding)bind(component, view, R.layout.activity_refund);
  }
}
