/*
 * Gives typed access to the content_main layout: fourteen views plus the binding of an included
 * mini player layout. The static factories inflate R.layout.content_main or bind to an existing
 * view and return the concrete subclass, which fills the fields through the protected constructor.
 * ContentBinding holds an instance as contentMain, and ContentBindingImpl forwards invalidation,
 * pending checks and the lifecycle owner to it.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ContentMainBinding extends ViewDataBinding {
  /**
   * This is a TextView despite its name, so it takes text rather than an image.
   */
  @NonNull
  public final TextView brandImage;

  @NonNull
  public final ImageView cartIv;

  @NonNull
  public final ImageView circleSmallIv;

  @NonNull
  public final TextView counterBadge;

  @NonNull
  public final ImageView imageView11;

  /**
   * Child binding of the included mini player layout, not a view.
   */
  @NonNull
  public final LayoutMiniplayerBinding layoutMiniPlayerMain;

  @NonNull
  public final CoordinatorLayout mainCoordinatorLayout;

  @NonNull
  public final FrameLayout navHostFragment;

  @NonNull
  public final TextView searchTextTv;

  @NonNull
  public final ConstraintLayout searchViewLayout;

  @NonNull
  public final ImageView spinnerBtnIv;

  /**
   * This is an AppBarLayout. The Toolbar widget itself is toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  @NonNull
  public final ImageView toolbarImage;

  @NonNull
  public final View viewSearch;

  /**
   * Stores the views in the given order. The subclass decides which mapped slot feeds each
   * parameter, and _localFieldCount sets how many observed slots the base class tracks.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandImage, ImageView cartIv, ImageView circleSmallIv, TextView counterBadge,
      ImageView imageView11, LayoutMiniplayerBinding layoutMiniPlayerMain,
      CoordinatorLayout mainCoordinatorLayout, FrameLayout navHostFragment, TextView searchTextTv,
      ConstraintLayout searchViewLayout, ImageView spinnerBtnIv, AppBarLayout toolbar,
      Toolbar toolbarBlue, ImageView toolbarImage, View viewSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandImage = brandImage;
    this.cartIv = cartIv;
    this.circleSmallIv = circleSmallIv;
    this.counterBadge = counterBadge;
    this.imageView11 = imageView11;
    this.layoutMiniPlayerMain = layoutMiniPlayerMain;
    this.mainCoordinatorLayout = mainCoordinatorLayout;
    this.navHostFragment = navHostFragment;
    this.searchTextTv = searchTextTv;
    this.searchViewLayout = searchViewLayout;
    this.spinnerBtnIv = spinnerBtnIv;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
    this.toolbarImage = toolbarImage;
    this.viewSearch = viewSearch;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and R.layout.content_main. With attachToRoot false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from content_main, and the cast assumes the binding found is
    // of this type.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
