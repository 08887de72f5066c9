package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_info: an info page shown as HTML in mainTV, the device and version
 * table, a loading shimmer and the shared error view.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView BrandTV;

  @NonNull
  public final TextView appVersionTV;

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
  public final LinearLayout infoMainView;

  @NonNull
  public final WebView mainTV;

  @NonNull
  public final TextView modelTV;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView osApiTV;

  @NonNull
  public final TextView osVersionTV;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ScrollView scrollViewVersion;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * Arguments arrive in the alphabetical order of the field names, not in the order of the views in
   * the layout; the Impl casts each one from its slot in the bindings array.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BrandTV, TextView appVersionTV, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, LinearLayout infoMainView, WebView mainTV, TextView modelTV,
      Button nextBtn, TextView osApiTV, TextView osVersionTV, RelativeLayout relativeLayout,
      ScrollView scrollView, ScrollView scrollViewVersion, ShimmerFrameLayout shimmerFrameLayout,
      AppBarLayout toolbar, Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.BrandTV = BrandTV;
    this.appVersionTV = appVersionTV;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.infoMainView = infoMainView;
    this.mainTV = mainTV;
    this.modelTV = modelTV;
    this.nextBtn = nextBtn;
    this.osApiTV = osApiTV;
    this.osVersionTV = osVersionTV;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.scrollViewVersion = scrollViewVersion;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_info layout for this cast to hold.
    return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
  }
}
