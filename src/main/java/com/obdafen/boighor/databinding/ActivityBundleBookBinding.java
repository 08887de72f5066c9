/*
 * Holds typed references to the views of the activity_bundle_book layout and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. A
 * concrete subclass finds the views and hands them to the protected constructor, and each field is
 * final and assigned exactly once there. The inflate and bind overloads that take no component
 * forward to the component-taking ones with DataBindingUtil's default component. Those overloads
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.activity_bundle_book.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBundleBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverRV;

  /**
   * Binding of the included error layout rather than a plain view, so its own views are reached
   * through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  /**
   * Container that wraps the included error layout.
   */
  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TextView subTextTv;

  /**
   * Typed as AppBarLayout; the actual Toolbar widget is held in toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarBlue;

  /**
   * Arguments are stored in the order given, so a subclass must pass views in exactly this
   * parameter order; _localFieldCount tells ViewDataBinding how many observable local fields the
   * subclass tracks.
   */
  protected ActivityBundleBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView discoverRV, ErrorLayoutBinding error, LinearLayout errorViewLayout,
      RelativeLayout relativeLayout, ShimmerFrameLayout shimmerFrameLayout, TextView subTextTv,
      AppBarLayout toolbar, androidx.appcompat.widget.Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverRV = discoverRV;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.relativeLayout = relativeLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.subTextTv = subTextTv;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityBundleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityBundleBookBinding>inflateInternal(inflater, R.layout.activity_bundle_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundleBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundleBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityBundleBookBinding>inflateInternal(inflater, R.layout.activity_bundle_book, null, false, component);
  }

  public static ActivityBundleBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBundleBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the layout id selects
    // which binding class is produced.
    return (ActivityBundleBookBinding)bind(component, view, R.layout.activity_bundle_book);
  }
}
