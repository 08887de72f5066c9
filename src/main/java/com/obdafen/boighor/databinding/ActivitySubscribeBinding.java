package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_subscribe: the subscription plans, their details, the subscribe
 * button and the terms links, with a loading spinner and the shared error view.
 */
public abstract class ActivitySubscribeBinding extends ViewDataBinding {
  @NonNull
  public final TextView activationMsgTv;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final WebView detailsWv;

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
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout spinKit;

  @NonNull
  public final TextView subPrivacyTv;

  @NonNull
  public final RecyclerView subSchemeRV;

  @NonNull
  public final ConstraintLayout termsLayout;

  @NonNull
  public final TextView termsTv;

  @NonNull
  public final TextView textV;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final View view15;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivitySubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activationMsgTv, Button continueBtn, WebView detailsWv, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, NestedScrollView scrollView, RelativeLayout spinKit,
      TextView subPrivacyTv, RecyclerView subSchemeRV, ConstraintLayout termsLayout,
      TextView termsTv, TextView textV, TextView textView21, AppBarLayout toolbar,
      Toolbar toolbarBlue, View view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationMsgTv = activationMsgTv;
    this.continueBtn = continueBtn;
    this.detailsWv = detailsWv;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.scrollView = scrollView;
    this.spinKit = spinKit;
    this.subPrivacyTv = subPrivacyTv;
    this.subSchemeRV = subSchemeRV;
    this.termsLayout = termsLayout;
    this.termsTv = termsTv;
    this.textV = textV;
    this.textView21 = textView21;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.view15 = view15;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubscribeBinding>inflateInternal(inflater, R.layout.activity_subscribe, null, false, component);
  }

  public static ActivitySubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_subscribe layout for this cast to hold.
    return (ActivitySubscribeBinding)bind(component, view, R.layout.activity_subscribe);
  }
}
