/*
 * Holds typed references to the views of the activity_audio_book layout. It creates them either by
 * inflating that layout or by attaching to a view that was already inflated from it. Each inflate
 * and bind overload without a component argument looks up the default binding component from
 * DataBindingUtil and forwards to the matching deprecated overload, which hands the layout id to
 * ViewDataBinding. All fields are final and set once in the constructor, so a subclass must supply
 * every view when it is built. The included error layout arrives as its own nested
 * ErrorLayoutBinding rather than as a plain view.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Abstract, so the object that inflate or bind returns is a concrete subclass that finds the views
 * in the inflated tree and passes them to the constructor.
 */
public abstract class ActivityAudioBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioBookRV;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final TextView emptyTv;

  /**
   * This is a binding for the included error layout, not a View; reach its own views through this
   * object.
   */
  @NonNull
  public final ErrorLayoutBinding error;

  @NonNull
  public final LinearLayout errorViewLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final Toolbar toolbarBlue;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observed local fields
   * the subclass tracks; the other arguments are stored in the same order as the fields.
   */
  protected ActivityAudioBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioBookRV, View bottomView, ImageView emptyIv, TextView emptyTv,
      ErrorLayoutBinding error, LinearLayout errorViewLayout, ShimmerFrameLayout shimmerFrameLayout,
      AppBarLayout toolbar, Toolbar toolbarBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioBookRV = audioBookRV;
    this.bottomView = bottomView;
    this.emptyIv = emptyIv;
    this.emptyTv = emptyTv;
    this.error = error;
    this.errorViewLayout = errorViewLayout;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
    this.toolbarBlue = toolbarBlue;
  }

  @NonNull
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged: with attachToRoot false, root only supplies
    // layout parameters and the new view is left without a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAudioBookBinding>inflateInternal(inflater, R.layout.activity_audio_book, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAudioBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // For example, inflate(inflater) reaches this line with root null and attachToRoot false, so
    // the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ActivityAudioBookBinding>inflateInternal(inflater, R.layout.activity_audio_book, null, false, component);
  }

  public static ActivityAudioBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAudioBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_audio_book, because
    // ViewDataBinding.bind chooses the binding by the layout id passed here.
    return (ActivityAudioBookBinding)bind(component, view, R.layout.activity_audio_book);
  }
}
