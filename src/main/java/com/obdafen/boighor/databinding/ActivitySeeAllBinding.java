/*
 * Holds typed references to the see-all screen's views. These are the included error layout's
 * binding and its container, a list, an empty-state group, and four pairs of a loading container
 * with a shimmer layout, labelled plain, author, genre and audio book. Static factories inflate
 * the activity_see_all layout or bind an existing view. Each overload without a component fetches
 * the default component and forwards, and ViewDataBinding does the work itself.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivitySeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  /**
   * This is the binding of the included error layout rather than a view; its root sits inside
   * errorViewLayout.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final RecyclerView seeAllRV;

  /**
   * The spinKit fields are declared as RelativeLayout and these as ShimmerFrameLayout. The
   * subclass casts each array slot to the declared type, so if a view's type changes in the
   * layout, that cast fails.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutAudioBook;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutAuthor;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayoutGenre;

  @NonNull
  public final RelativeLayout spinKit;

  @NonNull
  public final RelativeLayout spinKitAudioBook;

  @NonNull
  public final RelativeLayout spinKitAuthor;

  @NonNull
  public final RelativeLayout spinKitGenre;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * The parameters are in alphabetical field order, not layout order. The subclass must pass views
   * in exactly this sequence, or fields receive the wrong views; mismatched types fail at its
   * casts.
   */
  protected ActivitySeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIv, LinearLayout emptyLayout, TextView emptyTv, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, RecyclerView seeAllRV, ShimmerFrameLayout shimmerFrameLayout,
      ShimmerFrameLayout shimmerFrameLayoutAudioBook, ShimmerFrameLayout shimmerFrameLayoutAuthor,
      ShimmerFrameLayout shimmerFrameLayoutGenre, RelativeLayout spinKit,
      RelativeLayout spinKitAudioBook, RelativeLayout spinKitAuthor, RelativeLayout spinKitGenre,
      AppBarLayout toolbar, Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.seeAllRV = seeAllRV;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.shimmerFrameLayoutAudioBook = shimmerFrameLayoutAudioBook;
    this.shimmerFrameLayoutAuthor = shimmerFrameLayoutAuthor;
    this.shimmerFrameLayoutGenre = shimmerFrameLayoutGenre;
    this.spinKit = spinKit;
    this.spinKitAudioBook = spinKitAudioBook;
    this.spinKitAuthor = spinKitAuthor;
    this.spinKitGenre = spinKitGenre;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySeeAllBinding>inflateInternal(inflater, R.layout.activity_see_all, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached for the caller to
    // place.
    return ViewDataBinding.<ActivitySeeAllBinding>inflateInternal(inflater, R.layout.activity_see_all, null, false, component);
  }

  public static ActivitySeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_see_all; the cast assumes that layout.
    return (ActivitySeeAllBinding)bind(component, view, R.layout.activity_see_all);
  }
}
