/*
 * Holds typed references to the review screen's list, app bar and toolbar, and offers static
 * factories that either inflate the activity_review layout or bind a view that is already
 * inflated. Each factory without a component argument fetches the default binding component and
 * forwards to its counterpart, which does the work through ViewDataBinding.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityReviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView reviewRV;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * The subclass passes the views it located and the number of observable fields it watches; this
   * class only stores them.
   */
  protected ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView reviewRV, AppBarLayout toolbar, Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewRV = reviewRV;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached (attachToRoot false), and the caller adds
    // the root view itself.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  public static ActivityReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_review; the cast assumes that
    // layout.
    return (ActivityReviewBinding)bind(component, view, R.layout.activity_review);
  }
}
