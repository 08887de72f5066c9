/*
 * Holds final references to the 23 views of slidingpanel_audio_player_layout, including text
 * labels, image buttons, a SeekBar, a ProgressBar, two Guidelines, a Group and the root
 * ConstraintLayout. Each field is set only by the protected constructor, which a subclass calls
 * after finding the views. The inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.slidingpanel_audio_player_layout, falling back to
 * DataBindingUtil.getDefaultComponent(), and the bind overloads cast the result of
 * ViewDataBinding.bind for that layout. FragmentPlayerBindingImpl reaches this type through its
 * included layout rather than by inflating it.
 */
package com.obdafen.boighor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obdafen.boighor.R;

public abstract class SlidingpanelAudioPlayerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView audioTitleTv;

  @NonNull
  public final TextView authorTitleTv;

  @NonNull
  public final ImageView back10Btn;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final ImageView centerImage;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group chapterGrp;

  @NonNull
  public final ImageView chapterImg;

  @NonNull
  public final TextView chapterTV;

  /**
   * The layout's root: the Impl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout dragView;

  @NonNull
  public final ImageView forward10Btn;

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn; the two are held like
   * any other view.
   */
  @NonNull
  public final Guideline guideline23;

  @NonNull
  public final Guideline guideline24;

  @NonNull
  public final ProgressBar pgPlayPause;

  @NonNull
  public final ImageView playerBtnNext;

  @NonNull
  public final ImageView playerBtnPlay;

  @NonNull
  public final ImageView playerBtnPrevious;

  /**
   * Only a reference is held here; nothing in this type attaches listeners or sets its progress.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView sleepImg;

  @NonNull
  public final TextView sleepTV;

  @NonNull
  public final ImageView speedImg;

  @NonNull
  public final TextView speedTV;

  @NonNull
  public final TextView tvPlayerEndTimer;

  @NonNull
  public final TextView tvPlayerStartTimer;

  /**
   * Parameters follow the field order, not the layout order. With 9 ImageViews and 7 TextViews
   * among them, a swapped argument still compiles, so each position must match its field.
   */
  protected SlidingpanelAudioPlayerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView audioTitleTv, TextView authorTitleTv, ImageView back10Btn,
      ImageView backArrowIv, ImageView centerImage, Group chapterGrp, ImageView chapterImg,
      TextView chapterTV, ConstraintLayout dragView, ImageView forward10Btn, Guideline guideline23,
      Guideline guideline24, ProgressBar pgPlayPause, ImageView playerBtnNext,
      ImageView playerBtnPlay, ImageView playerBtnPrevious, SeekBar seekBar, ImageView sleepImg,
      TextView sleepTV, ImageView speedImg, TextView speedTV, TextView tvPlayerEndTimer,
      TextView tvPlayerStartTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioTitleTv = audioTitleTv;
    this.authorTitleTv = authorTitleTv;
    this.back10Btn = back10Btn;
    this.backArrowIv = backArrowIv;
    this.centerImage = centerImage;
    this.chapterGrp = chapterGrp;
    this.chapterImg = chapterImg;
    this.chapterTV = chapterTV;
    this.dragView = dragView;
    this.forward10Btn = forward10Btn;
    this.guideline23 = guideline23;
    this.guideline24 = guideline24;
    this.pgPlayPause = pgPlayPause;
    this.playerBtnNext = playerBtnNext;
    this.playerBtnPlay = playerBtnPlay;
    this.playerBtnPrevious = playerBtnPrevious;
    this.seekBar = seekBar;
    this.sleepImg = sleepImg;
    this.sleepTV = sleepTV;
    this.speedImg = speedImg;
    this.speedTV = speedTV;
    this.tvPlayerEndTimer = tvPlayerEndTimer;
    this.tvPlayerStartTimer = tvPlayerStartTimer;
  }

  @NonNull
  public static SlidingpanelAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and attachToRoot decides whether the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.slidingpanel_audio_player_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SlidingpanelAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlidingpanelAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.slidingpanel_audio_player_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SlidingpanelAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.slidingpanel_audio_player_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SlidingpanelAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SlidingpanelAudioPlayerLayoutBinding>inflateInternal(inflater, R.layout.slidingpanel_audio_player_layout, null, false, component);
  }

  public static SlidingpanelAudioPlayerLayoutBinding bind(@NonNull View view) {
    // Expects the root view of an inflated slidingpanel_audio_player_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SlidingpanelAudioPlayerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SlidingpanelAudioPlayerLayoutBinding)bind(component, view, R.layout.slidingpanel_audio_player_layout);
  }
}
