/*
 * Declares the public view fields of the offline book-details screen and the static ways to obtain
 * a binding for it. The inflate overloads create the layout R.layout.activity_book_details_offline
 * through ViewDataBinding.inflateInternal, and bind wraps a view that has already been inflated.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and is set once in the constructor; include and includeMp hold nested
 * bindings for included layouts rather than plain views.
 */
public abstract class ActivityBookDetailsOfflineBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final View bottomShadowView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final BookDetailsContentOfflineScrollingBinding include;

  @NonNull
  public final LayoutMiniplayerBinding includeMp;

  @NonNull
  public final FrameLayout playerHostFragment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the shown implementation
   * passes 2. The constructor only stores the views it is given.
   */
  protected ActivityBookDetailsOfflineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView blurImage, View bottomShadowView,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView coverImage,
      BookDetailsContentOfflineScrollingBinding include, LayoutMiniplayerBinding includeMp,
      FrameLayout playerHostFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.blurImage = blurImage;
    this.bottomShadowView = bottomShadowView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coverImage = coverImage;
    this.include = include;
    this.includeMp = includeMp;
    this.playerHostFragment = playerHostFragment;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBookDetailsOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against any container.
    return ViewDataBinding.<ActivityBookDetailsOfflineBinding>inflateInternal(inflater, R.layout.activity_book_details_offline, null, false, component);
  }

  @NonNull
  public static ActivityBookDetailsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; when attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookDetailsOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookDetailsOfflineBinding>inflateInternal(inflater, R.layout.activity_book_details_offline, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookDetailsOfflineBinding bind(@NonNull View view) {
    // Creates a binding for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookDetailsOfflineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class choose the implementation for this layout before the
    // result is cast.
    return (ActivityBookDetailsOfflineBinding)bind(component, view, R.layout.activity_book_details_offline);
  }
}
