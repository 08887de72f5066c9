/*
 * Holds typed references to the views of the activity_bundle_see_all layout, including two shimmer
 * placeholders and two RelativeLayout holders besides the list and the included error layout. A
 * concrete subclass resolves the views and passes them through the protected constructor, which
 * stores each into a final field once. Static inflate and bind overloads build or attach the
 * binding; the ones without a component supply DataBindingUtil's default component and delegate to
 * the deprecated component-taking forms keyed by R.layout.activity_bundle_see_all.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityBundleSeeAllBinding extends ViewDataBinding {
  /**
   * Binding of the included error layout; its own views are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  /**
   * List whose adapter is set by the owner; the binding itself does not populate it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView seeAllRV;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Second shimmer container, held alongside shimmerFrameLayout and mapped from the
   * shimmerFrameLayoutAudioBook id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutAudioBook;

  /**
   * Mapped from the view with id spin_kit, typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout spinKit;

  @NonNull
  public final RelativeLayout spinKitAudioBook;

  /**
   * Typed as AppBarLayout; the Toolbar widget is toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarBlue;

  /**
   * Two ShimmerFrameLayout and two RelativeLayout parameters sit next to each other, so a subclass
   * that swaps them compiles but binds the wrong views.
   */
  protected ActivityBundleSeeAllBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ErrorLayoutBinding error, LinearLayout errorViewLayout,
      RecyclerView seeAllRV, ShimmerFrameLayout shimmerFrameLayout,
      ShimmerFrameLayout shimmerFrameLayoutAudioBook, RelativeLayout spinKit,
      RelativeLayout spinKitAudioBook, AppBarLayout toolbar,
      androidx.appcompat.widget.Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.seeAllRV = seeAllRV;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerFrameLayoutAudioBook = shimmerFrameLayoutAudioBook;
    this.spinKit = spinKit;
    this.spinKitAudioBook = spinKitAudioBook;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityBundleSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundleSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; when false root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityBundleSeeAllBinding>inflateInternal(inflater, R.layout.activity_bundle_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBundleSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBundleSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityBundleSeeAllBinding>inflateInternal(inflater, R.layout.activity_bundle_see_all, null, false, component);
  }

  public static ActivityBundleSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBundleSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding type returned by bind; the layout id selects this binding
    // class.
    return (ActivityBundleSeeAllBinding)bind(component, view, R.layout.activity_bundle_see_all);
  }
}
