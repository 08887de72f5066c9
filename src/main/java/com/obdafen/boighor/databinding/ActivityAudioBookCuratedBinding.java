/*
 * Holds typed references to the views of the activity_audio_book_curated layout. It creates them
 * by inflating that layout or by attaching to a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to
 * deprecated overloads, which call ViewDataBinding with R.layout.activity_audio_book_curated.
 * Alongside the toolbar pair and the included error binding, this layout exposes a
 * swipe-to-refresh container, a RelativeLayout, a shimmer placeholder and one RecyclerView. The
 * fields are final and are filled only by the constructor.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obdafen.boighor.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract: inflate and bind return a concrete subclass that supplies the views found in the
 * inflated tree.
 */
public abstract class ActivityAudioBookCuratedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView discoverRV;

  /**
   * A nested binding for the included error layout rather than a View; its inner views are reached
   * through it.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * In this layout, toolbar is the AppBarLayout, and the Toolbar widget itself is toolbarBlue.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields; the
   * remaining arguments map one-to-one onto the fields in declaration order.
   */
  protected ActivityAudioBookCuratedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView discoverRV, ErrorLayoutBinding error,
      LinearLayout errorViewLayout, RelativeLayout relativeLayout,
      ShimmerFrameLayout shimmerFrameLayout, SwipeRefreshLayout swipeRefresh, AppBarLayout toolbar,
      Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverRV = discoverRV;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.relativeLayout = relativeLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityAudioBookCuratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioBookCuratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioBookCuratedBinding>inflateInternal(inflater, R.layout.activity_audio_book_curated, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioBookCuratedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioBookCuratedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload reaches inflateInternal with a null root and attachToRoot false, so the
    // returned root has no parent until the caller adds it to one.
    return ViewDataBinding.<ActivityAudioBookCuratedBinding>inflateInternal(inflater, R.layout.activity_audio_book_curated, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_audio_book_curated, so that no new
   * views are created.
   */
  public static ActivityAudioBookCuratedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAudioBookCuratedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_audio_book_curated, because the
    // layout id passed here selects the binding class.
    return (ActivityAudioBookCuratedBinding)bind(component, view, R.layout.activity_audio_book_curated);
  }
}
