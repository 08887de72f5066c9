/*
 * Holds final references to the ten views of layout_miniplayer: four ImageViews, two TextViews,
 * two ProgressBars and two ConstraintLayouts. A subclass finds the views and passes them to the
 * constructor, which is the only place the fields are set. The static inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.layout_miniplayer, using
 * DataBindingUtil.getDefaultComponent() when no component is given, and the bind overloads cast
 * the result of ViewDataBinding.bind for that layout.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public abstract class LayoutMiniplayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closePlayerMp;

  @NonNull
  public final ImageView coverImgMP;

  @NonNull
  public final ConstraintLayout miniPlayerLayout;

  /**
   * The root of the layout: LayoutMiniplayerBindingImpl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout miniPlayerMainLayout;

  @NonNull
  public final ImageView playBtnMP;

  @NonNull
  public final ProgressBar playProgress;

  @NonNull
  public final ProgressBar progressBarMp;

  @NonNull
  public final ImageView replay10Mp;

  @NonNull
  public final TextView titleMP;

  @NonNull
  public final TextView trackTVMp;

  /**
   * Parameters follow the field order, not the order of views in the layout. Several share a type,
   * such as the four ImageViews and the two ProgressBars, so a swapped argument compiles and binds
   * the wrong view.
   */
  protected LayoutMiniplayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closePlayerMp, ImageView coverImgMP, ConstraintLayout miniPlayerLayout,
      ConstraintLayout miniPlayerMainLayout, ImageView playBtnMP, ProgressBar playProgress,
      ProgressBar progressBarMp, ImageView replay10Mp, TextView titleMP, TextView trackTVMp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePlayerMp = closePlayerMp;
    this.coverImgMP = coverImgMP;
    this.miniPlayerLayout = miniPlayerLayout;
    this.miniPlayerMainLayout = miniPlayerMainLayout;
    this.playBtnMP = playBtnMP;
    this.playProgress = playProgress;
    this.progressBarMp = progressBarMp;
    this.replay10Mp = replay10Mp;
    this.titleMP = titleMP;
    this.trackTVMp = trackTVMp;
  }

  @NonNull
  public static LayoutMiniplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters; attachToRoot decides whether the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_miniplayer, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMiniplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMiniplayerBinding>inflateInternal(inflater, R.layout.layout_miniplayer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMiniplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is left detached with no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_miniplayer, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutMiniplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMiniplayerBinding>inflateInternal(inflater, R.layout.layout_miniplayer, null, false, component);
  }

  public static LayoutMiniplayerBinding bind(@NonNull View view) {
    // Expects the root view of an inflated layout_miniplayer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutMiniplayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMiniplayerBinding)bind(component, view, R.layout.layout_miniplayer);
  }
}
